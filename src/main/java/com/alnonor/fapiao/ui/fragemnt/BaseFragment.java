/*
 * Base for the app's fragments, with the same order as BaseActivity: onCreateView inflates the
 * layout given by initLayoutId, binds views with ButterKnife and registers with EventBus, then
 * calls initData before initView; subclasses rely on this order when initView reads values loaded
 * in initData. onDestroyView undoes the binding and the registration.
 */
package com.alnonor.fapiao.ui.fragemnt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnonor.fapiao.model.AppEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 基类fragment
 */
public abstract class BaseFragment extends Fragment {

    protected Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(initLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initData();
        initView(savedInstanceState);
        return view;
    }

    protected abstract int initLayoutId();

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Empty by default; subclasses override it to react to AppEvent types.
     */
    @Subscribe
    public void onEvent(AppEvent appEvent) {

    }
}
