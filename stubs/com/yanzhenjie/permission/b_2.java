// Stand-in for AndPermission's entry point (renamed b_2): a(activity) / b(fragment) start a request.
package com.yanzhenjie.permission;

import android.app.Activity;
import androidx.fragment.app.Fragment;

public final class b_2 {
    public static PermissionRequest a(Activity activity) {
        return new PermissionRequest(activity, null);
    }

    public static PermissionRequest b(Fragment fragment) {
        return new PermissionRequest(null, fragment);
    }
}
