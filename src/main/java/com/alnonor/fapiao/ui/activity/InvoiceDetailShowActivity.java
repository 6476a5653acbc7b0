/*
 * Shows a single image, loaded with Glide from the URL passed as the intent extra "data", under a
 * fixed invoice-detail title; tapping the back icon closes the screen.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnonor.fapiao.R;

public class InvoiceDetailShowActivity extends BaseActivity {


    @BindView(R.id.iv_photo)
    ImageView photoView;
    String url;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_base_title)
    TextView title;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invoice_detail_show;
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.invoice_detail));
        // url is filled in initData, so the image loads only when initData has run before
        // initView.
        Glide.with(this).load(url).into(photoView);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("data");
    }


}
