/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: a screen
 * with a title bar (back image, title, right title) above its bound layout.
 */
package com.viterbi.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

public abstract class WrapperBaseActivity<V extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<V, P> {

    @Override
    protected V bindContent(int layoutId) {
        setContentView(R.layout.vb_activity_title_bar);
        getImageViewLeft().setOnClickListener(v -> finish());
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, findViewById(R.id.fl_content), true);
    }

    public void initToolBar(String title) {
        ((TextView) findViewById(R.id.tv_title_center)).setText(title);
    }

    public ImageView getImageViewLeft() {
        return findViewById(R.id.iv_title_left);
    }

    public void setToolBarBg(Drawable background) {
        findViewById(R.id.cl_title_bar).setBackground(background);
    }

    public TextView getRightTitle() {
        return findViewById(R.id.tv_title_right);
    }

    public void showRightTitle() {
        getRightTitle().setVisibility(View.VISIBLE);
    }

    public void showRightTitle(String text) {
        getRightTitle().setText(text);
        showRightTitle();
    }

    public void setRightTitleOnClickListener() {
        getRightTitle().setOnClickListener(this);
    }
}
