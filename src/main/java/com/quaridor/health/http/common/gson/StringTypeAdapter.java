/*
 * Gson adapter for String that reads a JSON null as an empty string and writes a null value as an
 * empty string, swallowing writer errors.
 */
package com.quaridor.health.http.common.gson;

import com.quaridor.health.utils.ZLog;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class StringTypeAdapter extends TypeAdapter<String>{
	
	@Override
    public void write(JsonWriter out, String value) {
		try {
			out.value(value == null ? "" : value);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

	@Override
    public String read(JsonReader in) {
		String result = "";
		try{
			if(in.peek() == JsonToken.NULL) {
				in.nextNull();
				return "";
			} else {
				// Numbers come back as their text, so 12 becomes "12"; booleans, objects and
				// arrays make nextString throw, get skipped and yield "".
				return in.nextString();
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
