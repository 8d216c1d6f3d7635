/*
 * Static helpers that reach resources and display metrics through the application context from
 * MainApplication; only getColor takes a caller's context. They also check whether text is a
 * number, and they build an instance from a generic type argument.
 */
package com.quaridor.health.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.DisplayMetrics;

import com.quaridor.health.MainApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Resources, screen sizes and number checks for the views.
 */
public class ZUiUtils {

    public static Context getContext() {
        return MainApplication.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawablebyResource(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so the tint doesn't spread to other drawables
        // loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 1 dp at density 1.5 gives 1.5 + 0.5 →
        // 2, and 8 dp at 2.75 gives 22.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static boolean isInt(String s) {
        try {
            // Accepts an optional sign and digits within int range; null, empty text, spaces or
            // 2147483648 all fail.
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isFloat(String s) {
        // Digits with an optional minus sign and fraction: 6.6 and -3 pass, but .5, 5., +1 and 1e3
        // fail.
        return s != null && s.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Creates the i-th type argument of the object's generic superclass with its no-argument
     * constructor; null where the superclass is raw or the class can't be made so.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        // A type variable or a parameterized argument such as List<String> is not a Class, so
        // either also gives null.
        if (i >= arguments.length || !(arguments[i] instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) arguments[i]).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
