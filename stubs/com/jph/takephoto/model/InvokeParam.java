/*
 * Stand-in for TakePhoto's InvokeParam: a held TakePhoto call and the permissions it needs
 * (the camera for onPickFromCapture, none for the gallery's system picker).
 */
package com.jph.takephoto.model;

import android.Manifest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InvokeParam {

    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public String[] getPermissions() {
        return method.getName().equals("onPickFromCapture") ? new String[]{Manifest.permission.CAMERA} : new String[0];
    }

    /** Makes the held call. */
    public Object invoke() throws InvocationTargetException, IllegalAccessException {
        return method.invoke(target, args);
    }
}
