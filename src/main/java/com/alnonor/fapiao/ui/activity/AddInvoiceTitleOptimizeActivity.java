/*
 * Supplies only its layout id; fetchData, initView and initData are empty, so the base lifecycle
 * runs with nothing else added.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;

import com.alnonor.fapiao.R;

/**
 * 添加发票抬头
 */
public class AddInvoiceTitleOptimizeActivity extends BaseMvpActivity {

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_invoice_title_optimize;
    }
}
