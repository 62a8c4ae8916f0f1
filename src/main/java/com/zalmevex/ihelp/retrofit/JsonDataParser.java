package com.zalmevex.ihelp.retrofit;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Deserializes a JSON string into the given reflective type, creating a new Gson instance for each
 * call.
 */
public  class JsonDataParser {
    public static <T> T getInternalParser(String jsondata, Type mType) {
        return new Gson().fromJson(jsondata, mType);
    }
}
