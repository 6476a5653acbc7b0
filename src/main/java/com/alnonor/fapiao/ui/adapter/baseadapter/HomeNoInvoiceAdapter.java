package com.alnonor.fapiao.ui.adapter.baseadapter;

import com.chad.library.adapter.base.c_2;
import com.chad.library.adapter.base.e_2;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.HomeNoInvoiceData;

public class HomeNoInvoiceAdapter extends c_2<HomeNoInvoiceData,e_2> {

    public HomeNoInvoiceAdapter(){
        super(R.layout.adapter_home_no_invoice);
    }
    @Override
    protected void convert(e_2 helper, HomeNoInvoiceData item) {
       helper.a(R.id.tv_title_detail,item.getTitle())
             .d(R.id.iv_title,item.getId());
    }
}
