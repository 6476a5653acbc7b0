package com.alnonor.fapiao.ui.adapter;

import android.content.Context;

import com.alnonor.fapiao.model.BindMailboxListData;
import com.alnonor.fapiao.ui.activity.BindMailboxActivity;

/**
 * One row per bound mailbox: the address and a delete control, which asks the hosting
 * BindMailboxActivity to delete that entry.
 */
public class BindMaiboxAdapter extends BindItemAdapter<BindMailboxListData> {

    public BindMaiboxAdapter(Context context) {
        super(context);
    }

    @Override
    protected String textOf(BindMailboxListData item) {
        return item.getMail();
    }

    @Override
    protected void delete(BindMailboxListData item) {
        ((BindMailboxActivity) mContext).delete(item);
    }
}
