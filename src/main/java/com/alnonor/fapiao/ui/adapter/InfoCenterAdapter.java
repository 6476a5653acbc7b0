/*
 * Lists invoice-verification notices, turning each item's check status into an HTML sentence that
 * quotes the invoice number, with the add time alongside and a checkbox on each row for batch
 * selection. The checkbox is visible only while edit mode is on. setEdit just flips the flag, so
 * the caller must trigger a redraw for the change to show.
 */
package com.alnonor.fapiao.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InfoCenterData;

public class InfoCenterAdapter extends BaseQuickAdapter<InfoCenterData, BaseViewHolder> {

    /**
     * Read on every bind; it starts off, so the checkboxes begin hidden.
     */
    private boolean isEdit = false;

    public InfoCenterAdapter() {
        super(R.layout.adapter_info_center);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, InfoCenterData checkInvoiceData) {

        String invoiceNum = checkInvoiceData.getInvoiceNum() + "";

        // Any status other than "success" or "fail", "processing" for example, gets the not-found
        // sentence; a null status throws NullPointerException.
        viewHolder.setText(R.id.tv_invoice_title, Html.fromHtml(checkInvoiceData.getCheckStatus().equals("success") ? "发票号[" + invoiceNum + "]的查验结果为:信息一致。"
                : checkInvoiceData.getCheckStatus().equals("fail") ? "发票号[" + invoiceNum + "]的查验结果为:信息不一致。"
                : "发票号[" + invoiceNum + "]的查验结果为:查无此票。"))
                .setText(R.id.tv_invoice_date, checkInvoiceData.getAddTime());
        final CheckBox checkBox = viewHolder.getView(R.id.cb_choose);
        checkBox.setChecked(checkInvoiceData.isChecked());
        if (isEdit) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The check state is stored on the item so it persists across scrolling and across
                // edit-mode toggles.
                getData().get(viewHolder.getLayoutPosition()).setChecked(isChecked);
                checkBox.setChecked(isChecked);
            }
        });
    }
}
