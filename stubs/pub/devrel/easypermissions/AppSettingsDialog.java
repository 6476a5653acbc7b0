/*
 * Stand-in for EasyPermissions' AppSettingsDialog, made by its Builder: the positive button opens
 * this app's system settings screen for a result under the request code
 * (DEFAULT_SETTINGS_REQ_CODE unless set).
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity activity;
    private final Fragment fragment;
    private final String title;
    private final String rationale;
    private final String positive;
    private final String negative;
    private final int requestCode;

    private AppSettingsDialog(Builder builder) {
        activity = builder.activity;
        fragment = builder.fragment;
        title = builder.title;
        rationale = builder.rationale;
        positive = builder.positive;
        negative = builder.negative;
        requestCode = builder.requestCode;
    }

    public void show() {
        // Shows the dialog in the host's own window. The library instead starts a holder activity
        // for a result, so there the host's onActivityResult also fires under requestCode when the
        // user cancels; here cancelling reports nothing.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(rationale)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, requestCode);
                        } else {
                            activity.startActivityForResult(intent, requestCode);
                        }
                    }
                })
                .setNegativeButton(negative, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        /**
         * These defaults are fixed strings here, where the library reads its defaults from its
         * string resources.
         */
        private String title = "需要权限";
        private String rationale = "此功能需要的权限已被拒绝，请在应用设置中打开。";
        private String positive = "去设置";
        private String negative = "取消";
        private int requestCode = DEFAULT_SETTINGS_REQ_CODE;

        public Builder(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(Fragment fragment) {
            this.activity = fragment.getActivity();
            this.fragment = fragment;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String positive) {
            this.positive = positive;
            return this;
        }

        public Builder setNegativeButton(String negative) {
            this.negative = negative;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
