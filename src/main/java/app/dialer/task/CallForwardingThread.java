/*
 * Runs one call-forwarding or call-control job on its own thread, chosen by the mode given to the
 * constructor. Mode 0 cancels the running-call notification and ends every call, mode 1 closes the
 * SIP provider, mode 2 sends a call forwarding query, and any other mode sends a call forwarding
 * disable request. Every branch reads the static DialerService.sipProvider and skips its work when
 * it is null. Both INFO branches follow one order: call e on the info retransmitter with the old
 * infoCallId, reset the forwarding response state, build the request, store its new Call-ID in
 * infoCallId, then pass the message to f.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.InCallRetransmissionThread;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.util.AbstractMap;
import java.util.HashMap;

import app.call.counter.SessionCache;
import timber.log.Timber;

public final class CallForwardingThread extends Thread {
    /**
     * Used only by mode 0, to cancel the running-call notification.
     */
    public final DialerService service;
    /**
     * Only 0, 1 and 2 have their own case, so any other value, such as 3 or -1, sends the disable
     * request.
     */
    public final int mode;

    public CallForwardingThread(DialerService support, int mode) {
        this.mode = mode;
        service = support;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                service.cancelRunningCallNotification();
                // Copied to a local so that the null check and the call use the same object, even
                // if mode 1 on another thread clears the static field in between.
                SIPProvider activeProvider = DialerService.sipProvider;
                if (activeProvider != null) {
                    // Logs the keys of the session cache just before all calls are ended.
                    Timber.d("getAllCalls().keySet(): " + ((AbstractMap<?, ?>) SessionCache.instance.sessions).keySet());
                    activeProvider.endAllCalls();
                }
                break;
            case 1:
                try {
                    if (DialerService.sipProvider != null) {
                        // The running flag is cleared before close, and the reference is dropped
                        // afterwards so that later tasks see null and skip their work.
                        SIPProvider.running = false;
                        DialerService.sipProvider.close(false);
                        DialerService.sipProvider = null;
                    } else {
                        Timber.w("SIPProvider is null. could not close it");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2: {
                SIPProvider provider = DialerService.sipProvider;
                if (provider != null) {
                    Timber.v("sendCallForwardingQueryMessage");
                    InCallRetransmissionThread.State state = InCallRetransmissionThread.State.INFO;
                    provider.infoRetransmitter.e(provider.infoCallId, state);
                    // A fresh response map, with request type 1 marking a query; the disable
                    // branch uses 3 and CallForwardingUpdateThread uses 2.
                    provider.callForwardingResponse = new HashMap<>();
                    provider.callForwardingRequestType = 1;
                    // SIP INFO whose target is the call forwarding query service code
                    ByteArray message = new ByteArray(1400);
                    message.append("INFO sip:");
                    message.append("*").append("22").append("*2#");
                    message.append("@");
                    message.append(SIPProvider.getConfig().SWITCH_IP);
                    message.append(":");
                    message.append(SIPProvider.getConfig().SWITCH_PORT);
                    message.append(" SIP/2.0\r\n");
                    message.append("Via: SIP/2.0/UDP ");
                    message.append(provider.localIp);
                    message.append(":");
                    message.append(provider.localPort);
                    message.append(";branch=");
                    ByteArray branch = new ByteArray(50);
                    // Via branch values that start with "z9hG4bK" follow RFC 3261, and the random
                    // suffix keeps each transaction's branch distinct.
                    branch.append("z9hG4bK21584".getBytes());
                    SIPProvider.appendRandomNumber(branch);
                    message.append(branch);
                    message.append("\r\n");
                    message.append("From: ");
                    message.append(provider.userName);
                    message.append(" <sip:");
                    message.append(provider.userName);
                    message.append("@");
                    SIPProvider.appendDomain(message);
                    message.append(">;tag=");
                    message.append("111");
                    // The From tag is "111" followed by random digits.
                    SIPProvider.appendRandomNumber(message);
                    message.append("\r\nTo: <sip:");
                    message.append("*").append("22").append("*2#");
                    message.append("@");
                    SIPProvider.appendDomain(message);
                    message.append(">\r\nCall-ID: ");
                    ByteArray callId = new ByteArray(150);
                    // The Call-ID is the current milliseconds, then the user name, then random
                    // digits; for example, 1000 and user "u1" give "1000u1" plus the random part.
                    callId.append(("" + System.currentTimeMillis() + provider.userName).getBytes());
                    SIPProvider.appendRandomNumber(callId);
                    message.append(callId);
                    provider.infoCallId = callId.toString();
                    message.append("\r\nCSeq: ");
                    // Post-increment: the header carries the current value, for example 5, and the
                    // field becomes 6 for the next INFO.
                    message.append(provider.infoSequence++);
                    message.append(" INFO\r\n");
                    message.append("Max-Forwards: 70").append("\r\n");
                    provider.appendCommonHeaders(message);
                    // No body is sent, so the length is 0 and the blank line ends the headers.
                    message.append("Content-Length: 0").append("\r\n\r\n");
                    provider.infoRetransmitter.f(provider.infoCallId, message, state);
                }
                break;
            }
            // Matches case 2 except for request type 3 and the "*0#" suffix in the request URI and
            // To header.
            default: {
                SIPProvider provider = DialerService.sipProvider;
                if (provider != null) {
                    Timber.v("sendCallForwardingDisableMessage");
                    InCallRetransmissionThread.State state = InCallRetransmissionThread.State.INFO;
                    provider.infoRetransmitter.e(provider.infoCallId, state);
                    provider.callForwardingResponse = new HashMap<>();
                    provider.callForwardingRequestType = 3;
                    // SIP INFO whose target is the call forwarding disable service code
                    ByteArray message = new ByteArray(1400);
                    message.append("INFO sip:");
                    message.append("*").append("22").append("*0#");
                    message.append("@");
                    message.append(SIPProvider.getConfig().SWITCH_IP);
                    message.append(":");
                    message.append(SIPProvider.getConfig().SWITCH_PORT);
                    message.append(" SIP/2.0\r\n");
                    message.append("Via: SIP/2.0/UDP ");
                    message.append(provider.localIp);
                    message.append(":");
                    message.append(provider.localPort);
                    message.append(";branch=");
                    ByteArray branch = new ByteArray(50);
                    branch.append("z9hG4bK21584".getBytes());
                    SIPProvider.appendRandomNumber(branch);
                    message.append(branch);
                    message.append("\r\n");
                    message.append("From: ");
                    message.append(provider.userName);
                    message.append(" <sip:");
                    message.append(provider.userName);
                    message.append("@");
                    SIPProvider.appendDomain(message);
                    message.append(">;tag=");
                    message.append("111");
                    SIPProvider.appendRandomNumber(message);
                    message.append("\r\nTo: <sip:");
                    message.append("*").append("22").append("*0#");
                    message.append("@");
                    SIPProvider.appendDomain(message);
                    message.append(">\r\nCall-ID: ");
                    ByteArray callId = new ByteArray(150);
                    callId.append(("" + System.currentTimeMillis() + provider.userName).getBytes());
                    SIPProvider.appendRandomNumber(callId);
                    message.append(callId);
                    provider.infoCallId = callId.toString();
                    message.append("\r\nCSeq: ");
                    message.append(provider.infoSequence++);
                    message.append(" INFO\r\n");
                    message.append("Max-Forwards: 70").append("\r\n");
                    provider.appendCommonHeaders(message);
                    message.append("Content-Length: 0").append("\r\n\r\n");
                    provider.infoRetransmitter.f(provider.infoCallId, message, state);
                }
                break;
            }
        }
    }
}
