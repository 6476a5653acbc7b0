/*
 * Binds UserLoginActivity's fields to the views found under a root view and sends clicks on six of
 * those views to the activity's handler methods. Each clickable view is also kept in a field of
 * its own, so that unbind can take its listener off again. A required view that is missing or of
 * the wrong type makes binding fail, with a message built from the description string given for
 * that field. unbind may be called only once per binding.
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
import com.alnonor.fapiao.ui.weiget.EditTextWithDel;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private UserLoginActivity target;

  /**
   * These six fields each hold one clickable view, matched to its handler below, so unbind can
   * remove that listener.
   */
  private View view2131296674;

  private View view2131296710;

  private View view2131296703;

  private View view2131296714;

  private View view2131296445;

  private View view2131296439;

  @UiThread
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // The window's decor view is used as the root, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field, or the field and method, in the error raised when the view
    // is missing.
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'loginTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_mobil_phone, "field 'phone'", EditTextWithDel.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'title'", TextView.class);
    target.identifyingCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'identifyingCode'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_identifying_code, "field 'identifyingCodeBtn' and method 'onIdentifyingCode'");
    target.identifyingCodeBtn = Utils.castView(view, R.id.tv_identifying_code, "field 'identifyingCodeBtn'", TextView.class);
    view2131296674 = view;
    // The debouncing listener ignores clicks that arrive while a click is still being handled. A
    // quick double tap therefore does not start two presenters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdentifyingCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'onRight'");
    target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRight();
      }
    });
    // The two underline views are bound without listeners; the activity colors them from its focus
    // listeners.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'passwordLogin' and method 'onPasswordLogin'");
    target.passwordLogin = Utils.castView(view, R.id.tv_password_login, "field 'passwordLogin'", TextView.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'onSubmit'");
    target.submit = Utils.castView(view, R.id.tv_submit, "field 'submit'", TextView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'WXlogin' and method 'onWXLogin'");
    target.WXlogin = Utils.castView(view, R.id.iv_wx, "field 'WXlogin'", ImageView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWXLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'QQlogin' and method 'onQQlogin'");
    target.QQlogin = Utils.castView(view, R.id.iv_qq, "field 'QQlogin'", ImageView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQQlogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // target is cleared before the fields so that any later call throws instead of clearing things
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.loginTitle = null;
    target.phone = null;
    target.title = null;
    target.identifyingCode = null;
    target.identifyingCodeBtn = null;
    target.right = null;
    target.view1 = null;
    target.view2 = null;
    target.passwordLogin = null;
    target.submit = null;
    target.WXlogin = null;
    target.QQlogin = null;

    // The listeners are removed because each anonymous listener holds the activity through the
    // final target.
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
