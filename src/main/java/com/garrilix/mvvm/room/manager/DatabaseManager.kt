/*
 * Holds the app's single Room database, built on first use under the name app.db. When the
 * database file is first created, the callback inserts one sports_event row for each seed title,
 * each with a count of zero.
 */
package com.garrilix.mvvm.room.manager

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.garrilix.common.app.AppContext
import com.garrilix.mvvm.room.AppDatabase

object DatabaseManager {
    /** The sports events that a new database starts with, none of them done yet. */
    private val SEED_EVENTS = listOf("跑步", "跳绳", "骑行", "游泳", "瑜伽", "健身操")

    val database: AppDatabase by lazy {
        Room.databaseBuilder(AppContext.instance, AppDatabase::class.java, "app.db")
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    SEED_EVENTS.forEach {
                        // The title is bound as a parameter, so each name is passed as data rather
                        // than spliced into the SQL text.
                        db.execSQL("INSERT INTO sports_event (title, count) VALUES (?, 0)", arrayOf(it))
                    }
                }
            })
            .build()
    }
}
