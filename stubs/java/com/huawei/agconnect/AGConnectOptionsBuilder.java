package com.huawei.agconnect;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for AppGallery Connect's options builder (the SDK cannot be had here): reads
 * agconnect-services.json from the app's assets; without that file every value is null.
 */
public class AGConnectOptionsBuilder {

    public AGConnectOptions build(Context context) {
        JSONObject root = null;
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            // no configuration file
        }
        final JSONObject config = root;
        return path -> {
            Object node = config;
            for (String key : path.split("/")) {
                if (!(node instanceof JSONObject)) {
                    return null;
                }
                node = ((JSONObject) node).opt(key);
            }
            return node == null ? null : node.toString();
        };
    }
}
