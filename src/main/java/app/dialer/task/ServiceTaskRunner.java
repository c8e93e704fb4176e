/*
 * Runs one piece of background work chosen by an integer kind, casting the payload to the type
 * that kind expects. Kinds 0 to 10 forward a web-socket request through the service's manager.
 * Later kinds write call, SMS and notification records, refresh network state, fetch an HMS push
 * token and keep a dummy-packet loop going for the SIP receive thread. Others handle an SMS
 * failure response and its retry, update sign-up and login screens, and bind camera use cases. A
 * payload of the wrong type for its kind makes run throw ClassCastException.
 */
package app.dialer.task;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Size;
import android.widget.CompoundButton;

import androidx.camera.camera2.internal.g_2;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.alaap.app.R;
import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.hms.aaid.HmsInstanceId;
import com.solnetro.base.apputil.utils.date_time.TimeUtil;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.solnetro.base.data.db.entities.sms.SmsLogEntry;
import com.solnetro.base.data.db.mapper.CallLogEntry;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.RetryRepo;
import com.solnetro.base.data.db.repo.SMSRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseTimerTask;
import com.elvalio.itelmobiledialer.imbackend.wsdto.AddGroupMemberInConfGroupCallRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.FetchRunningGroupCallRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBuddyInfoFetchRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSHistoryFetchRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterTerminalMessageUpdateRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSInterUserCommunicationRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSMergeCallRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSNumberChangeRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSendPublishRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSStopCallMediaRequest;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.service.firebase.FCMRegistrationIntentService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessageState;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.IvrCallRequester;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.LoginActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_login.PinDetailsTask;
import com.elvalio.itelmobiledialer.ui.feature.did.callerid.CallerIDSelectionActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureXActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.selfie.SelfieCaptureActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;

import app.util.MultipartMessageHelper;
import nat.DummyPacketSender;
import sip.recv.SipRecvThread;
import app.sms.SmsSendThread;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Kind and payload are fixed at construction; each instance does one job per run.
 */
final public class ServiceTaskRunner implements Runnable {
    public final int kind;
    public final Object payload;
    /**
     * Each executor is created once with the class and reused by every camera bind, so frames for
     * a capture screen are analysed one at a time on a single thread and rebinding adds no
     * threads.
     */
    private static final ExecutorService NID_ANALYZER_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final ExecutorService SELFIE_ANALYZER_EXECUTOR = Executors.newSingleThreadExecutor();

