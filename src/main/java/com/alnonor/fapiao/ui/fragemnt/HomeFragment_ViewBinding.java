/*
 * Connects a HomeFragment to the views inside a given root view, then undoes that connection
 * later. The constructor looks up each view by resource id and stores the typed ones in the
 * fragment's fields. It gives nine views a debouncing click listener that forwards to the
 * fragment's single onClick method. Those nine views are also kept here so that unbind can detach
 * their listeners. Call unbind once, after construction; a second call throws.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.ui.weiget.NoScrollListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it as the flag that the bindings are
   * already cleared.
   */
  private HomeFragment target;

  /**
   * Holds only the clickable views. Seven of them have no matching fragment field, so these
   * references are the only way unbind can reach them.
   */
  private View addInvoiceView;
  private View noticeView;
  private View homeOftenCodeView;
  private View invoiceCheckView;
  private View invoiceRecognitionView;
  private View mineInvoiceView;
  private View invoiceTitleView;
  private View searchView;
  private View invoiceSubmitView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // With ButterKnife, a missing id or a view of another type fails here with an exception, and
    // the quoted text names the field in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.no_scroll_list, "field 'noScrollListView'", NoScrollListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.dutyCode = Utils.findRequiredViewAsType(source, R.id.tv_duty_code, "field 'dutyCode'", TextView.class);
    target.codeImage = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'codeImage'", ImageView.class);
    // The view is looked up once, then cast for the fragment field, and the same reference
    // receives the listener, so the field and the listener target are one object.
    view = Utils.findRequiredView(source, R.id.tv_add_invoice, "field 'addInvoice' and method 'onClick'");
    target.addInvoice = Utils.castView(view, R.id.tv_add_invoice, "field 'addInvoice'", TextView.class);
    addInvoiceView = view;
    // The debouncing base class filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the clicked view as v, which is the only thing that tells the nine
        // sources apart in the shared onClick.
        target.onClick(v);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_view, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'notice' and method 'onClick'");
    target.notice = Utils.castView(view, R.id.iv_notice, "field 'notice'", ImageView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only: the fragment gets no field for it, and the reference lives only in
    // this object.
    view = Utils.findRequiredView(source, R.id.home_often_code, "method 'onClick'");
    homeOftenCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_check, "method 'onClick'");
    invoiceCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_recognition, "method 'onClick'");
    invoiceRecognitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invoice, "method 'onClick'");
    mineInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_title, "method 'onClick'");
    invoiceTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_submit, "method 'onClick'");
    invoiceSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are reset.
    HomeFragment target = this.target;
    // Makes unbind one-shot: a repeat call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field that the constructor set, so after unbind the fragment holds none of
    // these view references.
    target.refreshLayout = null;
    target.scrollView = null;
    target.banner = null;
    target.noScrollListView = null;
    target.title = null;
    target.dutyCode = null;
    target.codeImage = null;
    target.addInvoice = null;
    target.mLinearLayout = null;
    target.notice = null;

    // Each anonymous listener captured the fragment, so removing them stops these views from
    // keeping the fragment reachable. Each view is assumed non-null, which holds after a completed
    // constructor.
    addInvoiceView.setOnClickListener(null);
    addInvoiceView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    homeOftenCodeView.setOnClickListener(null);
    homeOftenCodeView = null;
    invoiceCheckView.setOnClickListener(null);
    invoiceCheckView = null;
    invoiceRecognitionView.setOnClickListener(null);
    invoiceRecognitionView = null;
    mineInvoiceView.setOnClickListener(null);
    mineInvoiceView = null;
    invoiceTitleView.setOnClickListener(null);
    invoiceTitleView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    invoiceSubmitView.setOnClickListener(null);
    invoiceSubmitView = null;
  }
}
