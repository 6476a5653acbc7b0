/*
 * Shows the logged-in user's weekly, monthly and yearly counts, name and avatar, and sends taps on
 * feedback, help, the user row and settings to other screens, or to the login screen when nobody
 * is logged in (about opens with no check). Each load builds a new MinePresenter, registers it
 * with addPresenter and asks it for data with the stored user token; the presenter answers through
 * onSuccess or onError. Loads start from fetchData when the fragment is shown again and from
 * incoming AppEvents. onSuccess keeps the MineData so onSetting can pass its phone number on.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.constant.AppConst;
import com.alnonor.fapiao.model.AppEvent;
import com.alnonor.fapiao.model.MineData;
import com.alnonor.fapiao.presenter.MinePresenter;
import com.alnonor.fapiao.ui.activity.AboutUsActivity;
import com.alnonor.fapiao.ui.activity.FeedBackActivity;
import com.alnonor.fapiao.ui.activity.SettingActivity;
import com.alnonor.fapiao.ui.activity.UserLoginActivity;
import com.alnonor.fapiao.ui.activity.WebViewActivity;
import com.alnonor.fapiao.ui.view.MineView;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

public class MineFragment extends BaseMvpFragment implements MineView {


    public static final String TAG = "MineFragment";

    @BindView(R.id.tv_about_us)
    TextView aboutUs;

    @BindView(R.id.tv_feedback)
    TextView feedback;

    @BindView(R.id.tv_help)
    TextView help;

    @BindView(R.id.tv_week_count)
    TextView weekCount;

    @BindView(R.id.icon_head)
    ImageView icon;

    @BindView(R.id.tv_mouth_count)
    TextView mounthCount;

    @BindView(R.id.tv_year_count)
    TextView yearCount;

    @BindView(R.id.tv_name)
    TextView name;

    @BindView(R.id.rl_user)
    RelativeLayout user;

    @BindView(R.id.tv_setting)
    TextView setting;


    /**
     * One shared fragment held statically so every getInstance caller gets the same object.
     */
    private static MineFragment instance;

    /**
     * Lazily creates the fragment on the first call and returns that same object on every later
     * call.
     */
    public static MineFragment getInstance(){
        if(instance==null){
            instance=new MineFragment();
        }
        return instance;
    }

    @OnClick(R.id.tv_about_us)
    void onAboutUs(){
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    @OnClick(R.id.tv_feedback)
    void onFeedback(){
        // Feedback needs a login, so logged-out users are sent to the login screen instead of the
        // feedback form.
        if(!AppUtils.hasLogin()){
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
        }else{
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        }

    }

    @OnClick(R.id.tv_help)
    void onHelp(){
        if(!AppUtils.hasLogin()){
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
        }else {
            Intent intent=new Intent(getActivity(), WebViewActivity.class);
            // The help page address is the fixed base URL with help.html appended, passed to the
            // web view screen along with a type extra of 2.
            intent.putExtra("url",  AppConst.BASE_URL + "help.html");
            intent.putExtra("type",2);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_user)
    void onUser(){
        // Tapping the user row only does something while logged out; when logged in the tap is
        // ignored.
        if(!AppUtils.hasLogin()){
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
        }
    }

    @OnClick(R.id.tv_setting)
    void onSetting(){
        if(!AppUtils.hasLogin()){
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
        }else if(mineData!=null) {
            Intent intent=new Intent(getActivity(), SettingActivity.class);
            intent.putExtra("phone",mineData.getPhone());
            startActivity(intent);
        }else {
            Intent intent=new Intent(getActivity(), SettingActivity.class);
            intent.putExtra("phone","");
            startActivity(intent);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.statusBarLightMode(getActivity());
    }



    @Override
    protected void initData() {
        
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_mine;
    }


    /**
     * Only event types 1, 2 and 3 are handled and any other type is ignored; type 1 loads without
     * checking login, while type 3 goes through fetchData, which does.
     */
    @Override
    public void onEvent(AppEvent event) {
        if(event.getType()==1){
            MinePresenter minePresenter=new MinePresenter(this);
            minePresenter.getData(getActivity(),AppUtils.getUserToken());
            addPresenter(minePresenter);
        }else if(event.getType()==3){
            fetchData();
        }else if(event.getType()==2){
            // Type 2 puts the screen back in the logged-out state: all three counts become 0, the
            // name turns to the light colour with a fixed label, and the default avatar image is
            // shown.
            weekCount.setText("0");
            mounthCount.setText("0");
            yearCount.setText("0");
            name.setTextColor(getResources().getColor(R.color.colorTextTitleLight));
            name.setText("未登录");
            icon.setImageResource(R.mipmap.icon_txwzc);
        }
    }

    @Override
    protected void fetchData() {
        // Nothing is requested while logged out, so the views keep whatever they last showed.
        if(AppUtils.hasLogin()){
            MinePresenter minePresenter=new MinePresenter(this);
            minePresenter.getData(getActivity(),AppUtils.getUserToken());
            addPresenter(minePresenter);
        }
    }

    /**
     * Set to true by onError and back to false by onSuccess.
     */
    private boolean isFail=false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads each time the fragment goes from hidden to shown, so the counts refresh when the
        // user comes back to this screen.
        if(!hidden){
            fetchData();
        }
    }


    /**
     * Last result from onSuccess; stays null until the first successful load and is read by
     * onSetting.
     */
    private MineData mineData;

    @Override
    public void onSuccess(MineData mineData) {
        // Each count is joined to an empty string so it is shown as text, e.g. a week count of 3
        // shows "3".
        weekCount.setText(""+mineData.getWeekCount());
        mounthCount.setText(""+mineData.getMonthCount());
        yearCount.setText(""+mineData.getYearCount());
        name.setTextColor(getResources().getColor(R.color.colorTextTitle));
        // An empty stored nickname falls back to the phone number from the result; otherwise the
        // nickname is shown.
        if(AppUtils.getNickname().equals("")){
            name.setText(mineData.getPhone());
        }else{
            name.setText(AppUtils.getNickname());
        }

        // With no stored icon URL the default avatar resource is used; otherwise Glide loads the
        // URL into the head image, tied to this fragment's lifecycle.
        if(AppUtils.getIconUrl().equals("")){
            icon.setImageResource(R.mipmap.icon_touxiangse);
        }else{
            Glide.with(MineFragment.this).load(AppUtils.getIconUrl()).into(icon);
        }
        this.mineData=mineData;
        isFail=false;
    }

    @Override
    public void onError() {
        // On failure only the name text changes to an error label; the counts and avatar keep
        // their earlier values.
        isFail=true;
        name.setText("获取用户信息失败");

    }

}
