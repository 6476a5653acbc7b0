/*
 * Callback interface: onSuccess receives a list of BindMailboxListData, and onError is inherited.
 */
package com.alnonor.fapiao.ui.view;

import com.alnonor.fapiao.model.BindMailboxListData;

import java.util.List;

public interface BindMailboxView extends IBaseView {
    void onSuccess(List<BindMailboxListData> mailboxes);
}
