/*
 * Binds a list of SubmitAccountData entries to rows that each show three text fields: the
 * seller after a fixed label, the tax-rate value followed by a currency suffix, and the billing
 * date after a label. setData swaps in a new list reference and refreshes, and a null list yields
 * an empty view.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.SubmitAccountData;

import java.util.List;

public class SubmitAccountInvoiceListAdapter extends BaseAdapter {
    private Context mContext;
    private List<SubmitAccountData> data;

    public SubmitAccountInvoiceListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<SubmitAccountData> data) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Only fresh rows inflate the layout and cache their three text views in the tag; recycled
        // rows reuse the cached references.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_submit_account_invoice_list, null);
            viewHolder = new ViewHolder();
            viewHolder.title = convertView.findViewById(R.id.tv_invoice_title);
            viewHolder.count = convertView.findViewById(R.id.tv_count);
            viewHolder.date = convertView.findViewById(R.id.tv_invoice_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getCount returns 0 while data is null, so this is only a second guard around the get
        // call.
        if (data != null) {
            SubmitAccountData invoiceData = data.get(position);
            viewHolder.title.setText("销方：" + invoiceData.getSalesPart());
            viewHolder.count.setText(invoiceData.getTaxRate() + "元");
            viewHolder.date.setText("开票时间：" + invoiceData.getBillingDate());
        }
        return convertView;
    }

    /**
     * Holds a row's view lookups so findViewById runs once per inflated row.
     */
    public class ViewHolder {
        TextView title;
        TextView count;
        TextView date;
    }
}
