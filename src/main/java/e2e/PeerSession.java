package e2e;

import app.history.ConfigPacketHandler;

public final class PeerSession {
    public final ConfigPacketHandler keyState = new ConfigPacketHandler(this, 0);
    public final String ownerId;
    public final String remoteId;

    public PeerSession(String str, String str2) {
        this.ownerId = str;
        this.remoteId = str2;
    }
}
