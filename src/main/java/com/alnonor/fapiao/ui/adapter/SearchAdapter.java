/*
 * Shows search results on adapter_invoice with the purchaser as title and the seller as company.
 * Unlike the other invoice lists, the tax-rate value is joined to a string unformatted, so 3.5
 * stays "3.5", and the date shown is the import time, not the billing date.
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InvoiceCheck;

public class SearchAdapter extends BaseQuickAdapter<InvoiceCheck, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.adapter_invoice);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, InvoiceCheck item) {
        viewHolder.setText(R.id.tv_title, item.getPurchaser())
        .setText(R.id.consume_company,item.getSalesPart())
                .setText(R.id.home_amount, item.getTaxRate()+"")
                .setText(R.id.tv_date, item.getImportTime());
    }
}
