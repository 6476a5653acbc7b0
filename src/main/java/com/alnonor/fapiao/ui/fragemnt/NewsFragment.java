/*
 * Holds a single button whose click handler, view setup and data setup do nothing; the only real
 * work is naming the layout to inflate. getInstance hands out one shared fragment.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;

public class NewsFragment extends BaseFragment {

    public static final String TAG = "NewsFragment";

    @BindView(R.id.btn_news)
    Button button;

    private static NewsFragment instance;

    /**
     * Lazily creates the fragment on the first call and returns that same object afterwards.
     */
    public static NewsFragment getInstance(){
        if(instance==null){
            instance=new NewsFragment();
        }
        return instance;
    }

    @OnClick(R.id.btn_news)
    void onClick(){

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
