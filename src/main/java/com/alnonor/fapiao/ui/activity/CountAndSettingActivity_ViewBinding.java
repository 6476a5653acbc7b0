/*
 * Binds CountAndSettingActivity's title, phone and account text views, and attaches click
 * listeners to four views: the back icon and the bind phone, account detail and password rows.
 * Each listener forwards to the activity's onClick. Every clickable view is kept in its own field
 * so that unbind can remove the listener later. unbind clears the three view fields and the four
 * listeners, and throws if the bindings were already cleared.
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

public class CountAndSettingActivity_ViewBinding implements Unbinder {
    private CountAndSettingActivity target;

    private View view2131296429;
    private View view2131296542;
    private View view2131296564;
    private View view2131296559;

    @UiThread
    public CountAndSettingActivity_ViewBinding(CountAndSettingActivity target) {
        // The one-argument form binds against the activity's decor view, so lookups cover the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountAndSettingActivity_ViewBinding(final CountAndSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when a view is missing or has another type; the quoted
        // field name goes into that error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
        target.changePhone = Utils.findRequiredViewAsType(source, R.id.tv_change_phone, "field 'changePhone'", TextView.class);
        target.changeSubmitAccount = Utils.findRequiredViewAsType(source, R.id.tv_change_submit_account, "field 'changeSubmitAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_phone, "method 'onClick'");
        view2131296542 = view;
        // All four listeners call the same onClick, which tells the rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_submit_account_detail, "method 'onClick'");
        view2131296564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_password, "method 'onClick'");
        view2131296559 = view;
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
        CountAndSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views means a repeated unbind reaches the check above and
        // throws.
        this.target = null;

        target.title = null;
        target.changePhone = null;
        target.changeSubmitAccount = null;

        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296542.setOnClickListener(null);
        view2131296542 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
    }
}
