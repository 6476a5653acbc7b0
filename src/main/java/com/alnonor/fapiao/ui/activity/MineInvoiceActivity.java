/*
 * Shows the "mine invoice" screen with a title and an add icon on the right. Back closes the
 * screen, the phone icon opens BindPhoneActivity and the scan icon opens MyInvoiceActivity.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;

public class MineInvoiceActivity extends BaseActivity {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.iv_right)
    ImageView right;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_mine_invoice;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.mine_invoice));
        right.setBackgroundResource(R.mipmap.icon_add_fp);
    }

    /**
     * Only these three ids are routed here. The right icon gets an image but no click handling.
     */
    @OnClick({R.id.iv_back, R.id.iv_phone, R.id.iv_scan})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone: //绑定手机号
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.iv_scan: //我的发票
                startActivity(new Intent(this, MyInvoiceActivity.class));
                break;

        }
    }
}
