/*
 * Wires a BindMailboxActivity to its layout. The constructor fills the title and noScrollListView
 * fields by id, then gives the back and add views debouncing click listeners that both forward to
 * target.onClick. Those two views are kept in fields so that unbind can later detach their
 * listeners and clear every reference it set.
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
import com.alnonor.fapiao.ui.weiget.NoScrollListView;

public class BindMailboxActivity_ViewBinding implements Unbinder {
  private BindMailboxActivity target;

  private View view2131296429;

  private View view2131296644;

  @UiThread
  public BindMailboxActivity_ViewBinding(BindMailboxActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMailboxActivity_ViewBinding(final BindMailboxActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.no_scroll_list, "field 'noScrollListView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The view is kept in a field so unbind can remove its listener, because the local variable
    // view is reused for the next lookup.
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_phone, "method 'onClick'");
    view2131296644 = view;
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
    BindMailboxActivity target = this.target;
    // Nulling target just below means a second unbind call always fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.noScrollListView = null;

    // Removing the listeners stops each view from keeping the activity reachable through the
    // anonymous listener classes.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}
