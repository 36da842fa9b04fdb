/*
 * A process-wide Room database over MovieEntity and AlbumEntity, created once on first request and
 * then shared. The DAOs come from its abstract getters.
 */
package com.ixrotra.movies134.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixrotra.movies134.entitys.AlbumEntity;
import com.ixrotra.movies134.entitys.MovieEntity;

/** The app's database. The screens query it on the main thread. */
@Database(entities = {MovieEntity.class, AlbumEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // Marking this volatile lets threads that skip the lock see a fully built instance.
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                // The value is checked again under the lock, so two threads that both saw null
                // build only one database.
                if (instance == null) {
                    // Using the application context keeps the singleton from holding an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "movies134.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract MovieDao getMovieDao();

    public abstract AlbumDao getAlbumDao();
}
