/*
 * Finds NewsFragment's button in the given root view, stores it in the fragment and routes its
 * clicks to onClick; unbind undoes both and may run only once.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View view2131296314;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no button with this id, so a layout missing it
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btn_news, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.btn_news, "field 'button'", Button.class);
    view2131296314 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    // The listener is removed because it captures the fragment; the view reference is then dropped
    // as well.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
  }
}
