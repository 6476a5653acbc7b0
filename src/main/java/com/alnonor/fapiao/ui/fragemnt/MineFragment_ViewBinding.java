/*
 * Connects MineFragment's annotated fields to views found under the given root view and sends
 * clicks on the five clickable views to the fragment's handler methods. The constructor fills the
 * fields and installs listeners; unbind undoes both and may run only once. The view fields here
 * are kept only so unbind can remove the listeners it installed.
 */
package com.alnonor.fapiao.ui.fragemnt;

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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private MineFragment target;

  private View view2131296641;

  private View view2131296669;

  private View view2131296673;

  private View view2131296566;

  private View view2131296712;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'aboutUs' and method 'onAboutUs'");
    target.aboutUs = Utils.castView(view, R.id.tv_about_us, "field 'aboutUs'", TextView.class);
    view2131296641 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap doesn't start the target
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'feedback' and method 'onFeedback'");
    target.feedback = Utils.castView(view, R.id.tv_feedback, "field 'feedback'", TextView.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'help' and method 'onHelp'");
    target.help = Utils.castView(view, R.id.tv_help, "field 'help'", TextView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    // Display-only views get no listener, so they are looked up and cast in one step and not kept
    // here.
    target.weekCount = Utils.findRequiredViewAsType(source, R.id.tv_week_count, "field 'weekCount'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_head, "field 'icon'", ImageView.class);
    target.mounthCount = Utils.findRequiredViewAsType(source, R.id.tv_mouth_count, "field 'mounthCount'", TextView.class);
    target.yearCount = Utils.findRequiredViewAsType(source, R.id.tv_year_count, "field 'yearCount'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user, "field 'user' and method 'onUser'");
    target.user = Utils.castView(view, R.id.rl_user, "field 'user'", RelativeLayout.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'setting' and method 'onSetting'");
    target.setting = Utils.castView(view, R.id.tv_setting, "field 'setting'", TextView.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field so the fragment's views can still be
    // nulled after this binding lets go of it.
    MineFragment target = this.target;
    // A second unbind finds target already null and fails here rather than touching listeners that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding views after its layout is torn
    // down.
    target.aboutUs = null;
    target.feedback = null;
    target.help = null;
    target.weekCount = null;
    target.icon = null;
    target.mounthCount = null;
    target.yearCount = null;
    target.name = null;
    target.user = null;
    target.setting = null;

    // Each listener is removed before its field is cleared, since the listener holds a reference
    // back to the fragment.
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}
