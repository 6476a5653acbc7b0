/*
 * Shows invoices in a RecyclerView so the user can tick them, with a select-all checkbox, and
 * returns the ticked ones to the calling activity. initView sets up the adapter, the refresh
 * layout whose refresh callback calls fetchData, and the select-all listener. It then loads the
 * adapter with four locally built InvoiceBean entries. The next button gathers every checked bean
 * and returns it as the data extra with result code 3.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.ChooseInvoiceData;
import com.alnonor.fapiao.ui.adapter.ChooseInvoiceSectionAdapter;
import com.alnonor.fapiao.ui.view.GetChooseInvoiceView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseMyInvoiceActivity extends BaseMvpActivity implements GetChooseInvoiceView {
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_choice_all)
    CheckBox choiceAll;
    private ChooseInvoiceSectionAdapter sectionAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_choose_my_invoice;
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // The list is read at click time, so it reflects whatever the row checkboxes and
                // select-all have set on the beans.
                List<ChooseInvoiceData.InvoiceBean> list = sectionAdapter.getData();
                List<ChooseInvoiceData.InvoiceBean> data = new ArrayList<>();
                // Keeps the adapter's order. With nothing ticked, an empty list is still returned.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        data.add(list.get(i));
                    }
                }
                Intent intent = new Intent();
                // The cast holds because ArrayList is Serializable; for the extra to be written,
                // the beans inside must also be serializable.
                intent.putExtra("data", (Serializable) data);
                // A caller must check for result code 3 to read the data extra.
                setResult(3, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.mine_invoice));
        sectionAdapter = new ChooseInvoiceSectionAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(sectionAdapter);
        sectionAdapter.openLoadAnimation();

        // The refresh callback only calls fetchData, which is empty, so a refresh loads nothing
        // new.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchData();
            }
        });

        mRefreshLayout.setEnableLoadMore(false);

        choiceAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every bean takes the new state, so unticking select-all clears all rows as well
                // as ticking them all.
                for (int i = 0; i < sectionAdapter.getData().size(); i++) {
                    sectionAdapter.getData().get(i).setChecked(isChecked);
                    sectionAdapter.notifyDataSetChanged();
                }
            }
        });
        ChooseInvoiceData chooseInvoiceData = new ChooseInvoiceData();


        List<ChooseInvoiceData.InvoiceBean> invoices = new ArrayList<>();
        // All four entries get the same id, seller text, rate and date, and each starts unchecked.
        for (int i = 0; i < 4; i++) {
            ChooseInvoiceData.InvoiceBean invoice = new ChooseInvoiceData.InvoiceBean();
            invoice.setChecked(false);
            invoice.setId(34343);
            invoice.setSalesPart("hahahahaa");
            invoice.setTaxRate(2342);
            invoice.setBillingDate("2018-1-23");
            invoices.add(invoice);
        }
        chooseInvoiceData.setInvoice(invoices);
        Log.e("chooseInvoiceData", "chooseInvoiceData");
        // Select-all starts cleared to match the unchecked beans loaded next.
        choiceAll.setChecked(false);
        sectionAdapter.replaceData(chooseInvoiceData.getInvoice());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onSuccess(ChooseInvoiceData chooseInvoiceData) {

    }

    /**
     * Logs the count and amount it receives and changes nothing on screen.
     */
    public void total(int appliedCount, String totalAmount) {
        Log.e("count", "" + appliedCount);
        Log.e("totalCount", "" + totalAmount);
    }

    @Override
    public void onError() {
        mRefreshLayout.finishRefresh();
    }
}
