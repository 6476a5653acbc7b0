/*
 * Shows the page at the "url" intent extra in an AgentWeb view that fills agentLayout. The title
 * comes from the "type" extra, and the back icon finishes the activity. initView uses url and
 * type, so it relies on initData having read them first.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.utils.StatusBarUtil;
import com.just.agentweb.AgentWeb;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.rl_agent)
    RelativeLayout agentLayout;
    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    private String url;
    private AgentWeb agentWeb;
    private int type;

    @OnClick({R.id.iv_back})
    void onBack() {
        this.finish();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        // A missing "type" extra gives 0, and the page then gets the help title.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        // Only type 1 gets the active title; every other value, 0 included, uses help_word.
        if (type == 1) {
            title.setText(getString(R.string.active));
        } else {
            title.setText(getString(R.string.help_word));
        }
        // The web view fills agentLayout.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(agentLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }
}
