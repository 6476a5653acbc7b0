/*
 * A section entry for a grouped list of ChooseInvoiceData, built either as a header with title
 * text and an isMore flag or as a content row wrapping one data item. Only the header constructor
 * sets isMore; content rows keep false until setMore is called.
 */
package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.alnonor.fapiao.model.ChooseInvoiceData;

public class MySection extends SectionEntity<ChooseInvoiceData> {

    private boolean isMore;

    public MySection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MySection(ChooseInvoiceData data) {
        super(data);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
