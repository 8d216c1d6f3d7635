/*
 * Reads the versionName of the app's own package from the package manager, or returns an empty
 * string if the package isn't found.
 */
package com.quaridor.health.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the device says of the installed app.
 */
public class ZDeviceTool {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
