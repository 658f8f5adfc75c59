/*
 * The Room database class with a single sports event table, schema version 1, and a DAO getter.
 */
package com.garrilix.mvvm.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.SportsEvent;

/**
 * The app's local database.
 */
@Database(entities = {SportsEvent.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Room implements this method and returns the DAO for the sports_event table.
    public abstract SportsEventDao getSportsEventDao();
}
