package com.solnetro.base.data.util;

import com.elvalio.itelmobiledialer.imbackend.wsdto.models.ConcurrentMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.google.gson.Gson;
import com.solnetro.base.apputil.values.Constants;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Reads what a stored chat message's content carries.
 */
public final class ChatContentParser {

    private ChatContentParser() {
    }

    /**
     * The original name of a sent file: content is JSON whose "message-data" holds the file's
     * metadata (as DocumentMessageViewHolder reads it). Null when the content carries none.
     */
    public static String getOriginalFileName(String content) {
        try {
            JSONObject attachment = new JSONObject(content);
            if (attachment.has("message-data")) {
                WSMessageBody metaData = new Gson().fromJson(attachment.getString("message-data"), WSMessageBody.class);
                return metaData.getOriginalFileName();
            }
        } catch (Exception e) {
            Timber.d("no file metadata in message content: %s", e.getMessage());
        }
        return null;
    }

    /** The two coordinates of a "location:{{...}}" content, the numbers in it in order; null when it holds fewer. */
    private static double[] parseCoordinates(String content) {
        String[] parts = content.substring(content.indexOf(Constants.LOCATION_PREFIX) + Constants.LOCATION_PREFIX.length()).replace("{", "").replace("}", "").split(",");
        try {
            return parts.length < 2 ? null : new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            Timber.d("no coordinates in location content: %s", e.getMessage());
            return null;
        }
    }

    public static com.google.android.gms.maps.model.LatLng parseLocationGoogle(String content) {
        double[] point = parseCoordinates(content);
        return point == null ? null : new com.google.android.gms.maps.model.LatLng(point[0], point[1]);
    }

    public static com.huawei.hms.maps.model.LatLng parseLocationHuawei(String content) {
        double[] point = parseCoordinates(content);
        return point == null ? null : new com.huawei.hms.maps.model.LatLng(point[0], point[1]);
    }

    /** The point of a live-location message body. */
    public static com.google.android.gms.maps.model.LatLng parseLocationConcurrentGoogle(ConcurrentMessageBody body) {
        return new com.google.android.gms.maps.model.LatLng(body.getLatitude(), body.getLongitude());
    }

    public static com.huawei.hms.maps.model.LatLng parseLocationConcurrentHuawei(ConcurrentMessageBody body) {
        return new com.huawei.hms.maps.model.LatLng(body.getLatitude(), body.getLongitude());
    }
}
