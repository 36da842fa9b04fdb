/*
 * Room converters that turn the analysis list into one text column and back with Gson.
 */
package com.ixrotra.movies134.utils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrotra.movies134.entitys.MovieEntity;

import java.util.List;

/**
 * Stores MovieEntity.movieAnalysis as JSON text. A null list stays null (a NULL column), an empty
 * list is stored as "[]" and read back as an empty list.
 */
public class MovieAnalysisConverter {
    /**
     * One shared Gson; the converters are static, so Room calls them without an instance.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String toJson(List<MovieEntity.MovieAnalysisBean> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static List<MovieEntity.MovieAnalysisBean> fromJson(String json) {
        // The TypeToken keeps the element type, so the list holds MovieAnalysisBean objects, not
        // maps.
        return json == null ? null : GSON.fromJson(json, new TypeToken<List<MovieEntity.MovieAnalysisBean>>() {}.getType());
    }
}
