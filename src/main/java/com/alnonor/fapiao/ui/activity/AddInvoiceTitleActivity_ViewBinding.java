/*
 * Connects AddInvoiceTitleActivity to its layout. The constructor looks up each view by id in the
 * source view, stores it in the activity's package-visible fields, and attaches click listeners
 * that forward to onCompany, onPersonal or onClick. Views that carry a listener are also kept in
 * this object's own fields, so unbind can later remove those listeners and drop every reference.
 * Construction must happen after the layout is set, and unbind may run only once.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;

public class AddInvoiceTitleActivity_ViewBinding implements Unbinder {
  private AddInvoiceTitleActivity target;

  private View mCompanyView;

  private View mPersonalView;

  private View mRightView;

  private View mBackView;

  @UiThread
  public AddInvoiceTitleActivity_ViewBinding(AddInvoiceTitleActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvoiceTitleActivity_ViewBinding(final AddInvoiceTitleActivity target, View source) {
    this.target = target;

    View view;
    target.addTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_title, "field 'addTitleLayout'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    // This view both fills mCompany and gets a listener, so it is found once and then cast; a
    // missing id or a wrong view type stops binding with an exception.
    view = Utils.findRequiredView(source, R.id.rb_company, "field 'mCompany' and method 'onCompany'");
    target.mCompany = Utils.castView(view, R.id.rb_company, "field 'mCompany'", RadioButton.class);
    mCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_personal, "field 'mPersonal' and method 'onPersonal'");
    target.mPersonal = Utils.castView(view, R.id.rb_personal, "field 'mPersonal'", RadioButton.class);
    mPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonal();
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'radioGroup'", RadioGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'right' and method 'onClick'");
    target.right = Utils.castView(view, R.id.tv_right, "field 'right'", TextView.class);
    mRightView = view;
    // Both tv_right and iv_back forward to the same onClick, which receives the clicked view so it
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back is wired only to a method, so no activity field is set and only mBackView keeps it.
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
    AddInvoiceTitleActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTitleLayout = null;
    target.mContent = null;
    target.mCompany = null;
    target.mPersonal = null;
    target.radioGroup = null;
    target.title = null;
    target.right = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    mCompanyView.setOnClickListener(null);
    mCompanyView = null;
    mPersonalView.setOnClickListener(null);
    mPersonalView = null;
    mRightView.setOnClickListener(null);
    mRightView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
