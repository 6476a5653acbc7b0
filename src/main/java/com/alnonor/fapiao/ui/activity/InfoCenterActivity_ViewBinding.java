/*
 * Implements ButterKnife's Unbinder for InfoCenterActivity. The constructor looks up each required
 * view in the source tree, writes three of them into the activity's fields and hooks two click
 * listeners. unbind reverses all of it. Build it only after the activity's content view is set,
 * because a required id that is missing makes the lookup throw.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;

/**
 * Binds the title, the edit switch and the list of InfoCenterActivity, and sends taps on the back
 * and edit views to onClick.
 */
public class InfoCenterActivity_ViewBinding implements Unbinder {
  private InfoCenterActivity target;

  private View mRightView;

  private View mBackView;

  @UiThread
  public InfoCenterActivity_ViewBinding(InfoCenterActivity target) {
    // The window's decor view serves as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoCenterActivity_ViewBinding(final InfoCenterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
    // The view is kept here so that unbind can remove its listener after the activity field is
    // cleared.
    mRightView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back view has no field in the activity; only its listener is bound, and mBackView keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    mBackView = view;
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
    InfoCenterActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.right = null;
    target.recyclerView = null;

    mRightView.setOnClickListener(null);
    mRightView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
