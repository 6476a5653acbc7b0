package com.alnonor.fapiao;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.alnonor.fapiao.ui.activity.MainActivity;
import com.alnonor.fapiao.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alnonor.fapiao.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, and the README's start command: the app from its launcher to the main tabs, printing what
 * each screen shows, then both tabs again with the seeded demo user signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void closeEarlierMainScreen() {
        HomeMineJobsTest.releaseTabs();
    }

    @Test
    public void splashAsksForTheCameraThenOpensTheTabs() {
        backend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("[splash] " + screen(splash));
        waitOut(3000);
        assertNull("the splash must wait for the camera permission", started(splash));
        allowPermissions(splash);
        MainActivity main = next(splash, MainActivity.class);
        HomeMineJobsTest.until(() -> main.findViewById(R.id.tv_scan) != null);
        System.out.println("[home] " + screen(main));

        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        Fragment home = visibleFragment(main);
        nav.setSelectedItemId(R.id.action_mine);
        waitOut(100);
        Fragment mine = visibleFragment(main);
        assertNotSame(home, mine);
        System.out.println("[mine] " + screen(main));
        assertTrue(screen(main).contains("未登录"));

        nav.setSelectedItemId(R.id.action_invoice);
        waitOut(100);
        assertSame("the home tab keeps its state", home, visibleFragment(main));

        HomeMineJobsTest.signInDemo(main);
        HomeMineJobsTest.tab(main, R.id.action_invoice);
        HomeMineJobsTest.until(() -> main.findViewById(R.id.consume_company) != null);
        System.out.println("[home, signed in] " + screen(main));
        HomeMineJobsTest.tab(main, R.id.action_mine);
        HomeMineJobsTest.until(() -> text(main, R.id.tv_name).equals(HomeMineJobsTest.DEMO_PHONE));
        System.out.println("[mine, signed in] " + screen(main));
    }

    private static Fragment visibleFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