    public ServiceTaskRunner(
            Object payload,
            int kind
    ) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The kind must match the payload class, e.g. 9 expects a WSStopCallMediaRequest and 12 a
        // CallLogEntry; the default branch treats 29, any larger kind and any negative one as a
        // selfie capture.
        switch (kind) {
            case 0:
                WSSendPublishRequest wsSendPublishRequest = (WSSendPublishRequest) payload;
                // With no manager the request is dropped without a log; send errors are printed
                // and swallowed, so the poster never learns of a failure. Kinds 1 to 10 follow the
                // same pattern with other request types.
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(wsSendPublishRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 1:
                // Unlike its neighbours this kind casts only to the base request type, so any
                // subtype of it passes.
                WSBaseRequest request = (WSBaseRequest) payload;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 2:
                WSHistoryFetchRequest wsGeneralPublishRequest = (WSHistoryFetchRequest) payload;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(wsGeneralPublishRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 3:
                WSInterTerminalMessageUpdateRequest statusUpdateRequest = (WSInterTerminalMessageUpdateRequest) payload;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(statusUpdateRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 4:
                WSNumberChangeRequest wsNumberChangeRequest = (WSNumberChangeRequest) payload;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(wsNumberChangeRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 5:
                AddGroupMemberInConfGroupCallRequest wsGSMMUpdateRequest = (AddGroupMemberInConfGroupCallRequest) payload;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(wsGSMMUpdateRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 6:
                FetchRunningGroupCallRequest wsRGCFRequest = (FetchRunningGroupCallRequest) payload;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(wsRGCFRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 7:
                WSInterUserCommunicationRequest wsInterUserCommunicationRequest = (WSInterUserCommunicationRequest) payload;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(wsInterUserCommunicationRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 8:
                WSBuddyInfoFetchRequest wsBuddyRequest = (WSBuddyInfoFetchRequest) payload;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(wsBuddyRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 9:
                WSStopCallMediaRequest wsStopMediaRequest = (WSStopCallMediaRequest) payload;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(wsStopMediaRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 10:
                WSMergeCallRequest wsMergeCallRequest = (WSMergeCallRequest) payload;
                if (DialerService.webSocketManager != null) {
                    try {
                        DialerService.webSocketManager.sendMessage(wsMergeCallRequest);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 11:
                DialerBroadcastReceiver dialerBroadcastReceiver = (DialerBroadcastReceiver) payload;
                dialerBroadcastReceiver.refreshNetworkState();
                break;

            case 12:
                CallLogEntry callLogEntry = (CallLogEntry) payload;
                CallLogRepo.get().createCallLog(callLogEntry);
                break;
            case 13:
                // The set is handed on as a new ArrayList in the set's unspecified iteration
                // order.
                HashSet<String> blockList = (HashSet<String>) payload;
                ContactRepo.get().deleteBlockContactsNotINMap(new ArrayList<>(blockList));
                break;
            case 14:
                ((MessagePusher) payload).dialerService.messagingManager.resetRetransmissionCount();
                break;
            // Kind 15 does the same as kind 11.
            case 15:
                dialerBroadcastReceiver = (DialerBroadcastReceiver) payload;
                dialerBroadcastReceiver.refreshNetworkState();
                break;
            case 16:
                SmsLogEntry smsLogEntry = (SmsLogEntry) payload;
                SMSRepo.get().createSMSLog(smsLogEntry);
                break;
            case 17:
                FCMRegistrationIntentService fcmRegistrationIntentService = (FCMRegistrationIntentService) payload;
                try {
                    // The app id comes from the AGConnect config under client/app_id and is used
                    // to ask for a token in the HCM scope; getToken is called synchronously here,
                    // on whatever thread runs this task.
                    String appId = new AGConnectOptionsBuilder().build(fcmRegistrationIntentService).getString("client/app_id");
                    Timber.d("appId %s", appId);
                    String token = HmsInstanceId.getInstance(fcmRegistrationIntentService).getToken(appId, "HCM");
                    Timber.d("HMS Registration Token received");
                    // The token and type HMS are saved only when the token is non-empty and
                    // differs from the stored one, so an unchanged token writes nothing.
                    if (!TextUtils.isEmpty(token) && token != null
                            && !token.equals(PreferenceDataManager.quickGet("hms_registration_id", ""))) {
                        PreferenceDataManager.quickPut("hms_registration_id", token);
                        PreferenceDataManager.quickPut("hms_registration_type", "HMS");
                    }
                } catch (Exception e) {
                    // Any failure, such as a missing config value, is logged and the stored token
                    // is left as it was.
                    Timber.e(e, "get HMS token failed, ");
                }
                break;
            case 18:
                MessageState messageState = (MessageState) payload;
                MultipartMessageHelper.insertMessage(messageState);
                break;
            case 19:
                SipRecvThread sipRecvThread = (SipRecvThread) payload;
                // this packet is built but never sent
                new DatagramPacket("12365478998745463313".getBytes(), 20);
                // Loops until SIP or the receive thread stops. While that thread is unpaused with
                // an open socket and has received nothing, it sends a dummy packet every 200 ms;
                // otherwise it waits on the thread's lock until notified.
                while (SIPProvider.running && sipRecvThread.running) {
                    try {
                        if (!sipRecvThread.paused && sipRecvThread.socket != null && !sipRecvThread.socket.isClosed()
                                && !sipRecvThread.received) {
                            // Continue skips the wait, so sends repeat every 200 ms until a packet
                            // arrives, the thread pauses or the socket closes.
                            DummyPacketSender.send();
                            Thread.sleep(200L);
                            continue;
                        }
                        // Waiting needs this lock's monitor; code that changes paused, socket or
                        // received must notify on the same lock, or the loop stays parked.
                        synchronized (sipRecvThread.lock) {
                            if (SIPProvider.debugLogs) {
                                Timber.d("%s Dummy Socket Going to wait. pause: " + sipRecvThread.paused + " Socket: "
                                        + sipRecvThread.socket + " packetReceived: " + sipRecvThread.received,
                                        sipRecvThread.getName());
                            }
                            // Checked again under the lock: a change since the check above has already notified.
                            if (sipRecvThread.paused || sipRecvThread.socket == null || sipRecvThread.socket.isClosed() || sipRecvThread.received)
                                sipRecvThread.lock.wait();
                        }
                    } catch (Exception e) {
                        // An interrupt or send failure is logged and the loop goes round again, so
                        // only the two running flags end it.
                        Timber.e(e);
                    }
                }
                break;
            case 20:
                // The body is parsed as type-length-value fields after skipping its first two
                // bytes. Each field has a 2-byte big-endian type, a 2-byte big-endian length and
                // then that many bytes of value.
                ByteArray body = (ByteArray) payload;

                String REQUEST_ID = "";
                String DESTINATION_ID = "";

                int offset = 2;
                // A field is read only while its 4-byte header fits. E.g. with length 12, a field
                // at offset 2 of type 258 and length 4 ends at 10, and the loop stops since 10 + 4
                // > 12.
                while (offset + 4 <= body.length) {
                    int length, type;
                    // Bytes 0x01 0x02 give (1 << 8) + 2 = 258, the destination tag; masking with
                    // 0xFF keeps each byte in 0 to 255.
                    type = ((body.charAt(offset) & 0xFF) << 8) + (body.charAt(offset + 1) & 0xFF);
                    offset += 2;

                    length = ((body.charAt(offset) & 0xFF) << 8) + (body.charAt(offset + 1) & 0xFF);
                    offset += 2;
                    // A length running past the body ends parsing but keeps the fields already
                    // read.
                    if (length > body.length - offset) {
                        break;
                    }
                    // The value is read from the backing array at body.offset plus the parse
                    // offset and decoded with the platform default charset.
                    String value = new String(body.arr, body.offset + offset, length);
                    offset += length;
                    if (type == 1027) {
                        // this tag is skipped
                    } else if (type == 258) {
                        DESTINATION_ID = value;
                        Timber.d("processSMSFailedResponse DESTINATION_ID: " + value);
                    } else if (type == 263) {
                        REQUEST_ID = value;
                        Timber.d("processSMSFailedResponse REQUEST_ID: " + value);
                    } else if (type == 1050) {
                        Timber.d("processSMSFailedResponse MESSAGE_ID: " + value);
                    } else if (type == 1111) {
                        Timber.d("processSMSFailedResponse FAILURE_REASON: " + value);
                    }
                }

                boolean isGroupRetry = false;
                String recipient = DESTINATION_ID;
                // A request id containing a comma marks a group send, so the retry targets the
                // group id found for that request instead of the destination.
                if (REQUEST_ID.contains(",")) {
                    isGroupRetry = true;
                    recipient = SMSRepo.get().getGroupIDByRequestId(REQUEST_ID);
                }
                int currentRetryCount;

                // The first failure creates a retry entry with count 0 and delay value 5 * 60 =
                // 300, and marks delivery status 0. A later failure replaces the entry with count
                // plus one, and at 5 or more the entry is deleted and status set to 0. E.g. stored
                // 4 becomes 5, and the next failure drops it.
                if ((RetryRepo.get().checkRetryExists(REQUEST_ID))) {
                    currentRetryCount = RetryRepo.get().getRetryCountByCallerId(REQUEST_ID);
                    if (currentRetryCount >= 5) {
                        RetryRepo.get().deleteRetryByCallerId(REQUEST_ID);
                        SMSRepo.get().updateSMSDeliveryStatusByRequestId(REQUEST_ID, 0);
                    } else {
                        RetryRepo.get().deleteRetryByCallerId(REQUEST_ID);
                        RetryRepo.get().createRetryEntry(REQUEST_ID, 5 * 60, recipient, isGroupRetry, ++currentRetryCount);
                    }
                } else {
                    RetryRepo.get().createRetryEntry(REQUEST_ID, 5 * 60, recipient, isGroupRetry, 0);
                    SMSRepo.get().updateSMSDeliveryStatusByRequestId(REQUEST_ID, 0);
                }

                // An empty destination gives the shorter message.
                Timber.e((DESTINATION_ID.length() > 0 ? "SMS Could not be sent to " + DESTINATION_ID : "SMS Could not be sent") + " requestId: " + REQUEST_ID);
                Timber.d("SMS Response: request_id: " + REQUEST_ID + " destination: " + DESTINATION_ID + " status: false");

                break;
            case 21:
                SmsSendThread smsSendThread = (SmsSendThread) payload;
                // the entry SmsSendThread left on its provider before posting this task
                SmsLogEntry pendingLog = smsSendThread.provider.pendingLog;
                // The provider's pendingLog must be set before this kind runs, or reading
                // request_id throws.
                Timber.i("sms entry caller id/request id " + pendingLog.request_id);
                SMSRepo.get().createSMSLog(pendingLog);
                break;
            case 22:
                CustomNotificationParam param = (CustomNotificationParam) payload;
                AppDatabase.get().customNotificationParamsDao().update(param);
                break;
            case 23:
                BaseTimerTask task = (BaseTimerTask) payload;
                // The timer task carries the sign-up screen in its object field; countdownStart is
                // taken as seconds and times 1000 gives the duration.
                SignUpActivity signUpActivity = (SignUpActivity) task.object;
                if (signUpActivity.countdownStart > 0) {
                    // postValue is used because this runs off the main thread; LiveData delivers
                    // the value on the main thread.
                    signUpActivity.viewModel.getPasswordHint().postValue(String.format(Locale.getDefault(), signUpActivity.getString(R.string.otp_time_sec), TimeUtil.getDurationStr(signUpActivity.countdownStart * 1000L)));
                } else {
                    Timber.d("countDown ended");
                    // At zero or below, the hint shows a zero duration, the countdown flag is
                    // cleared, the timer cancelled and the OTP field shown.
                    signUpActivity.viewModel.getPasswordHint().postValue(String.format(Locale.getDefault(), signUpActivity.getString(R.string.otp_time_sec), TimeUtil.getDurationStr(0L)));
                    signUpActivity.isCountingDown = false;
                    signUpActivity.countDownTimer.cancel();
                    signUpActivity.viewModel.isOtpFieldVisible().postValue(true);
                }
                break;
            case 24:
                IvrCallRequester ivrCallRequester = (IvrCallRequester) payload;
                String string = "";
                // Clears the name hint to an empty string and hides the OTP field.
                ivrCallRequester.viewModel.getNameHint().postValue(string);
                ivrCallRequester.viewModel.isOtpFieldVisible().postValue(false);
                break;
            case 25:
                LoginActivity loginActivity = (LoginActivity) payload;
                // Hides the loading indicator before checking for automatic sign-up.
                loginActivity.showLoading(false);
                loginActivity.checkAutoSignup();
                break;
            case 26:
                ((PinDetailsTask) payload).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case 27:
                CallerIDSelectionActivity callerIDSelectionActivity = (CallerIDSelectionActivity) payload;
                // Sends an unregister request with an empty send_unregister extra to this app's
                // package only, clears the registered flag, then starts registration again.
                callerIDSelectionActivity.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("send_unregister", "").setPackage(callerIDSelectionActivity.getPackageName()));
                SIPProvider.registered = false;
                AppConstants.startRegistration(callerIDSelectionActivity);

                // The adapter's checked button, if there is one, is set checked again after
                // registration starts.
                CompoundButton checkedButton = callerIDSelectionActivity.adapter.checkedButton;
                if (checkedButton != null) {
                    checkedButton.setChecked(true);
                }
                break;
            case 28:
                NidCaptureXActivity nidCaptureXActivity = (NidCaptureXActivity) payload;
                // getUnchecked waits for the provider future; a failed future throws an unchecked
                // exception out of run, since this line is outside the try.
                nidCaptureXActivity.cameraProvider = com.google.common.util.concurrent.Futures.getUnchecked(nidCaptureXActivity.cameraProviderFuture);
                // Preview
                Preview.Builder previewBuilder = new Preview.Builder();
                // Preview and analysis both ask for 1280 x 720; CameraX may choose the nearest
                // size the camera supports.
                previewBuilder.setTargetResolution(new Size(1280, 720));
                Preview preview = previewBuilder.build();
                // imageCapture
                nidCaptureXActivity.imageCapture = new ImageCapture.Builder().build();
                // Frames are shown in the capture screen's preview view.
                preview.setSurfaceProvider(nidCaptureXActivity.getBinding().previewView.getSurfaceProvider());

                // image analyzer
                g_2 imageAnalysis =
                        new g_2(nidCaptureXActivity, 1);

                ImageAnalysis.Builder imageAnalyzerBuilder = new ImageAnalysis.Builder();
                imageAnalyzerBuilder.setTargetResolution(new Size(1280, 720));
                ImageAnalysis imageAnalyzer = imageAnalyzerBuilder.build();

                // Every run shares one single-thread executor for the analyzer.
                imageAnalyzer.setAnalyzer(NID_ANALYZER_EXECUTOR, imageAnalysis);

                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                try {
                    // unbindAll drops any earlier binding so the back camera can be bound again
                    // with preview, capture and analysis; a binding error is logged and leaves the
                    // camera unbound.
                    if (nidCaptureXActivity.cameraProvider != null) {
                        nidCaptureXActivity.cameraProvider.unbindAll();
                    }
                    if (nidCaptureXActivity.cameraProvider != null) {
                        nidCaptureXActivity.cameraProvider.bindToLifecycle(nidCaptureXActivity, cameraSelector, preview, nidCaptureXActivity.imageCapture, imageAnalyzer);
                    }
                } catch (Exception e) {
                    Timber.Forest.e("Use case binding failed", e);
                }
                break;
            default:
                // Same setup as kind 28 but with the front camera, the screen's face analyzer and
                // no image capture use case.
                SelfieCaptureActivity selfieCaptureActivity = (SelfieCaptureActivity) payload;

                selfieCaptureActivity.cameraProvider = com.google.common.util.concurrent.Futures.getUnchecked(selfieCaptureActivity.cameraProviderFuture);

                // Preview
                Preview.Builder previewBuilder2 = new Preview.Builder();
                previewBuilder2.setTargetResolution(new Size(1280, 720));
                Preview preview2 = previewBuilder2.build();
                preview2.setSurfaceProvider(selfieCaptureActivity.getBinding().cameraPreview.getSurfaceProvider());

                // image analyzer
                ImageAnalysis.Builder imageAnalyzerBuilder2 = new ImageAnalysis.Builder();
                imageAnalyzerBuilder2.setTargetResolution(new Size(1280, 720));
                ImageAnalysis imageAnalyzer2 = imageAnalyzerBuilder2.build();
                imageAnalyzer2.setAnalyzer(SELFIE_ANALYZER_EXECUTOR, selfieCaptureActivity.faceAnalyzer);

                CameraSelector cameraSelector2 = CameraSelector.DEFAULT_FRONT_CAMERA;
                try {
                    // Unbind and bind happen only when a provider exists; a binding error is
                    // logged with its message only.
                    if (selfieCaptureActivity.cameraProvider != null) {
                        selfieCaptureActivity.cameraProvider.unbindAll();
                        selfieCaptureActivity.cameraProvider.bindToLifecycle(selfieCaptureActivity, cameraSelector2, preview2, imageAnalyzer2);
                    }
                } catch (Exception e) {
                    Timber.Forest.e("Use case binding failed: " + e.getMessage());
                }
                break;
        }
    }
}
