/*
 * Binds CustomizationActivity's title and album text views and forwards clicks on the album text
 * and the back icon to its onClick. Each clickable view is kept for unbind, which nulls both
 * fields and removes both listeners; a second unbind throws IllegalStateException.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;

public class CustomizationActivity_ViewBinding implements Unbinder {
    private CustomizationActivity target;

    private View view2131296429;
    private View view2131296710;

    @UiThread
    public CustomizationActivity_ViewBinding(CustomizationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomizationActivity_ViewBinding(final CustomizationActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
        // The same view serves as the right field and as a click source, so one lookup feeds both.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'onClick'");
        target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
        view2131296710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.right = null;

        // Removing the listeners lets the views drop the anonymous listeners, which refer to the
        // activity, once bindings are cleared.
        view2131296710.setOnClickListener(null);
        view2131296710 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
    }
}
