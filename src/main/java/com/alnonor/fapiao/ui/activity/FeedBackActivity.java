/*
 * Feedback screen that sends the typed text with the user token through FeedbackPresenter. Submit
 * is refused with a notice when the text has fewer than 10 characters. A watcher cuts the text to
 * 200 characters and refreshes the length counter on every change. A successful answer shows the
 * feedback_succeed message and closes the screen.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.HttpResultNoData;
import com.alnonor.fapiao.presenter.FeedbackPresenter;
import com.alnonor.fapiao.ui.view.FeedbackView;
import com.alnonor.fapiao.ui.weiget.toastview.UniversalToast;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.StatusBarUtil;

public class FeedBackActivity extends BaseMvpActivity implements FeedbackView {

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView submit;
    @BindView(R.id.remark_text)
    EditText feedback;
    @BindView(R.id.input_remain)
    TextView wordsTextView;

    @OnClick({R.id.iv_back, R.id.tv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The 10-character minimum counts every char, spaces and line breaks included,
                // since the text is not trimmed.
                if (feedback.getText().toString().length() >= 10) {
                    FeedbackPresenter presenter = new FeedbackPresenter(this);
                    presenter.getData(this, AppUtils.getUserToken(), feedback.getText().toString());
                    addPresenter(presenter);
                } else {
                    UniversalToast.makeText(this, getString(R.string.feedback_notice), Toast.LENGTH_SHORT, 0)
                            .setGravity(Gravity.CENTER, 0, 0).show();
                }
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleColor(R.color.white);
        StatusBarUtil.statusBarLightMode(this);
        title.setText(getString(R.string.feedback));
        submit.setText(getString(R.string.feedback_submit));
        // The counter is filled with the current length before the watcher is added, so it is
        // right even before the first edit.
        wordsTextView.setText(getResources().getString(R.string.input_remain, feedback.getText().length()));
        feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting up to 230 chars deletes positions 200 to 230 and leaves 200; at
                // exactly 200 the range is empty. The delete edits the Editable, which calls
                // afterTextChanged again with length 200, where nothing more is removed.
                if (s.length() >= 200) {
                    s.delete(200, s.length());
                }
                // The counter shows the length after any cut, so it never shows more than 200.
                wordsTextView.setText(String.format(getResources().getString(R.string.input_remain), s.length()));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onSuccess(HttpResultNoData data) {
        UniversalToast.makeText(this, getString(R.string.feedback_succeed), Toast.LENGTH_SHORT, 0)
                .setGravity(Gravity.CENTER, 0, 0).show();
        finish();
    }

    @Override
    public void onError() {

    }

}
