/*
 * All seven fields are looked up by id in the constructor, so a missing or mistyped view fails
 * binding at once, and unbind nulls them again so the activity holds no views afterwards. The back
 * and submit views share one onClick, which switches on the tapped view's id; they are kept in
 * fields only for unbind to detach their listeners.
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
 * Binds the title, the five input fields and the result text of GreatHandWorkActivity, and sends
 * taps on the back and submit views to onClick.
 */
public class GreatHandWorkActivity_ViewBinding implements Unbinder {
  private GreatHandWorkActivity target;

  private View mBackView;

  private View mSubmitView;

  @UiThread
  public GreatHandWorkActivity_ViewBinding(GreatHandWorkActivity target) {
    // The decor view is the lookup root, so the activity's layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreatHandWorkActivity_ViewBinding(final GreatHandWorkActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.invoiceCode = Utils.findRequiredViewAsType(source, R.id.et_invoice_code, "field 'invoiceCode'", EditText.class);
    target.invoiceNum = Utils.findRequiredViewAsType(source, R.id.et_invoice_num, "field 'invoiceNum'", EditText.class);
    target.billingDate = Utils.findRequiredViewAsType(source, R.id.et_billing_date, "field 'billingDate'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'amount'", EditText.class);
    target.checkCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'checkCode'", EditText.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'result'", TextView.class);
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
    // The debouncing listener guards against a fast double tap on submit running onClick twice and
    // sending the check two times.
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
    GreatHandWorkActivity target = this.target;
    // target also marks whether the binding is live; a second unbind throws instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.invoiceCode = null;
    target.invoiceNum = null;
    target.billingDate = null;
    target.amount = null;
    target.checkCode = null;
    target.result = null;

    // Detaching both listeners stops a late tap from reaching an activity whose fields were just
    // cleared.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
