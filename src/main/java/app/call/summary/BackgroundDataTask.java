package app.call.summary;

import android.text.TextUtils;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SMSRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.FileProgressHook;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.database.WSSDatabase;
import com.elvalio.itelmobiledialer.imbackend.database.entities.ReceivedMessage;
import com.elvalio.itelmobiledialer.imbackend.database.repo.E2EGroupRepo;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.REVEGroupSessionBuilder;
import com.elvalio.itelmobiledialer.imbackend.e2e.crypto.stores.E2ESenderKeyStore;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.CallSessionUtil;
import com.elvalio.itelmobiledialer.util.DeviceConstants;
import com.elvalio.itelmobiledialer.util.DeviceIdentity;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;

import java.util.ArrayList;
import java.util.UUID;


import org.signal.libsignal.protocol.SignalProtocolAddress;
import org.signal.libsignal.protocol.groups.GroupSessionBuilder;

import timber.log.Timber;

/**
 * Runs one of several background data updates, selected by {@code type}.
 */
public final class BackgroundDataTask implements Runnable {
    public final int type;
    public final String key;
    public final String value;

    /**
     * The argument order is key, value, then type. What key and value hold depends on the case in
     * run().
     */
    public BackgroundDataTask(String key, String value, int type) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        int taskType = this.type;
        String value = this.value;
        String key = this.key;
        // Every case returns. Any type outside 0 to 9 falls to the default branch, which sends a
        // group sender key.
        switch (taskType) {
            case 0:
                FileProgressHook.publishProgress(key, value);
                return;
            case 1:
                DialerService.webSocketManager.updateMessageTransmissionPending(key, value);
                return;
            case 2:
                DialerService.webSocketManager.updateAllE2EDataForNumberChange(key, value);
                return;
            case 3:
                ArrayList items = DialerService.itemList;
                SubscriberRepo.get().createSubscriber(key, value);
                return;
            case 4:
                SMSRepo.get().updateQueryIdByRequestId(key, value);
                return;
            case 5:
                CallSessionUtil.CallType callType = CallSessionUtil.callType;
                Timber.i("callCost: %s", key);
                try {
                    // The cost is the text between "Call Cost:" and the SIP suffix. For example,
                    // "Call Cost:1.25" followed by the suffix gives 1.25, and no match gives 0.
                    String callCost = Util.substringBetween(key, "Call Cost:", SIPProvider.callCostSuffix);
                    Timber.i("onlyCallCost: %s", callCost);
                    CallLogRepo.get().updateCallLogCost(value, Double.parseDouble(callCost != null ? callCost : "0"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    CallLogRepo.get().updateCallLogCost(value, 0.0d);
                    return;
                }
            case 6:
                // Only the Failure delivery text marks the message -1; other delivery texts are
                // ignored.
                if (key.equals(MessageTypes.DeliveryMessage.Failure.getText())) {
                    MessageRepo.get().updateMessageDeliveryStatus(value, -1);
                    return;
                }
                return;
            case 7:
                // Types 7 and 8 store the same record: key as msgId, value as sessionId.
                ReceivedMessage receivedMessage = new ReceivedMessage();
                receivedMessage.msgId = key;
                receivedMessage.sessionId = value;
                WSSDatabase.get().receivedMessageDao().insert(receivedMessage);
                return;
            case 8:
                ReceivedMessage otherMessage = new ReceivedMessage();
                otherMessage.msgId = key;
                otherMessage.sessionId = value;
                WSSDatabase.get().receivedMessageDao().insert(otherMessage);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(key, "$groupID");
                Intrinsics.checkNotNullParameter(value, "$sender");
                // An empty group ID means a one-to-one chat with the sender in value. It is
                // cleared only when it has no viewable messages and the sender is not the own user
                // name.
                if (TextUtils.isEmpty(key)) {
                    if (MessageRepo.get().getViewableSingleMessageCount(value) == 0 && !value.equals(PreferenceDataManager.getUserName())) {
                        MessageRepo.get().clearSingleChatByNumberWithEncryptionSupport(value, false, false, 0L);
                        return;
                    }
                    return;
                }
                Group groupById = GroupRepo.get().getGroupById(key);
                // A known group is cleared only when it has no viewable messages. An unknown group
                // goes to the burn notice sender instead.
                if (MessageRepo.get().getViewableGroupMessageCount(key) == 0 && groupById != null) {
                    MessageRepo.get().clearGroupChatByGroupIdWithEncryptionSupport(key, false, false);
                }
                if (groupById == null) {
                    BurnNoticeSender.getInstance().handleGroup(key, false);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(key, "$groupId");
                Intrinsics.checkNotNullParameter(value, "$user");
                REVEGroupSessionBuilder reveGroupSessionBuilder = new REVEGroupSessionBuilder(new GroupSessionBuilder(new E2ESenderKeyStore()));
                String distributionId = E2EGroupRepo.get().getDistributionId(key);
                // A missing or malformed distribution ID throws here and ends run() before any key
                // is sent.
                UUID distributionUuid = UUID.fromString(distributionId);
                Timber.Forest logTree = Timber.Forest;
                logTree.tag("E2EGroup");
                int defaultDeviceId = DeviceConstants.defaultDeviceId;
                logTree.d("Sending Key to[" + value + "] ", new Object[0]);
                // Flag 2 is Base64.NO_WRAP, so the encoded key has no line breaks.
                byte[] bytes = Base64.encode(reveGroupSessionBuilder.create(new SignalProtocolAddress(PreferenceDataManager.getUserName(), DeviceIdentity.getDeviceId()), distributionUuid).serialize(), 2);
                Timber.Forest.tag("E2EGroup");
                Timber.Forest.d("Sent Key to[" + value + "] ", new Object[0]);
                Intrinsics.checkNotNull(bytes);
                DeviceIdentity.sendSenderKey(value, key, bytes);
                BurnNoticeSender.getInstance().flush();
                return;
        }
    }
}
