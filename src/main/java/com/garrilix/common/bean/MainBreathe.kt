package com.garrilix.common.bean

/** A breathe scenario on the home tab. */
class MainBreathe(val text: String)
