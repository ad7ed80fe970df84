// Stand-in for the grantor permission library (not served): reports whether the app holds every
// permission asked for (permissionGranted, else permissionDenied); it shows no request dialog of its own.
package com.github.dfqin.grantor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsUtil {
    public static void requestPermission(Context context, PermissionListener listener, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                listener.permissionDenied(permissions);
                return;
            }
        }
        listener.permissionGranted(permissions);
    }
}
