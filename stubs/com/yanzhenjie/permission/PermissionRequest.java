// Stand-in for AndPermission's request chain (its type unnamed in the app): start() checks and asks
// through the platform, calling back at once when granted, else once the user has answered.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {
    private static final int REQUEST_CODE = 0x5e1;
    private final Activity activity;
    private final Fragment fragment;
    private String[] permissions = new String[0];
    private Action granted;
    private Action denied;
    private Rationale rationale;

    PermissionRequest(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest onGranted(Action action) {
        granted = action;
        return this;
    }

    public PermissionRequest onDenied(Action action) {
        denied = action;
        return this;
    }

    public PermissionRequest rationale(Rationale rationale) {
        this.rationale = rationale;
        return this;
    }

    public void start() {
        Context context = context();
        if (context != null && missing(context).isEmpty()) {
            finish(context);
        } else if (rationale != null && context != null) {
            // The rationale is shown for every missing permission, even before the first ask,
            // unlike AndPermission, which shows it only for permissions where the platform says a
            // rationale should be shown and otherwise asks at once.
            rationale.showRationale(context, missing(context), this::ask);
        } else {
            ask();
        }
    }

    private void ask() {
        Activity host = activity != null ? activity : fragment.getActivity();
        Context context = context();
        if (host == null || context == null || missing(context).isEmpty()) {
            finish(context);
            return;
        }
        Asker asker = new Asker();
        asker.request = this;
        host.getFragmentManager().beginTransaction().add(asker, null).commit();
    }

    /** Asks from the activity and lets the request decide once the user has answered. */
    public static class Asker extends android.app.Fragment {
        PermissionRequest request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(request.missing(request.context()).toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commit();
            request.finish(request.context());
        }
    }

    private void finish(Context context) {
        List<String> missing = context == null ? Arrays.asList(permissions) : missing(context);
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(missing);
        }
    }

    private Context context() {
        if (activity != null) {
            return activity;
        }
        return fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext();
    }

    private List<String> missing(Context context) {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                out.add(p);
            }
        }
        return out;
    }
}
