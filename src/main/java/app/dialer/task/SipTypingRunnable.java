/*
 * Builds a SIP UPDATE request and sends it to tell a peer or a group that the user is typing. It
 * relies on the static SIPProvider for the local address, the CSeq counter and the last typing
 * time. Nothing is sent when no provider exists, when the last notification went out less than 950
 * ms earlier, or when signalling is inactive. Each request carries a new Call-ID and an empty
 * body.
 */
package app.dialer.task;

import com.solnetro.base.apputil.utils.number.NumberUtil;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

public final class SipTypingRunnable implements Runnable {
    public final boolean isGroup;
    public final String fromNumber;
    public final int e2eMode;
    public final String toNumber;

    public SipTypingRunnable(String fromNumber, String toNumber, boolean isGroup, int e2eMode) {
        this.fromNumber = fromNumber;
        this.toNumber = toNumber;
        this.isGroup = isGroup;
        this.e2eMode = e2eMode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SIPProvider sIPProvider = DialerService.sipProvider;
        if (sIPProvider != null) {
            String from = this.fromNumber;
            String to = this.toNumber;
            // The Call-ID concatenates target, current time and a random number. For example,
            // target 555, time 1000 and a random value of 42 give 555100042.
            String content = this.toNumber + System.currentTimeMillis() + NumberUtil.random();
            boolean isGroup = this.isGroup;
            int e2eMode = this.e2eMode;
            long currentTimeMillis = System.currentTimeMillis();
            // Typing notifications are throttled to roughly one per second
            if (currentTimeMillis - sIPProvider.lastTypingSentTime >= 950) {
                // The send time and CSeq advance before the message is built, so they change even
                // if signalling turns out inactive and nothing goes out. For example, after a send
                // at 10000 ms, a call at 10900 is dropped (900 < 950) and one at 10950 goes out.
                sIPProvider.lastTypingSentTime = currentTimeMillis;
                sIPProvider.cSeq++;
                ByteArray byteArray = new ByteArray(1500);
                byteArray.append("UPDATE sip:").append(to).append("@");
                SIPProvider.appendDomain(byteArray);
                byteArray.append(" SIP/2.0\r\n");
                byteArray.append("Via: SIP/2.0/UDP ").append(sIPProvider.localIp).append(':').append(sIPProvider.localPort).append(";rport;branch=").append("andrd-d4bKWMS21584");
                SIPProvider.appendUniqueSuffix(byteArray);
                byteArray.append("\r\n");
                byteArray.append("From: ").append("<sip:").append(from).append("@");
                SIPProvider.appendDomain(byteArray);
                byteArray.append(">;tag=111");
                SIPProvider.appendUniqueSuffix(byteArray);
                byteArray.append("\r\n");
                // The To header repeats the target and domain of the request URI.
                byteArray.append("To: <sip:").append(to);
                byteArray.append("@");
                SIPProvider.appendDomain(byteArray);
                byteArray.append(">\r\n");
                byteArray.append("Call-ID: ").append(content).append("\r\n");
                byteArray.append("CSeq: ").append(sIPProvider.cSeq).append(" UPDATE\r\n");
                byteArray.append("Timestamp: ");
                byteArray.append(currentTimeMillis);
                byteArray.append("\r\n");
                // The Contact header points at the local IP and port with a 60-second expiry.
                byteArray.append("Contact: ").append("<sip:").append(from).append("@").append(sIPProvider.localIp).append(':').append(sIPProvider.localPort).append(">;expires=60\r\n");
                byteArray.append("Max-Forwards: 70\r\n");
                sIPProvider.appendCommonHeaders(byteArray);
                byteArray.append("Event: IM\r\n");
                byteArray.append("X-Status: typing\r\n");
                // The e2e mode is sent as a plain integer, and for groups an X-GroupID header
                // repeats the target as the group id.
                byteArray.append("X-iTelInfo: e2e=").append(e2eMode).append("\r\n");
                if (isGroup) {
                    byteArray.append("X-GroupID: ").append(to).append("\r\n");
                }
                // A zero Content-Length and the blank line end the headers, and no body follows.
                byteArray.append("Content-Length: 0\r\n\r\n");
                if (SIPProvider.signallingActive) {
                    sIPProvider.sendMessage(byteArray);
                }
            }
        }
    }
}
