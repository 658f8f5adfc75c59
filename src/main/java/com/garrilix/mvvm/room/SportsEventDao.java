/*
 * Room queries for sports_event: all rows ordered by id, one row by id, and updates by primary
 * key.
 */
package com.garrilix.mvvm.room;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import unnamed.SportsEvent;

@Dao
public interface SportsEventDao {
    @Query("SELECT * FROM sports_event ORDER BY id")
    List<SportsEvent> getAll();

    @Query("SELECT * FROM sports_event WHERE id = :id")
    SportsEvent getById(int id);

    /**
     * Matches on primary key and returns the number of rows changed; 0 when no row matches.
     */
    @Update
    int update(SportsEvent event);
}
