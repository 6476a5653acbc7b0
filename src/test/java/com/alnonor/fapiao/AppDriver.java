package com.alnonor.fapiao;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnonor.fapiao.constant.AppConst;
import com.alnonor.fapiao.ui.activity.MainActivity;
import com.alnonor.fapiao.ui.activity.PasswordLoginActivity;
import com.alnonor.fapiao.ui.activity.RegisterActivity;
import com.alnonor.fapiao.ui.activity.UserLoginActivity;
import com.alnonor.fapiao.ui.fragemnt.HomeSmartFragment;
import com.alnonor.fapiao.ui.fragemnt.MineFragment;
import com.alnonor.fapiao.utils.ACache;
import com.alnonor.fapiao.utils.AppUtils;
import com.umeng.socialize.UMShareAPI;
import com.alnonor.fapiao.ui.activity.SplashActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does under Robolectric: the backend stand-in on 127.0.0.1, the start from
 * SplashActivity, taps, typing, waiting for answers, following the screens the app opens, and reading
 * what a screen shows.
 */
public final class AppDriver {
    /** The demo user that the stand-in seeds. */
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "abc12345";
    private static BackendServer server;
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 90000));

    private AppDriver() {
    }

    /** Starts the backend stand-in once. */
    public static BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        return server;
    }

    /** Points the app's server settings at the given backend stand-in. */
    public static void pointAt(BackendServer backend) {
        AppConst.BASE_URL = "http://127.0.0.1:" + backend.port() + "/ticket/";
        AppConst.WEIXIN_URL = "http://127.0.0.1:" + backend.port() + "/";
    }

    /** Points the app's server setting at a port of this machine where nothing answers, as when the network is down. */
    public static void goOffline() {
        AppConst.BASE_URL = "http://127.0.0.1:1/ticket/";
    }

    /** A mainland mobile number that no earlier test has used. */
    public static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet());
    }

    /**
     * Waits, as a user does, until the condition holds: the app's clock runs on, so screens lay out
     * and animate, and its background requests get real time to answer.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                waitOut(50);
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits a second of real time too, so that answers still on their way land before the next tap. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            waitOut(50);
            sleep(50);
        }
    }

    /** Lets the app's clock run on, as a user who waits. */
    public static void waitOut(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app at its launcher, allows the permissions it asks for and waits out the splash. */
    public static MainActivity start() {
        pointAt(backend());
        newProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        allowPermissions(splash);
        waitOut(2500);
        return next(splash, MainActivity.class);
    }

    /** Signs the seeded demo user in through the password login, as a person does from the Mine tab. */
    public static void signInDemo(MainActivity main) {
        PasswordLoginActivity password = passwordScreen(loginScreen(main));
        type(password, R.id.et_mobil_phone, DEMO_PHONE);
        type(password, R.id.et_password, DEMO_PASSWORD);
        tap(password, R.id.tv_submit);
        waitFor(AppUtils::hasLogin);
        nextIntent(password, MainActivity.class); // MainActivity is singleTask: the same one comes back
    }

    /** The login screen, reached as a guest does: the Mine tab's user card. */
    public static UserLoginActivity loginScreen(MainActivity main) {
        tab(main, R.id.action_mine);
        tap(main, R.id.rl_user);
        return next(main, UserLoginActivity.class);
    }

    public static PasswordLoginActivity passwordScreen(UserLoginActivity login) {
        tap(login, R.id.tv_password_login);
        return next(login, PasswordLoginActivity.class);
    }

    /** Selects a bottom tab of the main screen. */
    public static void tab(MainActivity main, int item) {
        ((android.support.design.widget.BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        waitOut(100);
    }

    /**
     * Registers a new user the way a person does from the Mine tab (login screen, then register,
     * with the SMS code read from the stand-in's log); the app is then signed in
     * and back on its main screen.
     */
    public static void signInNewUser(MainActivity main, String phone, String password) {
        UserLoginActivity login = loginScreen(main);
        tap(login, R.id.tv_right);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_mobil_phone, phone);
        askForCode(register);
        type(register, R.id.et_identifying_code, codeSentTo(phone));
        type(register, R.id.et_password, password);
        tap(register, R.id.tv_submit);
        nextIntent(register, MainActivity.class); // MainActivity is singleTask: the same one comes back
    }

    /**
     * Forgets what the app keeps in statics (the tab fragments, the file cache and the sign-in service
     * bound to an earlier test's context, the event bus with its subscribers, the click debounce, the
     * FileProvider's roots), as a new app process would, so that no screen of an earlier test hears
     * this one's events.
     */
    public static void newProcess() {
        try {
            for (Class<?> kept : new Class<?>[]{HomeSmartFragment.class, MineFragment.class, ACache.class, UMShareAPI.class}) {
                forget(kept, "instance");
            }
            forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
            // A click's debounce is lifted by a message that dies with an earlier test's looper.
            java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
            // The FileProvider keeps the roots it found under an earlier test's folders.
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void forget(Class<?> owner, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field kept = owner.getDeclaredField(field);
        kept.setAccessible(true);
        kept.set(null, null);
    }

    /** Answers the app's last permission request with "allow". */
    public static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app screen that the given one started last, or null when it started none. */
    public static Intent started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent;
    }

    /** The app screen that the given one opens next, waiting for it a little. */
    public static Intent nextIntent(Activity from, Class<? extends Activity> expected) {
        Intent intent = null;
        long end = System.currentTimeMillis() + 15000;
        while (intent == null && System.currentTimeMillis() < end) {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                intent = null; // a system screen, such as the permission dialog
                continue;
            }
            if (intent == null) {
                waitOut(10);
                sleep(5);
            }
        }
        assertNotNull("no screen was opened from " + from.getClass().getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but " + intent.getComponent().getClassName() + " opened");
        }
        return intent;
    }

    /** Follows the screen that the given one started and brings it up as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, nextIntent(from, expected)).setup().get();
    }

    /** Pulls a list down to refresh, or up to load more, once it has settled from the last pull. */
    public static void pull(RefreshLayout refresh, boolean down) {
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(down ? refresh.autoRefresh() : refresh.autoLoadMore());
    }

    /** Taps the view with the given id. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        assertNotNull("no such view", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the text field with the given id. */
    public static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        assertNotNull("no such field", field);
        field.setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast, or "" when none showed. */
    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    /** Taps the get-code button and waits until its answer shows, so it cannot land after the next step's. */
    public static void askForCode(Activity screen) {
        assertEquals("验证码已发送", toastOf(screen, R.id.tv_identifying_code));
    }

    /** Taps the view and returns the toast it leads to, waiting for the backend's answer. */
    public static String toastOf(Activity activity, int id) {
        ShadowToast.reset();
        tap(activity, id);
        waitFor(() -> !toast().isEmpty());
        return toast();
    }

    /** The first view of the given type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many times the text holds the part. */
    public static int count(String text, String part) {
        int n = 0;
        for (int at = text.indexOf(part); at >= 0; at = text.indexOf(part, at + 1)) {
            n++;
        }
        return n;
    }

    /** The last code the backend stand-in wrote to its log for this phone or mail address. */
    public static String codeSentTo(String address) {
        Matcher m = Pattern.compile(Pattern.quote(address) + "[^\\n]*?\\b(\\d{6})\\b").matcher(backend().log());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no code was sent to " + address, code);
        return code;
    }

    /** What a screen shows: the text of every shown TextView, in layout order. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    /** What the latest dialog shows. */
    public static String dialog() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || d.getWindow() == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        collect(d.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                out.append(t).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
