// Stand-in for AndPermission (normal name): with(fragment) is the same as b_2.b(fragment).
package com.yanzhenjie.permission;

import androidx.fragment.app.Fragment;

public final class AndPermission {
    public static PermissionRequest with(Fragment fragment) {
        return b_2.b(fragment);
    }
}
