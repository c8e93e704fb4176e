/*
 * Runs one of many dialer-service jobs, chosen by the integer type given at construction and read
 * by a single switch in run. The jobs are draining the buffered call, chat and share requests,
 * sending sign-up, verification and logout requests through the service's SignUpManager, and
 * pausing, resuming or reconnecting SIP registration. Others toggle hold on or merge the calls
 * held in SessionCache, publish presence to the server and to other terminals, or close the web
 * socket. Most jobs read static DialerService and SIPProvider state and do nothing when
 * DialerService.sipProvider is null.
 */
package app.dialer.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.chat.Controllable;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.Toaster;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterTerminalContactUpdateRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterTerminalMessageUpdateRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterTerminalStatusUpdateRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSMergeCall;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSMergeCallRequest;
import com.elvalio.itelmobiledialer.processor.SignUpConstants$REQUEST_TYPE;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.InCallRetransmissionThread;
import com.elvalio.itelmobiledialer.signalling.RetryCounter;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.configuration.TransportType;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.signalling.data.DisplayStatus;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.util.EventLogger;
import com.elvalio.itelmobiledialer.util.ChatRefresher;
import com.elvalio.itelmobiledialer.util.ForwardCallback;
import com.elvalio.itelmobiledialer.util.ShareHelper;
import com.elvalio.itelmobiledialer.util.ShareTarget;
import app.chat3.MessageBuffer;
import app.chat3.BaseItem;
import app.chat3.ChatItem;
import app.chat3.FlaggedItem;
import app.chat3.SimpleItem;
import app.call.counter.CallSession;
import app.call.counter.SessionCache;
import share.ShareItemTask;
import signup.SignUpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;

import timber.log.Timber;

public final class DialerServiceTask2 implements Runnable {
    public final DialerService service;
    public final int type;

    public DialerServiceTask2(DialerService dialerService, int type) {
        this.type = type;
        this.service = dialerService;
    }

