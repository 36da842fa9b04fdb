/*
 * Shows a titled vertical list built with ZipAdmAdapter on the shared activity_adm_app layout. The
 * archive screen's right toolbar title opens it. Tapping a row's more icon hands that row's file
 * path and the tapped view to ZFileUtil.openFile. listAda is the list the adapter was built on,
 * and baseOnClick indexes into it.
 */
package com.ixrotra.movies134.ui.mime.adm;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kathline.library.content.ZFileBean;
import com.kathline.library.util.ZFileUtil;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseClickListener;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.movies134.adapter.ZipAdmAdapter;
import com.ixrotra.movies134.databinding.ActivityAdmAppBinding;

import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class ZipRecordActivity extends WrapperBaseActivity<ActivityAdmAppBinding, BasePresenter> implements BaseClickListener{
    private ZipAdmAdapter adapter;
    private List<ZFileBean> listAda;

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
        initToolBar("解压记录");
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        setToolBarBg(null);
        listAda = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(10));
        // This activity is the adapter's click listener, so taps on the more icon come back to
        // baseOnClick below.
        adapter = new ZipAdmAdapter(mContext, listAda, R.layout.item_word, this);
        binding.recycler.setAdapter(adapter);

    }

    private void getPassRecord() {
        List<ZFileBean>listData=new ArrayList<>();
    }


    @Override
    public void baseOnClick(View view, int position, Object o) {
        if(view.getId()==R.id.iv_more){
            // The position indexes listAda, so this relies on the adapter showing exactly that
            // list.
            ZFileUtil.openFile(listAda.get(position).getFilePath(), view);
        }

    }
}
