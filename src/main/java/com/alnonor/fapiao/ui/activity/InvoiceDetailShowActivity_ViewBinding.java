/*
 * Connects an InvoiceDetailShowActivity to its layout by storing the image view, back icon and
 * title in the activity's fields and routing back-icon clicks to onBack; unbind reverses all of
 * this and may be called only once.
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

public class InvoiceDetailShowActivity_ViewBinding implements Unbinder {
  private InvoiceDetailShowActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view2131296429;

  @UiThread
  public InvoiceDetailShowActivity_ViewBinding(InvoiceDetailShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailShowActivity_ViewBinding(final InvoiceDetailShowActivity target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'photoView'", ImageView.class);
    // Found once and then cast, since the same view fills back and also receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onBack'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.back = null;
    target.title = null;

    // The listener captures the target, so it is cleared together with the fields.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
