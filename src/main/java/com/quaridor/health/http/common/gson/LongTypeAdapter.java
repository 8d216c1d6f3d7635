/*
 * Gson adapter for Long that turns nulls, booleans, strings rejected by ZUiUtils.isFloat and
 * unreadable tokens into 0, like IntegerTypeAdapter. A null value is written as 0.
 */
package com.quaridor.health.http.common.gson;

import com.quaridor.health.utils.ZLog;
import com.quaridor.health.utils.ZUiUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class LongTypeAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) {
        try {
            out.value(value == null ? Long.valueOf(0) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Long read(JsonReader in) {
        try {
            // Each branch consumes its token before returning, so the reader stays in step for the
            // next field.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0L;
            } else if (in.peek() == JsonToken.BOOLEAN) {
                in.nextBoolean();
                return 0L;
            } else if (in.peek() == JsonToken.STRING) {
                String s = in.nextString();
                // When isFloat accepts the text, the cast to long drops the fraction toward zero,
                // so "12.9" gives 12 and "-3.7" gives -3.
                return ZUiUtils.isFloat(s) ? (long) Double.parseDouble(s) : 0L;
            } else {
                // nextLong throws for an object, an array or a number with a fraction such as
                // 12.5; the catch below handles those cases.
                return in.nextLong();
            }
        } catch (Exception e) {
            ZLog.e("TypeAdapter", e.getMessage());
            try {
                // Skipping the bad value moves the reader past it so the fields after it still
                // parse; a failure here is only logged.
                in.skipValue();
            } catch (Exception ex) {
                ZLog.e("TypeAdapter", ex.getMessage());
            }
        }
        return 0L;
    }
}
