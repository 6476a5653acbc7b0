/*
 * Connects a ConnectMailboxActivity to its layout. It fills five view fields by id and sends
 * clicks on the code, back and submit views through debouncing listeners to target.onClick. The
 * code view is both the identifyingCodeBtn field and a click source, so one lookup serves both.
 * The three clicked views are kept in fields for unbind, which detaches their listeners, nulls the
 * target's fields and rejects a second call.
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
import com.alnonor.fapiao.ui.weiget.EditTextWithDel;

public class ConnectMailboxActivity_ViewBinding implements Unbinder {
  private ConnectMailboxActivity target;

  private View view2131296674;

  private View view2131296429;

  private View view2131296714;

  @UiThread
  public ConnectMailboxActivity_ViewBinding(ConnectMailboxActivity target) {
    // The decor view is the search root, so all ids resolve against the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectMailboxActivity_ViewBinding(final ConnectMailboxActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.mailbox = Utils.findRequiredViewAsType(source, R.id.et_mobil_phone, "field 'mailbox'", EditTextWithDel.class);
    target.identifyingCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'identifyingCode'", EditText.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // the error thrown.
    view = Utils.findRequiredView(source, R.id.tv_identifying_code, "field 'identifyingCodeBtn' and method 'onClick'");
    // castView checks that the view already found is a TextView, instead of searching for the id a
    // second time.
    target.identifyingCodeBtn = Utils.castView(view, R.id.tv_identifying_code, "field 'identifyingCodeBtn'", TextView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // loginView is only bound as a field and gets no click listener.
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
    ConnectMailboxActivity target = this.target;
    // target doubles as the bound flag: once it is nulled below, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mailbox = null;
    target.identifyingCode = null;
    target.identifyingCodeBtn = null;
    target.loginView = null;

    // Each listener is removed before its view field is dropped, so none of the three views can
    // forward a click into the activity afterwards.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
