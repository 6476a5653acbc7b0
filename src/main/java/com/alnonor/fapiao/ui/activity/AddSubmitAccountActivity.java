/*
 * Menu screen that takes a SubmitAccountDetailData from its starting intent and passes that same
 * object on, under the "data" key, to SubmitAccountActivity or TrafficSubmitActivity depending on
 * which entry is tapped. initData reads the extra before initView runs, so data is set before any
 * click can happen.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.SubmitAccountDetailData;

/**
 * 创建提交报账单
 */
public class AddSubmitAccountActivity extends BaseMvpActivity {

    @BindView(R.id.tv_base_title)
    TextView title;

    /**
     * Read from the "data" extra in initData; it is null when the caller sent none, and is then
     * forwarded as null.
     */
    private SubmitAccountDetailData data;


    @OnClick({R.id.iv_back, R.id.tv_food, R.id.tv_traffic, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_food:
                Intent intent1 = new Intent(AddSubmitAccountActivity.this, SubmitAccountActivity.class);
                intent1.putExtra("data",data);
                startActivity(intent1);
                break;
            case R.id.tv_traffic:
                Intent intent2 = new Intent(AddSubmitAccountActivity.this,TrafficSubmitActivity.class);
                intent2.putExtra("data",data);
                startActivity(intent2);
                break;
            // tv_food and tv_submit both open SubmitAccountActivity with the same extra; only
            // tv_traffic opens a different screen.
            case R.id.tv_submit:
                Intent intent3 = new Intent(AddSubmitAccountActivity.this,SubmitAccountActivity.class);
                intent3.putExtra("data",data);
                startActivity(intent3);
            default:
                break;
        }
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.mine_submit_account));
    }

    @Override
    protected void initData() {
        data = (SubmitAccountDetailData) getIntent().getSerializableExtra("data");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_submit_account;
    }
}
