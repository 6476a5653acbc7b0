/*
 * Builds the expense-claim form as a multi-type list in which each MultipleItem's type picks a row
 * layout: 1 for edit fields, 2 for a date field, 3 for the invoice list and 4 for the attachment
 * grid. Edit rows choose their hint and prefill by layout position, using the company, department
 * and name given to setAccountData, which must be called before those rows bind. The attachment
 * grid's adapter is created when the type-4 row first binds, and settImages feeds images into it,
 * so images can be passed only after that row has been bound.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.ui.activity.ChooseMyInvoiceActivity;
import com.alnonor.fapiao.ui.weiget.NoScrollListView;
import com.alnonor.fapiao.ui.weiget.NonScrollGridView;
import com.jph.takephoto.model.TImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubmitAccountAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    //发票附件列表适配器
    private SubmitAccountImageListAdapter submitAccountImageListAdapter;
    //公司信息
    private String company, department, name;

    /**
     * Throws NullPointerException if called before any type-4 row has been bound.
     */
    public void settImages(ArrayList<TImage> images) {
        submitAccountImageListAdapter.setData(images);
    }

    public void setAccountData(String company, String department, String name) {
        //公司名称
        this.company = company;
        //公司部门
        this.department = department;
        //姓名
        this.name = name;
    }

    public SubmitAccountAdapter(Context context, List<MultipleItem> data) {
        super(data);
        // These type codes must match the values the MultipleItem data reports and the cases in
        // convert.
        addItemType(1, R.layout.submit_account_edit);
        addItemType(2, R.layout.submit_account_date);
        addItemType(3, R.layout.submit_account_list);
        addItemType(4, R.layout.submit_account_attachment);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MultipleItem multipleItem) {

        switch (viewHolder.getItemViewType()) {
            case 1:
                viewHolder.setText(R.id.tv_title, multipleItem.getContent());
                EditText editText = viewHolder.getView(R.id.et_content);
                // Positions 0 to 2 and 4 are treated as edit rows with their own hints; an edit
                // row at any other position gets no hint here.
                if (viewHolder.getLayoutPosition() == 0) {
                    editText.setHint("公司名称");
                    // A null field leaves the box untouched rather than clearing it.
                    if (company != null)
                        editText.setText(company);
                }
                if (viewHolder.getLayoutPosition() == 1) {
                    editText.setHint("公司部门");
                    if (department != null)
                        editText.setText(department);
                }
                if (viewHolder.getLayoutPosition() == 2) {
                    editText.setHint("姓名");
                    if (name != null)
                        editText.setText(name);
                }
                if (viewHolder.getLayoutPosition() == 4) {
                    editText.setHint("用途");
                }
                break;
            case 2:
                final TextView textViewDate = viewHolder.getView(R.id.tv_date);
                textViewDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap builds a new TimePickerView whose callback writes
                        // the chosen date into the label in yyyy-MM-dd form.
                        new com.bigkoo.pickerview.builder.TimePickerBuilder(mContext, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                textViewDate.setText(getTime(date));
                            }
                        })
                                .build().show();
                    }
                });
                break;
            case 3:
                final NoScrollListView noScrollListView = viewHolder.getView(R.id.no_scroll_list);
                // Every bind attaches a new invoice-list adapter and gives it an empty list, while
                // the add control opens ChooseMyInvoiceActivity to pick invoices.
                SubmitAccountInvoiceListAdapter submitAccountInvoiceListAdapter = new SubmitAccountInvoiceListAdapter(mContext);
                noScrollListView.setAdapter(submitAccountInvoiceListAdapter);
                viewHolder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, ChooseMyInvoiceActivity.class));
                    }
                });
                submitAccountInvoiceListAdapter.setData(new ArrayList<>());
                break;
            case 4:
                final NonScrollGridView nonScrollGridView = viewHolder.getView(R.id.no_scroll_list);
                // Made on the first bind and kept in the field, so settImages can reach this grid's
                // adapter later and a rebind keeps the images already attached.
                if (submitAccountImageListAdapter == null)
                    submitAccountImageListAdapter = new SubmitAccountImageListAdapter(mContext);
                nonScrollGridView.setAdapter(submitAccountImageListAdapter);
                break;
        }
    }

    private String getTime(Date date) {
        // Formats with the default locale and time zone into yyyy-MM-dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
