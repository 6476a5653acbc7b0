/*
 * Connects a BindPhoneActivity to its views. The title and noScrollListView fields are found by
 * id, and the back and add views get debouncing listeners that call target.onClick with the
 * clicked view, where a switch on its id picks the action. Both clicked views are held in fields
 * until unbind clears the listeners and the target's fields.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131296429;

  private View view2131296644;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Searches from the decor view, so the ids may sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    // findRequiredViewAsType throws with the quoted description if the id is absent or has the
    // wrong type, so layout mismatches surface at bind time.
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.no_scroll_list, "field 'noScrollListView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    BindPhoneActivity target = this.target;
    // target acts as the bound flag, so a second unbind throws once the first has nulled it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.noScrollListView = null;

    // Listeners are detached before the fields are dropped, so no click can reach the activity
    // after unbinding.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}
