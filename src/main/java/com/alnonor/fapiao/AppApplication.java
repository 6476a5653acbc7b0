package com.alnonor.fapiao;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the caches and the login state.
 */
public class AppApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
