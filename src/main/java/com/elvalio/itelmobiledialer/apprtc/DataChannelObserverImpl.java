/*
 * Observer for one WebRTC data channel that only logs: buffer and state changes are logged with
 * the channel's label and state, and text messages are decoded as UTF-8 and logged.
 * PeerConnectionObserverImpl registers it only when the client has data channels enabled.
 */
package com.elvalio.itelmobiledialer.apprtc;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import org.webrtc.DataChannel;

import timber.log.Timber;

public final class DataChannelObserverImpl implements DataChannel.Observer {

    public final DataChannel channel;

    public DataChannelObserverImpl(DataChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void onBufferedAmountChange(final long previousAmount) {
        Timber.tag("librtc").i("Data channel buffered amount changed: " + channel.label() + ": " + channel.state());
    }

    @Override
    public final void onStateChange() {
        Timber.tag("librtc").i("Data channel state changed: " + channel.label() + ": " + channel.state());
    }

    @Override
    public final void onMessage(final DataChannel.Buffer buffer) {
        // Binary payloads are neither decoded nor logged beyond this notice.
        if (buffer.binary) {
            Timber.tag("librtc_" + PeerConnectionClient.tag).i("Received binary msg over " + channel);
            return;
        }
        ByteBuffer data = buffer.data;
        final byte[] bytes = new byte[data.capacity()];
        data.get(bytes);
        String strData = new String(bytes, Charset.forName("UTF-8"));
        Timber.tag("librtc").i("Got msg: " + strData + " over " + channel);
    }
}
