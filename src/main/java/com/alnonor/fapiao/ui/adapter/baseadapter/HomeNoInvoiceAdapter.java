/*
 * Shows each HomeNoInvoiceData as one row of the adapter_home_no_invoice layout, with its title
 * text and an image.
 */
package com.alnonor.fapiao.ui.adapter.baseadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.HomeNoInvoiceData;

public class HomeNoInvoiceAdapter extends BaseQuickAdapter<HomeNoInvoiceData,BaseViewHolder> {

    public HomeNoInvoiceAdapter(){
        super(R.layout.adapter_home_no_invoice);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeNoInvoiceData item) {
       // The value from getId is used directly as a drawable resource id for the row's image.
       helper.setText(R.id.tv_title_detail,item.getTitle())
             .setImageResource(R.id.iv_title,item.getId());
    }
}
