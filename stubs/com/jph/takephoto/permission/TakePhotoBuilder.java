/*
 * Stand-in for TakePhoto's permission proxy, spelled as its callers spell it: build wraps a
 * TakePhoto so that each pick first asks the PermissionListener and goes ahead only on GRANTED or
 * NOT_NEED (on WAIT the caller keeps the InvokeParam and PermissionManager makes the call later).
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoBuilder {

    private final PermissionListener listener;

    private TakePhotoBuilder(PermissionListener listener) {
        this.listener = listener;
    }

    public static TakePhotoBuilder with(PermissionListener listener) {
        return new TakePhotoBuilder(listener);
    }

    public TakePhoto build(final TakePhoto takePhoto) {
        return (TakePhoto) Proxy.newProxyInstance(TakePhoto.class.getClassLoader(), new Class<?>[]{TakePhoto.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        InvokeParam param = new InvokeParam(takePhoto, method, args);
                        if (method.getName().startsWith("onPickFrom")) {
                            PermissionManager.TPermissionType type = listener.invoke(param);
                            if (type != PermissionManager.TPermissionType.GRANTED
                                    && type != PermissionManager.TPermissionType.NOT_NEED) {
                                return null;
                            }
                        }
                        try {
                            return param.invoke();
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }
}
