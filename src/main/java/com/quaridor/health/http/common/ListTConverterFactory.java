/*
 * Plugs into Retrofit as a converter factory that claims only return types whose raw type is
 * exactly List, and turns the response body into an ArrayList of the declared item type. For each
 * such type it builds a converter that reads the whole body, parses it as a JSON tree and maps the
 * elements with its own Gson.
 */
package com.quaridor.health.http.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a response declared as List&lt;T&gt;: a JSON array gives its items, a single object a list
 * of one.
 */
public class ListTConverterFactory extends Converter.Factory {

    /**
     * A plain Gson with no registered adapters, so adapters such as LongTypeAdapter take no part
     * in reading these items.
     */
    private final Gson gson = new Gson();

    public static ListTConverterFactory create() {
        return new ListTConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit ask the next factory; a raw List or an ArrayList<T> is not
        // claimed, and List<T> reaches this factory only if it is registered before any other
        // factory that would accept it.
        if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != List.class) {
            return null;
        }
        // For List<UserInfo> the item type is UserInfo.
        final Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
        return new Converter<ResponseBody, List<Object>>() {
            @Override
            public List<Object> convert(ResponseBody body) throws IOException {
                JsonElement json = JsonParser.parseString(body.string());
                List<Object> list = new ArrayList<>();
                if (json.isJsonArray()) {
                    for (JsonElement item : json.getAsJsonArray()) {
                        list.add(gson.fromJson(item, itemType));
                    }
                } else if (!json.isJsonNull()) {
                    list.add(gson.fromJson(json, itemType));
                }
                return list;
            }
        };
    }
}
