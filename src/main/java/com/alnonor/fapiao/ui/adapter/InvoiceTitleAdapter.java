/*
 * Lists the user's saved invoice titles, styling each row by title type and linking it to the
 * editing screen. Type 1 (company) rows use the company colour and show the tax number, and type 2
 * (personal) rows use the personal colour and show the mobile phone. A rounded stroke drawable
 * built on each bind carries that colour behind the type label. The default tag shows unless the
 * default flag is null or "0", and the edit control opens TitleEditActivity with the title id and
 * default flag as extras.
 */
package com.alnonor.fapiao.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InvoiceTitleData;
import com.alnonor.fapiao.ui.activity.TitleEditActivity;
import com.alnonor.fapiao.utils.DensityUtil;

public class InvoiceTitleAdapter extends BaseQuickAdapter<InvoiceTitleData, BaseViewHolder> {

    public InvoiceTitleAdapter() {
        super(R.layout.adapter_invoice_title);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final InvoiceTitleData dto) {
        viewHolder.setText(R.id.tv_invoice_title, dto.getTitleName()).addOnClickListener(R.id.tv_delete);
        TextView tvType = viewHolder.getView(R.id.tv_type);

        TextView tvInvoiceCode = viewHolder.getView(R.id.tv_invoice_code);
        TextView tvDefault = viewHolder.getView(R.id.tv_default);
        GradientDrawable drawable = new GradientDrawable();
        // Any other type sets no label text, colour, code or stroke, leaving only the corner
        // radius on the drawable.
        if (dto.getTitleType() == 1) {
            //公司发票
            tvType.setText("企业");
            tvType.setTextColor(mContext.getResources().getColor(R.color.title_company));
            // The 1dp stroke is converted to pixels so the border keeps the same physical width at
            // every screen density.
            drawable.setStroke(DensityUtil.dip2px(mContext, 1), mContext.getResources().getColor(R.color.title_company));
            tvInvoiceCode.setText("税号：" + dto.getInvoiceNum());
        } else if (dto.getTitleType() == 2) {
            //个人发票
            tvType.setText("个人");
            tvType.setTextColor(mContext.getResources().getColor(R.color.title_personal));
            drawable.setStroke(DensityUtil.dip2px(mContext, 1), mContext.getResources().getColor(R.color.title_personal));
            tvInvoiceCode.setText("手机号：" + dto.getMobilePhone());
        }
        //非默认抬头不显示默认标签
        if (dto.getWhetherDefault() != null) {
            if (dto.getWhetherDefault().equals("0")) {
                tvDefault.setVisibility(View.GONE);
            } else {
                tvDefault.setVisibility(View.VISIBLE);
            }
        } else {
            tvDefault.setVisibility(View.GONE);
        }
        drawable.setCornerRadius(DensityUtil.dip2px(mContext, 4));
        // A new drawable on every bind keeps rows from sharing one mutable background.
        tvType.setBackgroundDrawable(drawable);
        viewHolder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TitleEditActivity.class);
                // The extras use the keys "data" and "isDefault", so the receiving screen must
                // read the same keys.
                intent.putExtra("data", dto.getTitleId());
                intent.putExtra("isDefault", dto.getWhetherDefault());
                mContext.startActivity(intent);
            }
        });
    }


}
