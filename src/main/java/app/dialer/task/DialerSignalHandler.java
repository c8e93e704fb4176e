/*
 * Receives callbacks from the dialer signalling layer and turns each one into background work:
 * contact additions, DID lookups, profile-picture refreshes, call-recording broadcasts, SMS
 * responses, WebSocket state and presence changes. Most methods only filter their input and queue
 * a task on Executor or on the service handler, so the database and network work happens later on
 * other threads. processSmsResponse is the heaviest path. It keeps the last packet in the shared
 * SmsProvider buffer so that repeats are dropped, reads a 16-bit status and then a run of
 * tag-length-value entries, and picks a follow-up task from the status. State shared with the
 * service goes through the held DialerService and its static fields.
 */
package app.dialer.task;

import android.content.Context;
import android.content.Intent;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.api.did.api.CallIdActionTask;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager;

import app.call.summary.BackgroundDataTask;
import app.gps.GpsServiceProvider;
import app.notification3.MessageActionTask;
import app.sms.DbActionTask;
import app.sms.SmsProvider;
import callbacks.DialerCallbacks;
import util.StringUtil;
import io.MediaExtensionUtil;
import com.elvalio.itelmobiledialer.imbackend.e2e.SessionManagement;

import java.io.File;

import timber.log.Timber;

public final class DialerSignalHandler implements DialerCallbacks {

    /**
     * The owning service; it is used as the Context for broadcasts and holds the profile-picture
     * request set and the handler.
     */
    public final DialerService service;

    public DialerSignalHandler(DialerService dialerService) {

        this.service = dialerService;
    }

    @Override
    public final void addSubscriber(String id) {
        DialerService service = this.service;
        Timber.i("addSubsriber() called with number: " + id + " ++");

        // An id with a colon is read as callerId:pin, and only the first two colon-separated parts
        // are used, so "A:B:C" gives caller id A and pin B.
        if (id.contains(":")) {
            String callerId = id.split(":")[0];
            String pin = id.split(":")[1];


            // The entry is skipped only when both halves belong to the current user: the pin
            // equals the user name and the caller id equals the phone number, ignoring case. A
            // match on just one half is still added.
            if (!(pin.equalsIgnoreCase(PreferenceDataManager.getUserName())
                    && callerId.equalsIgnoreCase(PreferenceDataManager.getUserPhoneNo()))) {
                Timber.i("added pin/number " + pin + " callerid " + callerId);
                Executor.ex(new BackgroundDataTask(pin, callerId, 3));

                // An end-to-end session for the pin is requested only when Util.e2e() returns 1.
                if (Util.e2e() == 1) {
                    SessionManagement.makeCreateSessionRequest(pin);
                }
            } else
                Timber.i("NOT added pin/number " + pin + " callerid " + callerId);

        } else {
            // Ids without a colon that start with "8802" and are not the user's own name are not
            // stored here; a fetch_buddy_info broadcast asks the GUI side to fetch the details.
            if (id.startsWith("8802") && !id.equalsIgnoreCase(PreferenceDataManager.getUserName())) {
                Timber.i("addSubsriber call sendFetchBuddyInfoMessage for number " + id);

                Intent intent = StringUtil.buildIntent("com.elvalio.itelmobiledialer.dialerguiintent", "fetch_buddy_info", id);
                MediaExtensionUtil.sendBroadcast(service, intent, intent);

            } else {
                // Other ids are skipped only if they equal both the user name and the phone
                // number. Otherwise they go to a CallIdActionTask and, with e2e on, to a session
                // request.
                if (id.equalsIgnoreCase(PreferenceDataManager.getUserName()) && id.equalsIgnoreCase(PreferenceDataManager.getUserPhoneNo())) {
                    Timber.i("NOT added pin/number " + id);
                } else {
                    Timber.i("added pin/number " + id + " callerid " + id);

                    CallIdActionTask task = new CallIdActionTask(id, 18);
                    Executor.ex(task);
                    if (Util.e2e() == 1) {
                        SessionManagement.makeCreateSessionRequest(id);

                    }
                }
            }
        }

        Timber.i("addSubsriber() called with number: " + id + " --");
    }

    @Override
    public final void fetchDidDetails(String id) {
        // The task is queued on Executor, so this returns before the lookup runs.
        CallIdActionTask task = new CallIdActionTask(id, 24);
        Executor.ex(task);
    }


    @Override
    public final void updateOwnProfilePic(String picId) {
        DialerService service = this.service;
        // Nothing happens when the reported hash matches the stored one. While the user name stays
        // in profilePicRequests, repeated calls with a new hash post no further DialerCommandTask.
        if (!picId.equals(PreferenceDataManager.getMyProfilePicHash())) {
            if (!service.profilePicRequests.contains(PreferenceDataManager.getUserName())) {
                service.profilePicRequests.add(PreferenceDataManager.getUserName());
                service.serviceHandler.post(new DialerCommandTask(service, picId, 5));
            }
        }
    }

