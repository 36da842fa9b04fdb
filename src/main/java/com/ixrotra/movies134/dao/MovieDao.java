/*
 * Room DAO for MovieEntity: counts rows, reads one row by _id or a capped list, and inserts in
 * bulk.
 */
package com.ixrotra.movies134.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixrotra.movies134.entitys.MovieEntity;

import java.util.List;

@Dao
public interface MovieDao {
    @Query("SELECT COUNT(*) FROM MovieEntity")
    int count();

    @Query("SELECT * FROM MovieEntity WHERE _id = :id")
    MovieEntity queryById(long id);

    /**
     * There is no ORDER BY, so SQLite decides which rows come back; getList(6) returns at most 6.
     */
    @Query("SELECT * FROM MovieEntity LIMIT :limit")
    List<MovieEntity> getList(int limit);

    @Insert
    void insert(List<MovieEntity> movies);
}
