/*
 * Builds an ImageCompressionSettings from one Tenor search result. It reads sizes and URLs from
 * the tinygif, nanogif and gif entries of the first media element.
 */
package com.solnetro.base.im.tenor;

import org.json.JSONArray;
import org.json.JSONObject;

import gif.ImageCompressionSettings;

/**
 * Represents a Tenor GIF search result
 */

class TenorGifSub extends ImageCompressionSettings {
    public TenorGifSub(JSONObject result) {

        try {
            isPreview = false;
            // dims is read as [width, height], so the tinygif size fills width and height.
            final JSONArray gif_dims = result.getJSONArray("media").getJSONObject(0).getJSONObject("tinygif").getJSONArray("dims");
            width = gif_dims.getInt(0);
            height = gif_dims.getInt(1);

            final JSONArray nanogif_dims = result.getJSONArray("media").getJSONObject(0).getJSONObject("nanogif").getJSONArray("dims");
            nanoWidth = nanogif_dims.getInt(0);
            nanoHeight = nanogif_dims.getInt(1);

            nanoGifUrl = result.getJSONArray("media").getJSONObject(0).getJSONObject("nanogif").getString("url");
            tinyGifUrl = result.getJSONArray("media").getJSONObject(0).getJSONObject("tinygif").getString("url");
            gifUrl = result.getJSONArray("media").getJSONObject(0).getJSONObject("gif").getString("url");
        } catch (Exception e) {
          // Any missing key or wrong type ends parsing at that step. Fields set before it keep
          // their values, and later ones keep their defaults.
          e.printStackTrace();
        }
    }
}
