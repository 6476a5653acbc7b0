/*
 * Stand-in for Umeng share's UMShareAPI, a sign-in service that is not rebuilt: no network and no
 * platform app. getPlatformInfo signs this install in on the platform: the account id is made once
 * per platform and kept in the app's preferences, so the same install always gets the same
 * uid/unionid; each sign-in gets a fresh access_token. Answers come on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences preferences = context.getSharedPreferences("umeng_socialize", Context.MODE_PRIVATE);
        String account = preferences.getString(platform.name(), null);
        if (account == null) {
            account = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(platform.name(), account).apply();
        }
        String uid = platform.name().toLowerCase() + "_" + account;
        final Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("unionid", uid);
        data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        data.put("name", (platform == SHARE_MEDIA.WEIXIN ? "微信用户" : platform == SHARE_MEDIA.QQ ? "QQ用户" : platform.name()) + account.substring(0, 6));
        data.put("iconurl", "");
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }

    /** Ends the sign-in; the account id stays, as the platform account does. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /** No platform app is started, so no result comes back to it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
