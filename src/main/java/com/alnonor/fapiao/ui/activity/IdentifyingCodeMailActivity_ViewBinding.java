/*
 * The constructor looks up the three fields and two click views by id and throws if any is
 * missing; unbind clears them once. Both click views pass the tapped view to onClick, which tells
 * back from submit by id, and they are stored only so unbind can remove their listeners.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;

/**
 * Binds the title, the address line and the code field of IdentifyingCodeMailActivity, and sends
 * taps on the back and submit views to onClick.
 */
public class IdentifyingCodeMailActivity_ViewBinding implements Unbinder {
  private IdentifyingCodeMailActivity target;

  private View mBackView;

  private View mSubmitView;

  @UiThread
  public IdentifyingCodeMailActivity_ViewBinding(IdentifyingCodeMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyingCodeMailActivity_ViewBinding(final IdentifyingCodeMailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions only name the member in the error thrown for a missing or mistyped
    // view.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.mailView = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'mailView'", TextView.class);
    target.identifyingCode = Utils.findRequiredViewAsType(source, R.id.et_identifying_code, "field 'identifyingCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    mSubmitView = view;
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
    IdentifyingCodeMailActivity target = this.target;
    // target is the live-binding flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mailView = null;
    target.identifyingCode = null;

    // Detaching the listeners stops a later tap from calling onClick on an activity whose bound
    // fields are now null.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
