/*
 * Shows the trip rows of the traffic form, each with a start label, an end label, a delete button
 * and an embedded invoice list. Three parallel lists must stay the same length: data holds the row
 * entries, and start and end hold the label text at the same index. Every added entry therefore
 * needs a setBase call, and every removal drops the item from all three lists. Tapping a label
 * asks the hosting TrafficSubmitActivity to show a picker (1 for start, 2 for end), and the picked
 * text comes back through setStart or setEnd.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.TrafficSubmitListData;
import com.alnonor.fapiao.ui.activity.TrafficSubmitActivity;
import com.alnonor.fapiao.ui.weiget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class TrafficSubmitListAdapter extends BaseAdapter {
    private Context mContext;
    private List<TrafficSubmitListData> data;
    /**
     * Index i labels data row i; a placeholder prompt marks a label that has not been filled yet.
     */
    private List<String> start;
    private List<String> end;
    /** The trip whose start or end label was tapped last; the picked place goes there. */
    private int picking;

    public TrafficSubmitListAdapter(Context context) {
        mContext = context;
        start = new ArrayList<>();
        end = new ArrayList<>();
    }

    /**
     * Appends one placeholder pair. Call it once per added data entry before refreshing, or
     * getView reads past the end of start or end.
     */
    public void setBase() {
        start.add("请填写起始地");
        end.add("请填写目的地");
    }

    public void setData(List<TrafficSubmitListData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (data != null)
            return data.size();
        else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_traffic_submit_list, null);
            holder = new ViewHolder();
            holder.delete = convertView.findViewById(R.id.iv_delete);
            holder.mListView = convertView.findViewById(R.id.no_scroll_list);
            holder.start = convertView.findViewById(R.id.tv_start);
            holder.end = convertView.findViewById(R.id.tv_end);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // position is captured at bind time. The refresh after a removal rebinds the visible rows,
        // so their listeners pick up the shifted indexes.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.remove(position);
                // keep the start/end labels aligned with the remaining rows
                start.remove(position);
                end.remove(position);
                notifyDataSetChanged();
            }
        });
        Log.e("start", start.get(position));
        // A label still equal to its placeholder prompt is shown in an accent color through Html;
        // a picked address is shown as plain text.
        if (!start.get(position).equals("请填写起始地")) {
            holder.start.setText(start.get(position));
        } else {
            holder.start.setText(Html.fromHtml("<font color=\"#4c9eeb\">请填写起始地</font>"));
        }
        if (!end.get(position).equals("请填写目的地")) {
            holder.end.setText(end.get(position));
        } else {
            holder.end.setText(Html.fromHtml("<font color=\"#4c9eeb\">请填写目的地</font>"));
        }
        holder.start.setOnClickListener(new View.OnClickListener() {
            // Requires mContext to be a TrafficSubmitActivity; the number tells it which side is
            // being picked.
            @Override
            public void onClick(View view) {
                picking = position;
                ((TrafficSubmitActivity) mContext).showPickView(1);
            }
        });
        holder.end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picking = position;
                ((TrafficSubmitActivity) mContext).showPickView(2);
            }
        });
        // Every bind attaches a new invoice adapter to the row's nested list, so nothing in it
        // survives a refresh.
        holder.mListView.setAdapter(new TrafficSubmitInvoiceListAdapter(mContext));
        return convertView;
    }

    /**
     * Replaces the start label of the tapped trip with the picked address and keeps the list
     * length unchanged. It then refreshes so the new text shows.
     */
    public void setStart(String address) {
        start.set(picking, address);
        notifyDataSetChanged();
    }

    /**
     * Does the same as setStart for the end labels, replacing the tapped trip's entry.
     */
    public void setEnd(String address) {
        end.set(picking, address);
        notifyDataSetChanged();
    }

    public class ViewHolder {
        NoScrollListView mListView;
        ImageView delete;
        TextView start;
        TextView end;
        TextView date;
    }
}
