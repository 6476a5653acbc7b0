/*
 * A process-wide string cache. get creates the single instance under the first context's cache
 * directory. put, getAsString and remove map a key to a file and write, read or delete it, all
 * synchronized on that instance.
 */
package com.alnonor.fapiao.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A small key/value cache of strings, one file per key under the app's cache directory.
 */
public class ACache {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Created once; later get calls ignore their context.
     */
    private static ACache instance;

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Runs once per instance; its result is ignored, and a write that fails later is only
        // logged.
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            instance = new ACache(new File(context.getCacheDir(), "ACache"));
        }
        return instance;
    }

    public synchronized void put(String key, String value) {
        try (OutputStream out = new FileOutputStream(file(key))) {
            // Overwrites any earlier value for the key. A null value or key throws
            // NullPointerException.
            out.write(value.getBytes(UTF_8));
        } catch (IOException e) {
            // Write errors are only printed, so put gives the caller no sign of failure.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is kept under the key.
     */
    public synchronized String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            // A key that was never put, or was removed, reads as null.
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), UTF_8);
        } catch (IOException e) {
            // A read error also gives null, the same as a missing key.
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file existed for the key.
        return file(key).delete();
    }

    private File file(String key) {
        // The file is named by the key's hashCode in decimal, e.g. "a" maps to 97.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
