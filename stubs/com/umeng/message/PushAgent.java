/*
 * Stand-in for Umeng push's PushAgent: the served com.umeng.sdk:push 4.2.0 does not load under
 * Robolectric (VerifyError), and push delivery is an outside service, so onAppStart does nothing.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
