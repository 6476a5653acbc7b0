/*
 * A Dialog that builds its content in onCreate from five values fixed at construction: the title,
 * the message, the left label, the right label and the callback. The message line and the left
 * button can each be hidden. Both buttons dismiss the dialog, and only the right one then calls
 * the callback.
 */
package com.alnonor.fapiao.ui.weiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alnonor.fapiao.R;

/**
 * An iOS-style dialog with a title, an optional message and two buttons. The right-hand button
 * (confirm, 去完善, 删除) runs the caller's action through onCancel; the left one only closes.
 */
public class CopyIOSDialog extends Dialog {

    public interface ClickCallBack {
        void onCancel();

        void onConfirm();
    }

    /**
     * Called without a null check when the right button is tapped.
     */
    private final ClickCallBack callBack;
    private final String title;
    private final String message;
    private final String leftText;
    private final String rightText;

    public CopyIOSDialog(Context context, ClickCallBack callBack, String title, String message,
                         String leftText, String rightText) {
        super(context);
        this.callBack = callBack;
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_copy_ios);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        TextView messageView = findViewById(R.id.tv_dialog_message);
        messageView.setText(message);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the message line.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        TextView left = findViewById(R.id.tv_dialog_left);
        // Only null hides the button; an empty string leaves a blank button that still closes the
        // dialog.
        if (leftText == null) {
            left.setVisibility(View.GONE);
        } else {
            left.setText(leftText);
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView right = findViewById(R.id.tv_dialog_right);
        right.setText(rightText);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the callback runs, so it is already gone when the
                // callback's action starts.
                dismiss();
                callBack.onCancel();
            }
        });
    }
}
