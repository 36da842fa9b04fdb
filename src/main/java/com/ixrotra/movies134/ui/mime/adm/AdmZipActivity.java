/*
 * Lists archive files found by a FileQueryTask filtered on FileExtensions.ARCHIVE_EXTENSIONS, with
 * details, share and delete for each row through a FilePopup menu. The right toolbar title opens
 * ZipRecordActivity. Taps on a row's more icon reach baseOnClick. Its menu listener acts on the
 * position captured at that tap and rewrites listAda, the list the adapter was built on.
 */
package com.ixrotra.movies134.ui.mime.adm;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.kathline.library.content.ZFileBean;
import com.kathline.library.query.FileQuery;
import com.kathline.library.query.FileQueryTask;
import com.kathline.library.ui.dialog.ZFileSelectFolderDialog;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;
import com.viterbi.common.util.ShareUtil;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movies134.adapter.ZipAdmAdapter;
import com.ixrotra.movies134.common.FileExtensions;
import com.ixrotra.movies134.databinding.ActivityAdmAppBinding;
import com.ixrotra.movies134.widget.pop.FilePopup;

import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class AdmZipActivity extends WrapperBaseActivity<ActivityAdmAppBinding, BasePresenter> implements BaseClickListener {
    private ZipAdmAdapter adapter;
    private List<ZFileBean> listAda;
    private ZFileSelectFolderDialog dialog;


    private FilePopup pop;


    @Override
    public void bindEvent() {
        // Routes clicks on the right title to onClickCallback, which opens ZipRecordActivity.
        setRightTitleOnClickListener();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tv_title_right) {
            skipAct(ZipRecordActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_adm_app);
    }

    @Override
    public void initView() {

        pop = new FilePopup(AdmZipActivity.this);

        initToolBar("压缩包管理");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        setToolBarBg(null);
        // Shows the title that onClickCallback recognises by the id tv_title_right.
        showRightTitle("解压记录");
        listAda = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // Uses the same item_word row layout as the document screen, with this activity as the
        // click listener.
        adapter = new ZipAdmAdapter(mContext, listAda, R.layout.item_word, this);
        binding.recycler.setAdapter(adapter);

        // A null or empty result leaves listAda and the adapter untouched.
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
                }).queryByFilter(FileExtensions.ARCHIVE_EXTENSIONS);
    }

    @Override
    public void baseOnClick(View view, final int position, Object o) {
        if (view.getId() == R.id.iv_more) {
            // Opens showZipMenu rather than showWordMenu. The listener reads position from the
            // enclosing call, so it targets the row whose more icon was tapped.
            pop.showZipMenu(view, new BaseClickListener() {
                @Override
                public void baseOnClick(View itemView, int i, Object o) {
                    if (itemView.getId() == R.id.tv_xx) {
                        // This screen passes true here, where the document screen passes false. A
                        // details tap also passes through the following share and delete chain
                        // without a match.
                        pop.showDetail(view, listAda.get(position), true);
                    }

                    if (itemView.getId() == R.id.tv_share) {
                        // Shares the archive's path with the same FileProvider authority string
                        // used by the other screens.
                        ShareUtil.shareFile(mContext,
                                "naifei.yscjvtb.flyuip.fileProvider", listAda.get(position).getFilePath());
                    }
                    else if (itemView.getId() == R.id.tv_delete) {
                        // The row is dropped by position only once its file is deleted. The
                        // adapter is then reset from listAda.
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
