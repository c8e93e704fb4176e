/*
 * Runs one dialer operation per instance, with the type choosing it and the single string argument
 * serving as a group id, session key, command, message text, dialed number or search key. Several
 * branches work through the static DialerService.sipProvider and do nothing when it is unset. The
 * heavier branches build and send a SIP INFO carrying a dialed number, and start a contact search
 * whose retransmission runs on its own thread.
 */
package app.dialer.task;

import android.widget.Toast;

import com.solnetro.base.data.api.profile.ProfileApi;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.elvalio.itelmobiledialer.processor.contactsearch.SearchContactUtil;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import app.call.counter.CallSession;
import app.call.counter.SessionCache;
import signup.SearchRetransmitTask;
import signup.SignUpManager;

import java.net.DatagramPacket;

import timber.log.Timber;

// One-off dialer service operations, selected by type.

public final class DialerCommandTask implements Runnable {

    public final int type;
    public final DialerService service;
    public final String number;

    public DialerCommandTask(DialerService service, String arg, int type) {
        this.type = type;
        this.service = service;
        this.number = arg;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0 -> {
                GroupRepo g = GroupRepo.get();
                String id = this.number;
                // The id is added to the websocket manager's running group calls only when
                // checkIfMember returns 1; any other result leaves the set unchanged.
                if (g.checkIfMember(id) == 1) {
                    DialerService.webSocketManager.getRunningGroupCalls().add(id);
                }
            }
            case 1 -> {
                if (DialerService.sipProvider != null) {
                    SessionCache sc = SessionCache.instance;
                    if (sc != null) {
                        CallSession s = sc.getSession(this.number);
                        if (s != null) {
                            ByteArray req = s.pendingRequest;
                            // A resend needs a session for this key with a non-empty pending
                            // request, and it is skipped once the shared call state has reached
                            // 200 OK.
                            if (req != null && !req.isEmpty() && SIPProvider.callState != CallState._200_OK) {
                                DialerService.sipProvider.resendRequest(s.pendingRequest, this.number);
                            }
                        }
                    }
                }
            }
            case 2 -> {
                try {
                    // Any exception from the command handler is printed and swallowed, so the task
                    // ends normally.
                    if (DialerService.sipProvider != null)
                        DialerService.sipProvider.handleCommand(this.number);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
            case 3 -> {
                String msg = this.number;
                // The service serves as the Toast context, and the argument is shown as the
                // message text.
                Toast.makeText(this.service, msg, Toast.LENGTH_LONG).show();
            }
            case 4 -> {
                SIPProvider provider = DialerService.sipProvider;
                String num = this.number;
                if (provider == null) return;
                // The INFO is built and sent only when the provider configuration's RATE flag is
                // set; otherwise this branch does nothing.
                if (SIPProvider.getConfig().RATE) {
                    ByteArray body = new ByteArray(num.length() + 100);
                    ByteArray pkt = new ByteArray(num.length() + 1400);
                    pkt.append("INFO sip:");
                    pkt.append(provider.userName);
                    pkt.append("@");
                    pkt.append(SIPProvider.getConfig().SWITCH_IP);
                    pkt.append(":");
                    pkt.append(SIPProvider.getConfig().SWITCH_PORT);
                    pkt.append(" SIP/2.0\r\n");
                    pkt.append("Via: SIP/2.0/UDP ");
                    pkt.append(provider.localIp);
                    pkt.append(":");
                    pkt.append(provider.localPort);
                    pkt.append(";rport;branch=andrd-G4bKPj");
                    // The branch parameter is the fixed prefix followed by a random token appended
                    // by SIPProvider.
                    SIPProvider.appendRandomToken(pkt);
                    pkt.append("\r\n");
                    pkt.append("Max-Forwards: 70\r\n");
                    provider.appendCommonHeaders(pkt);
                    pkt.append("From: ");
                    pkt.append("<sip:");
                    pkt.append(provider.userName);
                    pkt.append("@");
                    SIPProvider.appendDomain(pkt);
                    pkt.append(">;tag=");
                    pkt.append("111");
                    SIPProvider.appendRandomToken(pkt);
                    pkt.append("\r\nTo: <sip:");
                    pkt.append(provider.userName);
                    pkt.append("@");
                    SIPProvider.appendDomain(pkt);
                    pkt.append(">\r\nCall-ID: ");
                    pkt.append(provider.callId);
                    SIPProvider.appendRandomToken(pkt);
                    pkt.append("@");
                    pkt.append(provider.localIp);
                    pkt.append("\r\nCSeq: ");
                    // Post-increment puts the provider's current CSeq into this request and
                    // advances the shared counter, so a CSeq of 5 is sent as 5 and leaves 6 for
                    // the next request.
                    pkt.append(provider.cSeq++);
                    pkt.append(" INFO\r\n");
                    pkt.append("Content-Type: text/plain\r\n");
                    // The body is assembled before the Content-Length value is written; for the
                    // number "12345" the body text is "iTelSwitchPlus:DialedNumber: 12345", which
                    // is 34 characters.
                    pkt.append("Content-Length:");
                    body.append("iTelSwitchPlus:DialedNumber: ");
                    body.append(num);
                    pkt.append(body.length);
                    pkt.append("\r\n\r\n");
                    pkt.append(body);
                    pkt.append("\r\n\r\n");
                    provider.sendPacket(pkt, provider.switchAddress);
                }
            }
            case 5 -> {
                ProfilePicDownloadCallback cb = new ProfilePicDownloadCallback(0, this);
                ProfileApi.downloadProfilePicture(this.service, null, cb);
            }
            default -> {
                // A contact search needs both the SIP provider and the service's SignUpManager,
                // which SipProviderInitTask creates; without either, the request is silently
                // dropped.
                if (DialerService.sipProvider != null && this.service.signUpManager != null) {
                    SignUpManager sm = this.service.signUpManager;
                    String searchStr = this.number;
                    try {
                        Timber.v("sendSearchContactRequest " + searchStr);
                        sm.searchKey = searchStr;
                        // The search state is stored on the SignUpManager before sending, together
                        // with a retransmit task stamped with the current time and a fresh
                        // SearchContactUtil.
                        sm.callbackHandler = new SearchRetransmitTask(
                                sm, System.currentTimeMillis());
                        sm.searchContactUtil = new SearchContactUtil();
                        sm.pendingSearchKey = searchStr;
                        byte[] buf = new byte[1000];
                        // The request is encoded into a 1000-byte buffer, and the returned size
                        // becomes the datagram length, so only the first sz bytes are sent.
                        int sz = sm.buildSearchContactRequest(searchStr, buf);
                        DatagramPacket req = new DatagramPacket(buf, sz);
                        req.setSocketAddress(sm.sipProvider.contactSearchAddress);
                        sm.sipProvider.sendDatagram(req);
                        // The retransmit thread is started only after the first datagram is sent;
                        // an exception anywhere above is logged and no thread starts.
                        sm.retransmitThread = new Thread(sm.callbackHandler);
                        sm.retransmitThread.start();
                    } catch (Exception err) {
                        Timber.e(err);
                    }
                }
            }
        }
    }
}
