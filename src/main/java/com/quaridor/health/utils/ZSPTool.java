/*
 * Each call opens a SharedPreferences file by name through the application context in private
 * mode. getString always reads SpConfig.fileKey, while the object methods take the file name as a
 * parameter. saveObj stores the object as Base64 text of its Java serialization and getObj
 * reverses that, so only Serializable objects round-trip.
 */
package com.quaridor.health.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.quaridor.health.SpConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Values kept in the application's SharedPreferences; objects are kept serialized.
 */
public class ZSPTool {

    private static SharedPreferences getPreferences(String fileKey) {
        return ZUiUtils.getContext().getSharedPreferences(fileKey, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences(SpConfig.fileKey).getString(key, defaultValue);
    }

    public static void saveObj(String fileKey, String key, Object obj) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            out.close();
            // apply writes to disk in the background, but the in-memory value is visible to getObj
            // at once.
            getPreferences(fileKey).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // An object that isn't serializable fails here; the error is logged and nothing is
            // stored.
            ZLog.e("ZSPTool", e.toString());
        }
    }

    public static Object getObj(String fileKey, String key) {
        String value = getPreferences(fileKey).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            return in.readObject();
        } catch (Exception e) {
            // Text that isn't valid Base64, or bytes that no longer match a loadable class, give
            // null, the same as a missing key.
            ZLog.e("ZSPTool", e.toString());
            return null;
        }
    }

    public static void clearPreference(String fileKey, String key) {
        getPreferences(fileKey).edit().remove(key).apply();
    }
}
