/*
 * Stand-in for Android-PickerView BasePickerView: show() opens a plain dialog holding the picker's
 * views, with confirm and cancel buttons.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class BasePickerView {

    protected final Context context;
    protected String title;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    protected abstract View createContent();

    protected abstract void onConfirm();

    /**
     * Each call builds fresh content, so positions reset; the library reuses its view and keeps
     * them.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(createContent())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirm();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
