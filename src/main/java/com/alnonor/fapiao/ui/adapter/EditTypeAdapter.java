/*
 * Drives a fixed eleven-row form for entering company invoice details, mixing three row kinds:
 * description text at positions 0, 3 and 8, a submit row at position 10, and editable text rows
 * everywhere else. getItemViewType derives the kind from the position alone, and getView inflates
 * the matching layout once, keeps the looked-up view in a ViewHolder stored as the view's tag, and
 * then fills in the text of the three description rows.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.fapiao.R;

public class EditTypeAdapter extends BaseAdapter {

    private Context mContext;

    public EditTypeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0, 1 and 2) so
        // ListView recycles views only among rows of the same kind.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position not listed takes the default branch; position 5, for example, gets type 1,
        // an edit row.
        if (position == 0 || position == 3 || position == 8) {
            return 0;
        } else if (position == 10) {
            return 2;
        } else {
            return 1;
        }
    }

    public class ViewHolder {
        TextView textView;
        EditText editText;
        TextView submit;
    }

    @Override
    public int getCount() {
        // The row count is fixed, and the kind of each position is hard-coded in getItemViewType
        // and getView.
        return 11;
    }

    @Override
    public Object getItem(int position) {
        // There is no backing data, so every item is reported as 0.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // A view is inflated only when the list offers none to reuse; because view types are
        // declared, a reused view always belongs to the same kind as this position.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case 0:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.company_text_view, null);
                    viewHolder.textView = convertView.findViewById(R.id.tv_describe);
                    break;
                case 1:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.company_edit_view, null);
                    viewHolder.editText = convertView.findViewById(R.id.et_title_name);
                    break;
                case 2:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.company_submit, null);
                    viewHolder.submit = convertView.findViewById(R.id.et_title_name);
                    break;
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only type-0 rows reach these branches, and those are the rows whose holder has textView
        // filled in.
        if (position == 0) {
            viewHolder.textView.setText("企业发票必须填写纳税人识别号才可以作为合法税务(报销)凭证");
        } else if (position == 3) {
            viewHolder.textView.setText("专用发票必须填写以下信息才为有效凭证");
        } else if (position == 8) {
            viewHolder.textView.setText("如需接受电子发票请填写你得手机号码");
        }
        return convertView;
    }

}
