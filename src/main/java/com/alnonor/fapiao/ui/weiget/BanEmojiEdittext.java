/*
 * EditText that runs its whole text through AppUtils.stringFilter after every change and writes
 * the result back whenever it differs. When the back key is released, it also notifies an optional
 * listener before the input method handles the event.
 */
package com.alnonor.fapiao.ui.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.alnonor.fapiao.utils.AppUtils;

/**
 * 禁止输入Emoji表情
 */
@SuppressLint("AppCompatCustomView")
public class BanEmojiEdittext extends EditText {
    /**
     * Null until setOnKeyBoardHideListener is called, and onKeyPreIme checks for null before
     * calling it.
     */
    OnKeyBoardHideListener onKeyBoardHideListener;
    public BanEmojiEdittext(Context context) {
        super(context);
    }

    public BanEmojiEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BanEmojiEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // setText fires onTextChanged again. That pass stops once stringFilter returns the text
        // unchanged. The caret goes to the end because the whole text is replaced.
        String stringFilter = AppUtils.stringFilter(getText().toString());
        if (!getText().toString().equals(stringFilter)) {
            setText(stringFilter);
            setSelection(stringFilter.length());
        }
    }

    public interface OnKeyBoardHideListener {
        /**
         * 隐藏键盘
         */
        public void onKeyHide(int keyCode, KeyEvent event);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only a back key release takes this branch. super still runs, but false is returned
        // regardless, so normal handling continues. Key presses and other keys return super's
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            super.onKeyPreIme(keyCode, event);
            if (onKeyBoardHideListener != null) {
                onKeyBoardHideListener.onKeyHide(keyCode, event);
            }
            return false;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener onKeyBoardHideListener) {
        this.onKeyBoardHideListener = onKeyBoardHideListener;
    }
}
