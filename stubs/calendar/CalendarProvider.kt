// Stand-in for the phone's calendar provider (CalendarContract), which Robolectric lacks: the
// calendars, events and reminders tables in a database in memory. Runs under Robolectric register it
// for the authority CalendarContract.AUTHORITY.
package calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class CalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        for (table in listOf("calendars", "events", "reminders")) {
            db.execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY AUTOINCREMENT)")
        }
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments[0]

    /** Adds the columns that a caller names and the table lacks yet. */
    private fun columns(table: String, names: Collection<String>) {
        val known = db.rawQuery("PRAGMA table_info($table)", null).use { c -> List(c.count) { c.moveToPosition(it); c.getString(1) } }
        names.filter { it !in known }.forEach { db.execSQL("ALTER TABLE $table ADD COLUMN $it NUMERIC") }
    }

    private fun where(uri: Uri, selection: String?): String? {
        val id = if (uri.pathSegments.size > 1) "_id = ${ContentUris.parseId(uri)}" else null
        return listOfNotNull(id, selection).joinToString(" AND ") { "($it)" }.ifEmpty { null }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        columns(table(uri), projection.orEmpty().toList() + COLUMN.findAll(selection.orEmpty()).map { it.value }.toList())
        return db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        columns(table(uri), values?.keySet().orEmpty())
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), db.insert(table(uri), null, values))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        columns(table(uri), values?.keySet().orEmpty())
        return db.update(table(uri), values, where(uri, selection), args)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(table(uri), where(uri, selection), args)

    override fun getType(uri: Uri): String? = null

    companion object {
        /** The column names in a selection such as "title = ? AND dtstart >= ?". */
        private val COLUMN = Regex("[A-Za-z_]+(?=\\s*(=|>=|<=|<|>|LIKE))")
    }
}
