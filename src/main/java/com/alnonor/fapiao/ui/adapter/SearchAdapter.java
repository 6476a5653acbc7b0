/*
 * Shows search results on adapter_invoice with the purchaser as title and the seller as company.
 * Unlike the other invoice lists, the tax-rate value is joined to a string unformatted, so 3.5
 * stays "3.5", and the date shown is the import time, not the billing date.
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.c_2;
import com.chad.library.adapter.base.e_2;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InvoiceCheck;

public class SearchAdapter extends c_2<InvoiceCheck, e_2> {

    public SearchAdapter() {
        super(R.layout.adapter_invoice);
    }

    @Override
    protected void convert(e_2 viewHolder, InvoiceCheck item) {
        viewHolder.a(R.id.tv_title, item.getPurchaser())
        .a(R.id.consume_company,item.getSalesPart())
                .a(R.id.home_amount, item.getTaxRate()+"")
                .a(R.id.tv_date, item.getImportTime());
    }
}
