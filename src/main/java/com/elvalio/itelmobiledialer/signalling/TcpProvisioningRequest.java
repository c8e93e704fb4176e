package com.elvalio.itelmobiledialer.signalling;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.net.InetSocketAddress;

/** One provisioning request over plain TCP, its answer handed to the client. */
public final class TcpProvisioningRequest {

    public TcpProvisioningRequest(ProvisioningClient client, InetSocketAddress address, ByteArray request) {
        ProvisioningRequestSender.send(client, address, request, false);
    }
}
