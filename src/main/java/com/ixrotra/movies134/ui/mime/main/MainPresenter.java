/*
 * Parses a bundled JSON array into MovieEntity objects with Gson on an IO thread. On the main
 * thread it hides the loading state first and then hands the list to the view; any failure only
 * hides the loading state.
 */
package com.ixrotra.movies134.ui.mime.main;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrotra.movies134.entitys.MovieEntity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Reads the movie list that ships as the asset movies.json, off the main thread. */
public class MainPresenter implements IMainPresenter {
    private final IMainView view;

    public MainPresenter(IMainView view) {
        this.view = view;
    }

    @Override
    public void queryJson() {
        Observable.fromCallable(() -> {
            // try-with-resources closes the reader and the asset stream whether or not parsing
            // succeeds.
            try (Reader reader = new InputStreamReader(Utils.getApp().getAssets().open("movies.json"),
                    StandardCharsets.UTF_8)) {
                // The TypeToken keeps the element type, so Gson builds MovieEntity objects rather
                // than maps. An empty file yields null, which fromCallable turns into an error, so
                // only hideLoading runs.
                List<MovieEntity> movies = new Gson().fromJson(reader, new TypeToken<List<MovieEntity>>() {}.getType());
                return movies;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(movies -> {
            view.hideLoading();
            view.queryJsonSuccess(movies);
        }, error -> view.hideLoading());
    }
}
