/*
 * Binds FeedBackActivity's title, submit text, feedback input and remaining-count text, and routes
 * taps on the submit text and the back icon to its single onClick, which tells them apart by view
 * id. The two click views are held in the numbered fields only so unbind can detach their
 * listeners before nulling them, and target is nulled to mark the binding as spent.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view2131296710;

  private View view2131296429;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    // The tv_right view is both a bound field and a click source, so it is fetched once and then
    // cast; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.tv_right, "field 'submit'", TextView.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.feedback = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'feedback'", EditText.class);
    target.wordsTextView = Utils.findRequiredViewAsType(source, R.id.input_remain, "field 'wordsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296429 = view;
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
    FeedBackActivity target = this.target;
    // unbind may run only once; target doubles as the still-bound flag, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.submit = null;
    target.feedback = null;
    target.wordsTextView = null;

    // Removing the listeners keeps later taps from calling onClick on an activity whose bound
    // fields are now null.
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
