/*
 * Lists every stored movie in a vertical list under a title taken from the Intent, and opens a
 * movie's detail page when its row is tapped. The adapter is created in initView and must exist
 * before bindEvent sets its click listener.
 */
package com.ixrotra.movies134.ui.mime.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixrotra.movies134.adapter.Movie01Adapter;
import com.ixrotra.movies134.dao.DatabaseManager;
import com.ixrotra.movies134.databinding.ActivityMovieMoreBinding;
import com.ixrotra.movies134.entitys.MovieEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import java.util.List;

import naifei.yscjvtb.flyuip.R;

/** Every movie, under the title of the home row whose "more" opened it. */
public class MovieMoreActivity extends WrapperBaseActivity<ActivityMovieMoreBinding, BasePresenter> {
    private Movie01Adapter adapter;

    /**
     * The caller's row title travels as the "title" extra, which initView reads back for the
     * toolbar.
     */
    public static void start(Context context, String title) {
        context.startActivity(new Intent(context, MovieMoreActivity.class).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_movie_more);
    }

    @Override
    public void initView() {
        initToolBar(getIntent().getStringExtra("title"));
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        // Integer.MAX_VALUE as the limit asks the DAO for every row; the query runs synchronously
        // in initView.
        List<MovieEntity> movies = DatabaseManager.getInstance(mContext).getMovieDao().getList(Integer.MAX_VALUE);
        adapter = new Movie01Adapter(mContext, movies, R.layout.rec_movie_img);
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // The tapped row's MovieEntity goes straight to the detail page.
        adapter.setOnItemClickLitener((view, position, movie) -> MovieShowActivity.start(mContext, movie));
    }

    @Override
    public void onClickCallback(View view) {
    }
}
