/*
 * Replacement for LitePal's query object (no registry serves LitePal): a condition with its ?
 * values and an order, run on the table of the class asked for.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String mCondition;
    private final String[] mArgs;
    private String mOrder;

    FluentQuery(String[] conditionAndArgs) {
        mCondition = conditionAndArgs.length > 0 ? conditionAndArgs[0] : null;
        mArgs = conditionAndArgs.length > 1 ? Arrays.copyOfRange(conditionAndArgs, 1, conditionAndArgs.length) : null;
    }

    public FluentQuery order(String column) {
        mOrder = column;
        return this;
    }

    /** The rows that match, read back into objects with their ids; empty where none match. */
    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, null);
    }

    /** The first row that matches, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = find(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> find(Class<T> modelClass, String limit) {
        List<T> list = new ArrayList<>();
        // LitePal.database makes the table the first time a class is used, while LitePal itself
        // only creates the tables named in its litepal.xml mapping.
        Cursor cursor = LitePal.database(modelClass).query(modelClass.getSimpleName(), null, mCondition, mArgs,
                null, null, mOrder, limit);
        try {
            List<Field> columns = LitePal.columns(modelClass);
            Field idField = LitePal.idField(modelClass);
            while (cursor.moveToNext()) {
                T row = modelClass.newInstance();
                if (idField != null) {
                    idField.set(row, cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                }
                for (Field field : columns) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    if (cursor.isNull(index)) {
                        continue;
                    } else if (type == String.class) {
                        field.set(row, cursor.getString(index));
                    } else if (type == int.class) {
                        field.setInt(row, cursor.getInt(index));
                    } else if (type == long.class) {
                        field.setLong(row, cursor.getLong(index));
                    } else if (type == boolean.class) {
                        field.setBoolean(row, cursor.getInt(index) != 0);
                    } else if (type == float.class) {
                        field.setFloat(row, cursor.getFloat(index));
                    } else {
                        field.setDouble(row, cursor.getDouble(index));
                    }
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }
}
