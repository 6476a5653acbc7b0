/*
 * Stand-in for Android-PickerView OptionsPickerBuilder, under the names its callers use:
 * c = setTitleText, j = setDividerColor, k = setTextColorCenter, i = setContentTextSize (sp),
 * a() = build.
 */
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.e;

public class a_2 {

    private final Context context;
    private final e listener;
    private String title;
    private int textColorCenter = 0xFF2A2A2A;
    private int contentTextSize;

    public a_2(Context context, e listener) {
        this.context = context;
        this.listener = listener;
    }

    public a_2 c(String title) {
        this.title = title;
        return this;
    }

    /** The plain dialog draws the NumberPickers' own dividers, so this colour is not used. */
    public a_2 j(int dividerColor) {
        return this;
    }

    public a_2 k(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public a_2 i(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public <T> com.bigkoo.pickerview.f.b<T> a() {
        return new com.bigkoo.pickerview.f.b<>(context, listener, title, textColorCenter, contentTextSize);
    }
}
