/*
 * Base ListView adapter for lists of bound entries. Subclasses supply each item's text and its
 * delete action. This class inflates or reuses the row, fills it and wires the delete control.
 * setData swaps the whole list and asks the view to redraw.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnonor.fapiao.R;

import java.util.List;

/**
 * One row per bound phone or mailbox: its text and a delete control, which asks the hosting screen
 * to delete that entry.
 */
public abstract class BindItemAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> data;

    public BindItemAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getView or getItem for a row.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it names a different item after setData changes the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a new row only when there is no recycled row to reuse.
            convertView = View.inflate(mContext, R.layout.adapter_bind_item, null);
        }
        final T item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_bind_item)).setText(textOf(item));
        // The listener is set on every bind, not only on inflate; otherwise a recycled row would
        // delete the item it showed before.
        convertView.findViewById(R.id.tv_bind_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete(item);
            }
        });
        return convertView;
    }

    protected abstract String textOf(T item);

    protected abstract void delete(T item);
}
