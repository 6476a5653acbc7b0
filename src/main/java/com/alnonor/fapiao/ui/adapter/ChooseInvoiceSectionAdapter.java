/*
 * Shows a list of selectable invoices, each row built from an InvoiceBean's seller, billing date
 * and tax-rate value, and keeps a running count and sum of the rows the user has checked. Every
 * check change writes the flag back into the backing item and reports the new count and sum to the
 * hosting ChooseMyInvoiceActivity, so the adapter must be constructed with that activity as its
 * context.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.ChooseInvoiceData;
import com.alnonor.fapiao.ui.activity.ChooseMyInvoiceActivity;

import java.text.DecimalFormat;

public class ChooseInvoiceSectionAdapter extends BaseQuickAdapter<ChooseInvoiceData.InvoiceBean, BaseViewHolder> {

    /**
     * Number of rows checked through the listener below; nothing in this class resets it.
     */
    private int count;
    /**
     * Running sum of getTaxRate over checked rows: checking 12.5 then 3.0 gives 15.5, and
     * unchecking the first leaves 3.0.
     */
    private float total = 0;
    private Context mContext;

    public ChooseInvoiceSectionAdapter(Context context) {
        super(R.layout.adapter_choose_invoice_list);
        this.mContext = context;
    }


    @Override
    protected void convert(final BaseViewHolder viewHolder, final ChooseInvoiceData.InvoiceBean dto) {
        viewHolder.setText(R.id.tv_invoice_title, dto.getSalesPart())
                .setText(R.id.tv_invoice_date, dto.getBillingDate())
                .setText(R.id.tv_count, dto.getTaxRate()+"");
        // Throws ClassCastException if the adapter was created with any context other than
        // ChooseMyInvoiceActivity.
        final ChooseMyInvoiceActivity activity = (ChooseMyInvoiceActivity) mContext;
        final CheckBox checkBox = viewHolder.getView(R.id.cb_choose);
        // Row views are reused, so the box is restored from the item's own flag on every bind.
        checkBox.setChecked(dto.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The state is stored on the item by layout position so it survives scrolling.
                getData().get(viewHolder.getLayoutPosition()).setChecked(isChecked);
                checkBox.setChecked(isChecked);
                if (isChecked) {
                    ChooseInvoiceSectionAdapter.this.count++;
                    ChooseInvoiceSectionAdapter.this.total += dto.getTaxRate();
                } else {
                    ChooseInvoiceSectionAdapter.this.count--;
                    ChooseInvoiceSectionAdapter.this.total -= dto.getTaxRate();
                }
                // The sum goes out as a plain float string, so 15.5 is sent as "15.5".
                activity.total(count, total+"");
            }
        });
    }

    private double getTwoDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("#.00");
        return Double.valueOf(dFormat.format(num));
    }
}
