/*
 * Per-peer exchange record. KeyInitTask sets either the owner id or the remote id, and keyState
 * starts fresh for replies to fill in.
 */
package e2e;

import app.history.ConfigPacketHandler;

public final class PeerSession {
    public final ConfigPacketHandler keyState = new ConfigPacketHandler(this, 0);
    public final String ownerId;
    public final String remoteId;

    public PeerSession(String ownerId, String remoteId) {
        this.ownerId = ownerId;
        this.remoteId = remoteId;
    }
}
