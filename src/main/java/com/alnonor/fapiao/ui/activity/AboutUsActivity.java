package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.utils.StatusBarUtil;

/**
 * 关于我们: a static page with the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_base_title)
    TextView title;

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.about_us));
    }
}
