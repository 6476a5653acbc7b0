/*
 * Connects MyInvoiceActivity to its layout. The constructor finds the list, refresh layout, title,
 * right icon and none layout by id and stores them in the activity's fields. It gives six views
 * debouncing click listeners that all call target.onClick. It keeps those views so unbind can
 * remove their listeners and clear every field. The lookups are required, so the activity layout
 * must contain every id here, including the scan, card, phone and mailbox ids that emptyView also
 * uses. unbind works only once; a second call throws.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyInvoiceActivity_ViewBinding implements Unbinder {
  private MyInvoiceActivity target;

  private View ivRightView;
  private View ivBackView;
  private View tvScanView;
  private View tvWxCardView;
  private View tvBindPhoneView;
  private View tvMailboxView;

  @UiThread
  public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvoiceActivity_ViewBinding(final MyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    // iv_right is both a field and a click target, so one lookup is cast for the field and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.iv_right, "field 'right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // none is only stored, with no listener, since onClick has no case for it.
    target.none = Utils.findRequiredViewAsType(source, R.id.home_bottom_view, "field 'none'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This finds tv_scan in the activity layout. The copy inside emptyView is wired separately by
    // initEmptyView.
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_card, "method 'onClick'");
    tvWxCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "method 'onClick'");
    tvBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mailbox, "method 'onClick'");
    tvMailboxView = view;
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
    MyInvoiceActivity target = this.target;
    // Clearing target first makes a second unbind throw before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.title = null;
    target.right = null;
    target.none = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvWxCardView.setOnClickListener(null);
    tvWxCardView = null;
    tvBindPhoneView.setOnClickListener(null);
    tvBindPhoneView = null;
    tvMailboxView.setOnClickListener(null);
    tvMailboxView = null;
  }
}
