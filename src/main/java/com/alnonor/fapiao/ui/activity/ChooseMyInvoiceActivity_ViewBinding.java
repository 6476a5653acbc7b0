/*
 * Binds a ChooseMyInvoiceActivity. The title, recycler view, refresh layout and select-all
 * checkbox are found by id and written into the activity's fields. The back and next views get
 * debouncing listeners that forward to target.onClick, which tells them apart by view id. The two
 * clicked views stay in fields so unbind can remove their listeners after it nulls the four view
 * fields, and a second unbind is rejected.
 */
package com.alnonor.fapiao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ChooseMyInvoiceActivity_ViewBinding implements Unbinder {
  private ChooseMyInvoiceActivity target;

  private View view2131296429;

  private View view2131296695;

  @UiThread
  public ChooseMyInvoiceActivity_ViewBinding(ChooseMyInvoiceActivity target) {
    // Uses the decor view as the root, so the lookups cover the full window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMyInvoiceActivity_ViewBinding(final ChooseMyInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    // The refresh layout field is declared as RefreshLayout, so the found view must implement it
    // or binding throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.choiceAll = Utils.findRequiredViewAsType(source, R.id.cb_choice_all, "field 'choiceAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296429 = view;
    // DebouncingOnClickListener forwards only one click within a short window, so a fast double
    // tap on back or next reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131296695 = view;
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
    ChooseMyInvoiceActivity target = this.target;
    // Once target has been nulled below, any later unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.choiceAll = null;

    // Only the two clicked views carry listeners; the four plain view fields need only to be
    // nulled.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
  }
}
