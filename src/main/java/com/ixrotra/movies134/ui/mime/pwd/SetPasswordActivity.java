/*
 * Lets the user choose or change the six-digit PIN that PasswordActivity checks, using the same
 * keypad flow. Digits accumulate in a StringBuilder, and updateIndicators lights one dot per digit
 * and calls verifyPin at six. verifyPin then writes the PIN to the "pwd" key, raises the "set"
 * flag and closes the screen. When a PIN is already set, an entry equal to it only produces a
 * toast and nothing is written.
 */
package com.ixrotra.movies134.ui.mime.pwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.ixrotra.movies134.databinding.ActivitySetPasswordBinding;
import com.ixrotra.movies134.utils.SPutils;

import java.util.ArrayList;
import java.util.List;

import naifei.yscjvtb.flyuip.R;

public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordBinding, BasePresenter> {

    /**
     * Holds at most six digit characters; the digit listeners below keep that bound.
     */
    private StringBuilder enteredPin = new StringBuilder();
    private List<View> indicatorViews;

    @Override
    public void bindEvent() {
    }

    @Override
    public void initView() {
        indicatorViews = new ArrayList<>();
        indicatorViews.add(findViewById(R.id.indicator1));
        indicatorViews.add(findViewById(R.id.indicator2));
        indicatorViews.add(findViewById(R.id.indicator3));
        indicatorViews.add(findViewById(R.id.indicator4));
        indicatorViews.add(findViewById(R.id.indicator5));
        indicatorViews.add(findViewById(R.id.indicator6));

        // Every listed id gets the same listener, which appends the pressed button's displayed
        // text.
        int[] buttonIds = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (int id : buttonIds) {
            Button button = findViewById(id);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (enteredPin.length() < 6) {
                        enteredPin.append(((Button) v).getText());
                        updateIndicators();
                    }
                }
            });
        }

        Button buttonDelete = findViewById(R.id.button_delete);
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps deleteCharAt from being called on an empty builder, which would
                // throw.
                if (enteredPin.length() > 0) {
                    enteredPin.deleteCharAt(enteredPin.length() - 1);
                    updateIndicators();
                }
            }
        });

        Button buttonForgot = findViewById(R.id.button_forgot);
        buttonForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPutils.getBoolean("set", false)) {
                    ToastUtils.show("为保护隐私，密码不予显示");
                } else {
                    ToastUtils.show("您还没有设置过密码");
                }
            }
        });
    }

    private void updateIndicators() {
        for (int i = 0; i < indicatorViews.size(); i++) {
            View indicator = indicatorViews.get(i);
            if (i < enteredPin.length()) {
                indicator.setBackgroundResource(R.drawable.indicator_selected);
            } else {
                indicator.setBackgroundResource(R.drawable.indicator_unselected);
            }
        }

        // Reaching six digits is the only trigger for saving; there is no separate confirm step in
        // this code.
        if (enteredPin.length() == 6) {
            verifyPin(enteredPin.toString());
        }
    }

    private void verifyPin(String pin) {
        // Branches on whether a PIN was saved before: true means a change, false means first
        // setup.
        if (SPutils.getBoolean("set", false)) {
            if (pin.equals(SPutils.getString("pwd", ""))) {
                ToastUtils.show("密码与原密码一致");
            } else {
                // Both keys are written together, because PasswordActivity and the forgot button
                // read "set" to decide whether "pwd" holds a PIN.
                SPutils.putString("pwd",pin);
                SPutils.putBoolean("set", true);
                ToastUtils.show("成功修改密码");
                finish();
            }
        } else {
            // First-time setup accepts any six digits without a second entry to confirm them.
            SPutils.putString("pwd",pin);
            SPutils.putBoolean("set", true);
            ToastUtils.show("成功设置密码");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_set_password);
    }

    @Override
    public void onClickCallback(View v) {

    }
}
