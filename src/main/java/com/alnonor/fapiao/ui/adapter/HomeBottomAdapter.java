/*
 * ListView adapter that reads from the list last passed to setHomeData. Each setHomeData call
 * replaces the list and asks the view to redraw. getView fills a recycled or newly inflated row
 * from the item at that position.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.HomeData;

import java.util.List;

/**
 * The home screen's recent invoices, one adapter_invoice row each: seller, purchaser, amount to
 * two decimals and billing date. A null list shows no rows.
 */
public class HomeBottomAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeData.InvoicesBean> invoiceData;

    public HomeBottomAdapter(Context context) {
        mContext = context;
    }

    public void setHomeData(List<HomeData.InvoicesBean> invoiceData) {
        this.invoiceData = invoiceData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and getItem are not reached before data
        // arrives.
        return invoiceData == null ? 0 : invoiceData.size();
    }

    @Override
    public Object getItem(int position) {
        return invoiceData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not a property of the invoice.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is no recycled one to reuse.
            convertView = View.inflate(mContext, R.layout.adapter_invoice, null);
        }
        // The four setText calls that follow overwrite every text field, so a reused row keeps
        // nothing from its previous item. The amount uses %.2f, so 3.1 shows as 3.10.
        HomeData.InvoicesBean item = invoiceData.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getSalesPart());
        ((TextView) convertView.findViewById(R.id.consume_company)).setText(item.getPurchaser());
        ((TextView) convertView.findViewById(R.id.home_amount)).setText(String.format("%.2f", item.getTaxRate()));
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(item.getBillingDate());
        return convertView;
    }
}
