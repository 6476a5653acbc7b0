package com.alnonor.fapiao.ui.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the expense-claim form: its type (1 edit row, 2 date row, 3 invoice or trip list,
 * 4 attachment grid) picks the layout, its span size the width in the grid, and its content is
 * the row label.
 */
public class MultipleItem implements MultiItemEntity {
    private int itemType;
    private int spanSize;
    private String content;

    public MultipleItem(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getContent() {
        return content;
    }
}
