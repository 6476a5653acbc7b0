/*
 * Connects TrafficSubmitActivity's title, back and total views to its fields and sends back-arrow
 * taps to onBack. unbind clears the fields and removes the listener.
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

public class TrafficSubmitActivity_ViewBinding implements Unbinder {
    private TrafficSubmitActivity target;

    private View view2131296429;

    @UiThread
    public TrafficSubmitActivity_ViewBinding(TrafficSubmitActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrafficSubmitActivity_ViewBinding(final TrafficSubmitActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
        // One lookup serves both the back field and its click binding. The quoted text appears in
        // the error if the id is absent.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onBack'");
        target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
        view2131296429 = view;
        // Repeat taps that arrive before the first is handled are dropped.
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
        TrafficSubmitActivity target = this.target;
        // Guards against a second unbind.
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
