/*
 * Connects MineInvoiceActivity to its layout. The constructor finds the title and right views by
 * id and stores them in the activity's fields. It also gives the back, phone and scan views
 * debouncing click listeners that all call target.onClick. It keeps those three views so unbind
 * can remove their listeners and clear every reference. unbind works only once; a second call
 * throws.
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

public class MineInvoiceActivity_ViewBinding implements Unbinder {
  private MineInvoiceActivity target;

  private View ivBackView;
  private View ivPhoneView;
  private View ivScanView;

  @UiThread
  public MineInvoiceActivity_ViewBinding(MineInvoiceActivity target) {
    // The window's decor view is the root that is searched, so the content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInvoiceActivity_ViewBinding(final MineInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is missing or the view has the wrong type. The description
    // string names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // released, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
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
    MineInvoiceActivity target = this.target;
    // target is cleared before anything else, which makes a second unbind fail at once instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
