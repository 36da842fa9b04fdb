/*
 * Shows one movie passed whole as an Intent extra: the cover through Glide, a credits block, the
 * synopsis, and the analysis sections joined into one text. Everything is filled once in initView,
 * and the page has no actions beyond the toolbar.
 */
package com.ixrotra.movies134.ui.mime.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixrotra.movies134.databinding.ActivityMovieShowBinding;
import com.ixrotra.movies134.entitys.MovieEntity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;

import naifei.yscjvtb.flyuip.R;

/** One movie's page: cover, credits, synopsis and analysis. */
public class MovieShowActivity extends WrapperBaseActivity<ActivityMovieShowBinding, BasePresenter> {

    public static void start(Context context, MovieEntity movie) {
        // The key "movie" must match the one that initView reads.
        context.startActivity(new Intent(context, MovieShowActivity.class).putExtra("movie", movie));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_movie_show);
    }

    @Override
    public void initView() {
        MovieEntity movie = (MovieEntity) getIntent().getSerializableExtra("movie");
        initToolBar(movie.getTitle());
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        // The same error drawable serves as the placeholder while loading and as the image on
        // failure.
        Glide.with(mContext).load(movie.getCover_img()).placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error).into(binding.ivImage);
        binding.tvTitle.setText(movie.getTitle());
        // A null field prints as "null" in the credits, because string concatenation converts it
        // that way.
        binding.tvInfo.setText("导演: " + movie.getDirector() + "\n编剧: " + movie.getScriptwriter()
                + "\n主演: " + movie.getProtagonist() + "\n类型: " + movie.getType()
                + "\n评分: " + movie.getScore() + "  阅读: " + movie.getRead());
        binding.tvSynopsis.setText(movie.getSynopsis());
        StringBuilder analysis = new StringBuilder();
        // A movie with no analysis list leaves the analysis text empty.
        if (movie.getMovieAnalysis() != null) {
            for (MovieEntity.MovieAnalysisBean bean : movie.getMovieAnalysis()) {
                // Each section becomes its type, a newline, its text and a blank line; for
                // sections A with x and B with y the text ends after y once trim removes the
                // trailing newlines.
                analysis.append(bean.getType()).append('\n').append(bean.getCt()).append("\n\n");
            }
        }
        binding.tvAnalysis.setText(analysis.toString().trim());
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
