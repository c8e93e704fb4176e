package com.elvalio.itelmobiledialer.protocol;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * One signalling protocol the provisioning offers: its name (the extension the switch knows it by)
 * and the "host:port" addresses that serve it.
 */
public class ProtocolInfo implements Serializable {

    private String protocolName = "0";
    private final ArrayList<String> addressList = new ArrayList<>();

    public ProtocolInfo() {
    }

    public String getProtocolName() {
        return protocolName;
    }

    public List<String> getAddressList() {
        return addressList;
    }

    /** The address of a "host:port" entry; an entry without a port gets {@code defaultPort}. */
    public static InetSocketAddress getSocketAddress(String address, int defaultPort) {
        int colon = address.lastIndexOf(':');
        if (colon < 0) {
            return new InetSocketAddress(address, defaultPort);
        }
        return new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1).trim()));
    }

    public static InetSocketAddress getSocketAddress(String address) {
        return getSocketAddress(address, 0);
    }

    @Override
    public String toString() {
        return protocolName + addressList;
    }
}
