/*
 * Keeps reminder events in a local calendar that the app owns, which calendarId finds or creates
 * under a fixed account name. addCalendarEvent inserts an event and then an alert reminder for it.
 * The delete and query functions all go through eventIds, which lists the ids of matching events,
 * and hasReminder, which checks for at least one reminder row. Every call goes through the
 * calendar provider and so needs the calendar permissions.
 */
package com.garrilix.walk.utils.calendarutil

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import android.widget.Toast
import java.util.TimeZone

/** The reminders that the app keeps in the user's calendar, in a calendar of its own. */
private const val ACCOUNT_NAME = "sign_remind"

/** The app's calendar, made when none exists yet; -1 when the calendar provider refuses. */
private fun calendarId(context: Context): Long {
    // The first calendar under the account name is reused, so repeated calls do not create a
    // second one once the query finds it.
    context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
        "${CalendarContract.Calendars.ACCOUNT_NAME} = ?", arrayOf(ACCOUNT_NAME), null)?.use {
        if (it.moveToFirst()) return it.getLong(0)
    }
    val values = ContentValues().apply {
        put(CalendarContract.Calendars.NAME, ACCOUNT_NAME)
        put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
        put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "签到提醒")
        put(CalendarContract.Calendars.VISIBLE, 1)
        put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
        put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
    }
    // Inserting a calendar is allowed only to a sync adapter. The URI therefore claims that role,
    // with the same account name and type as the values.
    val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build()
    // The new row's id is the last path segment of the returned URI; a null URI gives -1.
    return context.contentResolver.insert(uri, values)?.lastPathSegment?.toLong() ?: -1
}

/** Adds an event of ten minutes at start, with an alert minutes before it. */
fun addCalendarEvent(context: Context, title: String, description: String, start: Long, minutes: Int): Boolean {
    val calendarId = calendarId(context)
    // A negative id means no calendar could be found or made, so nothing is inserted.
    if (calendarId < 0) return false
    val event = ContentValues().apply {
        put(CalendarContract.Events.CALENDAR_ID, calendarId)
        put(CalendarContract.Events.TITLE, title)
        put(CalendarContract.Events.DESCRIPTION, description)
        put(CalendarContract.Events.DTSTART, start)
        // Ten minutes in milliseconds: 10 * 60 * 1000 = 600,000 is added to start.
        put(CalendarContract.Events.DTEND, start + 10 * 60 * 1000)
        put(CalendarContract.Events.HAS_ALARM, 1)
        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
    }
    // A refused event stops here, before any reminder is written.
    val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
    val reminder = ContentValues().apply {
        // The event id is the last path segment of the URI the insert returned.
        put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment!!.toLong())
        put(CalendarContract.Reminders.MINUTES, minutes)
        put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
    }
    // True only when both rows went in. A refused reminder still leaves the event in place, with
    // HAS_ALARM set, and the function returns false.
    return context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
}

/** Deletes every event with this title, and their reminders. */
fun deleteCalendarEvent(context: Context, title: String) {
    // Matches the title exactly, in any calendar. For each match the reminders are deleted by
    // event id, then the event by its own URI.
    eventIds(context, "${CalendarContract.Events.TITLE} = ?", arrayOf(title)).forEach { id ->
        context.contentResolver.delete(CalendarContract.Reminders.CONTENT_URI, "${CalendarContract.Reminders.EVENT_ID} = ?", arrayOf(id.toString()))
        context.contentResolver.delete(Uri.withAppendedPath(CalendarContract.Events.CONTENT_URI, id.toString()), null, null)
    }
}

/**
 * True when any event in any calendar, at any time, matches both the title and the description
 * exactly.
 */
fun hasCalendarEvent(context: Context, title: String, description: String) =
    eventIds(context, "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DESCRIPTION} = ?", arrayOf(title, description)).isNotEmpty()

/** Whether an event with this title, from now on, has a reminder. */
fun hasRemindEvent(context: Context, title: String) = eventIds(context,
    "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DTSTART} >= ?", arrayOf(title, System.currentTimeMillis().toString()))
    .any { hasReminder(context, it) }

/** Whether the app's calendar holds a reminder from now on. */
fun isRemindSet(context: Context) = eventIds(context,
    "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.DTSTART} >= ?",
    arrayOf(calendarId(context).toString(), System.currentTimeMillis().toString())).any { hasReminder(context, it) }

/**
 * Counts only whether at least one reminder row exists; a null cursor counts as none.
 */
private fun hasReminder(context: Context, eventId: Long) = context.contentResolver.query(CalendarContract.Reminders.CONTENT_URI,
    arrayOf(CalendarContract.Reminders._ID), "${CalendarContract.Reminders.EVENT_ID} = ?", arrayOf(eventId.toString()), null)
    ?.use { it.count > 0 } ?: false

/**
 * Reads every matching row by position into a list, and a null cursor gives an empty list.
 * deleteCalendarEvent and the three query functions all build on it.
 */
private fun eventIds(context: Context, selection: String, args: Array<String>): List<Long> =
    context.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID), selection, args, null)
        ?.use { cursor -> List(cursor.count) { cursor.moveToPosition(it); cursor.getLong(0) } } ?: emptyList()

/**
 * Shown for Toast.LENGTH_LONG.
 */
fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
}
