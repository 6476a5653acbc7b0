/*
 * Shows verification records, each with invoice code, number, billing date, a status icon and the
 * tax-rate value. The statuses "success", "processing" and "fail" each choose one icon background,
 * and any other status sets none.
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.c_2;
import com.chad.library.adapter.base.e_2;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.CheckInvoiceData;

public class InvoiceCheckAdapter extends c_2<CheckInvoiceData, e_2> {

    public InvoiceCheckAdapter() {
        super(R.layout.adapter_check_invoice);
    }

    @Override
    protected void convert(e_2 viewHolder, CheckInvoiceData item) {
        viewHolder.a(R.id.tv_code, item.getInvoiceCode())
                .a(R.id.tv_num, item.getInvoiceNum())
                .a(R.id.tv_date, item.getBillingDate());
        if (item.getCheckStatus().equals("success")){
            viewHolder.e(R.id.iv_state).setBackgroundResource(R.mipmap.icon_chayanchenggong);
        }else if (item.getCheckStatus().equals("processing")){
            viewHolder.e(R.id.iv_state).setBackgroundResource(R.mipmap.icon_chayanszhong);
        }else if (item.getCheckStatus().equals("fail")){
            viewHolder.e(R.id.iv_state).setBackgroundResource(R.mipmap.icon_chayanshibai);
        }
        // A zero amount is shown blank instead of "0.00"; any other value is formatted to two
        // decimals, so 7.5 becomes "7.50".
        if (item.getTaxRate() == 0) {
            viewHolder.a(R.id.tv_count, "");
        }else {
            viewHolder.a(R.id.tv_count, String.format("%.2f", item.getTaxRate()));
        }
    }
}
