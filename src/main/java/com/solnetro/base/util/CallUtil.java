/*
 * Sends broadcasts on the dialer GUI action to pass call signalling data to a receiver. setPackage
 * limits delivery to receivers in this app's own package.
 */
package com.solnetro.base.util;

import android.content.Context;
import android.content.Intent;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSVideoMessageSendRequest;
import com.google.gson.Gson;

public class CallUtil {
    /**
     * Sends the caller id, the SDP text and the call id as three string extras, with callerId
     * stored under sendp2pinfo.
     */
    public static void sendCandidateInfoBroadcast(Context context, String callerId, String callId, String sdp) {
        Intent i = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        i.putExtra("sendp2pinfo", callerId);
        i.putExtra("p2p_info", sdp);
        i.putExtra("callid", callId);
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

    /** The screen's own call message as JSON text: sent as the request the dialer's receiver takes. */
    public static void sendVideoWSMessage(Context context, String json) {
        // Gson builds the request from the JSON, so the field names in the JSON must match
        // WSVideoMessageSendRequest.
        sendVideoWSMessage(context, new Gson().fromJson(json, WSVideoMessageSendRequest.class));
    }

    public static void sendVideoWSMessage(Context context, WSBaseRequest wsBaseRequest) {
        Intent i = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // Puts the whole request in a single extra, so WSBaseRequest must fit one of putExtra's
        // object overloads, such as Serializable or Parcelable.
        i.putExtra("apprtc.SEND_WS_MESSAGE", wsBaseRequest);
        i.setPackage(context.getPackageName());
        context.sendBroadcast(i);
    }

}
