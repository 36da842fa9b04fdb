/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: the base
 * of every page. The layout comes from onSetLayoutId, then initView and bindEvent run.
 */
package com.viterbi.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<V extends ViewDataBinding, P extends BasePresenter> extends Fragment {
    protected V binding;
    protected P presenter;
    protected Context mContext;

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, onSetLayoutId(), container, false);
        initView();
        bindEvent();
        return binding.getRoot();
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public Activity getLifecycleActivity() {
        return getActivity();
    }

    public void skipAct(Class<?> activity) {
        startActivity(new Intent(mContext, activity));
    }

    public void skipAct(Class<?> activity, Bundle extras) {
        startActivity(new Intent(mContext, activity).putExtras(extras));
    }

    /** Pages live in the base library's screens, which own the loading dialog. */
    public void showLoadingDialog() {
        ((BaseActivity<?, ?>) requireActivity()).showLoadingDialog();
    }

    public void hideLoadingDialog() {
        ((BaseActivity<?, ?>) requireActivity()).hideLoadingDialog();
    }
}
