/*
 * Holds the form for entering or editing a company invoice title and sends it to
 * AddinvoiceTitlePresenter. newInstance packs the existing detail, the title id and the default
 * flag into the arguments. initData reads them back and initView fills the fields and checkbox
 * from them, so initData must run before initView. submitInfo checks the name and an 18-character
 * code, then edits when a title id is present and creates a title otherwise. On success it posts
 * AppEvent(5), shows the server's message and closes the host activity.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.model.InvoiceTitleDetailData;
import com.alnonor.fapiao.presenter.AddinvoiceTitlePresenter;
import com.alnonor.fapiao.ui.view.AddInvoicetitleView;
import com.alnonor.fapiao.ui.weiget.BanEmojiEdittext;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class CompanyFragment extends BaseMvpFragment implements AddInvoicetitleView {
    @BindView(R.id.et_title_name)
    BanEmojiEdittext titleName;
    @BindView(R.id.et_invoice_code)
    BanEmojiEdittext invoiceCode;
    @BindView(R.id.et_company_address)
    BanEmojiEdittext companyAddress;
    @BindView(R.id.et_phone)
    BanEmojiEdittext phone;
    @BindView(R.id.et_deposit_bank)
    BanEmojiEdittext depositBank;
    @BindView(R.id.et_account_bank)
    BanEmojiEdittext accountBank;
    /**
     * Spacer whose height is set by setBottomVisible and setBottomGone.
     */
    @BindView(R.id.view)
    View titleView;
    @BindView(R.id.cb_choose)
    CheckBox mCheckBox;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Existing title detail; it is read only when titleId is non-empty.
     */
    private InvoiceTitleDetailData data;
    private String titleId;
    /**
     * "0" leaves the default checkbox unchecked; any other value checks it.
     */
    private String isDefault;


    /**
     * The three values travel in the arguments Bundle, and initData reads them back under the same
     * keys; data is stored as a Serializable.
     */
    public static CompanyFragment newInstance(InvoiceTitleDetailData data,String titleId,String isDefault) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        bundle.putString("titleId", titleId);
        bundle.putString("isDefault",isDefault);
        CompanyFragment fragment = new CompanyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 保存信息
     */
    public void submitInfo() {
        // Checks run in order and stop at the first failure, each showing a centred toast: empty
        // name, then empty code, then a code whose length is not exactly 18. A 17-character code
        // passes the second check and fails the third.
        if("".equals(titleName.getText().toString())){
            UniversalToast.makeText(getActivity(), getResources().getString(R.string.title_name), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER,0,0).show();
            return;
        }
        if ("".equals(invoiceCode.getText().toString())) {
            UniversalToast.makeText(getActivity(), getResources().getString(R.string.edit_correct_invoice_code), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER,0,0).show();
            return;
        }
        if(!(invoiceCode.getText().toString().length()==18)){
            UniversalToast.makeText(getActivity(), getResources().getString(R.string.edit_correct_invoice_code_length), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER,0,0).show();
            return;
        }
        // The checkbox state is sent as the string "1" or "0" through concatenation with an empty
        // string.
        int flag=0;
        if(mCheckBox.isChecked()){
            flag=1;
        }
        // A non-empty titleId means an existing title, so editData receives that id. getData, for
        // a new title, receives the user token in that slot instead. Both calls pass 1 and an
        // empty string in the same positions, and send address, phone, bank and account even when
        // they are empty.
        if (!titleId.equals("")) {
            AddinvoiceTitlePresenter presenter =new AddinvoiceTitlePresenter(this);
            presenter.editData(getActivity(), titleId, 1, titleName.getText().toString(),
                    invoiceCode.getText().toString(), companyAddress.getEditableText().toString(), phone.getText().toString(), depositBank.getText().toString(),
                    accountBank.getEditableText().toString(), "",""+flag);
            // The presenter is handed to addPresenter after its request call has been made.
            addPresenter(presenter);

        } else {
            AddinvoiceTitlePresenter presenter =new AddinvoiceTitlePresenter(this);
            presenter.getData(getActivity(), AppUtils.getUserToken(), 1, titleName.getText().toString(),
                    invoiceCode.getText().toString(), companyAddress.getEditableText().toString(), phone.getText().toString(), depositBank.getText().toString(),
                    accountBank.getEditableText().toString(), "",""+flag);
            addPresenter(presenter);

        }
    }


    /**
     * Nothing is loaded here; all content comes from the arguments.
     */
    @Override
    protected void fetchData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_company;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fields are filled only when editing, and each one only if its stored value is non-null,
        // so a missing value leaves that field as laid out.
        if (!titleId.equals("")) {
            if (data.getTitleInfo().getTitleName() != null) {
                titleName.setText(data.getTitleInfo().getTitleName());
            }
            if (data.getTitleInfo().getInvoiceNum() != null) {
                invoiceCode.setText(data.getTitleInfo().getInvoiceNum());
            }
            if (data.getTitleInfo().getCompanyAddress() != null) {
                companyAddress.setText(data.getTitleInfo().getCompanyAddress());
            }
            if (data.getTitleInfo().getPhone() != null) {
                phone.setText(data.getTitleInfo().getPhone());
            }
            if (data.getTitleInfo().getOpeningBank() != null) {
                depositBank.setText(data.getTitleInfo().getOpeningBank());
            }

            if (data.getTitleInfo().getBankAccount() != null) {
                accountBank.setText(data.getTitleInfo().getBankAccount());
            }

        }
        if(isDefault.equals("0")){
            mCheckBox.setChecked(false);
        }else{
            mCheckBox.setChecked(true);
        }

    }

    @Override
    protected void initData() {
        // Reads back the keys written by newInstance; initView depends on these three fields.
        titleId = getArguments().getString("titleId");
        data= (InvoiceTitleDetailData) getArguments().getSerializable("data");
        isDefault=getArguments().getString("isDefault");
    }

    /**
     * Failures are not handled here; the form stays open with its input.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(HttpResultNoData data) {
        // The event is posted before the activity is finished. The toast shows the message text
        // from the server result.
        EventBus.getDefault().post(new AppEvent(5));
        UniversalToast.makeText(getActivity(), data.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER,0,0).show();
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * 设置标题占位高度
     */
    public void setBottomVisible(int height) {
        // Requires the spacer's parent to be a LinearLayout, because the layout params are cast to
        // that type. The height is in pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.height = height;
        titleView.setLayoutParams(params);
    }
    public void setBottomGone(){
        // Has the same effect as setBottomVisible(0).
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.height = 0;
        titleView.setLayoutParams(params);
    }


}
