/*
 * Butter Knife binding for HomeSmartFragment: the constructor finds the list and the refresh
 * layout in the source view and assigns them to the fragment's fields. unbind clears both fields,
 * and a second call throws.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnonor.fapiao.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HomeSmartFragment_ViewBinding implements Unbinder {
  private HomeSmartFragment target;

  @UiThread
  public HomeSmartFragment_ViewBinding(HomeSmartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSmartFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
