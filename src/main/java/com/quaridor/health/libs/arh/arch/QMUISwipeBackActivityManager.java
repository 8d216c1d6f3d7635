package com.quaridor.health.libs.arh.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the open activities in the order they were created, so that a swipe-back can show the
 * one beneath the current activity.
 */
public class QMUISwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {

    private static QMUISwipeBackActivityManager sInstance;

    private final List<Activity> mActivities = new ArrayList<>();

    /**
     * Starts tracking the activities of the application.
     */
    public static void init(Application application) {
        sInstance = new QMUISwipeBackActivityManager();
        application.registerActivityLifecycleCallbacks(sInstance);
    }

    public static QMUISwipeBackActivityManager getInstance() {
        return sInstance;
    }

    /**
     * The activity beneath the given one, or null where there is none.
     */
    public Activity getPenultimateActivity(Activity currentActivity) {
        int index = mActivities.indexOf(currentActivity);
        if (index < 0) {
            index = mActivities.size();
        }
        return index > 0 ? mActivities.get(index - 1) : null;
    }

    public boolean canSwipeBack() {
        return mActivities.size() > 1;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
