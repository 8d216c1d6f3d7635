/*
 * Replacement for LitePal's LitePalSupport (no registry serves LitePal): a row of the table of
 * its class. save() inserts it and fills its id; update(id) writes to the row of that id only the
 * fields whose values differ from Java's defaults (0, false, null).
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        // Each call inserts a new row, because the id field is never among the values, while
        // LitePal updates the existing row when save() is called on an object that was already
        // saved.
        long rowId = LitePal.database(getClass()).insert(getClass().getSimpleName(), null, values(false));
        Field idField = LitePal.idField(getClass());
        try {
            if (rowId != -1 && idField != null) {
                idField.set(this, (int) rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return rowId != -1;
    }

    public int update(long id) {
        ContentValues values = values(true);
        if (values.size() == 0) {
            return 0;
        }
        return LitePal.database(getClass()).update(getClass().getSimpleName(), values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    private ContentValues values(boolean setOnly) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                boolean isDefault = value == null || Boolean.FALSE.equals(value)
                        || (value instanceof Number && ((Number) value).doubleValue() == 0);
                if (setOnly && isDefault) {
                    continue;
                }
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
