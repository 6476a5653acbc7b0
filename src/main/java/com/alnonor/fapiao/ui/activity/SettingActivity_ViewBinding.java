/*
 * Connects SettingActivity's title, back, quit and account-setting views to its fields under a
 * root view. It routes taps on the last three to onBack, onQuit and onCountSetting. unbind clears
 * the fields and removes the three click listeners. The one-argument constructor uses the
 * activity's decor view as the root.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each view that gets a click listener is kept in its own field so unbind can remove that
   * listener.
   */
  private View view2131296429;

  private View view2131296707;

  private View view2131296658;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing or the view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    // Looked up once and used for both the field and the click handler. castView throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296429 = view;
    // Debouncing listeners filter rapid repeat taps before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Same pattern as the back view: one lookup, a cast to TextView, then a debounced handler.
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'quit' and method 'onQuit'");
    target.quit = Utils.castView(view, R.id.tv_quit, "field 'quit'", TextView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuit();
      }
    });
    // Same pattern again, routing taps to onCountSetting.
    view = Utils.findRequiredView(source, R.id.tv_count_setting, "field 'countSetting' and method 'onCountSetting'");
    target.countSetting = Utils.castView(view, R.id.tv_count_setting, "field 'countSetting'", TextView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.quit = null;
    target.countSetting = null;

    // Listeners are removed before the fields are cleared, since the cleared fields can no longer
    // reach the views.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}
