/*
 * Hosts the app's two bottom-navigation tabs, each shown as a fragment in R.id.container.
 * showFragment creates each tab's fragment the first time and after that only hides and shows it,
 * so a fragment is not rebuilt when the user switches tabs. The selection listener keeps the icons
 * in step: the plain icons are reset first, then the selected tab gets its highlighted icon. After
 * recreation, initView looks up the restored fragments by tag and restores the saved position and
 * selected item before showing anything. fullScreen draws the layout under a transparent or
 * translucent status bar, depending on API level.
 */
package com.alnonor.fapiao.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.alnonor.fapiao.R;
import com.alnonor.fapiao.ui.fragemnt.HomeFragment;
import com.alnonor.fapiao.ui.fragemnt.HomeSmartFragment;
import com.alnonor.fapiao.ui.fragemnt.MineFragment;
import com.alnonor.fapiao.ui.fragemnt.NewsFragment;
import com.alnonor.fapiao.ui.weiget.BottomNavigationViewHelper;

public class MainActivity extends BaseActivity {
    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.bottom_navigation)
    BottomNavigationView navigation;
    /**
     * These are the only indices showFragment handles. Any other index hides every fragment and
     * shows none.
     */
    private static final int FRAGMENT_HOME = 0;
    private static final int FRAGMENT_MINE = 1;


    /**
     * Each reference is null until showFragment adds its fragment, or until initView finds it
     * again by tag after recreation. hideFragment hides only the references that are non-null.
     */
    private HomeSmartFragment homeTabLayout;
    private NewsFragment newsTabLayout;
    private MineFragment mineTabLayout;

    /**
     * Index of the fragment shown last. showFragment writes it and onSaveInstanceState stores it
     * under POSITION.
     */
    private int position;
    private static final String POSITION = "position";
    private static final String SELECT_ITEM = "bottomNavigationSelectItem";


    @Override
    protected int initLayoutId() {
        isMainActivity(true);
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A null tint list makes each menu icon show its own drawable colors, which the
        // highlighted and plain icon swapping depends on.
        navigation.setItemIconTintList(null);


        fullScreen(this);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Both icons go back to their plain drawables before the matching case
                        // sets the selected one, so only one icon stays highlighted. Returning
                        // true lets the item show as selected.
                        resetToDefaultIcon();
                        switch (item.getItemId()) {
                            case R.id.action_invoice:
                                item.setIcon(R.mipmap.icon_fapiaose);
                                showFragment(FRAGMENT_HOME);
                                break;
                            case R.id.action_mine:
                                item.setIcon(R.mipmap.icon_wodese);
                                showFragment(FRAGMENT_MINE);
                                break;
                        }
                        return true;
                    }
                });
        if (savedInstanceState != null) {
            // showFragment adds the home fragment under HomeFragment's class-name tag, so the
            // lookup must use that same tag even though the instance is a HomeSmartFragment.
            // Getting these references back before showFragment keeps it from adding a second copy
            // on top of the fragment the FragmentManager already restored.
            homeTabLayout = (HomeSmartFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            newsTabLayout = (NewsFragment) getSupportFragmentManager().findFragmentByTag(NewsFragment.class.getName());
            mineTabLayout = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
            // onSaveInstanceState keeps the tab's position and item id.
            int position = savedInstanceState.getInt(POSITION);
            showFragment(position);
            // setSelectedItemId runs the selection listener, which resets the icons and highlights
            // the restored tab.
            navigation.setSelectedItemId(savedInstanceState.getInt(SELECT_ITEM));

        } else {
            // On first launch no selection event fires, so the home icon is highlighted by hand
            // before the home fragment is shown.
            MenuItem menuItem = navigation.getMenu().findItem(R.id.action_invoice);
            menuItem.setIcon(R.mipmap.icon_fapiaose);
            showFragment(FRAGMENT_HOME);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(POSITION, position);
        outState.putInt(SELECT_ITEM, navigation.getSelectedItemId());
    }

    private void resetToDefaultIcon() {
        navigation.getMenu().findItem(R.id.action_invoice).setIcon(R.mipmap.icon_fapiaoxian);
        navigation.getMenu().findItem(R.id.action_mine).setIcon(R.mipmap.icon_wodexian);
    }

    /**
     * All hides and the add or show go into one transaction with one commit. Example: on the first
     * tap on the mine tab, home is hidden and MineFragment is added under its class-name tag. On a
     * later tap on home, both fragments are hidden and home is shown again. position is set before
     * the switch, so an unknown index is still recorded.
     */
    private void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        position = index;
        switch (index) {
            case FRAGMENT_HOME:
                if (homeTabLayout == null) {
                    homeTabLayout = HomeSmartFragment.getInstance();
                    transaction.add(R.id.container, homeTabLayout, HomeFragment.class.getName());
                } else {
                    transaction.show(homeTabLayout);
                }
                break;
            case FRAGMENT_MINE:
                if (mineTabLayout == null) {
                    mineTabLayout = MineFragment.getInstance();
                    transaction.add(R.id.container, mineTabLayout, MineFragment.class.getName());
                } else {
                    transaction.show(mineTabLayout);
                }
                break;
        }
        // commit() schedules the transaction rather than running it at once.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (homeTabLayout != null) {
            transaction.hide(homeTabLayout);
        }
        if (newsTabLayout != null) {
            transaction.hide(newsTabLayout);
        }
        if (mineTabLayout != null) {
            transaction.hide(mineTabLayout);
        }
    }

    /**
     * On API 21 and up the layout extends under a transparent status bar. On API 19 and 20 the
     * status bar is made translucent. Below API 19 nothing changes.
     */
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // LAYOUT_FULLSCREEN lets content draw behind the status bar, and LAYOUT_STABLE
                // keeps the insets steady. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
                // setStatusBarColor to take effect.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

}
