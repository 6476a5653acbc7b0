/*
 * Stand-in for OkGo 2.x FileCallback: saves the response body as destFileName in destFileDir (made
 * if missing), then calls onSuccess on the main thread. No caller shows progress, so
 * downloadProgress is never called. A failed download is only logged.
 */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

public abstract class FileCallback implements Callback {

    private static final String TAG = "OkGo";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String destFileDir;
    private final String destFileName;

    /**
     * The real callback, given an empty folder or name, falls back to a download folder and a name
     * taken from the response; this one uses both as given, so a null folder fails at new File.
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(File file, Call call, Response response);

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(TAG, "download failed: " + call.request().url(), e);
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        if (!response.isSuccessful()) {
            Log.e(TAG, "download failed: " + response.code() + " " + call.request().url());
            response.close();
            return;
        }
        File dir = new File(destFileDir);
        dir.mkdirs();
        final File file = new File(dir, destFileName);
        try (ResponseBody body = response.body(); BufferedSink out = Okio.buffer(Okio.sink(file))) {
            out.writeAll(body.source());
        } catch (IOException e) {
            file.delete();
            Log.e(TAG, "download failed: " + call.request().url(), e);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onSuccess(file, call, response);
            }
        });
    }
}
