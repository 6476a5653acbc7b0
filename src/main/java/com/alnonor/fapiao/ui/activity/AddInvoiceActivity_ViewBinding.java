/*
 * Constructing the binding looks up every view at once and fails fast if any id is missing from
 * the source hierarchy; unbind later reverses it. The six click views are kept in fields only so
 * unbind can detach their listeners, and target is nulled to mark the binding as spent. Each
 * listener passes on the tapped view itself, so AddInvoiceActivity.onClick tells the six apart by
 * view id.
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

/**
 * Binds the title of AddInvoiceActivity and sends taps on the back view and the five ways of
 * adding an invoice to onClick.
 */
public class AddInvoiceActivity_ViewBinding implements Unbinder {
  private AddInvoiceActivity target;

  private View mBackView;

  private View mScanView;

  private View mPhotoView;

  private View mBindPhoneView;

  private View mMailboxView;

  private View mWxCardView;

  @UiThread
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target) {
    // Uses the activity's decor view as the lookup root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvoiceActivity_ViewBinding(final AddInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_base_title is absent or not a TextView; the quoted text
    // only names the member in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    mBackView = view;
    // DebouncingOnClickListener guards against a fast double tap running onClick twice and
    // starting the same flow two times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    mScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onClick'");
    mPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "method 'onClick'");
    mBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mailbox, "method 'onClick'");
    mMailboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_card, "method 'onClick'");
    mWxCardView = view;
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
    AddInvoiceActivity target = this.target;
    // A second unbind throws here instead of failing later on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Detaching the listeners stops a tap after unbind from reaching an activity whose bound
    // fields are now null.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mScanView.setOnClickListener(null);
    mScanView = null;
    mPhotoView.setOnClickListener(null);
    mPhotoView = null;
    mBindPhoneView.setOnClickListener(null);
    mBindPhoneView = null;
    mMailboxView.setOnClickListener(null);
    mMailboxView = null;
    mWxCardView.setOnClickListener(null);
    mWxCardView = null;
  }
}
