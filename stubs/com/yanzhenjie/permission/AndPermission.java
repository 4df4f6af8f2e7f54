// Stand-in for AndPermission: with(activity) / with(fragment) start a request.
package com.yanzhenjie.permission;

import android.app.Activity;
import androidx.fragment.app.Fragment;

public final class AndPermission {
    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity, null);
    }

    public static PermissionRequest with(Fragment fragment) {
        return new PermissionRequest(null, fragment);
    }
}
