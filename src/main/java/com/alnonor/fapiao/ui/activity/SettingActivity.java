/*
 * Shows the settings screen with a back button, a logout action and a link to the account settings
 * screen. That screen receives the phone number this screen was started with. Logout clears the
 * stored credentials at once, sends the logout request through QuitPresenter and posts an AppEvent
 * of type 2 to EventBus. The screen closes only when that request succeeds.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.QuitData;
import com.alnonor.fapiao.presenter.QuitPresenter;
import com.alnonor.fapiao.ui.view.QuitView;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseMvpActivity implements QuitView {
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_quit)
    TextView quit;
    @BindView(R.id.tv_count_setting)
    TextView countSetting;
    private String phone;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.setting));
    }

    @Override
    protected void initData() {
        // Null when the caller adds no phone extra; it is passed on unchanged.
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.tv_quit)
    void onQuit() {
        // The token is read before the local credentials are removed, so the logout request
        // carries it.
        String token = AppUtils.getUserToken();
        AppUtils.removeToken();
        AppUtils.removeUserId();
        AppUtils.removeNickname();
        AppUtils.removeIcon();
        // A new presenter is created for each tap and registered with addPresenter.
        QuitPresenter presenter = new QuitPresenter(this);
        presenter.getData(this, token);
        addPresenter(presenter);
        // Posted right after the request is sent, without waiting for its result.
        EventBus.getDefault().post(new AppEvent(2));
    }

    @OnClick(R.id.tv_count_setting)
    void onCountSetting() {
        Intent intent = new Intent(this, CountAndSettingActivity.class);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    @Override
    public void onSuccess(QuitData quitData) {
        // Shows a centred toast, then closes the screen.
        UniversalToast.makeText(this, getString(R.string.logout_succeed), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        finish();
    }

    @Override
    public void onError() {

    }
}
