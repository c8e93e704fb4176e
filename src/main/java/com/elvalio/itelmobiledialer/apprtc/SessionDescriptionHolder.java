/*
 * Pairs a session description with its ICE candidate list and an offer flag. The list is stored as
 * passed, not copied.
 */
package com.elvalio.itelmobiledialer.apprtc;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.SessionDescription;

public final class SessionDescriptionHolder {
    public final List iceCandidates;
    public final boolean isOffer;
    public final SessionDescription sessionDescription;

    public SessionDescriptionHolder(ArrayList iceCandidates, boolean isOffer, SessionDescription sessionDescription) {
        this.iceCandidates = iceCandidates;
        this.isOffer = isOffer;
        this.sessionDescription = sessionDescription;
    }
}
