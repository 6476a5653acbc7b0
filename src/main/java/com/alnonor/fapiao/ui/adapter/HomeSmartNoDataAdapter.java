/*
 * Renders the home screen's placeholder row on adapter_home_no_data_bottom; convert ignores the
 * HomeNoData item and only passes the ids of the five entry views (scan, bind phone, mailbox,
 * WeChat card, photo) to the holder.
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.c_2;
import com.chad.library.adapter.base.e_2;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.HomeNoData;

public class HomeSmartNoDataAdapter extends c_2<HomeNoData, e_2> {

    public HomeSmartNoDataAdapter() {
        super(R.layout.adapter_home_no_data_bottom);
    }

    @Override
    protected void convert(e_2 viewHolder, HomeNoData homeData) {
        viewHolder.b(R.id.tv_scan)
                .b(R.id.tv_bind_phone)
                .b(R.id.tv_mailbox)
                .b(R.id.tv_wx_card)
                .b(R.id.tv_photo);
    }
}
