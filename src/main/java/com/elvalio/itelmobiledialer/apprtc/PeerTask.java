/*
 * Work queued by CallManager on the shared executor for one PeerConnectionClient. Type 0 builds
 * the connection, type 1 creates an answer, and any other type creates an offer. Offer and answer
 * are attempted once per client, guarded by createOfferCalled and createAnswerCalled. A repeat
 * attempt, or a client without a native connection, makes the owning CallManager rebuild
 * everything through recreatePeerConnection.
 */
package com.elvalio.itelmobiledialer.apprtc;

import timber.log.Timber;

public final class PeerTask implements Runnable {
    public final int taskType;
    public final PeerConnectionClient peerConnectionWrapper;

    public PeerTask(PeerConnectionClient wrapper, int mode){
        this.taskType = mode;
        this.peerConnectionWrapper = wrapper;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                PeerConnectionClient client = peerConnectionWrapper;
                try {
                    // Order matters: constraints are set first, then the connection is created
                    // with local media attached to it.
                    client.createMediaConstraints();
                    client.createPeerConnection();
                    return;
                } catch (Exception e) {
                    client.reportError("Failed to create peer connection: " + e.getMessage());
                    Timber.tag("librtc_" + PeerConnectionClient.tag).e(e, "Failed to create peer connection: ");
                    // The error is reported to the client first, then rethrown, ending this task.
                    throw e;
                }
            }
            case 1: {
                PeerConnectionClient client = peerConnectionWrapper;
                try {
                    if (client.peerConnection != null && !client.createAnswerCalled) {
                        Timber.tag("librtc_" + PeerConnectionClient.tag).i("PC create ANSWER");
                        // The answering role is recorded on the client before the answer is
                        // requested.
                        client.isInitiator = false;
                        client.peerConnection.createAnswer(client.sdpObserver, client.sdpConstraints);
                        Timber.tag("librtc_" + PeerConnectionClient.tag).i("PC create ANSWER called");
                        // Set only after createAnswer returns, so if it throws the flag stays
                        // false.
                        client.createAnswerCalled = true;
                    } else {
                        // events must be a CallManager here or the cast throws. The rebuild sleeps
                        // on this executor thread, delaying every queued task.
                        Timber.tag("librtc").e("createAnswerCalled: " + client.createAnswerCalled + " recreating peerconnection");
                        ((CallManager) client.events).recreatePeerConnection();
                    }
                } catch (Throwable e) {
                    // Any Throwable, a failed cast included, is printed and swallowed.
                    e.printStackTrace();
                }
                break;
            }
            default: {
                PeerConnectionClient client = peerConnectionWrapper;
                try {
                    if (client.peerConnection != null && !client.createOfferCalled) {
                        Timber.tag("librtc_" + PeerConnectionClient.tag).i("PC Create OFFER");
                        // The offering role is recorded before the offer is requested; the flag
                        // below is set only after createOffer returns.
                        client.isInitiator = true;
                        client.peerConnection.createOffer(client.sdpObserver, client.sdpConstraints);
                        Timber.tag("librtc_" + PeerConnectionClient.tag).i("PC Create OFFER called");
                        client.createOfferCalled = true;
                    } else {
                        Timber.tag("librtc").e("createOfferCalled: " + client.createOfferCalled + " recreating peerconnection");
                        ((CallManager) client.events).recreatePeerConnection();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
