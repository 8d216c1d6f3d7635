/*
 * Every method shows a short toast through the application context, so no activity is needed.
 * showToast, showToastShort, normal and error all just call show and look identical.
 */
package com.quaridor.health.ui.dialog;

import android.widget.Toast;

import com.quaridor.health.utils.ZUiUtils;

/**
 * Short messages to the user.
 */
public class ZToast {

    public static void show(String message) {
        Toast.makeText(ZUiUtils.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showToastShort(String message) {
        show(message);
    }

    public static void normal(String message) {
        show(message);
    }

    public static void error(String message) {
        show(message);
    }
}
