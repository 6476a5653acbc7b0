/*
 * Shows verification records, each with invoice code, number, billing date, a status icon and the
 * tax-rate value. The statuses "success", "processing" and "fail" each choose one icon background,
 * and any other status sets none.
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.CheckInvoiceData;

public class InvoiceCheckAdapter extends BaseQuickAdapter<CheckInvoiceData, BaseViewHolder> {

    public InvoiceCheckAdapter() {
        super(R.layout.adapter_check_invoice);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CheckInvoiceData item) {
        viewHolder.setText(R.id.tv_code, item.getInvoiceCode())
                .setText(R.id.tv_num, item.getInvoiceNum())
                .setText(R.id.tv_date, item.getBillingDate());
        if (item.getCheckStatus().equals("success")){
            viewHolder.getView(R.id.iv_state).setBackgroundResource(R.mipmap.icon_chayanchenggong);
        }else if (item.getCheckStatus().equals("processing")){
            viewHolder.getView(R.id.iv_state).setBackgroundResource(R.mipmap.icon_chayanszhong);
        }else if (item.getCheckStatus().equals("fail")){
            viewHolder.getView(R.id.iv_state).setBackgroundResource(R.mipmap.icon_chayanshibai);
        }
        // A zero amount is shown blank instead of "0.00"; any other value is formatted to two
        // decimals, so 7.5 becomes "7.50".
        if (item.getTaxRate() == 0) {
            viewHolder.setText(R.id.tv_count, "");
        }else {
            viewHolder.setText(R.id.tv_count, String.format("%.2f", item.getTaxRate()));
        }
    }
}