    @Override
    public final void run() {
        // Each case returns on its own, so one task does exactly one job. Types 0 to 15 are named;
        // any other value, for example 16, falls to the web-socket shutdown at the bottom.
        switch (this.type) {
            case 0:
                try {
                    Timber.e(" Handling pending events");
                    // Drains MessageBuffer.pending one item per pass until it is empty. The try
                    // wraps the whole loop, so an exception from one item ends the drain, and the
                    // items still queued wait for the next type-0 task. Items that are not
                    // SimpleItem, ChatItem or FlaggedItem are polled and dropped.
                    while (true) {
                        ArrayBlockingQueue queue = MessageBuffer.pending;
                        if (queue.isEmpty()) {
                            return;
                        }
                        BaseItem event = (BaseItem) queue.poll();
                        if (event instanceof SimpleItem) {
                            String target = event.key;
                            // A SimpleItem is a call request keyed by the callee. A request to the
                            // user's own name is refused with a toast. Otherwise it only logs an
                            // AUDIO_CALL request event when no call is in progress, and shows the
                            // already-running toast when one is.
                            if (PreferenceDataManager.getUserName().equals(target)) {
                                Toaster.toast(Supplier.getString(R.string.youCannotMakeCallToYourself));
                                continue;
                            }
                            if (!SIPProvider.callInProgress) {
                                Controllable.RequestType requestType = Controllable.RequestType.AUDIO_CALL;
                                EventLogger.logEvent((String) EventLogger.requestNames.get(requestType), target);
                                continue;
                            }
                            Toaster.toast(Supplier.getString(R.string.already_running_call));
                            continue;
                        }
                        if (event instanceof ChatItem) {
                            ChatItem chatEvent = (ChatItem) event;
                            // A ChatItem's selected flag marks a group chat. Only then is the
                            // group looked up by key, and the forward callback gets that group, or
                            // null for a one-to-one chat. The callback is filled and applied
                            // before sendText, so the label text goes to the target just set.
                            Group group = chatEvent.selected ? GroupRepo.get().getGroupById(event.key) : null;
                            ForwardCallback chatRequest = ChatRefresher.getInstance().obtainCallback();
                            chatRequest.target = event.key;
                            chatRequest.isGroup = chatEvent.selected;
                            chatRequest.group = group;
                            chatRequest.isBroadcast = false;
                            // Only mode 1 gives setEncrypted(true); every other value gives false.
                            chatRequest.setEncrypted(chatEvent.unreadCount == 1);
                            chatRequest.apply();
                            ChatRefresher.getInstance().sendText(chatEvent.label);
                            continue;
                        }
                        if (event instanceof FlaggedItem) {
                            FlaggedItem shareEvent = (FlaggedItem) event;
                            // The note holds share items separated by ';'. Each non-empty item
                            // becomes a ShareItemTask of type 8 for the static ShareHelper.target
                            // set just above. For example, "a;;b" splits into "a", "" and "b", and
                            // only two tasks are queued.
                            String[] items = shareEvent.note.split(";");
                            ShareHelper shareHelper = ShareHelper.getInstance();
                            String target = event.key;
                            boolean isGroup = shareEvent.flagged;
                            ShareHelper.target = new ShareTarget(target, isGroup);
                            shareHelper.extras = new Bundle();
                            for (String item : items) {
                                ShareHelper.getInstance();
                                ShareTarget shareTarget = ShareHelper.target;
                                if (shareTarget != null && item != null && !TextUtils.isEmpty(item)) {
                                    Executor.ex(new ShareItemTask(8, shareTarget, item));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                // Sends an inter-terminal update whose body is a new, unfilled contact-update
                // request.
                WSInterTerminalContactUpdateRequest wSInterTerminalContactUpdateRequest = new WSInterTerminalContactUpdateRequest();
                WSInterTerminalMessageUpdateRequest wSInterTerminalMessageUpdateRequest = new WSInterTerminalMessageUpdateRequest();
                wSInterTerminalMessageUpdateRequest.setBody(wSInterTerminalContactUpdateRequest);
                DialerService.sendInterTerminalUpdate(wSInterTerminalMessageUpdateRequest);
                return;
            case 2:
                // Cases 2 to 4 send a sign-up request of a different type, and each needs both a
                // SIP provider and a SignUpManager. If either is missing, nothing is sent. Only
                // case 4 logs which one was null.
                if (DialerService.sipProvider != null) {
                    SignUpManager signUpManager = this.service.signUpManager;
                    if (signUpManager != null) {
                        signUpManager.sendSignUpRequest(SignUpConstants$REQUEST_TYPE.SIGNUP_REQUEST, null);
                    }
                }
                return;
            case 3:
                if (DialerService.sipProvider != null) {
                    SignUpManager signUpManager = this.service.signUpManager;
                    if (signUpManager != null) {
                        signUpManager.sendSignUpRequest(SignUpConstants$REQUEST_TYPE.SIGN_UP_BY_OTP_IN_HUAWEI_REQUEST, null);
                    }
                }
                return;
            case 4: {
                SIPProvider provider = DialerService.sipProvider;
                DialerService dialerService = this.service;
                if (provider != null) {
                    SignUpManager signUpManager = dialerService.signUpManager;
                    if (signUpManager != null) {
                        signUpManager.sendSignUpRequest(SignUpConstants$REQUEST_TYPE.SIGN_UP_BY_OTP_IN_CALL_REQUEST, null);
                        return;
                    }
                }
                Timber.d("run: sipProvider null = " + (DialerService.sipProvider == null) + " signUpManager null = " + (dialerService.signUpManager == null));
                return;
            }
            case 5:
                // Sends the registration-verification request with the PIN kept under the TEMP_PIN
                // preference, or "" when none is stored.
                this.service.signUpManager.sendSignUpRequest(SignUpConstants$REQUEST_TYPE.REGISTRATION_VERIFICATION_REQUEST, PreferenceDataManager.quickGet("TEMP_PIN", ""));
                return;
            case 6: {
                SignUpManager signUpManager = this.service.signUpManager;
                if (signUpManager != null) {
                    // Logout passes an empty string as the request argument, where the sign-up
                    // cases pass null.
                    signUpManager.sendSignUpRequest(SignUpConstants$REQUEST_TYPE.LOG_OUT_REQUEST, "");
                }
                return;
            }
            case 7:
                this.service.signUpManager.sendSignUpRequest(SignUpConstants$REQUEST_TYPE.VOICE_CALL_REQUEST, null);
                return;
            case 8:
                try {
                    // Acts only when a registration resume is pending. If no provider exists it is
                    // restarted first, so resumeRegistration runs on the new
                    // DialerService.sipProvider. Exceptions are printed and the task ends.
                    if (SIPProvider.resumeRegistrationPending) {
                        if (DialerService.sipProvider == null) {
                            this.service.restartSipProvider();
                        }
                        DialerService.sipProvider.resumeRegistration();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 9: {
                DialerService dialerService = this.service;
                ArrayList arrayList = DialerService.pendingItems;
                Timber.i("trying to Pause registration");
                // Registration is paused only when a provider exists, the call state is INITIATING
                // or READY, the dialer is not running and no call is running. Otherwise the task
                // does nothing.
                if (DialerService.sipProvider != null
                        && (SIPProvider.callState == CallState.INITIATING || SIPProvider.callState == CallState.READY)) {
                    Timber.d("isDialerRunning: " + PreferenceDataManager.isDialerRunning());
                    if (!PreferenceDataManager.isDialerRunning()) {
                        HashMap hashMap = SIPProvider.callInfoMap;
                        if (!CallState.isCallRunning(SIPProvider.callState)) {
                            Timber.i("Pausing registration...");
                            SIPProvider provider = DialerService.sipProvider;
                            // Sets the retry counter to zero, cancels any pending registration
                            // timer and passes the zeroed count to the provider, so no retry is
                            // left scheduled while paused.
                            RetryCounter.count = 0;
                            if (provider.registrationTimer != null) {
                                provider.registrationTimer.cancel();
                            }
                            provider.updateRetryCount(RetryCounter.count);
                            // The first pause, while registrationPaused is false, only publishes
                            // presence when IM is configured, and that publish is Invisible while
                            // the dialer is not running. A later pause, with registrationPaused
                            // already true, unregisters instead.
                            if (DialerService.registrationPaused) {
                                DialerService.sipProvider.unregister();
                            } else if (SIPProvider.getConfig().IM) {
                                if (PreferenceDataManager.isDialerRunning()) {
                                    DialerService.sipProvider.sendPublish(PresenceState.getState(PreferenceDataManager.getPresenceStatus()), PreferenceDataManager.getPresenceNote());
                                } else {
                                    DialerService.sipProvider.sendPublish(PresenceState.Invisible, PreferenceDataManager.getPresenceNote());
                                }
                            }
                            // After either branch the status notifier shows the unregistered image
                            // and status, and the balance is reset to "" with source OTHERS.
                            dialerService.statusNotifier.updateRegistrationImage(false);
                            dialerService.statusNotifier.showDisplayStatus(DisplayStatus.Unregistered);
                            new BalanceListener(dialerService).onBalanceUpdate("", SIPProvider.BalanceSource.OTHERS);
                            try {
                                Thread.sleep(500L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The first pause sets registrationPaused and leaves
                            // registrationEnabled alone. A pause while already paused also clears
                            // registrationEnabled, so two pauses in a row fully turn registration
                            // off.
                            SIPProvider.registered = false;
                            if (DialerService.registrationPaused) {
                                SIPProvider.registrationEnabled = false;
                            }
                            if (!DialerService.registrationPaused) {
                                DialerService.registrationPaused = true;
                            }
                        }
                    }
                }
                return;
            }
            case 10: {
                SIPProvider provider = DialerService.sipProvider;
                if (provider != null) {
                    // Asks the provider's reconnect handler to reconnect. Without a provider
                    // nothing happens.
                    provider.reconnectHandler.reconnect();
                }
                return;
            }
            case 11:
                if (DialerService.sipProvider != null) {
                    SessionCache sessionCache = SessionCache.instance;
                    // Toggles hold on every call in SessionCache. A suspended call is resumed with
                    // hold flag 0, and any other call is held with flag 1. Iterating a copy of the
                    // key set keeps the loop apart from changes to sessions made while it runs.
                    // The log after the toggle shows the new state.
                    for (Object key : new ArrayList<>(sessionCache.sessions.keySet())) {
                        String callId = (String) key;
                        CallSession session = (CallSession) sessionCache.sessions.get(callId);
                        if (session.context.suspended) {
                            session.context.suspended = false;
                            DialerService.sendHoldFlag(0, callId);
                        } else {
                            session.context.suspended = true;
                            DialerService.sendHoldFlag(1, callId);
                        }
                        Timber.i("sendHoldFlag for " + session.callIdBuffer.toString() + " is " + session.context.suspended);
                    }
                }
                return;
            case 12:
                if (DialerService.sipProvider != null) {
                    SessionCache sessionCache = SessionCache.instance;
                    // A merge needs exactly two sessions. The loop copies them into the two-slot
                    // array in key-set order, which the swaps below then correct.
                    if (sessionCache.sessions.size() == 2) {
                        CallSession[] callSessions = {null, null};
                        int index = 0;
                        for (Object key : new ArrayList<>(sessionCache.sessions.keySet())) {
                            String callId = (String) key;
                            callSessions[index] = (CallSession) sessionCache.sessions.get(callId);
                            index++;
                        }
                        if (SIPProvider.signallingConfig.transportType == TransportType.SIP) {
                            SIPProvider provider = DialerService.sipProvider;
                            CallSession firstSession = callSessions[0];
                            CallSession secondSession = callSessions[1];
                            if (SIPProvider.signallingConfig.transportType == TransportType.SIP) {
                                // The session being merged into must be the held or earlier one
                                if (firstSession == null || secondSession == null || !firstSession.hold && firstSession.startTime >= secondSession.startTime) {
                                    // For example, if neither call is held and the first started
                                    // at 200 and the second at 100, the two are swapped, and the
                                    // call started at 100 becomes firstSession.
                                    CallSession tempSession = firstSession;
                                    firstSession = secondSession;
                                    secondSession = tempSession;
                                }
                                // Builds the SIP MERGE request inside firstSession's dialog, using
                                // its request URI, From and To tags, Call-ID and Contact.
                                // secondSession appears in Merged-By and in Merge-To, whose
                                // Replaces part carries its Call-ID and both tags.
                                ByteArray byteArray = new ByteArray(2000);
                                // The shared static counter is incremented before use, so each
                                // MERGE gets a CSeq one higher than the previous one.
                                CallSession.randomBase++;
                                byteArray.append("MERGE sip:").append(firstSession.resetBuffer).append('@');
                                SIPProvider.appendServerAddress(byteArray);
                                byteArray.append(" SIP/2.0\r\n");
                                byteArray.append("Via: SIP/2.0/UDP ").append(provider.localIp).append(':').append(provider.localPort).append(";branch=");
                                // Overwrites firstSession's stored branch with a fixed prefix plus
                                // a random suffix, so the session keeps the branch this request
                                // was sent with.
                                firstSession.branchBuffer.copy("andrd-4bK4509".getBytes());
                                SIPProvider.appendRandomSuffix(firstSession.branchBuffer);
                                byteArray.append(firstSession.branchBuffer).append("\r\n");
                                byteArray.append("From: ").append(firstSession.remoteUriBuffer).append(" <sip:").append(firstSession.localUriBuffer).append('@').append(provider.localIp).append(':').append(provider.localPort).append(">;tag=").append(firstSession.fromBuffer).append("\r\n");
                                byteArray.append("To: <sip:").append(firstSession.resetBuffer).append('@');
                                SIPProvider.appendServerAddress(byteArray);
                                byteArray.append(">;tag=").append(firstSession.toBuffer).append("\r\n");
                                byteArray.append("Merged-By: ").append("<sip:").append(secondSession.localUriBuffer).append('@').append(provider.localIp).append(':').append(provider.localPort).append(">").append("\r\n");
                                byteArray.append("Call-ID: ").append(firstSession.callIdBuffer).append("\r\n");
                                byteArray.append("CSeq: ").append(CallSession.randomBase).append(" MERGE\r\n");
                                byteArray.append("Max-Forwards: 70\r\n");
                                provider.appendCommonHeaders(byteArray);
                                byteArray.append("Contact: ").append(firstSession.remoteUriBuffer).append(" <sip:").append(firstSession.localUriBuffer).append('@').append(provider.localIp).append(':').append(provider.localPort).append(">\r\n");
                                byteArray.append("Merge-To: <sip:").append(secondSession.resetBuffer).append('@');
                                SIPProvider.appendServerAddress(byteArray);
                                byteArray.append("?Replaces=").append(secondSession.callIdBuffer).append(";from-tag=").append(secondSession.fromBuffer).append(";to-tag=").append(secondSession.toBuffer).append(">\r\n");
                                byteArray.append("Content-Length: 0\r\n\r\n");
                                // The request is handed to the provider's retransmission thread
                                // under firstSession's call id with state MERGE, and is sent from
                                // there.
                                provider.retransmissionThread.addMessage(firstSession.callIdBuffer.toString(), byteArray, InCallRetransmissionThread.State.MERGE);
                            }
                        } else if (SIPProvider.signallingConfig.transportType == TransportType.WEB_SOCKET) {
                            CallSession firstSession = callSessions[0];
                            CallSession secondSession = callSessions[1];
                            if (SIPProvider.getConfig().isWebSocketIMEnabled() && SIPProvider.signallingConfig.transportType == TransportType.WEB_SOCKET) {
                                try {
                                    // This swap mirrors the SIP one but keeps the held or earlier
                                    // call in secondSession. For example, with first started at
                                    // 100, second at 200 and neither held, they are swapped and
                                    // the call started at 100 becomes secondSession.
                                    if (firstSession == null || secondSession == null || !secondSession.hold && secondSession.startTime >= firstSession.startTime) {
                                        CallSession tempSession = firstSession;
                                        firstSession = secondSession;
                                        secondSession = tempSession;
                                    }
                                    // The request is addressed with secondSession's call id and
                                    // from-tag, and the single WSMergeCall lists firstSession as
                                    // the second user. The request then goes to a
                                    // ServiceTaskRunner of type 10 through Executor.ex.
                                    WSMergeCall wSMergeCall = new WSMergeCall();
                                    wSMergeCall.setSecondUser(firstSession.localUriBuffer.toString());
                                    wSMergeCall.setSecondCallID(firstSession.callIdBuffer.toString());
                                    wSMergeCall.setSecondFromTag(firstSession.fromBuffer.toString());
                                    ArrayList<WSMergeCall> mergeCalls = new ArrayList<>();
                                    mergeCalls.add(wSMergeCall);
                                    WSMergeCallRequest wSMergeCallRequest = new WSMergeCallRequest();
                                    wSMergeCallRequest.setCallID(secondSession.callIdBuffer.toString());
                                    wSMergeCallRequest.setFromtag(secondSession.fromBuffer.toString());
                                    wSMergeCallRequest.setCalls(mergeCalls);
                                    Executor.ex(new ServiceTaskRunner(wSMergeCallRequest, 10));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // With any session count other than two, the service handler gets a u_2
                        // built from this task and 18, and no merge is sent.
                        this.service.serviceHandler.post(new com.google.android.material.textfield.u_2(this, 18));
                    }
                }
                return;
            case 13:
                if (DialerService.sipProvider != null) {
                    SessionCache sessionCache = SessionCache.instance;
                    for (Object key : sessionCache.sessions.keySet()) {
                        String callId = (String) key;
                        CallSession session = (CallSession) sessionCache.sessions.get(callId);
                        // A suspended call is resumed with hold flag 0. Every other call is passed
                        // to a CallForwardingUpdateThread with its call id and type 0, which the
                        // log names endCall.
                        if (session.context.suspended) {
                            session.context.suspended = false;
                            DialerService.sendHoldFlag(0, callId);
                        } else {
                            DialerService dialerService = this.service;
                            String sessionCallId = session.callIdBuffer.toString();
                            Timber.e("endCall with callID called...");
                            new CallForwardingUpdateThread(dialerService, sessionCallId, 0).start();
                        }
                        Timber.i("reject: " + session.callIdBuffer.toString() + " is " + session.context.suspended);
                    }
                }
                return;
            case 14:
                try {
                    PreferenceDataManager.getPresenceStatus();
                    String presenceNote = PreferenceDataManager.getPresenceNote();
                    // Publishes the stored presence status and note to the SIP server, then sends
                    // the same note and availability to other terminals as an inter-terminal
                    // status update. Any exception is printed and the task ends.
                    DialerService.sipProvider.sendPublish(PresenceState.getState(PreferenceDataManager.getPresenceStatus()), PreferenceDataManager.getPresenceNote());
                    WSInterTerminalStatusUpdateRequest wSInterTerminalStatusUpdateRequest = new WSInterTerminalStatusUpdateRequest();
                    wSInterTerminalStatusUpdateRequest.setPresenceNote(presenceNote);
                    wSInterTerminalStatusUpdateRequest.setAvailability(PreferenceDataManager.getPresenceStatus());
                    WSInterTerminalMessageUpdateRequest statusMessageUpdateRequest = new WSInterTerminalMessageUpdateRequest();
                    statusMessageUpdateRequest.setBody(wSInterTerminalStatusUpdateRequest);
                    DialerService.sendInterTerminalUpdate(statusMessageUpdateRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 15:
                Toast.makeText(this.service, "Please enable Mobile Data Usage from settings page", Toast.LENGTH_LONG).show();
                return;
            default:
                // Removes the service's web-socket callbacks before disconnecting, then
                // disconnects with false.
                DialerService.webSocketManager.removeCallBacks(this.service);
                DialerService.webSocketManager.disconnectWebSocket(false);
                return;
        }
    }
}
