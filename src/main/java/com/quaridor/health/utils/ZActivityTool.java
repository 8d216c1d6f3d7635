/*
 * pushActivity and popActivity keep a static stack of activities, which finishActivity and exit
 * walk. Both walk a copy of the stack, so a finishing activity that pops itself during the walk
 * cannot disturb the loop.
 */
package com.quaridor.health.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of open activities, and opening one from another.
 */
public class ZActivityTool {

    private static final Stack<Activity> activityStack = new Stack<>();

    public static void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public static void popActivity(Activity activity) {
        // Removes the activity wherever it sits in the stack, not only from the top; an activity
        // that isn't on the stack is ignored.
        activityStack.remove(activity);
    }

    public static void skipActivity(Context context, Class<?> goal) {
        skipActivity(context, goal, null);
    }

    public static void skipActivity(Context context, Class<?> goal, Bundle bundle) {
        Intent intent = new Intent(context, goal);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The class must match exactly, so subclasses of cls stay open.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity, which leaves the app.
     */
    public static void exit(Context context) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }
}
