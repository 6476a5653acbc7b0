/*
 * Binds AddSubmitAccountDetailActivity's title and three BanEmojiEdittext input fields by id, and
 * routes clicks on iv_back and tv_submit to the activity's onClick(View). The two clickable views
 * are held in fields so unbind can remove their listeners after nulling the activity's view
 * fields.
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
import com.alnonor.fapiao.ui.weiget.BanEmojiEdittext;

public class AddSubmitAccountDetailActivity_ViewBinding implements Unbinder {
  private AddSubmitAccountDetailActivity target;

  private View mBackView;

  private View mSubmitView;

  @UiThread
  public AddSubmitAccountDetailActivity_ViewBinding(AddSubmitAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSubmitAccountDetailActivity_ViewBinding(final AddSubmitAccountDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    // The edit fields must be BanEmojiEdittext in the layout; a view of another type with this id
    // stops binding with an exception.
    target.company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'company'", BanEmojiEdittext.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'department'", BanEmojiEdittext.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'name'", BanEmojiEdittext.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Submit clicks pass through the debouncing listener before reaching onClick, so rapid
    // repeated taps are filtered there.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    mSubmitView = view;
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
    AddSubmitAccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the teardown makes a second unbind throw.
    this.target = null;

    target.title = null;
    target.company = null;
    target.department = null;
    target.name = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
