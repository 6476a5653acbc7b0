/*
 * Shows one invoice title with its fields and a code image, and offers actions to edit, delete and
 * share it. The title id and a display type come from the intent. fetchData first fills the screen
 * from a per-user cache entry and then asks TitleDetailPresenter for fresh data. Either result
 * goes through toPutData, which also stores the data that edit, delete and share read. The code
 * image is read from external storage when already saved there and downloaded first otherwise. A
 * successful delete posts an EventBus event and closes the screen, and an incoming event of type 5
 * reloads.
 */
package com.alnonor.fapiao.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alnonor.fapiao.AppApplication;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.constant.AppConst;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.InvoiceTitleDetailData;
import com.alnonor.fapiao.presenter.InvoiceTitleDeletePresenter;
import com.alnonor.fapiao.presenter.TitleDetailPresenter;
import com.alnonor.fapiao.ui.view.InvoiceTitleDeleteView;
import com.alnonor.fapiao.ui.view.InvoiceTitleView;
import com.alnonor.fapiao.ui.weiget.CopyIOSDialog;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.ACache;
import com.alnonor.fapiao.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.Response;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class InvoiceTitleActivity extends BaseMvpActivity implements InvoiceTitleDeleteView, InvoiceTitleView {


    /**
     * Id of the shown title, from the "data" extra; it keys both the cache entry and the saved
     * image file name.
     */
    private String titleId;
    @BindView(R.id.tv_name1)
    TextView name1;
    @BindView(R.id.tv_title1)
    TextView titleTextView1;
    @BindView(R.id.tv_name2)
    TextView name2;
    @BindView(R.id.tv_title2)
    TextView titleTextView2;
    @BindView(R.id.tv_name3)
    TextView name3;
    @BindView(R.id.tv_title3)
    TextView titleTextView3;
    @BindView(R.id.tv_name4)
    TextView name4;
    @BindView(R.id.tv_title4)
    TextView titleTextView4;
    @BindView(R.id.tv_name5)
    TextView name5;
    @BindView(R.id.tv_title5)
    TextView titleTextView5;
    @BindView(R.id.tv_name6)
    TextView name6;
    @BindView(R.id.tv_title6)
    TextView titleTextView6;


    @BindView(R.id.tv_right)
    TextView right;
    @BindView(R.id.iv_code)
    ImageView codeImage;
    @BindView(R.id.rl_item1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.rl_item2)
    RelativeLayout mRelativeLayout2;
    @BindView(R.id.rl_item3)
    RelativeLayout mRelativeLayout3;
    @BindView(R.id.rl_item4)
    RelativeLayout mRelativeLayout4;
    @BindView(R.id.tv_base_title)
    TextView title;
    /**
     * Display type from the "type" extra, 0 when absent; initView handles only 0, 1 and 2, while
     * toPutData treats every value other than 0 or 1 the way it treats 2.
     */
    private int type;
    /**
     * Delete confirmation, built in initView; the delete button only shows it.
     */
    private CopyIOSDialog dialog;
    /**
     * Latest data from the cache or the network; null until the first load succeeds.
     */
    private InvoiceTitleDetailData invoiceTitleDetailData;

    /**
     * The listener reports share results, the ShareAction shows a board with WeChat and QQ, and
     * config styles that board; all three are set up in initView.
     */
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    private ShareBoardConfig config;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invoice_title;
    }

    /**
     * invoiceTitleDetailData stays null until data arrives from the cache or the network, so edit,
     * delete and share do nothing before then.
     */
    @OnClick({R.id.iv_back, R.id.btn_edit, R.id.tv_right, R.id.btn_delete})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_delete:
                // The delete request itself is sent from the dialog's callback, not here.
                dialog.show();
                break;
            case R.id.btn_edit:
                if (invoiceTitleDetailData == null) {
                    break;
                }
                intent = new Intent(mContext, TitleEditActivity.class);
                // The edit screen receives the title id under "data" and the default flag under
                // "isDefault".
                intent.putExtra("data", invoiceTitleDetailData.getTitleInfo().getTitleId());
                intent.putExtra("isDefault", invoiceTitleDetailData.getTitleInfo().getWhetherDefault());
                startActivity(intent);
                break;
            case R.id.tv_right:
                // The board's click callback set in initView builds and sends the actual share.
                mShareAction.open(config);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.invoice_title));
        right.setText(getString(R.string.share));
        // Types 0 and 1 show rows rl_item1 and rl_item2 and label all six name fields; type 2
        // hides all four rows and labels only the first and sixth fields, which toPutData fills
        // with the name and mobile phone.
        if (type == 1 || type == 0) {
            mRelativeLayout1.setVisibility(View.VISIBLE);
            mRelativeLayout2.setVisibility(View.VISIBLE);
            mRelativeLayout3.setVisibility(View.GONE);
            mRelativeLayout4.setVisibility(View.GONE);
            titleTextView1.setText(getString(R.string.invoice_title_name));
            titleTextView2.setText(getString(R.string.duty_code));
            // These two labels are literal Chinese text (address and phone; bank and account
            // number) instead of string resources.
            titleTextView3.setText("地址电话");
            titleTextView4.setText(getString(R.string.phone_num));
            titleTextView5.setText(getString(R.string.bank_account_deposit));
            titleTextView6.setText("开户行及账号");
        } else if (type == 2) {
            titleTextView1.setText(getString(R.string.invoice_title_name));
            titleTextView6.setText(getString(R.string.telephone));
            mRelativeLayout3.setVisibility(View.GONE);
            mRelativeLayout4.setVisibility(View.GONE);
            mRelativeLayout1.setVisibility(View.GONE);
            mRelativeLayout2.setVisibility(View.GONE);
        }
        // The listener holds the activity weakly, so a pending share result does not keep a
        // finished screen alive.
        mShareListener = new CustomShareListener(this);
        config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        config.setIndicatorVisibility(false);
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ);
        // The page is built when a platform is tapped, so it uses the latest loaded data; with none
        // loaded yet there is nothing to share.
        mShareAction.setShareboardclickCallback((snsPlatform, share_media) -> {
            //分享图标点击事件分享回调
            if (invoiceTitleDetailData == null) {
                return;
            }

            // The shared link is BASE_URL plus the share path from the data; the description
            // includes the invoice number only when the title type is 1.
            UMWeb web = new UMWeb(AppConst.BASE_URL + invoiceTitleDetailData.getShareUrl());
            web.setTitle(getString(R.string.share_title, invoiceTitleDetailData.getTitleInfo().getTitleName()));//标题
            if (invoiceTitleDetailData.getTitleInfo().getTitleType() == 1)
                web.setDescription(getString(R.string.share_content, invoiceTitleDetailData.getTitleInfo().getTitleName()
                        , invoiceTitleDetailData.getTitleInfo().getInvoiceNum()));//描述
            else
                web.setDescription(getString(R.string.share_content_single, invoiceTitleDetailData.getTitleInfo().getTitleName()));//描述
            web.setThumb(new UMImage(InvoiceTitleActivity.this, R.mipmap.share_logo));  //缩略图
            // A new ShareAction sends to the tapped platform, and its result comes back through
            // mShareListener.
            new ShareAction(InvoiceTitleActivity.this).withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(mShareListener)
                    .share();


        });
        // The onCancel callback is the one that sends the delete request, while onConfirm does
        // nothing; the dialog also gets the delete prompt, an empty second text, and the cancel
        // and confirm labels.
        dialog = new CopyIOSDialog(InvoiceTitleActivity.this, new CopyIOSDialog.ClickCallBack() {
            @Override
            public void onCancel() {
                if (invoiceTitleDetailData == null) {
                    return;
                }
                // This activity is given as the view, so a finished delete reaches
                // onSuccess(HttpResultNoData).
                InvoiceTitleDeletePresenter invoiceTitleDeletePresenter = new InvoiceTitleDeletePresenter(InvoiceTitleActivity.this);
                invoiceTitleDeletePresenter.deleteTitle(InvoiceTitleActivity.this, invoiceTitleDetailData.getTitleInfo().getTitleId());
                addPresenter(invoiceTitleDeletePresenter);
            }

            @Override
            public void onConfirm() {

            }
        }, getString(R.string.delete_invoice_title), "",
                getString(R.string.cancel), getString(R.string.confirm));
    }

    @Override
    protected void initData() {
        titleId = getIntent().getStringExtra("data");
        // Defaults to 0, which gets the same layout as type 1.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void fetchData() {

        // The cache goes first so saved data appears at once; a network result that arrives later
        // replaces it through onSuccess, and a failure reads the cache again in onError.
        getCache();
        getData();
    }


    private void getData() {

        TitleDetailPresenter titleDetailPresenter = new TitleDetailPresenter(this);
        // This activity is passed as the view, so results reach its
        // onSuccess(InvoiceTitleDetailData) or onError.
        titleDetailPresenter.getData(this, titleId);
        addPresenter(titleDetailPresenter);
    }

    @Override
    public void onEvent(AppEvent appEvent) {
        // Only type 5 reloads; a reload reads the cache again and starts another network request.
        if (appEvent.getType() == 5) {
            fetchData();
        }
    }

    @Override
    public void onSuccess(InvoiceTitleDetailData invoiceTitleDetailData) {
        toPutData(invoiceTitleDetailData);

    }

    /**
     * Folder on external storage where code images are saved and looked up, one file per title id.
     */
    private String download = Environment.getExternalStorageDirectory() + "/download/test/document/";//设置保存路径

    private void toPutData(InvoiceTitleDetailData invoiceTitleDetailData) {
        this.invoiceTitleDetailData = invoiceTitleDetailData;
        // Same type split as initView: 0 and 1 fill all six values, and every other type fills
        // only the name and, in name6, the mobile phone.
        if (type == 1 || type == 0) {
            name1.setText(invoiceTitleDetailData.getTitleInfo().getTitleName());
            name2.setText(invoiceTitleDetailData.getTitleInfo().getInvoiceNum());
            name3.setText(invoiceTitleDetailData.getTitleInfo().getCompanyAddress());
            name4.setText(invoiceTitleDetailData.getTitleInfo().getPhone());
            name5.setText(invoiceTitleDetailData.getTitleInfo().getOpeningBank() + "");
            name6.setText(invoiceTitleDetailData.getTitleInfo().getBankAccount() + "");
        } else {
            name1.setText(invoiceTitleDetailData.getTitleInfo().getTitleName());
            name6.setText(invoiceTitleDetailData.getTitleInfo().getMobilePhone() + "");
        }
        // For example, titleId "42" gives the file 42title.png in the download folder; once that
        // file exists, later loads skip the network.
        String name = titleId + "title.png";
        File file = new File(download, name);
        if (file.exists()) {
            Glide.with(this).load(file).into(codeImage);
        } else {
            // The image URL is BASE_URL plus the path from the data; FileCallback writes the body
            // to the download folder under name and then hands over the saved file.
            OkGo.<File>get(AppConst.BASE_URL + invoiceTitleDetailData.getTitleInfo().getImageUrl())//
                    .tag(this)//
                    .execute(new FileCallback(download, name) {


                        // Progress is not shown.
                        @Override
                        public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                        }

                        @Override
                        public void onSuccess(File file, Call call, Response response) {
                            // Runs once the download has finished and the file is saved.
                            Glide.with(InvoiceTitleActivity.this).load(file).into(codeImage);

                        }


                    });
        }


    }

    @Override
    public void onError() {

        // A failed request falls back to the cached copy; with no cache entry the screen keeps
        // what it already shows.
        getCache();
    }

    private void getCache() {
        // The key joins the user token and the title id, so each user has a separate entry for
        // each title.
        String result = ACache.get(AppApplication.getContext()).getAsString(AppUtils.getUserToken() + titleId);
        InvoiceTitleDetailData invoiceTitleDetailData = new Gson().fromJson(result, InvoiceTitleDetailData.class);
        // A missing entry gives a null string, for which Gson returns null, so nothing is applied
        // and the current data stays.
        if (result != null && invoiceTitleDetailData != null) {
            toPutData(invoiceTitleDetailData);
        }

    }

    @Override
    public void onSuccess(HttpResultNoData httpResultNoData) {
        // Shows the server's message, posts event type 4 for other screens, and then closes this
        // one.
        UniversalToast.makeText(this, httpResultNoData.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
        EventBus.getDefault().post(new AppEvent(4));
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the platform app back to the share SDK, which then calls
        // mShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes an open share board when the configuration changes.
        mShareAction.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }

    private static class CustomShareListener implements UMShareListener {

        /**
         * Weak so the listener does not keep the activity alive; get() returns null once the
         * activity has been collected.
         */
        private WeakReference<InvoiceTitleActivity> mActivity;

        private CustomShareListener(InvoiceTitleActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The WeChat favorite target gets its own "saved" toast; it is matched by name rather
            // than by constant.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                UniversalToast.makeText(mActivity.get(), "收藏成功", Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
            } else {
                // Platforms in this list get no success toast; WEIXIN and QQ, the only ones on the
                // board, are not in it.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    UniversalToast.makeText(mActivity.get(), "分享成功", Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Same exclusion list as in onResult, here for the failure toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE)
                UniversalToast.makeText(mActivity.get(), "分享失败", Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();


        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            // Cancel shows its toast for every platform, with no exclusion list.
            UniversalToast.makeText(mActivity.get(), "分享取消", Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER, 0, 0).show();

        }
    }


}
