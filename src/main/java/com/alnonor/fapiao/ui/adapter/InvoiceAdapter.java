/*
 * Backs a classic ListView of InvoiceData rows on top of AbstractAdapter. getItemView inflates
 * adapter_invoice only when no recycled view is offered, then caches the title, company, amount
 * and date text views in a ViewHolder stored as the view's tag, so recycled rows skip the
 * findViewById lookups, and writes the row's purchaser, seller, amount and billing date into them.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InvoiceData;
import com.alnonor.fapiao.presenter.InvoiceCheckPresenter;
import com.alnonor.fapiao.ui.weiget.AbstractAdapter;

public class InvoiceAdapter extends AbstractAdapter<InvoiceData> {

    private Context context;
    private InvoiceCheckPresenter presenter;

    public InvoiceAdapter(Context context, InvoiceCheckPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }


    @Override
    public View getItemView(int position, View view, ViewGroup viewGroup) {
        // The cast assumes getItem returns InvoiceData objects.
        InvoiceData item = (InvoiceData) getItem(position);
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false keeps the layout parameters from the XML
            // and leaves attaching the row to the ListView.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_invoice, viewGroup, false);
            holder.title = view.findViewById(R.id.tv_title);
            holder.company = view.findViewById(R.id.consume_company);
            holder.count = view.findViewById(R.id.home_amount);
            holder.date = view.findViewById(R.id.tv_date);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.title.setText(item.getInvoiceInfo().getPurchaser());
        holder.company.setText(item.getInvoiceInfo().getSalesPart());
        holder.count.setText(String.format("%.2f", item.getInvoiceInfo().getTaxRate()));
        holder.date.setText(item.getInvoiceInfo().getBillingDate());
        return view;
    }

    class ViewHolder {
        TextView title;
        TextView company;
        TextView count;
        TextView date;
    }

    @Override
    public void loadData(int position) {
    }
}
