/*
 * Adds presenter lifecycle to BaseFragment. fetchData runs after the view is created, including
 * initView, and every presenter registered with addPresenter is detached in onDestroyView before
 * the base teardown.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.fapiao.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpFragment extends BaseFragment {

    protected List<BasePresenter> mPresenters = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        fetchData();
        return view;
    }

    protected void addPresenter(BasePresenter presenter) {
        mPresenters.add(presenter);
    }

    protected abstract void fetchData();

    @Override
    public void onDestroyView() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detach();
        }
        mPresenters.clear();
        super.onDestroyView();
    }
}
