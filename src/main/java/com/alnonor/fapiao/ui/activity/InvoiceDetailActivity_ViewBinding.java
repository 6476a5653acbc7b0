/*
 * Connects an InvoiceDetailActivity to its layout. The constructor looks up sixteen TextViews by
 * id and stores them in the activity's fields. It also attaches click listeners to three views,
 * and all three forward to the activity's single onClick, which tells them apart by the clicked
 * view. The three clickable views are kept here as well, so that unbind can detach their listeners
 * after clearing the activity's fields. unbind may run only once per binding; a second call
 * throws.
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

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private InvoiceDetailActivity target;

  /**
   * Held only so unbind can remove its click listener; nothing else in this class reads it.
   */
  private View view2131296710;

  private View view2131296665;

  private View view2131296429;

  @UiThread
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    // Uses the window's decor view as the search root, so every id may sit anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is missing from
    // source or the view has another type, so the layout must contain all of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.titleSale = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleSale'", TextView.class);
    target.titleTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'titleTextView1'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'name1'", TextView.class);
    target.titleTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'titleTextView2'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'name2'", TextView.class);
    target.titleTextView3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'titleTextView3'", TextView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'name3'", TextView.class);
    target.titleTextView4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'titleTextView4'", TextView.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'name4'", TextView.class);
    target.titleTextView5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'titleTextView5'", TextView.class);
    target.name5 = Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'name5'", TextView.class);
    target.titleTextView6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'titleTextView6'", TextView.class);
    target.name6 = Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'name6'", TextView.class);
    // Found once and then cast, because the same view both fills a field and receives a listener;
    // the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
    view2131296710 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'seeDetail' and method 'onClick'");
    target.seeDetail = Utils.castView(view, R.id.tv_detail, "field 'seeDetail'", TextView.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon only gets a listener; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296429 = view;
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
    InvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds these views, and any later use of them in the
    // activity sees null.
    target.title = null;
    target.titleSale = null;
    target.titleTextView1 = null;
    target.name1 = null;
    target.titleTextView2 = null;
    target.name2 = null;
    target.titleTextView3 = null;
    target.name3 = null;
    target.titleTextView4 = null;
    target.name4 = null;
    target.titleTextView5 = null;
    target.name5 = null;
    target.titleTextView6 = null;
    target.name6 = null;
    target.right = null;
    target.seeDetail = null;

    // The anonymous listeners capture the target, so they are detached from the views along with
    // the fields.
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
