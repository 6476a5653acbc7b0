/*
 * Stand-in for EasyPermissions' @AfterPermissionGranted, under the name its callers use: marks a
 * no-argument method that c runs once every permission of request code a() is granted.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface a_2 {
    int a();
}
