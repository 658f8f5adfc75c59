package com.garrilix.common.bean

/** The latest release: its version code, download address and notes. */
class UpdateInfoBean(val version: Int = 0, val url: String = "", val content: String = "")
