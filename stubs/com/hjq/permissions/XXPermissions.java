// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: asks Android for
// the named permissions. Permissions already held (ContextCompat.checkSelfPermission) are reported
// at once; otherwise a headless fragment asks the user through the activity and reports what was
// granted and what was refused.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Built with with, then permission and interceptor, and is then run once by request. The stub asks
 * only through ContextCompat and requestPermissions. It has none of the library's checks that the
 * asked permissions are declared in the manifest.
 */
public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor = new IPermissionInterceptor() {
    };

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("XXPermissions needs a context inside an Activity");
        }
        if (denied(activity, permissions).isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, permissions, true, callback);
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.callback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        } else {
            // For a plain Activity this stub never asks the user. It reports every missing
            // permission as denied with doNotAskAgain false, whereas the library asks through its
            // own fragment in any Activity.
            interceptor.deniedPermissionRequest(activity, permissions, denied(activity, permissions), false, callback);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    /** Headless fragment that asks for the permissions and reports the user's answer. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        XXPermissions request;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                // Recreated by the system after the request's owner is gone: nothing to report to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(request.permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            Activity activity = requireActivity();
            List<String> all = request.permissions;
            List<String> denied = denied(activity, all);
            List<String> granted = new ArrayList<>(all);
            granted.removeAll(denied);
            boolean doNotAskAgain = false;
            for (String p : denied) {
                doNotAskAgain |= !shouldShowRequestPermissionRationale(p);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                request.interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
            }
            if (!denied.isEmpty()) {
                request.interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
            }
            request = null;
        }
    }
}
