package com.elvalio.itelmobiledialer.signalling;

import java.net.InetSocketAddress;

/** One provisioning server the probe tries in turn. */
public final class ProvisioningServer {

    public final InetSocketAddress socketAddress;

    public ProvisioningServer(InetSocketAddress socketAddress) {
        this.socketAddress = socketAddress;
    }
}
