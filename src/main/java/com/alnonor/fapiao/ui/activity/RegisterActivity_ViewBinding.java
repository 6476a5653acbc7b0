/*
 * Wires a RegisterActivity to its layout. The constructor finds each required view by id, casts it
 * to the field's type and assigns it. For five clickable views it installs a debounced listener
 * that passes the clicked view to the activity's onClick, which switches on the id. Those five
 * views are kept in fields so unbind can detach their listeners. unbind works once: it drops the
 * target, nulls every bound field, then removes the listeners; a second call throws.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.ui.weiget.EditTextWithDel;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296429;

  private View view2131296645;

  private View view2131296674;

  private View view2131296714;

  private View view2131296710;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Using the decor view as the search root lets lookups reach any view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing or the view has
    // another type.
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'loginTitle'", TextView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.fragment_base_white_title, "field 'baseTitle'", RelativeLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_mobil_phone, "field 'phone'", EditTextWithDel.class);
    target.identifyingCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'identifyingCode'", EditTextWithDel.class);
    // This view is both a field and a click source, so it is found once, then cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_identifying_code, "field 'identifyingCodeBtn' and method 'onClick'");
    target.identifyingCodeBtn = Utils.castView(view, R.id.tv_identifying_code, "field 'identifyingCodeBtn'", TextView.class);
    view2131296674 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", EditTextWithDel.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'title'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.passwordCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'passwordCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.tv_submit, "field 'submit'", TextView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginAgree = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'loginAgree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'loginButton' and method 'onClick'");
    target.loginButton = Utils.castView(view, R.id.tv_right, "field 'loginButton'", TextView.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'leftButton' and method 'onClick'");
    target.leftButton = Utils.castView(view, R.id.iv_back, "field 'leftButton'", ImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement link has no field; only its view is kept, for removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view2131296645 = view;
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
    RegisterActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed, and each stored view is dropped after its
    // listener is cleared.
    target.loginTitle = null;
    target.baseTitle = null;
    target.phone = null;
    target.identifyingCode = null;
    target.identifyingCodeBtn = null;
    target.password = null;
    target.title = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.passwordCheckBox = null;
    target.submit = null;
    target.loginAgree = null;
    target.loginButton = null;
    target.titleText = null;
    target.leftButton = null;

    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
