/*
 * Room DAO for AlbumEntity rows: inserts replace by primary key, deletes match by it, and reads
 * filter on both type and visibility.
 */
package com.ixrotra.movies134.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixrotra.movies134.entitys.AlbumEntity;

import java.util.List;

@Dao
public interface AlbumDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AlbumEntity entity);

    /** Rows that are stored already (same id) are replaced: this is how items move between albums. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AlbumEntity> entities);

    /**
     * Room matches the row by primary key alone, and a row that is not stored is ignored.
     */
    @Delete
    void delete(AlbumEntity entity);

    /**
     * Returns an empty list, not null, when nothing matches.
     */
    @Query("SELECT * FROM AlbumEntity WHERE type = :type AND visibility = :visibility")
    List<AlbumEntity> queryByTypeAndVisibility(int type, int visibility);
}
