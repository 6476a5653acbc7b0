/*
 * The message list is requested once in fetchData with the user token, and onSuccess fills the
 * adapter with the reply. The right text toggles isEdit, pushes it to the adapter and relabels
 * itself, so the label always names the action the next tap takes. A failed load changes nothing,
 * leaving the list as it was.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.InfoCenterData;
import com.alnonor.fapiao.presenter.InfoCenterPresenter;
import com.alnonor.fapiao.ui.adapter.InfoCenterAdapter;
import com.alnonor.fapiao.ui.view.InfoCenterView;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

import java.util.List;

/**
 * 消息中心: the user's check-result messages; the title bar's right text switches the list's edit
 * mode, which shows a checkbox on each row.
 */
public class InfoCenterActivity extends BaseMvpActivity implements InfoCenterView {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private InfoCenterAdapter adapter;
    /**
     * Starts false, which matches the edit label that initView puts on the right text.
     */
    private boolean isEdit = false;

    @OnClick({R.id.iv_back, R.id.tv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // For example, the first tap sets isEdit true and relabels to edit_done; the
                // second sets it false and back to edit.
                isEdit = !isEdit;
                adapter.setEdit(isEdit);
                // setEdit only flips the flag, so the rows are redrawn here.
                adapter.notifyDataSetChanged();
                right.setText(getString(isEdit ? R.string.edit_done : R.string.edit));
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_info_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.info_center));
        right.setText(getString(R.string.edit));
        adapter = new InfoCenterAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        InfoCenterPresenter presenter = new InfoCenterPresenter(this);
        presenter.getCheckData(this, AppUtils.getUserToken());
        addPresenter(presenter);
    }

    @Override
    public void onSuccess(List<InfoCenterData> infoCenterData) {
        // The rows come only from this reply; the adapter was created empty in initView.
        adapter.setNewData(infoCenterData);
    }

    @Override
    public void onError() {

    }
}
