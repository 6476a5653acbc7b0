package com.alnonor.fapiao.ui.adapter;

import android.content.Context;

/**
 * The invoice list inside a trip row of the traffic form, with the same rows as the expense
 * form's invoice list.
 */
public class TrafficSubmitInvoiceListAdapter extends SubmitAccountInvoiceListAdapter {

    public TrafficSubmitInvoiceListAdapter(Context context) {
        super(context);
    }
}
