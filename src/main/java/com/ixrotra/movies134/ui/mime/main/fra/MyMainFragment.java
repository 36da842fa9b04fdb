/*
 * Builds the "mine" settings tab: a personalized-ads switch, rows that open the about, feedback,
 * terms and privacy screens, and a page-resume notification to AdManager. initView sets up the
 * switch and hides the privacy-settings row. bindEvent routes every layout click into
 * onClickCallback, which picks the action by view id.
 */
package com.ixrotra.movies134.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.dialog.PrivacySettingDialog;
import com.ixrotra.movies134.common.App;
import com.ixrotra.movies134.databinding.FraMainMyBinding;

import naifei.yscjvtb.flyuip.R;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        // The layout's binding variable forwards each click to onClickCallback, so a row responds
        // only if the layout wires that row to this listener.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The switch gets its initial state before the listener is attached, so this setChecked
        // cannot fire onCheckedChanged and write the stored value straight back to AdManager.
        binding.stGxh.setChecked(com.viterbi.basecore.AdManager.getInstance().isPersonalizedEnabled(getLifecycleActivity()));
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                com.viterbi.basecore.AdManager.getInstance().setPersonalizedEnabled(getLifecycleActivity(), isChecked);
            }
        });
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View view) {
        // Ids that match no branch fall through and do nothing.
        int id = view.getId();
        if (id == R.id.ll_yinsi_setting) {
            //隐私弹窗
            new PrivacySettingDialog(getLifecycleActivity()).show();
        } else if (id == R.id.ll_mine_about_us) {
            //关于我们
            skipAct(AboutActivity.class);
        } else if (id == R.id.ll_mine_message) {
            //意见反馈
            skipAct(FeedbackActivity.class);
        } else if (id == R.id.ll_mine_tiaokuan) {
            //服务条款
            Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            // The type extra is the enum constant's name string, such as "agreement", not the enum
            // itself, because the extra is stored as a String.
            intent2.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.agreement.name());
            intent2.putExtra("replayCompanyName", "Example Studio");
            intent2.putExtra("replayAppName", "奈飞工厂");
            intent2.putExtra("app_terms", App.termsUrl);
            startActivity(intent2);
        } else if (id == R.id.ll_mine_yinsi) {
            //隐私政策
            Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            // The privacy branch builds the same intent as the terms branch, except that its type
            // is the privacy constant and it sends the channel and the privacy URL instead of the
            // terms URL.
            intent1.putExtra("type", UserPrivacyOrAgreementActivity.ShowType.privacy.name());
            intent1.putExtra("replayCompanyName", "Example Studio");
            intent1.putExtra("replayAppName", "奈飞工厂");
            intent1.putExtra("channelType", App.channel);
            intent1.putExtra("app_privacy", App.privacyUrl);
            startActivity(intent1);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so AdManager is told each time this tab comes
        // back into view.
        com.viterbi.basecore.AdManager.getInstance().onPageResume(getLifecycleActivity(), PageType.MINE);
    }
}
