/*
 * Receives the movie load result; MainPresenter calls hideLoading on both success and failure.
 */
package com.ixrotra.movies134.ui.mime.main;

import com.ixrotra.movies134.entitys.MovieEntity;

import java.util.List;

public interface IMainView {
    void queryJsonSuccess(List<MovieEntity> movieEntities);

    void hideLoading();
}
