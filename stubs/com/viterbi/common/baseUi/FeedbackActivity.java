/*
 * Stand-in for com.viterbi.common, the maker's base library, which no registry serves: the
 * feedback screen. With no server behind it, a sent message is only thanked for.
 */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.utils.ToastUtils;

public class FeedbackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText message = new EditText(this);
        message.setHint("请输入您的意见或建议");
        Button send = new Button(this);
        send.setText("提交");
        send.setOnClickListener(v -> {
            if (message.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入内容");
            } else {
                ToastUtils.show("感谢您的反馈");
                finish();
            }
        });
        layout.addView(message);
        layout.addView(send);
        setContentView(layout);
    }
}
