/*
 * Lists document files found by a FileQueryTask filtered on FileExtensions.DOCUMENT_EXTENSIONS,
 * and offers details, share and delete for each row. The adapter reports taps on a row's more icon
 * to baseOnClick, which opens a FilePopup menu. The menu's listener then acts on the row position
 * captured from that first tap. listAda is the list handed to the adapter, and both the query
 * callback and deletion rewrite it.
 */
package com.ixrotra.movies134.ui.mime.adm;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.query.FileQuery;
import com.kathline.library.query.FileQueryTask;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;
import com.viterbi.common.util.ShareUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movies134.adapter.WordAdmAdapter;
import com.ixrotra.movies134.common.FileExtensions;
import com.ixrotra.movies134.databinding.ActivityAdmAppBinding;
import com.ixrotra.movies134.widget.pop.FilePopup;

import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class AdmWordActivity extends WrapperBaseActivity<ActivityAdmAppBinding, BasePresenter> implements BaseClickListener {
    private WordAdmAdapter adapter;
    private List<ZFileBean> listAda;

    /**
     * Created in initView with this activity and reused for every row's menu and detail view.
     */
    private FilePopup pop;

    @Override
    public void bindEvent() {


    }

    @Override
    public void onClickCallback(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_app);
    }

    @Override
    public void initView() {
        pop = new FilePopup(AdmWordActivity.this);

        initToolBar("文档管理");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        setToolBarBg(null);
        listAda = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // This activity is passed as the adapter's click listener, so row taps arrive at
        // baseOnClick below.
        adapter = new WordAdmAdapter(mContext, listAda, R.layout.item_word,this);
        binding.recycler.setAdapter(adapter);

        // A null or empty result is ignored, so the list keeps its previous contents rather than
        // being cleared.
        new FileQueryTask(mContext,
                new FileQuery.Callback() {
                    @Override
                    public void onResult(List<ZFileBean> fileBeans) {
                        if (fileBeans != null && fileBeans.size() > 0) {
                            listAda.clear();
                            listAda.addAll(fileBeans);
                            adapter.addAllAndClear(listAda);
                        }
                    }
                }).queryByFilter(FileExtensions.DOCUMENT_EXTENSIONS);
    }


    @Override
    public void baseOnClick(View view, final int position, Object o) {

        // position is captured when the menu opens, so a later menu tap acts on the row the menu
        // was opened from.
        if (view.getId() == R.id.iv_more) {
            pop.showWordMenu(view, new BaseClickListener() {
                @Override
                public void baseOnClick(View itemView, int i, Object o) {
                    if (itemView.getId() == R.id.tv_xx) {
                        // This check stands apart from the share and delete chain below, which a
                        // details tap passes through without a match. This screen passes false
                        // here, where the archive screen passes true.
                        pop.showDetail(view, listAda.get(position), false);
                    }

                    if (itemView.getId() == R.id.tv_share) {
                        // Hands the row's file path to ShareUtil together with the app's
                        // FileProvider authority string.
                        ShareUtil.shareFile(mContext,
                                "naifei.yscjvtb.flyuip.fileProvider", listAda.get(position).getFilePath());
                    } else if (itemView.getId() == R.id.tv_delete) {
                        // The row is removed by position once the file is deleted, then the
                        // whole list is pushed to the adapter again.
                        if (FileUtils.delete(listAda.get(position).getFilePath())) {
                            listAda.remove(position);
                            adapter.addAllAndClear(listAda);
                        }
                    }
                }
            });
        }
    }


}
