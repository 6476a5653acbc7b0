/*
 * Stand-in for Android-PickerView TimePickerBuilder, under the names its callers use: a() = build.
 */
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.d.g;
import com.bigkoo.pickerview.f.c;

public class b {

    private final Context context;
    private final g listener;

    public b(Context context, g listener) {
        this.context = context;
        this.listener = listener;
    }

    public c a() {
        return new c(context, listener);
    }
}
