/*
 * Looks up the platform's status_bar_height dimension by name and returns it in pixels, or 0 where
 * no such resource exists.
 */
package com.quaridor.health.utils;

import android.content.Context;

/**
 * The status bar's height.
 */
public class ZBarTool {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
