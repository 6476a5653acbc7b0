/*
 * Presents one home-screen invoice row per InvoicesBean on the adapter_invoice layout, handing
 * over the seller, purchaser and billing date, plus the tax-rate value formatted to two decimals,
 * so 3.5 becomes "3.50".
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.c_2;
import com.chad.library.adapter.base.e_2;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.HomeData;

public class HomeSmartAdapter extends c_2<HomeData.InvoicesBean, e_2> {

    public HomeSmartAdapter() {
        super(R.layout.adapter_invoice);
    }

    @Override
    protected void convert(e_2 viewHolder, HomeData.InvoicesBean item) {
        viewHolder.a(R.id.tv_title, item.getSalesPart())
                .a(R.id.consume_company, item.getPurchaser())
                .a(R.id.home_amount,   String.format("%.2f", item.getTaxRate()))
                .a(R.id.tv_date, item.getBillingDate());
    }
}
