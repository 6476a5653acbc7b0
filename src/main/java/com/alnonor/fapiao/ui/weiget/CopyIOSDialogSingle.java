package com.alnonor.fapiao.ui.weiget;

import android.content.Context;

/**
 * CopyIOSDialog with its one button only; the button closes the dialog and calls onCancel.
 */
public class CopyIOSDialogSingle extends CopyIOSDialog {

    public CopyIOSDialogSingle(Context context, ClickCallBack callBack, String title, String message,
                               String buttonText) {
        super(context, callBack, title, message, null, buttonText);
    }
}
