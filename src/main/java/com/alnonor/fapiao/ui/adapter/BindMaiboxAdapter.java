package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.BindMailboxListData;
import com.alnonor.fapiao.ui.activity.BindMailboxActivity;

import java.util.List;

/**
 * One row per bound mailbox: the address and a delete control, which asks the hosting
 * BindMailboxActivity to delete that entry.
 */
public class BindMaiboxAdapter extends BaseAdapter {
    private Context mContext;
    private List<BindMailboxListData> data;

    public BindMaiboxAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<BindMailboxListData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_bind_item, null);
        }
        final BindMailboxListData item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_bind_item)).setText(item.getMail());
        convertView.findViewById(R.id.tv_bind_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BindMailboxActivity) mContext).delete(item);
            }
        });
        return convertView;
    }
}
