package com.quaridor.health.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.quaridor.health.ui.Interface.IPermissionsListener;

/**
 * Checks and asks for dangerous permissions. The answer is taken by a fragment without a view
 * that the request adds to the activity, so the activity needs no callback of its own.
 */
public class ZPermissionUtil {

    private static final ZPermissionUtil INSTANCE = new ZPermissionUtil();
    private static final String TAG = "ZPermissionUtil";

    public static ZPermissionUtil getInstance() {
        return INSTANCE;
    }

    public boolean isPermissions(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions(Activity activity, IPermissionsListener listener, String[] permissions) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, 1);
    }

    /** Asks for the permissions and tells the listener whether all were granted. */
    public static class PermissionFragment extends Fragment {
        IPermissionsListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (listener != null) {
                if (granted) {
                    listener.onPermissionsSuccess();
                } else {
                    listener.onPermissionsFail();
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
