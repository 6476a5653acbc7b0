/*
 * Connects CompanyFragment's view fields to the views of its inflated layout and clears them
 * again. The constructor looks each view up by id in source and assigns it to the matching field.
 * unbind sets the same fields to null so the fragment stops referring to those views. unbind works
 * only once.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.ui.weiget.BanEmojiEdittext;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  @UiThread
  public CompanyFragment_ViewBinding(CompanyFragment target, View source) {
    this.target = target;

    // Each lookup carries the name of the field it serves, so a missing or wrongly typed view is
    // reported with that name.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.et_title_name, "field 'titleName'", BanEmojiEdittext.class);
    target.invoiceCode = Utils.findRequiredViewAsType(source, R.id.et_invoice_code, "field 'invoiceCode'", BanEmojiEdittext.class);
    target.companyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'companyAddress'", BanEmojiEdittext.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phone'", BanEmojiEdittext.class);
    target.depositBank = Utils.findRequiredViewAsType(source, R.id.et_deposit_bank, "field 'depositBank'", BanEmojiEdittext.class);
    target.accountBank = Utils.findRequiredViewAsType(source, R.id.et_account_bank, "field 'accountBank'", BanEmojiEdittext.class);
    // titleView needs no cast because the field is a plain View.
    target.titleView = Utils.findRequiredView(source, R.id.view, "field 'titleView'");
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'mCheckBox'", CheckBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder's own reference first marks the binding as used, before the fragment's
    // fields are cleared.
    this.target = null;

    target.titleName = null;
    target.invoiceCode = null;
    target.companyAddress = null;
    target.phone = null;
    target.depositBank = null;
    target.accountBank = null;
    target.titleView = null;
    target.mCheckBox = null;
    target.scrollView = null;
  }
}
