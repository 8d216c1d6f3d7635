/*
 * Gson adapter for Integer that turns nulls, booleans, strings rejected by ZUiUtils.isInt and
 * unreadable tokens into 0, logging only when an exception is caught. A null value is written as
 * 0.
 */
package com.quaridor.health.http.common.gson;

import com.quaridor.health.utils.ZLog;
import com.quaridor.health.utils.ZUiUtils;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
	
	@Override
    public void write(JsonWriter out, Integer value) {
		try {
			out.value(value == null ? Integer.valueOf(0) : value);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	@Override
    public Integer read(JsonReader in) {
		Integer result = 0;
		try{
			if(in.peek() == JsonToken.NULL) {
				in.nextNull();
				return 0;
			} else if(in.peek() == JsonToken.BOOLEAN) {
				in.nextBoolean();
				return 0;
			} else if(in.peek() == JsonToken.STRING) {
				String s = in.nextString();
				// A quoted whole number such as "42" parses to 42.
				if (ZUiUtils.isInt(s)) {
					return Integer.parseInt(s);
				} else {
					return 0;
				}
			} else {
				// nextInt throws for a fraction like 1.5 or for an object, so those reach the
				// catch, are skipped and return 0.
				return in.nextInt();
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
