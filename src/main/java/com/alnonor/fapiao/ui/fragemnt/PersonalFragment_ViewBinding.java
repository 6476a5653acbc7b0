/*
 * Finds PersonalFragment's name field, phone field and checkbox in the given root view and stores
 * them in the fragment; unbind clears them and may run only once. No click listeners are
 * installed, so there are no views to keep here.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.ui.weiget.BanEmojiEdittext;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  @UiThread
  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is of another type, so a layout
    // mismatch fails at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.et_title_name, "field 'titleName'", BanEmojiEdittext.class);
    target.mobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobil_phone, "field 'mobilePhone'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is torn down.
    target.titleName = null;
    target.mobilePhone = null;
    target.mCheckBox = null;
  }
}
