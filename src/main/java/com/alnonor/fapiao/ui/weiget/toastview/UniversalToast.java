package com.alnonor.fapiao.ui.weiget.toastview;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast: makeText(...).setGravity(...).show(), on a plain Toast. Every caller passes
 * type 0, the plain look.
 */
public class UniversalToast {

    private final Toast toast;

    private UniversalToast(Toast toast) {
        this.toast = toast;
    }

    public static UniversalToast makeText(Context context, CharSequence text, int duration, int type) {
        return new UniversalToast(Toast.makeText(context, text, duration));
    }

    public UniversalToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public void show() {
        toast.show();
    }
}
