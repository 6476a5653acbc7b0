/*
 * Renders the home screen's placeholder row on adapter_home_no_data_bottom; convert ignores the
 * HomeNoData item and only passes the ids of the five entry views (scan, bind phone, mailbox,
 * WeChat card, photo) to the holder.
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.HomeNoData;

public class HomeSmartNoDataAdapter extends BaseQuickAdapter<HomeNoData, BaseViewHolder> {

    public HomeSmartNoDataAdapter() {
        super(R.layout.adapter_home_no_data_bottom);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeNoData homeData) {
        viewHolder.addOnClickListener(R.id.tv_scan)
                .addOnClickListener(R.id.tv_bind_phone)
                .addOnClickListener(R.id.tv_mailbox)
                .addOnClickListener(R.id.tv_wx_card)
                .addOnClickListener(R.id.tv_photo);
    }
}
