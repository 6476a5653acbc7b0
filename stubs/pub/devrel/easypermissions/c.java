/*
 * Stand-in for EasyPermissions (the 3.x release is AndroidX only), under the names its callers
 * use, on the support library's ActivityCompat/ContextCompat. a(Context, String...) checks,
 * a(host, rationale, code, perms) asks (after a rationale dialog when the system says to show
 * one), a(code, perms, results, receivers) routes the answer to a_2 (PermissionCallbacks) and to
 * the methods annotated @a_2 with that code, and a(host, List) tells whether a denial is permanent.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class c {

    /** PermissionCallbacks. */
    public interface a_2 extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /** RationaleCallbacks: the buttons of the rationale dialog. */
    public interface b {
        void onRationaleAccepted(int requestCode);

        void onRationaleDenied(int requestCode);
    }

    /** hasPermissions. */
    public static boolean a(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** requestPermissions from an activity. */
    public static void a(Activity host, String rationale, int requestCode, String... perms) {
        request(host, null, rationale, requestCode, perms);
    }

    /** requestPermissions from a support fragment. */
    public static void a(Fragment host, String rationale, int requestCode, String... perms) {
        request(host.getActivity(), host, rationale, requestCode, perms);
    }

    private static void request(final Activity activity, final Fragment fragment, String rationale,
                                final int requestCode, final String... perms) {
        final Object host = fragment != null ? fragment : activity;
        if (a(activity, perms)) {
            int[] results = new int[perms.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            a(requestCode, perms, results, host);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= fragment != null ? fragment.shouldShowRequestPermissionRationale(perm)
                    : ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!showRationale) {
            ask(activity, fragment, requestCode, perms);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof b) {
                            ((b) host).onRationaleAccepted(requestCode);
                        }
                        ask(activity, fragment, requestCode, perms);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof b) {
                            ((b) host).onRationaleDenied(requestCode);
                        } else if (host instanceof a_2) {
                            ((a_2) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    }
                })
                .show();
    }

    private static void ask(Activity activity, Fragment fragment, int requestCode, String[] perms) {
        if (fragment != null) {
            fragment.requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    /** onRequestPermissionsResult: call this from the host's own onRequestPermissionsResult. */
    public static void a(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof a_2) {
                if (!granted.isEmpty()) {
                    ((a_2) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((a_2) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    /** Runs each @a_2(requestCode) method once, an override and the method it overrides together. */
    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        Set<String> done = new HashSet<>();
        for (Class<?> type = receiver.getClass(); type != null && !type.getName().startsWith("android."); type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                pub.devrel.easypermissions.a_2 annotation = method.getAnnotation(pub.devrel.easypermissions.a_2.class);
                if (annotation != null && annotation.a() == requestCode
                        && method.getParameterTypes().length == 0 && done.add(method.getName())) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new RuntimeException("cannot run " + method, e);
                    }
                }
            }
        }
    }

    /** somePermissionPermanentlyDenied: a denied permission the system will not ask for again. */
    public static boolean a(Activity host, List<String> perms) {
        for (String perm : perms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }

    public static boolean a(Fragment host, List<String> perms) {
        for (String perm : perms) {
            if (!host.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }
}
