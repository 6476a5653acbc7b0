/*
 * Connects ConnectPhoneActivity's annotated fields to views in its layout and sends clicks on the
 * code button, back icon and submit button to its onClick. The constructor looks up each view,
 * casts it where a field needs a type, and keeps every clickable view in a field so that unbind
 * can detach its listener. unbind nulls the activity's view fields and the listeners, and a second
 * call throws.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;

public class ConnectPhoneActivity_ViewBinding implements Unbinder {
    private ConnectPhoneActivity target;

    private View view2131296429;
    private View view2131296674;
    private View view2131296714;

    @UiThread
    public ConnectPhoneActivity_ViewBinding(ConnectPhoneActivity target) {
        // With no explicit root, views are searched under the window's decor view, so the content
        // view must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConnectPhoneActivity_ViewBinding(final ConnectPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
        target.mobilPhone = Utils.findRequiredViewAsType(source, R.id.et_mobil_phone, "field 'mobilPhone'", EditText.class);
        target.identifyingCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'identifyingCode'", EditText.class);
        // The code button is both a bound field and a click source, so it is found once and then
        // cast; the back and submit views are looked up only to attach listeners.
        view = Utils.findRequiredView(source, R.id.tv_identifying_code, "field 'identifyingCodeBtn' and method 'onClick'");
        target.identifyingCodeBtn = Utils.castView(view, R.id.tv_identifying_code, "field 'identifyingCodeBtn'", TextView.class);
        view2131296674 = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted, which keeps
        // a double tap from starting two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loginView = Utils.findRequiredViewAsType(source, R.id.ll_login_view, "field 'loginView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131296714 = view;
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
        ConnectPhoneActivity target = this.target;
        // Because target is nulled right after this check, a second unbind fails with
        // IllegalStateException instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mobilPhone = null;
        target.identifyingCode = null;
        target.identifyingCodeBtn = null;
        target.loginView = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which refer
        // to the activity, after it is unbound.
        view2131296674.setOnClickListener(null);
        view2131296674 = null;
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131296714.setOnClickListener(null);
        view2131296714 = null;
    }
}
