/*
 * Wires AddSubmitAccountActivity's layout. It assigns the title field and attaches one debouncing
 * click listener to each of iv_back, tv_submit, tv_traffic and tv_food, and all four forward to
 * the activity's single onClick(View). Each clickable view is kept in its own field only so unbind
 * can detach its listener. unbind clears the title field, removes the listeners and throws if it
 * runs twice.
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

public class AddSubmitAccountActivity_ViewBinding implements Unbinder {
  private AddSubmitAccountActivity target;

  private View mBackView;

  private View mSubmitView;

  private View mTrafficView;

  private View mFoodView;

  @UiThread
  public AddSubmitAccountActivity_ViewBinding(AddSubmitAccountActivity target) {
    // The search starts from the decor view, so every id must exist somewhere in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubmitAccountActivity_ViewBinding(final AddSubmitAccountActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    // These four views have no matching fields in the activity, so they are looked up with
    // findRequiredView only and never cast.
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
    view = Utils.findRequiredView(source, R.id.tv_traffic, "method 'onClick'");
    mTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food, "method 'onClick'");
    mFoodView = view;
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
    AddSubmitAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of repeating the
    // teardown.
    this.target = null;

    target.title = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mTrafficView.setOnClickListener(null);
    mTrafficView = null;
    mFoodView.setOnClickListener(null);
    mFoodView = null;
  }
}
