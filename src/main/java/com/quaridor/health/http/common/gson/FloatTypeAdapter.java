/*
 * Gson adapter for Float with the same lenient rules as the Double adapter: nulls, booleans,
 * non-numeric strings and failed reads all become 0.0f, and write errors are swallowed.
 */
package com.quaridor.health.http.common.gson;

import com.quaridor.health.utils.ZLog;
import com.quaridor.health.utils.ZUiUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class FloatTypeAdapter extends TypeAdapter<Float> {
	
	@Override
    public void write(JsonWriter out, Float value) {
		try {
			// The value is written as a JSON string, so a null field is emitted as "0.0" in quotes
			// and 2.5f as "2.5".
			out.value(value == null ? "0.0" : value.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	@Override
    public Float read(JsonReader in) {
		Float result = 0.00f;
		try{
			if(in.peek() == JsonToken.NULL) {
				in.nextNull();
				ZLog.e("TypeAdapter", "null is not a number");
				return 0.00f;
			} else if(in.peek() == JsonToken.BOOLEAN) {
				boolean s = in.nextBoolean();
				ZLog.e("TypeAdapter", s + " is not a number");
				return 0.00f;
			} else if(in.peek() == JsonToken.STRING) {
				String s = in.nextString();
				if (ZUiUtils.isFloat(s)) {
					return Float.parseFloat(s);
				} else {
					ZLog.e("TypeAdapter", s + " is not a number");
					return 0.00f;
				}
			} else {
				// Numbers are read as their literal text and parsed with Float.valueOf; an object
				// or array makes nextString throw and ends in the catch.
				return Float.valueOf(in.nextString());
			}
		}catch (Exception e) {
			ZLog.e("TypeAdapter", e.getMessage());
			try{
				in.skipValue();
			} catch (Exception ex) {
				ZLog.e("TypeAdapter", ex.getMessage());
			}
		}
		return result;
    }
}
