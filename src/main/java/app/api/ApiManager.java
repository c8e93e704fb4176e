/*
 * Keeps one lazily created ApiManager, creating the shared debug logger along with it, and hands
 * each packet request to an h_2 built from this manager, the packet and its length, run on a new
 * Thread.
 */
package app.api;

import androidx.activity.h_2;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import logging.DebugLog;

public final class ApiManager {
    public static DebugLog logger;

    public SIPProvider sipProvider;

    public static ApiManager instance;

    public static ApiManager getInstance() {
        if (instance == null) {
            logger = new DebugLog("iftaApiLog", 0);
            instance = new ApiManager();
        }
        return instance;
    }

    public final void sendPacketRequest(final int packetLength, final byte[] packet) {

        DebugLog.log("Packet api is making request with packet length = " + packetLength);

        // The caller returns right after start() and does not wait for the thread.
        new Thread(new h_2(this, packet, packetLength, 10)).start();
    }

}
