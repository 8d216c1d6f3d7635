/*
 * Gson adapter that reads Double fields leniently. On write, a null becomes 0.0. On read, a JSON
 * null, a boolean, a non-numeric string or an unreadable token becomes 0.0 and is logged, so the
 * whole parse does not fail. Writer errors are printed and swallowed, so write never throws.
 */
package com.quaridor.health.http.common.gson;

import com.quaridor.health.utils.ZLog;
import com.quaridor.health.utils.ZUiUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class DoubleTypeAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) {
        try {
            out.value(value == null ? Double.valueOf(0.00) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Double read(JsonReader in) {
        // This fallback is returned only when the catch below runs.
        Double result = 0.00;
        try{
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                ZLog.e("TypeAdapter", "null is not a number");
                return 0.00;
            } else if(in.peek() == JsonToken.BOOLEAN) {
                boolean s = in.nextBoolean();
                ZLog.e("TypeAdapter", s + " is not a number");
                return 0.00;
            } else if (in.peek() == JsonToken.STRING) {
                String s = in.nextString();
                // Quoted numbers are accepted when ZUiUtils.isFloat approves them, so "3.5" reads
                // as 3.5, while "abc" is logged and yields 0.0.
                if (ZUiUtils.isFloat(s)) {
                    return Double.parseDouble(s);
                } else {
                    ZLog.e("TypeAdapter", s + " is not a number");
                    return 0.00;
                }
            }else {
                return in.nextDouble();
            }
        }catch (Exception e) {
            ZLog.e("TypeAdapter", e.getMessage());
            try {
                // Skipping the failed token, for example a whole object or array, leaves the
                // reader positioned at the next field.
                in.skipValue();
            } catch (Exception ex) {
                ZLog.e("TypeAdapter", ex.getMessage());
            }
        }
        return result;
    }


}
