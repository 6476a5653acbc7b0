/*
 * Connects InvoiceCheckActivity's annotated fields to views found in a given root view, which
 * defaults to the window's decor view. Each lookup is a required one and names its field, so a
 * missing view fails with that name. The back view's click goes through a debouncing listener to
 * onBack. unbind nulls those fields, detaches that listener and throws if it is called a second
 * time.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class InvoiceCheckActivity_ViewBinding implements Unbinder {
  private InvoiceCheckActivity target;

  /**
   * Kept so unbind can remove the back click listener it set.
   */
  private View view2131296429;

  @UiThread
  public InvoiceCheckActivity_ViewBinding(InvoiceCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceCheckActivity_ViewBinding(final InvoiceCheckActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.noCheckData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noCheckData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296429 = view;
    // The debouncing listener drops repeated taps that come in quick succession, so onBack runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceCheckActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.title = null;
    target.noCheckData = null;
    target.back = null;

    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