    @Override
    public final void sendCallRecordingBroadcast(File file, String callId) {

        Context context = this.service;

        // setPackage limits delivery to receivers in this app. The call id travels under the
        // recorded_file_path key, next to the File extra.
        Intent intent = new Intent("CALL_RECORDING_SEND_ACTION");
        intent.putExtra("recorded_file", file);
        intent.putExtra("recorded_file_path", callId);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);

        PreferenceDataManager.getCallRecordingUploadInDriveStatus();
    }

    @Override
    public final void processSmsResponse(ByteArray byteArray) {

        SIPProvider sipProvider = DialerService.sipProvider;
        // lazily create the shared SMS provider with its response buffer
        if (SmsProvider.instance == null) {
            SmsProvider newProvider = new SmsProvider();
            newProvider.buffer = new ByteArray(2000);
            newProvider.sipProvider = sipProvider;
            SmsProvider.instance = newProvider;
        }
        SmsProvider provider = SmsProvider.instance;
        ByteArray buffer = provider.buffer;

        // A packet equal to the last one stored in the shared buffer is treated as a repeat and
        // dropped. The copy below must come after this check, because copying first would make
        // every packet look like a repeat.
        if (byteArray.equals(buffer)) {
            return;
        }

        // The buffer is updated even for packets too short to carry a status, so those also count
        // in the repeat check on the next call.
        buffer.copy(byteArray);
        Timber.d(MediaExtensionUtil.describe(byteArray, new StringBuilder("processSmsResponse Enter: ")));
        if (byteArray.length >= 2) {
            int offset = 0;
            // The status is a big-endian 16-bit value taken from the first two bytes; bytes 0x04
            // 0x01 give (4 << 8) | 1 = 1025. Statuses the switch does not list have no effect.
            int status = (byteArray.charAt(offset) & 0xFF) << 8 | byteArray.charAt(offset + 1) & 0xFF;
            switch (status) {
                case 1025:
                    String destinationNo = "";
                    String requestID = "";
                    offset = 2;

                    // After the status come entries of tag (2 bytes), length (2 bytes) and value.
                    // The loop needs a full 4-byte header and stops at the first entry whose
                    // length runs past the end. For bytes 01 02 00 03 'a' 'b' 'c' at offset 2, the
                    // tag is 258, the length is 3, the value is "abc", and the offset moves to 9.
                    while (offset + 4 <= byteArray.length) {
                        int tagNum = (byteArray.charAt(offset) & 0xFF) << 8 | (byteArray.charAt(offset + 1) & 0xFF);
                        offset += 2;
                        int tagLen = (byteArray.charAt(offset) & 0xFF) << 8 | (byteArray.charAt(offset + 1) & 0xFF);
                        offset += 2;
                        if (tagLen > byteArray.length - offset) {
                            break;
                        }
                        // ByteArray is a window into arr, so its own offset is added to the
                        // packet-relative offset. The value is decoded with the platform default
                        // charset.
                        String tagValue = new String(byteArray.arr, byteArray.offset + offset, tagLen);
                        offset += tagLen;
                        if (tagNum == 1027) {
                            // this tag carries nothing needed here
                        } else if (tagNum == 258) {
                            destinationNo = tagValue;
                            Timber.d("processSMSSuccessResponse DESTINATION_ID: " + destinationNo);
                        } else if (tagNum == 263) {
                            Timber.d("processSMSSuccessResponse REQUEST_ID: " + tagValue);
                            requestID = tagValue;
                        } else if (tagNum == 1050) {
                            Timber.d("processSMSSuccessResponse MESSAGE_ID: " + tagValue);
                        }
                    }

                    //Info: requestID is caller id

                    if (requestID.contains(",")) {
                        // A request id that holds commas goes to ImBackendTask together with the
                        // provider. A single id instead marks that SMS as delivered through
                        // DbActionTask.
                        Executor.ex(new ImBackendTask(23, provider, requestID));
                    } else {
                        Timber.e("Update SMS Delivery Status to Successful  request id / caller id %s", requestID);
                        DbActionTask task = new DbActionTask(requestID, 0);
                        Executor.ex(task);
                    }

                    Timber.d("SMS Response: request_id: " + requestID + " destination: " + destinationNo + " status: true");
                    break;

                case 1026:
                    // This status is not parsed here; the whole packet is handed to
                    // SignalPacketTask.
                    Executor.ex(new SignalPacketTask(byteArray, 20));
                    break;

                // The entries of this status are only logged, and no task is queued.
                case 249:
                    offset = 2;

                    while (offset + 4 <= byteArray.length) {
                        int tagNum = (byteArray.charAt(offset) & 0xFF) << 8 | (byteArray.charAt(offset + 1) & 0xFF);
                        offset += 2;
                        int tagLen = (byteArray.charAt(offset) & 0xFF) << 8 | (byteArray.charAt(offset + 1) & 0xFF);
                        offset += 2;
                        if (tagLen > byteArray.length - offset) {
                            break;
                        }
                        String tagValue = new String(byteArray.arr, byteArray.offset + offset, tagLen);
                        offset += tagLen;
                        if (tagNum == 1050) {
                            Timber.v("processSMSEditResponse MESSAGE_ID: " + tagValue);
                        } else if (tagNum == 300) {
                            Timber.v("processSMSEditResponse TASK_STATUS: " + tagValue);
                        }
                    }
                    break;

                case 251:
                    String messageId = "";
                    String smsStatus = "";
                    offset = 2;

                    while (offset + 4 <= byteArray.length) {
                        int tagNum = (byteArray.charAt(offset) & 0xFF) << 8 | (byteArray.charAt(offset + 1) & 0xFF);
                        offset += 2;
                        int tagLen = (byteArray.charAt(offset) & 0xFF) << 8 | (byteArray.charAt(offset + 1) & 0xFF);
                        offset += 2;
                        if (tagLen > byteArray.length - offset) {
                            break;
                        }
                        String tagValue = new String(byteArray.arr, byteArray.offset + offset, tagLen);
                        offset += tagLen;
                        if (tagNum == 1050) {
                            messageId = tagValue;
                            Timber.v("processSMSResponse MESSAGE_ID: " + messageId);
                        } else if (tagNum == 1051) {
                            smsStatus = tagValue;
                            Timber.v("processSMSResponse SMS_STATUS: " + smsStatus);
                        }
                    }

                    // The status stays 100 when no SMS_STATUS entry arrived or its text is not a
                    // number, because parseInt throws on both, the empty string included.
                    int messageStatus = 100;
                    try {
                        messageStatus = Integer.parseInt(smsStatus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Executor.ex(new MessageActionTask(messageId, messageStatus, 3));

                    // Only status 1 tells the SIP provider that the SMS was sent; the
                    // MessageActionTask above is queued for every status.
                    if (messageStatus == 1) {
                        provider.sipProvider.onSmsSent();
                    }

                    break;

                case 252: {
                    String taskStatus = "";
                    String smsRequestId = "";
                    String smsMessageId = "";
                    offset = 2;

                    while (offset + 4 <= byteArray.length) {
                        int tagNum = (byteArray.charAt(offset) & 0xFF) << 8 | (byteArray.charAt(offset + 1) & 0xFF);
                        offset += 2;
                        int tagLen = (byteArray.charAt(offset) & 0xFF) << 8 | (byteArray.charAt(offset + 1) & 0xFF);
                        offset += 2;
                        if (tagLen > byteArray.length - offset) {
                            break;
                        }
                        String tagValue = new String(byteArray.arr, byteArray.offset + offset, tagLen);
                        offset += tagLen;
                        if (tagNum == 258) {
                            Timber.v("processSMSResponse DESTINATION_ID: " + tagValue);
                        } else if (tagNum == 263) {
                            Timber.v(" processSMSResponse REQUEST_ID: " + tagValue);
                            smsRequestId = tagValue;
                        } else if (tagNum == 1050) {
                            Timber.v("processSMSResponse MESSAGE_ID: " + tagValue);
                            smsMessageId = tagValue;
                        } else if (tagNum == 300) {
                            Timber.v("processSMSResponse TASK_STATUS: " + tagValue);
                            taskStatus = tagValue;
                        }
                    }

                    // A task status of "1" updates the message by its message id. Otherwise, a
                    // request id with no task status at all queues a BackgroundDataTask that pairs
                    // the request id with the message id. Any other task status does nothing.
                    if (taskStatus.equals(Integer.toString(1))) {
                        Executor.ex(new DbActionTask(smsMessageId, 1));
                    } else if (smsRequestId.length() > 0 && taskStatus.length() == 0) {
                        Timber.e("received messageid " + smsRequestId + "  " + smsMessageId);
                        Executor.ex(new BackgroundDataTask(smsRequestId, smsMessageId, 4));
                    }
                    break;
                }
            }

        }
    }

    @Override
    public final void observeWssState() {
        DialerService service = this.service;
        // Presence is republished only when a WebSocket manager exists and GpsServiceProvider
        // reports the location as skipped; the stored presence status and note are used.
        if (DialerService.webSocketManager != null) {
            if (GpsServiceProvider.isLocationSkipped()) {
                int userAvailability = MessageTypes.getAvailabilityFromOnlineStatus(PreferenceDataManager.getPresenceStatus());
                service.publishPresenceStatus(1, userAvailability, 60, PreferenceDataManager.getPresenceNote());
            }
        }

        // Any exception while reading or posting the state is logged and swallowed, so a failure
        // here does not reach the caller.
        try {
            if (DialerService.wssState.getValue() != null) {
                Timber.e("ObservingWssState wss state current live %s real: %s",
                        DialerService.wssState.getValue().name(),
                        DialerService.webSocketManager.getState().name());
            }
            // The live value is replaced with the manager's current state even when the two
            // already match.
            DialerService.wssState.postValue(DialerService.webSocketManager.getState());
        } catch (Exception e) {
            Timber.e(e, "ObservingWssState");
        }
    }

    @Override
    public final void updatePresenceState(long timestamp, PresenceState state, String id, String infoText) {
        Timber.i("updatePresenceState called for " + id + " with note " + infoText + " presence state " + state.getValue());
        // The update is applied by PresenceUpdateRunnable on Executor, not on the calling thread.
        Executor.ex(new PresenceUpdateRunnable(this.service, id, state, infoText, timestamp));
    }
}
