/*
 * An EditText that keeps a clear icon in its right compound-drawable slot. Text and focus changes
 * show or hide the icon. A finger lifted over that slot clears the text. The icon's presence in
 * slot 2 is the state that both the visibility logic and the touch logic read.
 */
package com.alnonor.fapiao.ui.weiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText that shows a clear icon at its end while it has focus and text; tapping the icon
 * empties the field.
 */
@SuppressLint("AppCompatCustomView")
public class EditTextWithDel extends EditText {

    private Drawable delete;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Uses the platform's stock close icon.
        delete = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is scaled to the text size, e.g. 40 px text gives a 48 px square.
        int size = (int) (getTextSize() * 1.2f);
        delete.setBounds(0, 0, size, size);
        setDeleteVisible(false);
    }

    private void setDeleteVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? delete : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged can run from the EditText constructor before init has set delete, hence
        // the null guard.
        if (delete != null) {
            setDeleteVisible(hasFocus() && !TextUtils.isEmpty(text));
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // length() > 0 is the same test as non-empty text in onTextChanged.
        setDeleteVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is non-null only while the icon is shown. E.g. width 500, right padding 20 and a
        // 48 px icon clear the text for a lift at x > 432.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - delete.getBounds().width()) {
            setText("");
        }
        // The event still goes to EditText, so focus and the caret behave as usual.
        return super.onTouchEvent(event);
    }
}
