/*
 * Drives the app under Robolectric from the splash screen to the main activity's bottom tabs. It
 * checks three things: the camera permission gate, tab switching before and after sign-in, and
 * that the chosen tab survives recreation. Each test first points the app at AppDriver's backend
 * and starts a new process, so state from an earlier test is not carried over. The tests then act
 * only through AppDriver's static helpers and the activities' views. visibleFragment is how every
 * tab check decides which tab is showing.
 */
package com.alnonor.fapiao;

import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.alnonor.fapiao.ui.activity.MainActivity;
import com.alnonor.fapiao.ui.activity.SplashActivity;
import com.alnonor.fapiao.ui.fragemnt.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static com.alnonor.fapiao.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1, and the README's start command: the app from its launcher to the main tabs, printing what
 * each screen shows, then both tabs again with the seeded demo user signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashAsksForTheCameraThenOpensTheTabs() {
        pointAt(backend());
        newProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("[splash] " + screen(splash));
        // Three seconds pass with no answer to the permission request. The null check that follows
        // shows the splash does not move on by a timer alone; it waits for the permission result.
        waitOut(3000);
        assertNull("the splash must wait for the camera permission", started(splash));
        allowPermissions(splash);
        MainActivity main = next(splash, MainActivity.class);
        waitFor(() -> main.findViewById(R.id.tv_scan) != null);
        System.out.println("[home] " + screen(main));

        // The home fragment instance is kept so that, after going back to the invoice tab,
        // assertSame can prove the same object is shown again rather than a newly built one.
        Fragment home = visibleFragment(main);
        tab(main, R.id.action_mine);
        Fragment mine = visibleFragment(main);
        assertNotSame(home, mine);
        System.out.println("[mine] " + screen(main));
        // This text is expected only before any sign-in; signInDemo runs later, and the Mine tab
        // is then checked again for the demo phone in the name field.
        assertTrue(screen(main).contains("未登录"));

        tab(main, R.id.action_invoice);
        assertSame("the home tab keeps its state", home, visibleFragment(main));

        signInDemo(main);
        tab(main, R.id.action_invoice);
        // Re-entering the invoice tab after sign-in is followed by a wait for a seller view, which
        // only appears once the signed-in user's rows are shown.
        waitFor(() -> main.findViewById(R.id.consume_company) != null);
        System.out.println("[home, signed in] " + screen(main));
        tab(main, R.id.action_mine);
        waitFor(() -> text(main, R.id.tv_name).equals(DEMO_PHONE));
        System.out.println("[mine, signed in] " + screen(main));
    }

    @Test
    public void aCameraRefusedForGoodLeadsToTheSettingsInsteadOfAskingAgain() {
        pointAt(backend());
        newProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The request the splash made at start is captured so the denial can be fed back with
        // exactly its request code and permissions, each one marked denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        waitOut(100);
        // assertSame on the same request object shows that no newer permission request was made
        // after the denial; a dialog is expected instead.
        assertSame("a denial for good is not asked again", asked, shadowOf(splash).getLastRequestedPermission());
        assertTrue(dialog().contains("权限申请"));
    }

    @Test
    public void theMineTabStaysSelectedWhenTheScreenIsRecreated() {
        pointAt(backend());
        newProcess();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tab(controller.get(), R.id.action_mine);
        // recreate builds a new activity instance, so controller.get() must be called again
        // afterwards; the reference taken before would be the destroyed one.
        controller.recreate();
        MainActivity main = controller.get();
        waitOut(100);
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.action_mine, navigation.getSelectedItemId());
        assertTrue(visibleFragment(main) instanceof MineFragment);
    }

    /**
     * Returns the first fragment the support fragment manager reports as visible, or null when
     * none is. The tab checks rely on only the selected tab's fragment being visible at a time.
     */
    private static Fragment visibleFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }
}
