/*
 * Drives a home screen that shows a banner, either the user's invoice list or a panel of shortcut
 * actions, and a card for the user's usual invoice title. Requests go through presenters that call
 * back into the overloaded onSuccess methods or the shared onError. The httpType field records
 * which request was started last, so onError can tell a failed home load from the other requests.
 * Home data loads on fetchData, on pull-to-refresh and on several AppEvent types, and toPutData
 * renders it; a failed load renders a cached copy instead. Scanning runs from a camera permission
 * check to the scanner screen for a result, then to a code check whose success posts event 3 to
 * reload the home data.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alnonor.fapiao.AppApplication;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.constant.AppConst;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.HomeData;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.PostCodeData;
import com.alnonor.fapiao.model.SubmitAccountDetailData;
import com.alnonor.fapiao.presenter.BannerPresenter;
import com.alnonor.fapiao.presenter.GetSubmitAccountDetailPresenter;
import com.alnonor.fapiao.presenter.PostCodePresenter;
import com.alnonor.fapiao.ui.activity.AddInvoiceActivity;
import com.alnonor.fapiao.ui.activity.AddInvoiceTitleActivity;
import com.alnonor.fapiao.ui.activity.AddSubmitAccountActivity;
import com.alnonor.fapiao.ui.activity.AddSubmitAccountDetailActivity;
import com.alnonor.fapiao.ui.activity.BindMailboxActivity;
import com.alnonor.fapiao.ui.activity.BindPhoneActivity;
import com.alnonor.fapiao.ui.activity.CustomizationActivity;
import com.alnonor.fapiao.ui.activity.GetWeiXinCardActivity;
import com.alnonor.fapiao.ui.activity.InfoCenterActivity;
import com.alnonor.fapiao.ui.activity.InvoiceCheckActivity;
import com.alnonor.fapiao.ui.activity.InvoiceDetailActivity;
import com.alnonor.fapiao.ui.activity.InvoiceTitleActivity;
import com.alnonor.fapiao.ui.activity.InvoiceTitleListActivity;
import com.alnonor.fapiao.ui.activity.MyInvoiceActivity;
import com.alnonor.fapiao.ui.activity.SearchActivity;
import com.alnonor.fapiao.ui.activity.UserLoginActivity;
import com.alnonor.fapiao.ui.adapter.HomeBottomAdapter;
import com.alnonor.fapiao.ui.view.GetSubmitAccountDetailView;
import com.alnonor.fapiao.ui.view.HomeView;
import com.alnonor.fapiao.ui.view.OCRView;
import com.alnonor.fapiao.ui.view.PostCodeView;
import com.alnonor.fapiao.ui.weiget.CopyIOSDialog;
import com.alnonor.fapiao.ui.weiget.GlideImageLoader;
import com.alnonor.fapiao.ui.weiget.NoScrollListView;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.ACache;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.CheckPermissionUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for four presenters; the onSuccess overloads are told apart only by their
 * parameter type, and all requests share a single onError.
 */
