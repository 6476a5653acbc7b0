/*
 * Connects ShowPDFActivity's title, back and image views to its fields under a root view and
 * routes taps on the back view to onBack. unbind clears the fields and the listener. The
 * one-argument constructor uses the activity's decor view as the root.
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

public class ShowPDFActivity_ViewBinding implements Unbinder {
  private ShowPDFActivity target;

  /**
   * The back view is kept so unbind can detach its click listener.
   */
  private View view2131296429;

  @UiThread
  public ShowPDFActivity_ViewBinding(ShowPDFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPDFActivity_ViewBinding(final ShowPDFActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    // One lookup serves both the field and the click handler. castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Throws an exception naming the field if the image id is missing or not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPDFActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.image = null;

    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
