/*
 * Builds a list screen for submitting an account. The account's company, department and name
 * arrive as a serialized "data" extra and go to a SubmitAccountAdapter shown in a vertical list,
 * and a total line starts at zero. The list can open a photo screen or an invoice picker for a
 * result, and images that come back with result code CHOOSECODE are passed to the adapter.
 * initData must run before initView, because initView reads the detail object that initData
 * stores.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.SubmitAccountDetailData;
import com.alnonor.fapiao.ui.adapter.MultipleItem;
import com.alnonor.fapiao.ui.adapter.SubmitAccountAdapter;
import com.alnonor.fapiao.utils.AppUtils;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

public class SubmitAccountActivity extends BaseMvpActivity {

    /**
     * Both launchers below use this request code; CHOOSECODE is instead matched against the result
     * code a child screen returns.
     */
    private static final int REQUESTCODE = 0x01;
    private static final int CHOOSECODE = 0x02;

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_total)
    TextView total;

    private RecyclerView mRecyclerView;
    private long exitTime = 0;
    private SubmitAccountAdapter multipleItemAdapter;
    private SubmitAccountDetailData submitAccountDetailData;
    private ArrayList<TImage> tImages;

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.cost_submit_account_list));

        mRecyclerView = findViewById(R.id.rv_list);

        // The same list backs the adapter and the span lookup, so a position indexes both. Every
        // element must be a MultipleItem or the cast in getSpanSize fails.
        final List data = AppUtils.getMultipleItemData();
        multipleItemAdapter = new SubmitAccountAdapter(this, data);
        // Throws if initData stored no detail object, for example when the intent carried no
        // "data" extra.
        multipleItemAdapter.setAccountData(submitAccountDetailData.getCompany(), submitAccountDetailData.getDepartment(), submitAccountDetailData.getName());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return ((MultipleItem) data.get(position)).getSpanSize();
            }
        });

        mRecyclerView.setAdapter(multipleItemAdapter);
        // Both placeholders of the format string get coloured markup, count 0 and amount 0.0,
        // which Html.fromHtml turns into styled text.
        total.setText(Html.fromHtml(getString(R.string.submit_account_total, "<font color=\"#4c9eeb\">0</font>", "<font color=\"#4c9eeb\">0.0</font>")));
    }

    @Override
    protected void initData() {
        submitAccountDetailData = (SubmitAccountDetailData) getIntent().getSerializableExtra("data");
    }

    /**
     * Public, so code outside the activity can start it; the answer arrives in onActivityResult.
     */
    public void startPhoneActivity() {
        Intent intent = new Intent(SubmitAccountActivity.this, GetPhotoActivity.class);
        startActivityForResult(intent, REQUESTCODE);
    }

    public void startChooseActivity() {
        Intent intent = new Intent(SubmitAccountActivity.this, ChooseMyInvoiceActivity.class);
        startActivityForResult(intent, REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both launchers share REQUESTCODE, so only the result code tells them apart. Any other
        // result code, a cancel included, is ignored and the adapter keeps its current images.
        if (requestCode == REQUESTCODE && resultCode == CHOOSECODE) {
            // The cast is unchecked, so an extra holding the wrong element type fails only later,
            // when an element is used.
            tImages = (ArrayList<TImage>) data.getSerializableExtra("data");
            multipleItemAdapter.settImages(tImages);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_submit_account;
    }

    @Override
    protected void fetchData() {
    }
}
