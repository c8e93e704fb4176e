/*
 * Lazily creates one wrapper holding a default Gson. It uses that Gson to parse JSON into one
 * object or into an ArrayList of a given element class, and to serialize lists back to JSON.
 */
package com.elvalio.itelmobiledialer.voicemail.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonSingleton {
    private static GsonSingleton gsonSingleton;
    /**
     * Public and static, and assigned only by the private constructor, so it is null until
     * getInstance is first called.
     */
    public static Gson gson;

    private GsonSingleton() {
        gson = new GsonBuilder().create();
    }

    public static GsonSingleton getInstance() {
        if (gsonSingleton == null) {
            gsonSingleton = new GsonSingleton();
        }
        return gsonSingleton;
    }

    public <T> T getObject(String response, Class<T> classOfT) {
        T data = gson.fromJson(response, classOfT);
        return data;
    }

    public <T> List<T> getObjectLIst(String response, Class<T> classOfT) {

        // Builds the runtime type ArrayList<T>, because a Class<T> alone cannot express the list's
        // element type; passing VoiceMail.class gives ArrayList<VoiceMail>.
        Type type = TypeToken.getParameterized(ArrayList.class, classOfT).getType();
        List<T> data = gson.fromJson(response, type);
        return data;
    }

    public <T> String getObjectLIstToString(List<T> tList) {


        String toStr = gson.toJson(tList);
        return toStr;
    }


}
