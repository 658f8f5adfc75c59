package com.garrilix.common.bean

/** Posted on EventBus when a sign-in reminder has been written to the calendar. */
class SignCalendarRemindEvent(val needRemind: Boolean)
