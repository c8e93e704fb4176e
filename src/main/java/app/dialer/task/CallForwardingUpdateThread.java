/*
 * Runs a call-forwarding update on its own thread, with mode 0 passing the argument to the
 * provider as a command and any other mode sending a call forwarding add-or-change SIP INFO. The
 * INFO embeds the argument as "*22*argument*1#" in both the request URI and the To header. It
 * follows the same order as the INFO branches in CallForwardingThread: call e on the retransmitter
 * with the old id, reset the response map, set request type 2, build the message, store the new
 * Call-ID, then pass it to f. Nothing is done when the static provider is null.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.InCallRetransmissionThread;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.util.HashMap;

import timber.log.Timber;

public final class CallForwardingUpdateThread extends Thread {

    /**
     * 0 runs a command; every other value sends the add-or-change request.
     */
    public final int mode;
    public final DialerService service;
    /**
     * Command text in mode 0, otherwise the forwarding number, inserted exactly as given; for
     * example, "5551234" gives "*22*5551234*1#".
     */
    public final String argument;

    public CallForwardingUpdateThread(DialerService dialerService, String argument, int mode) {
        this.mode = mode;
        this.service = dialerService;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                service.cancelRunningCallNotification();
                // A local copy, so the null check and the call use the same provider.
                SIPProvider provider = DialerService.sipProvider;
                if (provider != null) {
                    provider.handleCommand(argument);
                }
                break;
            }
            default: {
                SIPProvider provider = DialerService.sipProvider;
                if (provider != null) {
                    ByteArray byteArray = new ByteArray(argument);
                    Timber.v("sendCallForwardingAddOrChangeMessage");
                    InCallRetransmissionThread.State state = InCallRetransmissionThread.State.INFO;
                    provider.infoRetransmitter.e(provider.infoCallId, state);
                    provider.callForwardingResponse = new HashMap<>();
                    // Type 2 marks add-or-change; CallForwardingThread uses 1 for a query and 3
                    // for disable.
                    provider.callForwardingRequestType = 2;
                    // SIP INFO whose target is the call forwarding service code with the forwarding number
                    ByteArray message = new ByteArray(1400);
                    message.append("INFO sip:");
                    message.append("*").append("22").append("*").append(byteArray).append("*1#");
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
                    message.append("*").append("22").append("*").append(byteArray).append("*1#");
                    message.append("@");
                    SIPProvider.appendDomain(message);
                    message.append(">\r\nCall-ID: ");
                    ByteArray callId = new ByteArray(150);
                    callId.append(("" + System.currentTimeMillis() + provider.userName).getBytes());
                    SIPProvider.appendRandomNumber(callId);
                    message.append(callId);
                    // Kept so that the next request's call to e and this call to f use the new id.
                    provider.infoCallId = callId.toString();
                    message.append("\r\nCSeq: ");
                    // Post-increment: this INFO carries the current number and the next one gets
                    // one more.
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
