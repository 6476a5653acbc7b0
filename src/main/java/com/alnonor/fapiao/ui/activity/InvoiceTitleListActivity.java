/*
 * Shows the signed-in user's invoice titles in a refreshable list, with a header card for a
 * pending title that can be added or dismissed. On fetchData the cached page is shown first, then
 * a network request for page 1 replaces it; a failed request falls back to the cache again. Every
 * load passes through toPutData, which fills the adapter, toggles the header card and refreshes
 * invoiceTitleData, so click positions index the list being shown. Deleting a row stores its
 * position, confirms in a dialog, then removes it on success. Add, dismiss and delete successes
 * post AppEvent 4, and events 4 and 5 trigger a reload.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alnonor.fapiao.AppApplication;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.CheckTitleData;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.InvoiceTitleData;
import com.alnonor.fapiao.model.PageDTO;
import com.alnonor.fapiao.presenter.CheckAddinvoiceTitlePresenter;
import com.alnonor.fapiao.presenter.CheckCancelinvoiceTitlePresenter;
import com.alnonor.fapiao.presenter.InvoiceTitleDeletePresenter;
import com.alnonor.fapiao.presenter.InvoiceTitleListPresenter;
import com.alnonor.fapiao.ui.adapter.InvoiceTitleAdapter;
import com.alnonor.fapiao.ui.view.CheckAddInvoicetitleView;
import com.alnonor.fapiao.ui.view.CheckCancelInvoicetitleView;
import com.alnonor.fapiao.ui.view.CheckTitleView;
import com.alnonor.fapiao.ui.view.InvoiceTitleDeleteView;
import com.alnonor.fapiao.ui.view.InvoiceTitleListView;
import com.alnonor.fapiao.ui.weiget.CopyIOSDialog;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.ACache;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.DensityUtil;
import com.alnonor.fapiao.utils.RecycleViewDivider;
import com.alnonor.fapiao.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvoiceTitleListActivity extends BaseMvpActivity implements CheckAddInvoicetitleView, CheckCancelInvoicetitleView
        , CheckTitleView, InvoiceTitleDeleteView, InvoiceTitleListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.tv_base_title)
    TextView title;

      @BindView(R.id.iv_right)
      ImageView right;


    private InvoiceTitleAdapter adapter;
    /**
     * Reset to 1 on pull-to-refresh; load-more is disabled, so it is not advanced here.
     */
    private int page = 1;
    private CopyIOSDialog dialog;
    /**
     * Row chosen for deletion, set before the dialog is shown and read both by the delete request
     * and by the success handler that removes the row.
     */
    private int delPosition;
    private View titelView;
    private InvoiceTitleListPresenter presenter;
    private List<InvoiceTitleData> invoiceTitleData;
    private TextView invoiceTitle;
    private TextView invoiceCode;
    private TextView invoiceAddTitle;
    private TextView invoiceCancelTitle;
    /**
     * Total page count from the last load; onEvent uses a value of 1 to decide whether to drop the
     * cache.
     */
    private int count;
    private RelativeLayout relativeLayout;

    @OnClick({R.id.iv_back, R.id.iv_right})
    void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                 // type 2 is passed to the add screen as the mode in which it opens.
                 Intent intent = new Intent(this, AddInvoiceTitleActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;

        }
    }


    @Override
    protected void fetchData() {
        // The cache is shown first so the list is filled immediately; getData then replaces it
        // when the request returns.
        getCache();
        getData();
    }

    private void getData() {
        // The presenter is created once and reused, so getLoadMoreData depends on getData having
        // run first.
        if (presenter == null) {
            presenter = new InvoiceTitleListPresenter(this);
        }
        presenter.getTitleData(this, AppUtils.getUserToken(), 1);
        addPresenter(presenter);
    }

    private void getLoadMoreData(int page) {
        presenter.getLoadMoreTitleData(this, AppUtils.getUserToken(), page);
        addPresenter(presenter);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.invoice_title));
        right.setImageResource(R.mipmap.icon_tianjia);

        adapter = new InvoiceTitleAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 10), getResources().getColor(R.color.white)));
        recyclerView.setAdapter(adapter);

        // The header is inflated without a parent; the adapter attaches it via addHeaderView
        // below.
        titelView = getLayoutInflater().inflate(R.layout.check_title_view, null);
        this.invoiceTitle = titelView.findViewById(R.id.tv_title);
        this.invoiceCode = titelView.findViewById(R.id.tv_code);
        this.relativeLayout = titelView.findViewById(R.id.rl_check_title);
        this.invoiceAddTitle = titelView.findViewById(R.id.btn_add);
        this.invoiceCancelTitle = titelView.findViewById(R.id.btn_cancel);
        invoiceAddTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckAddinvoiceTitlePresenter presenter = new CheckAddinvoiceTitlePresenter(InvoiceTitleListActivity.this);
                // invoiceTitleAddData is set only when toPutData saw a pending title, and the
                // header holding this button is visible only in that case.
                presenter.getData(InvoiceTitleListActivity.this, invoiceTitleAddData.getTitleId());
                addPresenter(presenter);
            }
        });
        invoiceCancelTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckCancelinvoiceTitlePresenter presenter
                        = new CheckCancelinvoiceTitlePresenter(InvoiceTitleListActivity.this);
                presenter.getData(InvoiceTitleListActivity.this, invoiceTitleAddData.getTitleId());
                addPresenter(presenter);
            }
        });
        // Consume clicks on the header so they don't fall through
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        adapter.addHeaderView(titelView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, InvoiceTitleActivity.class);
                // position indexes invoiceTitleData, which toPutData reassigns from the adapter
                // after every load.
                intent.putExtra("type", invoiceTitleData.get(position).getTitleType());
                intent.putExtra("data", invoiceTitleData.get(position).getTitleId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        delPosition = position;
                        // The dialog is created later in initView but before any row can be
                        // tapped.
                        dialog.show();
                        break;
                    case R.id.tv_edit:
                        Intent intent = new Intent(mContext, TitleEditActivity.class);
                        intent.putExtra("data", invoiceTitleData.get(position).getTitleId());
                        intent.putExtra("isDefault", invoiceTitleData.get(position).getWhetherDefault());
                        startActivity(intent);
                        break;

                }
            }
        });
        dialog = new CopyIOSDialog(this, new CopyIOSDialog.ClickCallBack() {
            @Override
            public void onCancel() {
                InvoiceTitleDeletePresenter presenter = new InvoiceTitleDeletePresenter(InvoiceTitleListActivity.this);
                presenter.deleteTitle(InvoiceTitleListActivity.this, invoiceTitleData.get(delPosition).getTitleId());
                addPresenter(presenter);

            }

            @Override
            public void onConfirm() {
            }
        }, getString(R.string.delete_invoice_title), "", getString(R.string.cancel)
                , getString(R.string.confirm));
        adapter.openLoadAnimation();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
                // The request is sent before page is reset; the reset does not affect it, since
                // getData always asks for page 1.
                page = 1;
            }
        });
        // Only pull-to-refresh is enabled, so only the first page is ever shown.
        refreshLayout.setEnableLoadMore(false);
        View empty = getLayoutInflater().inflate(R.layout.title_empty_view,
                (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(empty);
    }

    @Override
    public void onSuccess(PageDTO<InvoiceTitleData> data) {
        toPutData(data);
    }


    private void toPutData(PageDTO<InvoiceTitleData> data) {
        // A null page, for example an empty cache, which Gson turns into null, clears the list;
        // the header's visibility is left unchanged.
        if (data == null) {
            adapter.setNewData(null);
        } else {
            count = data.getTotalPage();
            // Only the first pending title is displayed in the header; titleCount keeps how many
            // there are.
            if (data.getToAddTitle().size() == 0)
                relativeLayout.setVisibility(View.GONE);
            else {
                relativeLayout.setVisibility(View.VISIBLE);
                titleCount = data.getToAddTitle().size();
                invoiceTitleAddData = data.getToAddTitle().get(0);
                invoiceTitle.setText(data.getToAddTitle().get(0).getTitleName());
                invoiceCode.setText(data.getToAddTitle().get(0).getInvoiceNum());
            }
            adapter.replaceData(data.getInvoiceInfo());
        }
        // The refresh indicator is stopped on both branches, including cache loads.
        refreshLayout.finishRefresh();
        invoiceTitleData = adapter.getData();
    }

    private InvoiceTitleData invoiceTitleAddData;
    private int titleCount;

    @Override
    public void onError() {
        // On a network failure the last cached page is shown instead, so the list does not go
        // blank.
        getCache();
    }

    private void getCache() {
        // The cache key is the user token followed by "title_list", so each user's list is cached
        // separately.
        String result = ACache.get(AppApplication.getContext()).getAsString(AppUtils.getUserToken() + "title_list");
        toPutData(new Gson().fromJson(result, new TypeToken<PageDTO<InvoiceTitleData>>() {
        }.getType()));
    }

    @Override
    public void onSuccess(CheckTitleData data) {
        // The row is removed locally, without a reload, using the position stored before the
        // dialog was shown.
        adapter.getData().remove(delPosition);
        adapter.notifyDataSetChanged();
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        EventBus.getDefault().post(new AppEvent(4));
    }

    @Override
    public void onEvent(AppEvent event) {
        if (event.getType() == 4) {
            // With only one page in total the cached copy is dropped before reloading, so a later
            // failure or restart does not bring back the old list.
            if (count == 1) {
                ACache.get(AppApplication.getContext()).remove(AppUtils.getUserToken() + "title_list");
            }
            getData();
        } else if (event.getType() == 5) {
            getData();
        }
    }


    @Override
    public void onSuccess(HttpResultNoData data) {
        // The server's message is shown as it comes, then the list is reloaded and other listeners
        // are told through AppEvent 4.
        UniversalToast.makeText(this, data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        getData();
        EventBus.getDefault().post(new AppEvent(4));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invoicetitle_list;
    }

    /**
     * Adds mSpace pixels below each item and no side margins; for a space of 20, items sit 20 px
     * apart.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            // The super call sets the default offsets first; only left, right and bottom are
            // overwritten, so top keeps the value the super call set.
            super.getItemOffsets(rect, view, parent, state);

            rect.left = 0;
            rect.right = 0;
            rect.bottom = mSpace;
        }
    }


}
