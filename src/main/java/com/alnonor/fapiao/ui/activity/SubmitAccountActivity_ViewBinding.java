/*
 * Binds SubmitAccountActivity's title, back and total views from a root view and routes back-arrow
 * clicks to onBack. unbind reverses this, so neither the fields nor the listener keep pointing at
 * the views or the activity.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;

public class SubmitAccountActivity_ViewBinding implements Unbinder {
    private SubmitAccountActivity target;

    private View view2131296429;

    @UiThread
    public SubmitAccountActivity_ViewBinding(SubmitAccountActivity target) {
        // With no root given, it searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitAccountActivity_ViewBinding(final SubmitAccountActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
        // Fetched once as a plain View so it can fill the field and also carry the click listener.
        // The quoted text names the field and method in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onBack'");
        target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
        view2131296429 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so onBack runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        target.total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'total'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitAccountActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.back = null;
        target.total = null;

        // Removing the listener drops its reference to the activity.
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
    }
}
