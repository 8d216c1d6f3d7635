/*
 * Both entry points funnel into show, which replaces whatever fragment sits in the container with
 * the given one.
 */
package com.quaridor.health.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Shows a fragment in a container of an activity or of another fragment.
 */
public class ZFragmentTool {

    public static void showFragment(FragmentActivity activity, Fragment fragment, int containerId) {
        show(activity.getSupportFragmentManager(), fragment, containerId);
    }

    public static void showChildFragment(Fragment parent, Fragment fragment, int containerId) {
        show(parent.getChildFragmentManager(), fragment, containerId);
    }

    private static void show(FragmentManager manager, Fragment fragment, int containerId) {
        // commitAllowingStateLoss lets this run after the host has saved its state, but the change
        // is lost if the host is later restored.
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