public class HomeFragment extends BaseMvpFragment implements GetSubmitAccountDetailView,HomeView, OCRView, PostCodeView, OnBannerListener, EasyPermissions.PermissionCallbacks {
    /**
     * Held statically, so every getInstance call after the first returns this same fragment
     * object.
     */
    private static HomeFragment instance;
    public static final String TAG = "HomeFragment";
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_scroll_list)
    NoScrollListView noScrollListView;

    private HomeBottomAdapter adapter;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_duty_code)
    TextView dutyCode;
    @BindView(R.id.tv_add_invoice)
    TextView addInvoice;
    @BindView(R.id.iv_notice)
    ImageView notice;
    @BindView(R.id.iv_code)
    ImageView codeImage;

    @BindView(R.id.home_bottom_view)
    LinearLayout mLinearLayout;

    /**
     * Same list that was last passed to the adapter, so an item click position indexes the
     * matching invoice; it stays null until the first home data is rendered.
     */
    private List<HomeData.InvoicesBean> invoiceData;
    /**
     * Filled by toPutData and read when the title card is clicked to choose between the edit and
     * add screens.
     */
    private boolean hasTitle;
    /**
     * Overwritten only when the response has a title, so a response without one keeps the previous
     * id.
     */
    private String titleId;
    /**
     * Title type sent with the edit screen; it stays 0 until a response carries a title.
     */
    private int type = 0;
    private CopyIOSDialog dialog;

    /**
     * Kind of the last started request: 0 home data, 1 code check, 2 submit account detail. It is
     * set just before each request, so if requests overlap, the latest one decides how onError
     * reacts.
     */
    private int httpType;
    /**
     * Shared by the AfterPermissionGranted annotation on cameraTask and by the settings dialog in
     * onPermissionsDenied.
     */
    public static final int REQUEST_CAMERA_PERM = 101;
    /**
     * Request code for the scanner screen; onActivityResult only handles results that carry this
     * code.
     */
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_IMAGE = 112;

    /**
     * Creates the fragment on the first call and hands back the cached one afterwards.
     */
    public static HomeFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    protected void fetchData() {
        getData();
    }

    /**
     * Resets httpType to 0 before the request so that a failure falls back to the cache. Each call
     * builds a new presenter and registers it with addPresenter.
     */
    private void getData() {
        httpType = 0;
        BannerPresenter presenter = new BannerPresenter(this);
        presenter.getHomeData(getActivity(), AppUtils.getUserToken());
        addPresenter(presenter);
    }

    private boolean isFirst = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Only pull-to-refresh is used; there is no paging, and the refresh is ended in toPutData
        // or getCache.
        refreshLayout.setEnableLoadMore(false);
        banner.setBannerStyle(0);
        // Pages advance every 3000 ms; the image list is empty here and is filled later by
        // banner.update in toPutData.
        banner.setDelayTime(3000);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        // Chooses a first layout from the login state alone; toPutData replaces it once the
        // invoice list arrives.
        if (!AppUtils.hasLogin()) {
            mLinearLayout.setVisibility(View.VISIBLE);
            noScrollListView.setVisibility(View.GONE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            noScrollListView.setVisibility(View.VISIBLE);
        }
        scrollView.fullScroll(View.FOCUS_UP);
        adapter = new HomeBottomAdapter(getActivity());
        noScrollListView.setAdapter(adapter);
        // One dialog instance is reused by onError for httpType 2 and by the submit account
        // success callback. Its cancel action opens the detail form with empty company, department
        // and name extras.
        dialog = new CopyIOSDialog(getActivity(), new CopyIOSDialog.ClickCallBack() {
            @Override
            public void onCancel() {
                Intent intent = new Intent(getActivity(), AddSubmitAccountDetailActivity.class);
                intent.putExtra("company","");
                intent.putExtra("department","");
                intent.putExtra("name","");
                startActivity(intent);
            }

            @Override
            public void onConfirm() {

            }
        }, "为了使您尽快完成报销 \n\n请先完善您的信息 ", "", "取消", "去完善");
        // Passes the invoice id as a string extra; for example, id 42 becomes "42" through the
        // string concatenation.
        noScrollListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), InvoiceDetailActivity.class);
                intent.putExtra("data", ""+invoiceData.get(i).getId());
                startActivity(intent);
            }
        });

        // These panel buttons are looked up inside mLinearLayout by hand rather than bound by
        // annotation.
        TextView scanView = mLinearLayout.findViewById(R.id.tv_scan);
        TextView bindPhoneView = mLinearLayout.findViewById(R.id.tv_bind_phone);
        TextView mailboxView = mLinearLayout.findViewById(R.id.tv_mailbox);
        TextView wxCardView = mLinearLayout.findViewById(R.id.tv_wx_card);

        // Each panel button first sends a logged-out user to the login screen and returns before
        // its own action.
        scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                cameraTask();
            }
        });

        bindPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), BindPhoneActivity.class));
            }
        });

        mailboxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), BindMailboxActivity.class));
            }
        });

        wxCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                // Sets the card invoice flag before the card screen is started, so the flag is
                // already set when that screen opens.
                AppUtils.setIsCardInvoice(true);

                startActivity(new Intent(getActivity(), GetWeiXinCardActivity.class));
            }
        });

        // Runs last, once the views and listeners are set up.
        initPermission();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * ButterKnife binds these nine ids to this method. Most branches require login; the search and
     * submit branches do not check it.
     */
    @OnClick({R.id.mine_invoice, R.id.invoice_recognition, R.id.tv_add_invoice, R.id.tv_invoice_submit,R.id.iv_notice,R.id.rl_search,R.id.home_often_code,R.id.tv_invoice_check,R.id.tv_invoice_title})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), InfoCenterActivity.class));
                break;
            case R.id.invoice_recognition:
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                cameraTask();
                break;
            case R.id.mine_invoice:
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyInvoiceActivity.class));
                break;
            case R.id.home_often_code:
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                // With a saved title, opens the title screen with its type and id. Without one,
                // opens the add-title screen with type 2.
                if (hasTitle) {
                    Intent intent = new Intent(getActivity(), InvoiceTitleActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("data", titleId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AddInvoiceTitleActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
                break;
            case R.id.tv_add_invoice:
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), AddInvoiceActivity.class));
                break;
            case R.id.tv_invoice_check:
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), InvoiceCheckActivity.class));
                break;

            // Shows a toast and then asks for the submit account detail with httpType 2. Success
            // opens the account screen; failure shows the dialog.
            case R.id.tv_invoice_submit:
                UniversalToast.makeText(getActivity(), "关注成功",
                        Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();

                httpType = 2;
                GetSubmitAccountDetailPresenter presenter = new GetSubmitAccountDetailPresenter(this);
                presenter.getData(getActivity(), AppUtils.getUserToken());
                addPresenter(presenter);
                break;
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;

            case R.id.tv_invoice_title:
                if (!AppUtils.hasLogin()) {
                    startActivity(new Intent(getActivity(), UserLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), InvoiceTitleListActivity.class));
                break;

        }
    }

    /**
     * Asks CheckPermissionUtils which permissions are still missing and requests them only when
     * there is at least one. The request goes through the host activity with code 100, not through
     * EasyPermissions.
     */
    private void initPermission() {
        String[] permissions = CheckPermissionUtils.checkPermission(getActivity());
        if (permissions.length != 0) {
            ActivityCompat.requestPermissions(getActivity(), permissions, 100);
        }
    }

    /**
     * Types 1, 3, 4 and 5 all reload the home data, type 1 through an inline copy of getData. Type
     * 2 switches to the shortcut panel and restores the default title texts without a request. Any
     * other type is ignored.
     */
    @Override
    public void onEvent(AppEvent appEvent) {
        if (appEvent.getType() == 1) {
            httpType = 0;
            BannerPresenter presenter = new BannerPresenter(this);
            presenter.getHomeData(getActivity(), AppUtils.getUserToken());
            addPresenter(presenter);
        } else if (appEvent.getType() == 2) {
            mLinearLayout.setVisibility(View.VISIBLE);
            noScrollListView.setVisibility(View.GONE);
            title.setText("您常用的开票抬头");
            dutyCode.setText("快速添加常用开票抬头,方便开票");
        } else if (appEvent.getType() == 4) {
            getData();
        } else if (appEvent.getType() == 5) {
            getData();
        } else if (appEvent.getType() == 3) {
            getData();
        }
    }

    @Override
    public void onSuccess(HomeData homeData) {
        toPutData(homeData);

    }

    /**
     * Renders one home response, whether it comes from the network or from the cache. The banner
     * list must be non-null, since its size is read directly.
     */
    private void toPutData(HomeData homeData) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < homeData.getBanners().size(); i++) {
            // Image paths are relative and get BASE_URL prefixed; for example, "/a.png" becomes
            // BASE_URL + "/a.png".
            images.add(AppConst.BASE_URL + homeData.getBanners().get(i).getImageUrl());
        }

        banner.update(images);

        // A null invoice list leaves visibility unchanged. An empty list shows the panel and hides
        // the add button; a non-empty list shows the list and the button.
        if (homeData.getInvoices() != null) {
            if (homeData.getInvoices().size() == 0) {
                mLinearLayout.setVisibility(View.VISIBLE);
                addInvoice.setVisibility(View.GONE);
                noScrollListView.setVisibility(View.GONE);
            } else {
                mLinearLayout.setVisibility(View.GONE);
                noScrollListView.setVisibility(View.VISIBLE);
                addInvoice.setVisibility(View.VISIBLE);
            }
        }

        // "yes" selects the has-messages icon and any other non-null value selects the other icon;
        // null leaves the icon as it was.
        if (homeData.getMessageStatus() != null) {
            if (homeData.getMessageStatus().equals("yes")) {
                notice.setBackgroundResource(R.mipmap.button_message_information);
            } else {
                notice.setBackgroundResource(R.mipmap.button_message_uninformation);
            }
        }

        // Ends the refresh spinner for both the network path and the cache path.
        refreshLayout.finishRefresh();
        adapter.setHomeData(homeData.getInvoices());
        // Kept in step with the adapter so that click positions match.
        invoiceData = homeData.getInvoices();
        if (AppUtils.hasLogin()) {
            // A title counts only when it has a name. Title type 1 shows the tax number; any other
            // type shows the mobile phone.
            if (homeData.getTitle() == null || homeData.getTitle().getTitleName() == null) {
                hasTitle = false;
                title.setText("您常用的开票抬头");
                dutyCode.setText("快速添加常用开票抬头,方便开票");
                codeImage.setBackgroundResource(R.mipmap.icon_erweima_normal);
            } else {
                hasTitle = true;
                codeImage.setBackgroundResource(R.mipmap.icon_erweima_selected);
                title.setText(homeData.getTitle().getTitleName());
                if (homeData.getTitle().getTitleType() == 1) {
                    dutyCode.setText("税号：" + homeData.getTitle().getInvoiceNum());
                } else {
                    dutyCode.setText("手机号：" + homeData.getTitle().getMobilePhone());
                }
            }
        } else {
            hasTitle = false;
            codeImage.setBackgroundResource(R.mipmap.icon_erweima_normal);
        }

        // Stored whenever a title object exists, even when the user is logged out or the name is
        // null.
        if (homeData.getTitle() != null) {
            titleId = homeData.getTitle().getTitleId();
            type = homeData.getTitle().getTitleType();
        }
    }

    @Override
    public void onError() {
        // A failed submit-account lookup (httpType 2) shows the dialog, and a failed home data load
        // falls back to the cache, which also ends the refresh. Code check errors are silent.
        if (httpType != 0) {
            if (httpType == 2) {
                dialog.show();
            }
        } else {
            getCache();
        }
    }

    /**
     * The cache key is the user token followed by "home"; for example, token "abc" reads key
     * "abchome". Gson returns null for null input, so a missing entry reaches the else branch and
     * only ends the refresh.
     */
    private void getCache() {
        String homeData = ACache.get(AppApplication.getContext()).getAsString(AppUtils.getUserToken() + "home");
        HomeData home = new Gson().fromJson(homeData, HomeData.class);
        if (homeData != null && home != null) {
            toPutData(home);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Shows the server's message text as it is.
     */
    @Override
    public void onSuccess(HttpResultNoData result) {
        Toast.makeText(getActivity(), result.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * Handles only scanner results that come with data. Result type 1 sends the decoded string to
     * the code check with httpType 1, type 2 shows a failure toast, and any other type is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                httpType = 1;
                PostCodePresenter presenter = new PostCodePresenter(this);
                presenter.getCheckData(getActivity(), result);
                addPresenter(presenter);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The framework callback must be forwarded, or EasyPermissions never learns the outcome and
     * cannot call cameraTask again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Called by both scan buttons. Because of the annotation, EasyPermissions calls it again once
     * the camera is granted under REQUEST_CAMERA_PERM, and that second call opens the scanner.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            // Have permission, do the thing!
            startActivityForResult(new Intent(getActivity().getApplication(), CustomizationActivity.class), REQUEST_CODE);
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, "需要请求camera权限",
                    REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Toast.makeText(getActivity(), "没有使用相机和SD卡的权限，请在权限管理中开启", Toast.LENGTH_SHORT).show();

    }

    /**
     * Only a permanent denial leads to the settings dialog; an ordinary denial just leaves
     * scanning unstarted until the next tap.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("权限申请").setPositiveButton("确认").setNegativeButton("取消").setRequestCode(REQUEST_CAMERA_PERM).build().show();
        }
    }

    /**
     * Shows the server's message, posts the reload event and only then opens the check screen.
     */
    @Override
    public void onSuccess(PostCodeData postCodeData) {
        Toast.makeText(getActivity(), postCodeData.getErrorMessage(), Toast.LENGTH_SHORT).show();
        // Posts event type 3 once the check is answered, which onEvent handles by reloading the
        // home data.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvent(3));
        startActivity(new Intent(getActivity(), InvoiceCheckActivity.class));

    }

    /**
     * Autoplay follows the fragment's start and stop, so the banner only cycles while the fragment
     * is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * On success, both the dialog and the account screen are shown, and the detail goes with the
     * intent as extra "data".
     */
    @Override
    public void onSuccess(SubmitAccountDetailData detailData) {
        dialog.show();
        Intent intent = new Intent(getActivity(), AddSubmitAccountActivity.class);
        intent.putExtra("data", detailData);
        startActivity(intent);
    }
}
