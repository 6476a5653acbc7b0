/*
 * Lists the user's bound phone numbers and lets the user add or remove one. fetchData sends the
 * stored user token through a ConnectPhonePresenter, and the list result fills the
 * BindPhoneAdapter. A delete goes through a dialog and a DeletePresenter, and its no-data result
 * triggers a fresh fetch. An app event of type 6 also reloads the list, and every presenter is
 * passed to addPresenter right after its request starts.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.ConnectPhoneData;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.presenter.ConnectPhonePresenter;
import com.alnonor.fapiao.presenter.DeletePresenter;
import com.alnonor.fapiao.ui.adapter.BindPhoneAdapter;
import com.alnonor.fapiao.ui.view.ConnectPhoneView;
import com.alnonor.fapiao.ui.view.DeleteView;
import com.alnonor.fapiao.ui.weiget.CopyIOSDialog;
import com.alnonor.fapiao.ui.weiget.NoScrollListView;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

import java.util.List;

public class BindPhoneActivity extends BaseMvpActivity implements ConnectPhoneView, DeleteView {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.no_scroll_list)
    NoScrollListView noScrollListView;

    private BindPhoneAdapter adapter;
    private CopyIOSDialog dialog;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.iv_back, R.id.tv_add_phone})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_phone:
                Intent intent = new Intent(this, ConnectPhoneActivity.class);
                // Opens ConnectPhoneActivity with type 0 and an empty phone extra. This screen
                // does not wait for a result; the list is refreshed later when event type 6
                // arrives.
                intent.putExtra("type", 0);
                intent.putExtra("phone","");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

/**
 * Asks before removing connectPhoneData. The request, keyed by the entry's id, is sent from the
 * dialog's onCancel callback, and onConfirm does nothing. The same delete_phone string fills both
 * of the first two text arguments.
 */
public void delete(final ConnectPhoneData connectPhoneData) {
    dialog = new CopyIOSDialog(this, new CopyIOSDialog.ClickCallBack() {

        @Override
        public void onCancel() {
            DeletePresenter presenter = new DeletePresenter(BindPhoneActivity.this);
            // Passing this activity as the view routes the result back into
            // onSuccess(HttpResultNoData) or onError below.
            presenter.deletBindPhone(BindPhoneActivity.this,connectPhoneData.getId());
            addPresenter(presenter);
        }

        @Override
        public void onConfirm() {

        }
    }, getString(R.string.delete_phone), getString(R.string.delete_phone), getString(R.string.cancel), getString(R.string.confirm));
    dialog.show();
}

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);

        title.setText(getString(R.string.add_connect_phone));

        adapter = new BindPhoneAdapter(this);
        // Rows reach the adapter only through setData in onSuccess, after fetchData's request
        // returns.
        noScrollListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fetchData() {
        ConnectPhonePresenter presenter = new ConnectPhonePresenter(this);
        presenter.getBindPhones(this, AppUtils.getUserToken());
        addPresenter(presenter);
    }

    @Override
    public void onSuccess(List<ConnectPhoneData>  connectPhoneData) {
        // Replaces the displayed rows with the server's list on every successful fetch.
        adapter.setData(connectPhoneData);
    }

    @Override
    public void onSuccess(HttpResultNoData data) {
        fetchData();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onEvent(AppEvent event) {
        switch (event.getType()) {
            // Type 6 is the only event handled; every other type is ignored.
            case 6:
                fetchData();
                break;
            default:
                break;
        }
    }

}
