/*
 * Stops a call's media using extras from a command bundle, chosen by kind. Kind 0 pauses and shuts
 * down the cached session's receiver, sender and player, then asks the server over the web socket
 * to stop media. Any other kind only stops the local recorder for the call id. The full path runs
 * only when web-socket IM and the workaround flag are both on.
 */
package app.dialer.task;

import android.os.Bundle;

import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSStopCallMediaRequest;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import app.call.counter.CallSession;
import app.call.counter.MediaSession;
import app.call.counter.SessionCache;
import app.audio2.MediaDataPlayer;
import app.audio2.MediaDataSender;
import app.audio2.MediaReceiver;
import app.state.CallFeatureFlags;
import timber.log.Timber;

public final class CallMediaStopTask implements Runnable {
    public final int kind;
    public final DialerCommandReceiver holder;
    public final Bundle bundle;

    public CallMediaStopTask(
            DialerCommandReceiver holder,
            Bundle bundle,
            int kind
    ) {
        this.kind = kind;
        this.holder = holder;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        // Kind 0 is the full stop; every other value, negatives included, falls to the local-only
        // stop.
        switch (kind) {
            case 0:
                stopCallMedia();
                break;
            default:
                stopLocalCallMedia();
                break;
        }
    }

    private void stopLocalCallMedia() {
        bundle.getString("stop_local_rtp_for_call");
        String CallsID = bundle.getString("callid");
        DialerService.stopLocalRecorder(CallsID);
    }

    private void stopCallMedia() {
        String stop_rtp_for_call = bundle.getString("stop_rtp_for_call");
        String CallsID = bundle.getString("callid");
        String FromTag = bundle.getString("ftag");
        // Both conditions must hold; if either is false the method returns before touching the
        // session or sending anything, so kind 0 then does nothing.
        if (!SIPProvider.getInstance().isWebSocketIMEnabled() || !CallFeatureFlags.needWorkarounds) {
            return;
        }

        try {
            Timber.e("stopLocalRecorder");
            final CallSession session = SessionCache.instance.getSession(CallsID);
            // An unknown call id gives no session, which skips local teardown but still sends the
            // server request below.
            if (session != null) {
                final MediaSession ctx = session.context;
                final MediaReceiver recv = ctx.bypassReceiver;
                if (recv != null) {
                    recv.pauseReceiving();
                    // The socket is closed unless social bypass is on (value 1) with address
                    // learning off; in that one case the receiver is only paused and keeps its
                    // socket.
                    if (recv.call.provisioningInfo.getEnableSocialBypass() != 1 || recv.addressLearning) {
                        if (recv.call.socket != null) {
                            recv.call.socket.close();
                            // Clearing the field means the null check above skips the close if
                            // this runs again for the same call.
                            recv.call.socket = null;
                        }
                    }
                }

                final MediaDataSender sender = ctx.rtpSession;
                if (sender != null) {
                    sender.pauseSending();
                    sender.shutdown();
                }

                final MediaDataPlayer player = MediaDataPlayer.getInstance(DialerService.sipProvider);
                player.pause();
                DialerService.stopLocalRecorder(CallsID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            WSStopCallMediaRequest req = new WSStopCallMediaRequest();
            // The stop_rtp_for_call extra is the target user; a missing extra leaves that field
            // null.
            req.setToUser(stop_rtp_for_call);
            req.setFromTag(FromTag);
            req.setCallId(CallsID);
            // 9 sends the stop-media request over the web socket
            Executor.ex(new ServiceTaskRunner(req, 9));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
