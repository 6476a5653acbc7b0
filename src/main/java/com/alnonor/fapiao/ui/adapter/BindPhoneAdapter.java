package com.alnonor.fapiao.ui.adapter;

import android.content.Context;

import com.alnonor.fapiao.model.ConnectPhoneData;
import com.alnonor.fapiao.ui.activity.BindPhoneActivity;

/**
 * One row per bound phone: the number and a delete control, which asks the hosting
 * BindPhoneActivity to delete that entry.
 */
public class BindPhoneAdapter extends BindItemAdapter<ConnectPhoneData> {

    public BindPhoneAdapter(Context context) {
        super(context);
    }

    @Override
    protected String textOf(ConnectPhoneData item) {
        return item.getPhone();
    }

    @Override
    protected void delete(ConnectPhoneData item) {
        ((BindPhoneActivity) mContext).delete(item);
    }
}
