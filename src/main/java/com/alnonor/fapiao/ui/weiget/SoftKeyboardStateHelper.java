/*
 * Watches a root view's layout passes to report the soft keyboard opening or closing. After each
 * layout it compares the root view's height with the window's visible frame. A flag makes each
 * change reach every listener only once.
 */
package com.alnonor.fapiao.ui.weiget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a root view's layouts and reports the soft keyboard opening or closing: the keyboard
 * counts as open while the visible part of the window is more than 100 px shorter than the root.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * Only listeners added before a layout pass hear about that pass; there is no remove method.
     */
    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        // Registering in the constructor means watching starts as soon as the helper exists.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // E.g. a root of 1920 with a visible frame from 72 to 1100 gives 1920 - 1028 = 892, which
        // is reported as the keyboard height, status bar included.
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // Opening needs a difference over 100 and closing one under 100, so exactly 100 changes
        // nothing.
        if (!isSoftKeyboardOpened && heightDiff > 100) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < 100) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
