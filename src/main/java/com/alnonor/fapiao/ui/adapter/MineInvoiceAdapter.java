/*
 * Shows the user's own invoices on the shared adapter_invoice layout; compared with the home list
 * it swaps purchaser and seller, so the purchaser goes to the title id and the seller to the
 * company id, with the tax-rate value formatted to two decimals.
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.c_2;
import com.chad.library.adapter.base.e_2;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InvoiceCheck;

public class MineInvoiceAdapter extends c_2<InvoiceCheck, e_2> {

    public MineInvoiceAdapter() {
        super(R.layout.adapter_invoice);
    }

    @Override
    protected void convert(e_2 viewHolder, InvoiceCheck item) {
        viewHolder.a(R.id.tv_title, item.getPurchaser())
        .a(R.id.consume_company, item.getSalesPart())
                .a(R.id.home_amount, String.format("%.2f",item.getTaxRate()))
                .a(R.id.tv_date, item.getBillingDate());
    }
}
