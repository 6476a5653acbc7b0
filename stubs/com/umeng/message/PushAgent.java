/*
 * Stand-in for Umeng push's PushAgent: the served com.umeng.sdk:push 4.2.0 does not load under
 * Robolectric (VerifyError), and push delivery is an outside service, so onAppStart does nothing.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    public static PushAgent getInstance(Context context) {
        return new PushAgent();
    }

    public void onAppStart() {
    }
}
