/*
 * Reports which of three fixed permissions (camera, reading and writing external storage) the app
 * still lacks, returning them as an array a caller can pass straight to a permission request.
 */
package com.alnonor.fapiao.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查权限
 */
public class CheckPermissionUtils {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The camera and storage permissions not yet granted, for the caller to request.
     */
    public static String[] checkPermission(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty array, not null, means every one of the three is already granted.
        return missing.toArray(new String[0]);
    }
}
