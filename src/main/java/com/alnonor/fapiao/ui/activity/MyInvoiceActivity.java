/*
 * Lists the user's checked invoices in a paged RecyclerView with pull-to-refresh and load-more.
 * fetchData first shows a cached page saved under the user token plus "invoice_list", then asks
 * MyinvoicePresenter for page 1. The status field tells the shared callbacks, toPutData and
 * onError, whether a response belongs to a refresh (1) or a load-more (2). page and count (the
 * total pages) decide whether another page is requested. The empty view offers ways to add
 * invoices. Its scan path gets camera permission through EasyPermissions, opens
 * CustomizationActivity for a result, and sends the scanned string to PostCodePresenter.
 */
package com.alnonor.fapiao.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alnonor.fapiao.model.InvoiceCheck;
import com.alnonor.fapiao.model.PageDTO;
import com.alnonor.fapiao.model.PostCodeData;
import com.alnonor.fapiao.presenter.MyinvoicePresenter;
import com.alnonor.fapiao.presenter.PostCodePresenter;
import com.alnonor.fapiao.ui.adapter.MineInvoiceAdapter;
import com.alnonor.fapiao.ui.view.MyInvoiceView;
import com.alnonor.fapiao.ui.view.PostCodeView;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.ACache;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.RecycleViewDivider;
import com.alnonor.fapiao.utils.StatusBarUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyInvoiceActivity extends BaseMvpActivity implements MyInvoiceView, PostCodeView, EasyPermissions.PermissionCallbacks {

    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_CAMERA_PERM = 101;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.iv_right)
    ImageView right;
    @BindView(R.id.home_bottom_view)
    LinearLayout none;

    /**
     * Puts a gap of mSpace pixels below each item and no space at the sides.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace;
        public SpaceItemDecoration(int space) {
            this.mSpace = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = mSpace;
        }
    }

    private MineInvoiceAdapter adapter;
    /**
     * Starts at 0. getData and getCache set it to 1, so the next response replaces the list.
     * Load-more sets it to 2, so the next response is appended.
     */
    private int status = 0;
    /**
     * Last page asked for by load-more. A refresh resets it to 1.
     */
    private int page = 1; //当前页码
    private MyinvoicePresenter presenter;
    private View emptyView;
    /**
     * Total pages from the latest non-null response. Load-more stops asking once page passes it.
     */
    private int count;
    /**
     * Set to the adapter's data after each non-null response. A click position is looked up here
     * to find the invoice id. It stays null until the first non-null response.
     */
    private List<InvoiceCheck> invoiceCheck;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.mine_invoice));
        StatusBarUtil.statusBarLightMode(this);
        titleColor(R.color.white);
        // The parent is passed only for layout parameters, with attach set to false, because
        // adapter.setEmptyView attaches the view later.
        emptyView = getLayoutInflater().inflate(R.layout.base_add_invoice, (ViewGroup) recyclerView.getParent(), false);
        initEmptyView();

        adapter = new MineInvoiceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 3, getResources().getColor(R.color.line_color_black)));
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, InvoiceDetailActivity.class);
                // The id is turned into a string by concatenation and sent under the "data" extra.
                String id = invoiceCheck.get(position).getId() + "";
                intent.putExtra("data", id);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // getData always asks for page 1 and sets status to 1. page goes back to 1 so the
                // next load-more asks for page 2.
                getData();
                page = 1;
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // After a 200 ms delay page is increased and then checked against count. Example:
                // count 3 and page 1 gives page 2, which is not above 3, so page 2 is requested.
                // Count 3 and page 3 gives page 4, which is above 3, so loading ends with no
                // request.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        status = 2;
                        page++;
                        if (count < page) {
                            refreshLayout.finishLoadMore();
                        } else {
                            getLoadMoreData(page);
                        }

                    }
                }, 200);
            }
        });
        // The adapter shows emptyView while its data is empty.
        adapter.setEmptyView(emptyView);
    }

    private void initEmptyView() {
        TextView tvScan = emptyView.findViewById(R.id.tv_scan);
        TextView tvBindPhone = emptyView.findViewById(R.id.tv_bind_phone);
        TextView tvMailbox = emptyView.findViewById(R.id.tv_mailbox);
        TextView tvWxCard = emptyView.findViewById(R.id.tv_wx_card);
        TextView tvPhoto = emptyView.findViewById(R.id.tv_photo);

        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraTask();
            }
        });
        tvBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyInvoiceActivity.this, BindPhoneActivity.class));
            }
        });
        tvMailbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyInvoiceActivity.this, BindMailboxActivity.class));
            }
        });
        tvWxCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyInvoiceActivity.this, GetWeiXinCardActivity.class));
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyInvoiceActivity.this, OCRActivity.class));
            }
        });
    }

    /**
     * The right icon opens AddInvoiceActivity. The other ids lead to the same places as the
     * empty-view buttons.
     */
    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_scan, R.id.tv_wx_card, R.id.tv_bind_phone, R.id.tv_mailbox})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_scan:
                cameraTask();
                break;
            case R.id.iv_right:
                startActivity(new Intent(this, AddInvoiceActivity.class));
                break;
            case R.id.tv_wx_card:
                startActivity(new Intent(this, GetWeiXinCardActivity.class));
                break;
            case R.id.tv_bind_phone:
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.tv_mailbox:
                startActivity(new Intent(this, BindMailboxActivity.class));
                break;

        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_invoice;
    }

    @Override
    protected void fetchData() {
        getCache();
        getData();
    }

    /**
     * The presenter is created once and reused by getLoadMoreData, which needs getData to have run
     * first.
     */
    private void getData() {
        if (presenter == null) {
            presenter = new MyinvoicePresenter(this);
        }
        presenter.getCheckData(AppUtils.getUserToken(), 1, this);
        addPresenter(presenter);
        status = 1;

    }

    private void getLoadMoreData(int num) {
        // Uses the presenter created in getData.
        presenter.getCheckLoadMoreData(AppUtils.getUserToken(), num, this);
        addPresenter(presenter);

    }


    @Override
    public void onSuccess(PostCodeData data) {
        // Event 3 goes out once the check is answered, so the lists reload with its result.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvent(3));
    }

    @Override
    public void onSuccess(PageDTO<InvoiceCheck> data) {
        toPutData(data);
    }

    /**
     * A null page clears the adapter so the empty view shows. Otherwise count is updated; status 1
     * hides the none layout, shows the list, replaces the data and ends the refresh; status 2
     * appends and ends load-more. The span colors the total's digits on the assumption that they
     * start at index 2 of the formatted string: a total of 15 colors indices 2 to 3.
     */
    private void toPutData(PageDTO<InvoiceCheck> data) {
        if (data == null) {
            adapter.setNewData(null);
        } else {
            right.setImageResource(R.mipmap.icon_tianjia);
            count = data.getTotalPage();
            if (status == 1) {
                none.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter.replaceData(data.getInvoiceInfo());
                refreshLayout.finishRefresh();
                String total = data.getTotalNum() + "";
                SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.total_invoice, total));
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 2, 2 + total.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (status == 2) {
                adapter.addData(data.getInvoiceInfo());
                refreshLayout.finishLoadMore();
            }
            invoiceCheck = adapter.getData();
        }
    }

    private void getCache() {
        status = 1;
        ACache mCache = ACache.get(AppApplication.getContext());
        // If nothing is cached the string is null, and Gson then returns null, so toPutData clears
        // the list.
        String check = mCache.getAsString(AppUtils.getUserToken() + "invoice_list");
        Gson gson = new Gson();
        PageDTO<InvoiceCheck> pageDTO = gson.fromJson(check, new TypeToken<PageDTO<InvoiceCheck>>() {
        }.getType());
        toPutData(pageDTO);
    }

    @Override
    public void onError() {
        // A failed first-page load falls back to the cache. A failed load-more ends the loading
        // state and steps the page back, so the next pull asks for it again.
        if (status == 1) {
            getCache();
            refreshLayout.finishRefresh();
        }
        if (status == 2) {
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent or missing extras are ignored. result_type 1 carries the scanned string to
        // PostCodePresenter, and result_type 2 shows a failure toast. Any other type does nothing.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    PostCodePresenter presenter = new PostCodePresenter(this);
                    presenter.getCheckData(this, result);
                    addPresenter(presenter);
                } else if (bundle.getInt("result_type") == 2) {
                    UniversalToast.makeText(this, getString(R.string.second_code_failed), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER,0,0).show();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * EasyPermissions calls this method again once the camera permission is granted for
     * REQUEST_CAMERA_PERM, so the scanner opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new Intent(getApplication(), CustomizationActivity.class), REQUEST_CODE);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_camera), REQUEST_CAMERA_PERM, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        UniversalToast.makeText(this, getString(R.string.no_sd_permission), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER,0,0).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission is permanently denied. After an
        // ordinary denial nothing happens, and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.apply_permission))
                    .setPositiveButton(getString(R.string.confirm))
                    .setNegativeButton(getString(R.string.cancel))
                    .setRequestCode(REQUEST_CAMERA_PERM)
                    .build()
                    .show();
        }
    }
}
