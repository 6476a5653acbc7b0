/*
 * A ProgressDialog whose content is replaced by the app's own loading layout; the theme is passed
 * straight through.
 */
package com.alnonor.fapiao.ui.weiget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.alnonor.fapiao.R;

/**
 * The loading dialog: a spinner with "加载中…".
 */
public class CustomLoadingDialog extends ProgressDialog {

    public CustomLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so this layout replaces the one ProgressDialog built there.
        setContentView(R.layout.dialog_custom_loading);
    }
}
