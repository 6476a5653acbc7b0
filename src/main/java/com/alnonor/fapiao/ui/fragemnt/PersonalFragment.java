/*
 * Form for adding or editing a personal invoice title with a name, mobile phone and a default
 * checkbox. newInstance stores the existing detail data, the title id and the default flag as
 * arguments; initData reads them back and initView fills the form from them, so initView depends
 * on initData having run first. submitInfo validates the input and, through a new
 * AddinvoiceTitlePresenter, either creates a title or edits the one with titleId. On success it
 * shows the server message, posts an AppEvent of type 5 and closes the host activity.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class PersonalFragment extends BaseMvpFragment implements AddInvoicetitleView {

    @BindView(R.id.et_title_name)
    BanEmojiEdittext titleName;

    @BindView(R.id.et_mobil_phone)
    EditText mobilePhone;

    @BindView(R.id.cb_choose)
    CheckBox mCheckBox;

    /**
     * Default flag as a string; "0" leaves the checkbox unticked and any other value ticks it.
     */
    private String isDefault;
    /**
     * An empty string means a new title is being added; any other value is the id of the title
     * being edited.
     */
    private String titleId;
    private InvoiceTitleDetailData data;

    /**
     * Values go into the arguments Bundle, which Android keeps when it recreates the fragment;
     * data must be Serializable to be stored there.
     */
    public static PersonalFragment newInstance(InvoiceTitleDetailData data,String titleId,String isDefault) {
        Bundle args = new Bundle();
        args.putSerializable("data",data);
        args.putString("titleId",titleId);
        args.putString("isDefault",isDefault);
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks in order: an empty name, then an empty phone, then a phone rejected by
     * isTelPhoneNumber, each showing its own centered toast and stopping there.
     */
    public void submitInfo(){
        if("".equals(titleName.getText().toString())){
            UniversalToast.makeText(getActivity(), getResources().getString(R.string.title_name), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER,0,0).show();
        }else if("".equals(mobilePhone.getText().toString())){
            UniversalToast.makeText(getActivity(), getResources().getString(R.string.mobil_phone), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER,0,0).show();
        }else if(!AppUtils.isTelPhoneNumber(mobilePhone.getText().toString())){
            UniversalToast.makeText(getActivity(), getResources().getString(R.string.mobil_phone_length), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER,0,0).show();
        }else {
            // The checkbox is sent as "1" when ticked and "0" otherwise.
            int isCheck=0;
            if(mCheckBox.isChecked()){
                isCheck=1;
            }
            // Adding sends the user token and editing sends titleId in that position; both pass
            // the type 2, empty strings for the fields a personal title doesn't use, and the
            // phone.
            if(titleId.equals("")){
                AddinvoiceTitlePresenter addinvoiceTitlePresenter=new AddinvoiceTitlePresenter(this);
                addinvoiceTitlePresenter.getData(getActivity(), AppUtils.getUserToken(),2,titleName.getText().toString(),"","","","","",mobilePhone.getText().toString(),""+isCheck);
                addPresenter(addinvoiceTitlePresenter);
            }else{
                AddinvoiceTitlePresenter addinvoiceTitlePresenter=new AddinvoiceTitlePresenter(this);
                addinvoiceTitlePresenter.editData(getActivity(), titleId,2,titleName.getText().toString(),"","","","","",mobilePhone.getText().toString(),""+isCheck);
                addPresenter(addinvoiceTitlePresenter);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fields are only pre-filled when the detail data carries title info; otherwise they stay
        // empty.
        if(data.getTitleInfo()!=null){
            titleName.setText(data.getTitleInfo().getTitleName());
            mobilePhone.setText(data.getTitleInfo().getMobilePhone());
        }
        // isDefault must be non-null here, since equals is called on it directly.
        if(isDefault.equals("0")){
            mCheckBox.setChecked(false);
        }else {
            mCheckBox.setChecked(true);
        }
    }

    @Override
    protected void initData() {
        // Reads back the three values newInstance stored; initView reads data and isDefault, so
        // this must run before it.
        titleId=getArguments().getString("titleId");
        data= (InvoiceTitleDetailData) getArguments().getSerializable("data");
        isDefault=getArguments().getString("isDefault");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onSuccess(HttpResultNoData resultNoData) {
        // Shows the server's message text, then notifies other screens through the event bus
        // before closing the host activity.
        UniversalToast.makeText(getActivity(), resultNoData.getErrorMessage(), Toast.LENGTH_SHORT, 0).setGravity(Gravity.CENTER,0,0).show();
        EventBus.getDefault().post(new AppEvent(5));
        getActivity().finish();
    }

    @Override
    public void onError() {

    }
}
