// Stand-in for AndPermission's Permission group (renamed e_2): a = the storage permissions.
package com.yanzhenjie.permission;

import android.Manifest;

public final class e_2 {
    public static final String[] a = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
