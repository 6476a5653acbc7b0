/*
 * Stand-in for TakePhoto's permission listener, spelled as its callers spell it: asked before
 * each pick whether its permissions are there.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface PermissionListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
