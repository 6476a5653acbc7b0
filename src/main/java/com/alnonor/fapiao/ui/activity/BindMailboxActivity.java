/*
 * Lists the user's bound mailboxes. fetchData creates a BindMailboxPresenter whose list result
 * arrives in onSuccess(List) and fills the adapter built in initView. The list is reloaded when an
 * AppEvent of type 7 arrives through onEvent, and after a deletion reports success through
 * onSuccess(HttpResultNoData). delete shows a CopyIOSDialog whose callback sends the delete
 * request for the given entry's id.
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
import com.alnonor.fapiao.model.BindMailboxListData;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.presenter.BindMailboxPresenter;
import com.alnonor.fapiao.presenter.DeletePresenter;
import com.alnonor.fapiao.ui.adapter.BindMaiboxAdapter;
import com.alnonor.fapiao.ui.view.BindMailboxView;
import com.alnonor.fapiao.ui.view.DeleteView;
import com.alnonor.fapiao.ui.weiget.CopyIOSDialog;
import com.alnonor.fapiao.ui.weiget.NoScrollListView;
import com.alnonor.fapiao.utils.StatusBarUtil;

import java.util.List;

/**
 * 绑定邮箱页面
 */
public class BindMailboxActivity extends BaseMvpActivity implements BindMailboxView, DeleteView {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.no_scroll_list)
    NoScrollListView noScrollListView;

    private BindMaiboxAdapter adapter;

    private CopyIOSDialog dialog;

    @OnClick({R.id.iv_back, R.id.tv_add_phone})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_phone:
                startActivity(new Intent(BindMailboxActivity.this,ConnectMailboxActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Runs once after onCreate and again on each refresh. Every call registers a new presenter,
     * and all of them stay in the list until onDestroy detaches them.
     */
    @Override
    protected void fetchData() {
        BindMailboxPresenter presenter = new BindMailboxPresenter(this);
        presenter.getData(this);
        addPresenter(presenter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);

        title.setText(getString(R.string.bind_mail));
        // Created in initView, which the base classes run before fetchData, so the adapter exists
        // before any request is made.
        adapter = new BindMaiboxAdapter(this);
        noScrollListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bind_mailbox;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(List<BindMailboxListData> data) {
        adapter.setData(data);
    }


    /**
     * Only type 7 triggers a reload; other event types are ignored.
     */
    @Override
    public void onEvent(AppEvent event) {
        if (event.getType() == 7) {
            fetchData();
        }
    }

    /**
     * Reached through DeleteView after a delete succeeds, so the list is fetched again rather than
     * edited locally.
     */
    @Override
    public void onSuccess(HttpResultNoData data) {
        fetchData();
    }

    public void delete(final BindMailboxListData data) {
        dialog = new CopyIOSDialog(BindMailboxActivity.this , new CopyIOSDialog.ClickCallBack() {
            @Override
            public void onCancel() {
                DeletePresenter presenter = new DeletePresenter(
                        BindMailboxActivity.this
                );
                // Uses the id of the entry passed to delete; the result comes back through
                // onSuccess(HttpResultNoData).
                presenter.deleteBindMail(BindMailboxActivity.this, data.getId());
                addPresenter(presenter);
            }

            @Override
            public void onConfirm() {

            }
        }, getString(R.string.delete_mail), getString(R.string.delete_mail), getString(R.string.cancel),
                getString(R.string.confirm));
        dialog.show();
    }
}
