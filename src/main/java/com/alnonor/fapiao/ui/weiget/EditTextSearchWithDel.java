package com.alnonor.fapiao.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The search box: an EditText with a clear icon, as EditTextWithDel.
 */
public class EditTextSearchWithDel extends EditTextWithDel {

    public EditTextSearchWithDel(Context context) {
        super(context);
    }

    public EditTextSearchWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
