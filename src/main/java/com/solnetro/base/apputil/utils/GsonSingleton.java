package com.solnetro.base.apputil.utils;

import com.google.gson.Gson;

/**
 * One Gson for the whole app.
 */
public class GsonSingleton {
    private static final GsonSingleton instance = new GsonSingleton();

    private final Gson gson = new Gson();

    public static GsonSingleton getInstance() {
        return instance;
    }

    public <T> T getObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
