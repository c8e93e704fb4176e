/*
 * Delayed task for a CallManager. Mode 0, posted by scheduleReconnect on the main looper, rebuilds
 * the peer connection as initiator while ICE is not connected and then re-arms itself. Any other
 * mode calls the listener's onCallDropped with the room, user and call ids.
 */
package com.elvalio.itelmobiledialer.apprtc;

import timber.log.Timber;

public final class CallManagerTask implements Runnable {
    public final int mode;
    public final CallManager manager;

    public CallManagerTask(CallManager manager, int mode){
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Timber.tag("librtc").w("restartNegotiationRunnable"+" iceConnected: "+manager.iceConnected+" initiator: "+manager.initiator+" isClosed: "+manager.closed);
                // Only an open initiator that is not ICE-connected retries; otherwise nothing is
                // rescheduled and the retry chain ends.
                if(!manager.iceConnected && manager.initiator && !manager.closed){
                    if(!manager.closed) {
                        Timber.tag("librtc_" + manager.logTag).w("restartNegotiation");
                        if (manager.peerConnection != null) {
                            manager.activated = false;
                            manager.peerConnection.close();
                            manager.peerConnection = null;
                        }
                        manager.iceConnected = false;
                        manager.remoteSdpReceived = false;

                        try {
                            // When posted by scheduleReconnect, this sleep blocks the main thread
                            // for one second.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        if(!manager.closed) {
                            manager.peerConnection = new PeerConnectionClient(manager.manager, manager, "LibRTCPCC_"+manager.roomId);
                            // Restarts as initiator with no remote description.
                            manager.prepareConnection(null,true);
                        }
                    }

                    // Reschedules even when close ran during the sleep; the next run then stops at
                    // the closed check.
                    manager.scheduleReconnect();
                }
                break;
            }
            default:
                Timber.tag("librtc").w("restartNegotiationRunnable onCallDropped: "+manager.iceConnected+" initiator: "+manager.initiator+" isClosed: "+manager.closed);
                CallEventListener2 listener = manager.listener2;
                if(listener != null) {
                    listener.onCallDropped(manager.roomId, manager.userId, manager.callId);
                }
        }
    }

}
