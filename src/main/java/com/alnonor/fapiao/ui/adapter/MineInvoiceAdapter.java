/*
 * Shows the user's own invoices on the shared adapter_invoice layout; compared with the home list
 * it swaps purchaser and seller, so the purchaser goes to the title id and the seller to the
 * company id, with the tax-rate value formatted to two decimals.
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InvoiceCheck;

public class MineInvoiceAdapter extends BaseQuickAdapter<InvoiceCheck, BaseViewHolder> {

    public MineInvoiceAdapter() {
        super(R.layout.adapter_invoice);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, InvoiceCheck item) {
        viewHolder.setText(R.id.tv_title, item.getPurchaser())
        .setText(R.id.consume_company, item.getSalesPart())
                .setText(R.id.home_amount, String.format("%.2f",item.getTaxRate()))
                .setText(R.id.tv_date, item.getBillingDate());
    }
}
