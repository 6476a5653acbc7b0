/*
 * Binds TitleEditActivity's right-hand text and title views from a root view. It routes clicks on
 * the right-hand text to onSubmit and clicks on the back arrow to onBack. The back arrow is bound
 * only for its click and fills no field. unbind clears both fields and both listeners.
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

public class TitleEditActivity_ViewBinding implements Unbinder {
    private TitleEditActivity target;

    private View view2131296710;

    private View view2131296429;

    @UiThread
    public TitleEditActivity_ViewBinding(TitleEditActivity target) {
        // The window's decor view serves as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TitleEditActivity_ViewBinding(final TitleEditActivity target, View source) {
        this.target = target;

        View view;
        // One lookup fills the right field and carries the submit click. The quoted text appears
        // in the error if the id is absent.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'onSubmit'");
        target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
        view2131296710 = view;
        // Debounced, so a quick double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);

        // Only the method is bound here; the view is kept just so its listener can be cleared in
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TitleEditActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.right = null;
        target.title = null;

        // Both listeners are removed so that neither keeps a reference to the activity.
        view2131296710.setOnClickListener(null);
        view2131296710 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
    }
}
