/*
 * Binds the invoice title detail screen's views from a root view onto fields of an
 * InvoiceTitleActivity and routes clicks on the right text, back, edit and delete views to its
 * onClick. The constructor looks up each view by id and assigns it. Views that get a click handler
 * are also kept here so unbind can detach them. unbind reverses the work and may be called only
 * once per binding.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;

public class InvoiceTitleActivity_ViewBinding implements Unbinder {
  private InvoiceTitleActivity target;

  /**
   * Kept only so unbind can remove the click listener; backView, editView and deleteView below
   * serve the same purpose.
   */
  private View rightView;

  private View backView;

  private View editView;

  private View deleteView;

  @UiThread
  public InvoiceTitleActivity_ViewBinding(InvoiceTitleActivity target) {
    // With no explicit root, the activity window's decor view is searched, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceTitleActivity_ViewBinding(final InvoiceTitleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view is not a TextView, so a layout change fails at bind time rather than later with
    // a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    // tv_right is both a field and a click target, so it is looked up once untyped, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
    rightView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding, so onClick is not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'codeImage'", ImageView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.rl_item1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mRelativeLayout2 = Utils.findRequiredViewAsType(source, R.id.rl_item2, "field 'mRelativeLayout2'", RelativeLayout.class);
    target.mRelativeLayout3 = Utils.findRequiredViewAsType(source, R.id.rl_item3, "field 'mRelativeLayout3'", RelativeLayout.class);
    target.mRelativeLayout4 = Utils.findRequiredViewAsType(source, R.id.rl_item4, "field 'mRelativeLayout4'", RelativeLayout.class);
    // The back view has no field on the activity; it is held only here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    deleteView = view;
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
    InvoiceTitleActivity target = this.target;
    // A second unbind has no target left and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even if the activity
    // outlives it.
    target.title = null;
    target.right = null;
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
    target.codeImage = null;
    target.mRelativeLayout1 = null;
    target.mRelativeLayout2 = null;
    target.mRelativeLayout3 = null;
    target.mRelativeLayout4 = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by the
    // view.
    rightView.setOnClickListener(null);
    rightView = null;
    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
