/*
 * Adds presenter lifecycle to BaseActivity. fetchData runs after the whole base onCreate,
 * including initView, and every presenter registered with addPresenter is detached in onDestroy
 * before the base teardown.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alnonor.fapiao.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpActivity extends BaseActivity {

    protected List<BasePresenter> mPresenters = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchData();
    }

    protected void addPresenter(BasePresenter presenter) {
        mPresenters.add(presenter);
    }

    protected abstract void fetchData();

    @Override
    protected void onDestroy() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detach();
        }
        super.onDestroy();
    }

}
