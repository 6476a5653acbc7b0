/*
 * Drives a multi-type form list for a traffic expense submission: text fields (type 1), a date
 * picker row (2), a nested list of trip rows (3) and an attachment image grid (4). convert creates
 * the nested adapters during binding and keeps them in fields, so getSubmitAdapter and settImages
 * only reach a live adapter after the matching row has been bound. setAccountData stores company,
 * department and name, which the first three edit rows prefill when they are bound.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.TrafficSubmitListData;
import com.alnonor.fapiao.ui.weiget.NoScrollListView;
import com.alnonor.fapiao.ui.weiget.NonScrollGridView;
import com.jph.takephoto.model.TImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrafficSubmitAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Replaced with a new instance every time the type 3 row is bound, and any earlier instance is
     * dropped.
     */
    private TrafficSubmitListAdapter submitAdapter;
    private SubmitAccountImageListAdapter submitAccountImageListAdapter;
    private String company;
    private String department;
    private String name;

    /**
     * Forwards to the grid adapter created when the type 4 row was bound; before that bind the
     * field is null.
     */
    public void settImages(ArrayList<TImage> images) {
        submitAccountImageListAdapter.setData(images);
    }

    public void setAccountData(String companyName, String departments, String userName) {
        company = companyName;
        department = departments;
        name = userName;
    }

    public TrafficSubmitAdapter(Context context, List<MultipleItem> data) {
        super(data);
        // Each MultipleItem's type selects one of these four layouts, and convert switches on the
        // same numbers.
        addItemType(1, R.layout.submit_account_edit);
        addItemType(2, R.layout.submit_account_date);
        addItemType(3, R.layout.traffic_submit_account_list);
        addItemType(4, R.layout.submit_account_attachment);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getContent());
                EditText et_content = helper.getView(R.id.et_content);
                // An edit row's hint and prefill depend only on its layout position: 0 company, 1
                // department, 2 name, 4 purpose. Any other position keeps the layout's own hint.
                if (helper.getLayoutPosition() == 0) {
                    et_content.setHint("公司名称");
                    // Prefills only when setAccountData supplied a non-null value; otherwise the
                    // hint stays visible.
                    if (company != null)
                        et_content.setText(company);
                }
                if (helper.getLayoutPosition() == 1) {
                    et_content.setHint("公司部门");
                    if (department != null)
                        et_content.setText(department);
                }
                if (helper.getLayoutPosition() == 2) {
                    et_content.setHint("姓名");
                    if (name != null)
                        et_content.setText(name);
                }
                if (helper.getLayoutPosition() == 4) {
                    et_content.setHint("用途");
                }
                break;
            case 2:
                final TextView textViewDate = helper.getView(R.id.tv_date);
                // Each tap builds a new picker, and the chosen date is written into this row's
                // text view through getTime.
                textViewDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        com.bigkoo.pickerview.builder.TimePickerBuilder pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(mContext, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                textViewDate.setText(getTime(date));
                            }
                        });
                        pvTime.build().show();
                    }
                });
                break;
            case 3:
                NoScrollListView noScrollListView = helper.getView(R.id.no_scroll_list);
                // Every bind restarts with one blank trip entry. The add listener captures this
                // list, so later taps append to it.
                final List<TrafficSubmitListData> data = new ArrayList<>();
                submitAdapter = new TrafficSubmitListAdapter(mContext);
                // Appends a placeholder start/end label pair, which must happen once for every
                // entry added so the label lists stay as long as the data list.
                submitAdapter.setBase();
                noScrollListView.setAdapter(submitAdapter);
                TrafficSubmitListData submitListData = new TrafficSubmitListData();
                data.add(submitListData);
                submitAdapter.setData(data);
                helper.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TrafficSubmitListData submitListData = new TrafficSubmitListData();
                        // The label pair is added before the entry and before the refresh, so
                        // getView never reads past the end of the label lists.
                        submitAdapter.setBase();
                        data.add(submitListData);
                        submitAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case 4:
                NonScrollGridView gridView = helper.getView(R.id.no_scroll_list);
                // A new grid adapter is created on every bind, and settImages targets whichever
                // instance was created last.
                submitAccountImageListAdapter = new SubmitAccountImageListAdapter(mContext);
                gridView.setAdapter(submitAccountImageListAdapter);
                break;
        }
    }

    private String getTime(Date date) {
        // Produces a four-digit year, a two-digit month and a two-digit day separated by dashes,
        // using a new formatter on every call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public TrafficSubmitListAdapter getSubmitAdapter() {
        return submitAdapter;
    }
}
