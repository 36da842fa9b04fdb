/*
 * Builds the home tab: a featured movie banner and three horizontal movie rows, all filled from
 * the local movie database. On first use the database is empty, so initView asks MainPresenter to
 * load movies from JSON. The presenter returns the movies through queryJsonSuccess, which stores
 * them and then calls showList. When the database already has rows, initView calls showList
 * directly. Tapping a banner or row item opens MovieShowActivity, and tapping a "more" icon opens
 * MovieMoreActivity with that section's heading.
 */
package com.ixrotra.movies134.ui.mime.main.fra;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movies134.adapter.Movie01Adapter;
import com.ixrotra.movies134.adapter.Movie02Adapter;
import com.ixrotra.movies134.dao.DatabaseManager;
import com.ixrotra.movies134.databinding.FraMain01Binding;
import com.ixrotra.movies134.entitys.MovieEntity;
import com.ixrotra.movies134.ui.mime.main.IMainPresenter;
import com.ixrotra.movies134.ui.mime.main.IMainView;
import com.ixrotra.movies134.ui.mime.main.MainPresenter;
import com.ixrotra.movies134.ui.mime.movie.MovieMoreActivity;
import com.ixrotra.movies134.ui.mime.movie.MovieShowActivity;

import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class OneMainFragment extends BaseFragment<FraMain01Binding, IMainPresenter> implements IMainView {
    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    /**
     * The second field is also a Movie01Adapter; it differs from the first only in the item layout
     * passed in initView, while the third row uses Movie02Adapter.
     */
    private Movie01Adapter movie01Adapter;
    private Movie01Adapter movie02Adapter;
    private Movie02Adapter movie03Adapter;

    /**
     * Each list is the backing list handed to its adapter's constructor, and showList later
     * refills the same list object.
     */
    private List<MovieEntity> list01;
    private List<MovieEntity> list02;
    private List<MovieEntity> list03;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // The adapters are created in initView, so bindEvent needs initView to have run first, or
        // these setter calls would meet null fields. All three rows handle a tap the same way, by
        // opening MovieShowActivity for the tapped entity.
        movie01Adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MovieEntity>() {
            @Override
            public void onItemClick(View view, int i, MovieEntity movieEntity) {
                MovieShowActivity.start(mContext,movieEntity);
            }
        });

        movie02Adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MovieEntity>() {
            @Override
            public void onItemClick(View view, int i, MovieEntity movieEntity) {
                MovieShowActivity.start(mContext,movieEntity);
            }
        });

        movie03Adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener<MovieEntity>() {
            @Override
            public void onItemClick(View view, int i, MovieEntity movieEntity) {
                MovieShowActivity.start(mContext,movieEntity);
            }
        });
    }

    @Override
    public void initView() {
        createPresenter(new MainPresenter(this));
        list01 = new ArrayList<>();
        list02 = new ArrayList<>();
        list03 = new ArrayList<>();
        // Both Movie01Adapter instances share one adapter class and differ only in their item
        // layout resource.
        movie01Adapter = new Movie01Adapter(mContext, list01, R.layout.item_movie_01);
        movie02Adapter = new Movie01Adapter(mContext, list02, R.layout.item_movie_02);
        movie03Adapter = new Movie02Adapter(mContext, list03, R.layout.item_movie_03);
        binding.recyclerView01.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.recyclerView02.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.recyclerView03.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        binding.recyclerView01.addItemDecoration(new ItemDecorationPading(4));
        binding.recyclerView02.addItemDecoration(new ItemDecorationPading(10));
        binding.recyclerView03.addItemDecoration(new ItemDecorationPading(6));

        binding.recyclerView01.setAdapter(movie01Adapter);
        binding.recyclerView02.setAdapter(movie02Adapter);
        binding.recyclerView03.setAdapter(movie03Adapter);

        binding.recyclerView01.setHasFixedSize(true);

        // Load data from json only when the local database is empty
        if (DatabaseManager.getInstance(mContext).getMovieDao().count() == 0){
            // On this path the lists stay empty until the presenter calls back queryJsonSuccess,
            // which inserts the movies and then runs showList.
            presenter.queryJson();
        }else {
            showList();
        }
        com.viterbi.basecore.AdManager.getInstance().showBanner(getLifecycleActivity(), binding.container5);
    }

    /**
     * Holds the banner movie. It stays null until showList finds a row with id 1, and the banner
     * click handler checks it for null.
     */
    MovieEntity movieEntity;

    public void showList(){
        // The banner always shows the row with id 1. If no such row exists, the image and title
        // keep whatever the layout set, but the three rows below are still filled.
        movieEntity = DatabaseManager.getInstance(mContext).getMovieDao().queryById(1);
        if (movieEntity != null){
            Glide.with(mContext)
                    .load(movieEntity.getCover_img())
                    .placeholder(R.drawable.ic_base_error)
                    .error(R.drawable.ic_base_error)
                    .into(binding.ivImageMain);
            binding.tvTitle.setText(movieEntity.getTitle());
        }
        // Each row runs clear, addAll and then addAllAndClear, so calling showList again replaces
        // the rows instead of appending to them. Each row asks the DAO for up to 10 movies with
        // the same call.
        list01.clear();
        list01.addAll(DatabaseManager.getInstance(mContext).getMovieDao().getList(10));
        movie01Adapter.addAllAndClear(list01);

        list02.clear();
        list02.addAll(DatabaseManager.getInstance(mContext).getMovieDao().getList(10));
        movie02Adapter.addAllAndClear(list02);

        list03.clear();
        list03.addAll(DatabaseManager.getInstance(mContext).getMovieDao().getList(10));
        movie03Adapter.addAllAndClear(list03);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Each "more" icon passes its section's heading text, which MovieMoreActivity receives as
        // its only argument besides the context.
        if (id == R.id.iv_more_01){
            MovieMoreActivity.start(mContext,"重磅热播");
        }else if (id == R.id.iv_more_02){
            MovieMoreActivity.start(mContext,"热门推荐");
        }else if (id == R.id.iv_more_03){
            MovieMoreActivity.start(mContext,"猜你喜欢");
        }else if (id == R.id.iv_image_main){
            // A banner tap before showList has found movie 1 is ignored instead of starting the
            // activity with null.
            if (movieEntity != null)MovieShowActivity.start(mContext,movieEntity);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }

    @Override
    public void queryJsonSuccess(List<MovieEntity> movieEntities) {
        // The insert happens before showList, so showList reads the rows that were just stored;
        // without it the home tab would stay empty.
        DatabaseManager.getInstance(mContext).getMovieDao().insert(movieEntities);
        showList();
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog when the presenter reports that the JSON load has finished.
        hideLoadingDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells AdManager that the home page is showing, on every resume.
        com.viterbi.basecore.AdManager.getInstance().onPageResume(getLifecycleActivity(), com.viterbi.basecore.PageType.HOME);
    }
}
