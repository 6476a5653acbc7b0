/*
 * Connects PasswordLoginActivity's annotated fields to views found under a root view, and routes
 * clicks on six of those views to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. Each lookup requires the view to exist, and its description
 * string names the field or method in the error raised when the view is absent. unbind reverses
 * all of this and may be called only once.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.ui.weiget.EditTextWithDel;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  private View view2131296710;

  private View view2131296671;

  private View view2131296714;

  private View view2131296702;

  private View view2131296445;

  private View view2131296439;

  /**
   * The activity's content must already be set, because the views are searched for in its decor
   * view.
   */
  @UiThread
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    // Each field is filled by a lookup that also checks the view's type, so a layout change that
    // swaps a widget type fails here rather than later.
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'loginTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_mobil_phone, "field 'phone'", EditTextWithDel.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'title'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditTextWithDel.class);
    target.passwordCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'passwordCheckBox'", CheckBox.class);
    // DebouncingOnClickListener drops a click that arrives while another click is still being
    // handled, so one double tap reaches onClick once.
    view2131296710 = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view2131296710.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296671 = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    view2131296671.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296714 = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131296714.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296702 = Utils.findRequiredView(source, R.id.tv_passcode_login, "method 'onClick'");
    view2131296702.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296445 = Utils.findRequiredView(source, R.id.iv_wx, "method 'onClick'");
    view2131296445.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131296439 = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    view2131296439.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and listeners are cleared so that neither the views nor the activity are reachable
    // through this object after unbinding.
    target.loginTitle = null;
    target.phone = null;
    target.title = null;
    target.view1 = null;
    target.view2 = null;
    target.password = null;
    target.passwordCheckBox = null;

    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
