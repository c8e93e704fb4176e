/*
 * Reads the bundled asset video_config.json and checks that it parses as a JSON object whose
 * "formules" array holds entries with string "formule" and "url" fields. isAlreadyConfigured
 * drives the flow: it calls loadJSONFromAsset, keeps the raw text in jsonConfigDataString, and
 * reports false if the asset is missing or does not parse.
 */
package com.solnetro.base.video.utility;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class VideoConfiguraiton {
    /**
     * Used only to open the asset, and held for the object's lifetime.
     */
    Context context;

    public VideoConfiguraiton(Context context) {
        this.context = context;
    }

    String jsonConfigDataString = null;
    JSONObject configData = null;

    /**
     * Returns true only when every entry parses; one entry lacking "formule" or "url" throws
     * JSONException and gives false, while an empty array gives true.
     */
    public boolean isAlreadyConfigured() {
        jsonConfigDataString = loadJSONFromAsset();
        if (jsonConfigDataString == null) {
            return false;
        } else {
            try {
                List<Map<String, String>> configList;
                JSONArray formuleArray = new JSONObject(jsonConfigDataString).getJSONArray("formules");
                configList = new ArrayList<>();

                for (int i = 0; i < formuleArray.length(); i++) {
                    JSONObject eachObject = formuleArray.getJSONObject(i);
                    // Logs each entry's formule value at debug level before it is stored.
                    Timber.d(eachObject.getString("formule"));

                    String formuleKey = eachObject.getString("formule");
                    String formuleValue = eachObject.getString("url");
                    Map<String, String> configMap = new HashMap<>();

                    configMap.put("formule", formuleKey);
                    configMap.put("url", formuleValue);
                    configList.add(configMap);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }
    }
    public String loadJSONFromAsset() {
        String json;
        try {
            InputStream is = context.getAssets().open("video_config.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // A null result means the asset could not be opened or read, and isAlreadyConfigured
            // treats it as not configured.
            return null;
        }
        return json;
    }

    public void configure() {

    }
}
