package com.garrilix.ydxhj.adapter

/**
 * One meditation list row: type 0 is a header, and type 1 is a session with its duration in
 * milliseconds.
 */
class MeditationItem(val type: Int, val title: String, val duration: Long = 0, val stage: Int? = null)
