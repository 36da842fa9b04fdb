/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: the base
 * of every screen. setDataBindingLayout binds the layout, then runs initView and bindEvent.
 */
package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseActivity<V extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity
        implements View.OnClickListener {
    protected V binding;
    protected P presenter;
    protected Context mContext;
    private ProgressDialog loadingDialog;

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    protected void setDataBindingLayout(int layoutId) {
        mContext = this;
        binding = bindContent(layoutId);
        initView();
        bindEvent();
    }

    protected V bindContent(int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    @Override
    public void onClick(View view) {
        onClickCallback(view);
    }

    public void skipAct(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
