/*
 * Presents one home-screen invoice row per InvoicesBean on the adapter_invoice layout, handing
 * over the seller, purchaser and billing date, plus the tax-rate value formatted to two decimals,
 * so 3.5 becomes "3.50".
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.HomeData;

public class HomeSmartAdapter extends BaseQuickAdapter<HomeData.InvoicesBean, BaseViewHolder> {

    public HomeSmartAdapter() {
        super(R.layout.adapter_invoice);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeData.InvoicesBean item) {
        viewHolder.setText(R.id.tv_title, item.getSalesPart())
                .setText(R.id.consume_company, item.getPurchaser())
                .setText(R.id.home_amount,   String.format("%.2f", item.getTaxRate()))
                .setText(R.id.tv_date, item.getBillingDate());
    }
}
