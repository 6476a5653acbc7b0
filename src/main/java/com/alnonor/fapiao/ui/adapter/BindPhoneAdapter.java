package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.ConnectPhoneData;
import com.alnonor.fapiao.ui.activity.BindPhoneActivity;

import java.util.List;

/**
 * One row per bound phone: the number and a delete control, which asks the hosting
 * BindPhoneActivity to delete that entry.
 */
public class BindPhoneAdapter extends BaseAdapter {
    private Context mContext;
    private List<ConnectPhoneData> data;

    public BindPhoneAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ConnectPhoneData> data) {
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
        final ConnectPhoneData item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_bind_item)).setText(item.getPhone());
        convertView.findViewById(R.id.tv_bind_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BindPhoneActivity) mContext).delete(item);
            }
        });
        return convertView;
    }
}
