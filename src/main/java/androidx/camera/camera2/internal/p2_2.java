/*
 * Bundles several unrelated background jobs into one Runnable, picked by an integer code: storing
 * an end-to-end session entity, dispatching fetched history, rebuilding the stored message-history
 * timeline, resetting a call-log row's audio controls, dialling a number, sending a delete-message
 * request, and acknowledging delivery-pending sessions. The creator puts a target in c, an
 * argument in d and a flag in b, and run() casts c and d to the types its case expects, so a pair
 * that does not match the code fails with ClassCastException. The flag means something different
 * in each case. All four fields are final, so the instance itself never changes after
 * construction.
 */
package androidx.camera.camera2.internal;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.apputil.chat.media.AudioMessage;
import com.solnetro.base.apputil.chat.media.ChatMediaPlayer;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.MessageStatusRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.imageProcessors.DateConverter;
import com.elvalio.itelmobiledialer.imbackend.e2e.E2EMessaging;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryResponseHandler;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeleteMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeleteMessageRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeliveryPendingMessage;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeliveryPendingMessageToSend;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.DeliverySession;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessage;
import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.elvalio.itelmobiledialer.util.MessageStatusCache;
import com.elvalio.itelmobiledialer.util.MessageStatusNotifier;

import app.history.ConfigPacketHandler;
import app.common.MiscUtils;
import app.common.PlaceholderWriter;
import app.model.TimedRecord;
import app.queue.StackItem;
import app.queue.StackRegistry;
import app.chat.util.ChatCoreUtils;
import app.calllog2.CallLogAdapter;
import app.calllog2.CallLogViewHolder;
import util.StringUtil;
import cursors.CursorColumnHelper;
import io.MediaExtensionUtil;
import router.ActivityRouter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import timber.log.Timber;

public final class p2_2 implements Runnable {
    // Selects which of the bundled tasks run() performs
    public final int a_3;
    /**
     * Per-case switch: skips the history request in case 4, clears audio playback in case 5,
     * resolves the contact in case 6, picks the delete subject in case 7, and enables delivered
     * marking in the default case.
     */
    public final boolean b;
    /**
     * Receiver or main input of the chosen task; its runtime type must match what that case casts
     * it to.
     */
    public final Object c;
    /**
     * Second input of the chosen task, cast per case like c.
     */
    public final Object d;

    /**
     * General form used for every code except 6; the caller must pair the code with matching c and
     * d types.
     */
    public p2_2(Object target, int type, Object argument, boolean flag) {
        this.a_3 = type;
        this.b = flag;
        this.c = target;
        this.d = argument;
    }

    /**
     * Dial shortcut: fixes the code at 6 and stores the number in c and the activity in d, which
     * is the layout case 6 reads back.
     */
    public p2_2(Activity activity, String number, boolean resolveContact) {
        this.a_3 = 6;
        this.b = resolveContact;
        this.c = number;
        this.d = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any a_3 outside 2 to 7 falls to the default branch, which casts both c and d to
        // WsDeliveryPendingMessage.
        switch (this.a_3) {
            // Passes the message and flag straight to the E2EMessaging instance held in c.
            case 2:
                ((E2EMessaging) this.c).storeDirectSessionTransmissionEntity((WSSingleMessage) this.d, this.b);
                return;
            case 3:
                // Hands the history list in d and the flag to a static dispatcher together with
                // the handler instance in c.
                IMHistoryResponseHandler.dispatchHistoryProcessing((IMHistoryResponseHandler) this.c, (ArrayList) this.d, this.b);
                return;
            // Expects c to be a HashSet of chat names and d a HashMap from chat name to StackItem,
            // which is read when merging below.
            case 4:
                HashSet hashSet = (HashSet) this.c;
                HashMap hashMap = (HashMap) this.d;
                ArrayList arrayList = new ArrayList(hashSet);
                ConfigPacketHandler messageDao = SDKDatabase.getInstance().getMessageDao();
                messageDao.getClass();
                StringBuilder queryBuilder = StringUtil.newBuilder("SELECT * FROM messageHistoryTimeline WHERE group_or_user IN (");
                // The placeholder count and the acquired query size both come from this one size,
                // so every bound argument has a slot.
                int size = arrayList.size();
                PlaceholderWriter.appendPlaceholders(size, queryBuilder);
                queryBuilder.append(")");
                String sql = queryBuilder.toString();
                TreeMap treeMap = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, size);
                // SQLite bind indexes start at 1, not 0.
                int i = 1;
                Iterator<String> it = arrayList.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (next == null) {
                        roomQuery.bindNull(i);
                    } else {
                        roomQuery.bindString(i, next);
                    }
                    i++;
                }
                ((RoomDatabase) messageDao.database).assertNotSuspendingTransaction();
                Cursor query = ActivityRouter.query((RoomDatabase) messageDao.database, roomQuery);
                ArrayList arrayList2;
                try {
                    int columnIndex = CursorColumnHelper.getColumnIndex(query, "id");
                    int columnIndex2 = CursorColumnHelper.getColumnIndex(query, "group_or_user");
                    int columnIndex3 = CursorColumnHelper.getColumnIndex(query, "from_date");
                    int columnIndex4 = CursorColumnHelper.getColumnIndex(query, "to_date");
                    int columnIndex5 = CursorColumnHelper.getColumnIndex(query, "is_group_chat");
                    // Sized from the row count so the list does not grow while rows are read.
                    arrayList2 = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        TimedRecord timedRecord = new TimedRecord();
                        timedRecord.id = query.getLong(columnIndex);
                        if (query.isNull(columnIndex2)) {
                            timedRecord.name = null;
                        } else {
                            timedRecord.name = query.getString(columnIndex2);
                        }
                        // A null column stays null instead of becoming 0, and DateConverter turns
                        // the value into a Date.
                        Long fromTime = query.isNull(columnIndex3) ? null : Long.valueOf(query.getLong(columnIndex3));
                        timedRecord.startDate = DateConverter.toDate(fromTime);
                        Long toTime = query.isNull(columnIndex4) ? null : Long.valueOf(query.getLong(columnIndex4));
                        timedRecord.endDate = DateConverter.toDate(toTime);
                        timedRecord.active = MiscUtils.isNonZero(query.getInt(columnIndex5));
                        arrayList2.add(timedRecord);
                    }
                } finally {
                    query.close();
                    roomQuery.release();
                }
                // arrayList3 keeps each distinct chat name once, in first-seen order, for the
                // delete statement; hashMap2 groups that chat's ranges in the order the cursor
                // returned them.
                ArrayList arrayList3 = new ArrayList();
                HashMap hashMap2 = new HashMap();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    TimedRecord timedRecord2 = (TimedRecord) it2.next();
                    String.valueOf(timedRecord2.id);
                    // Builds the range from the start and end Dates in milliseconds, with the
                    // row's is_group_chat flag carried along.
                    StackItem stackItem = new StackItem(timedRecord2.startDate.getTime(), timedRecord2.endDate.getTime(), timedRecord2.name, timedRecord2.active);
                    if (hashMap2.containsKey(timedRecord2.name)) {
                        ((ArrayList) hashMap2.get(timedRecord2.name)).add(stackItem);
                    } else {
                        ArrayList arrayList4 = new ArrayList();
                        arrayList4.add(stackItem);
                        hashMap2.put(timedRecord2.name, arrayList4);
                        arrayList3.add(timedRecord2.name);
                    }
                }
                // Collapse overlapping or duplicate ranges at the end of each chat's timeline
                for (Map.Entry entry : (Set<Map.Entry>) hashMap2.entrySet()) {
                    ArrayList arrayList5 = (ArrayList) entry.getValue();
                    if (arrayList5.size() > 1) {
                        // When the item that MediaExtensionUtil.getItem returns for argument 1
                        // starts later than the StackItem passed in d for this chat, its start is
                        // pulled back to that earlier time.
                        if (((StackItem) MediaExtensionUtil.getItem(arrayList5, 1)).startTime > ((StackItem) hashMap.get(entry.getKey())).startTime) {
                            ((StackItem) MediaExtensionUtil.getItem(arrayList5, 1)).startTime = ((StackItem) hashMap.get(entry.getKey())).startTime;
                        }
                        // Walks backwards so removing an item never shifts one not yet visited.
                        // When a range starts at or before its predecessor's end, the predecessor
                        // keeps the earlier start and takes the later range's end. For example,
                        // [0,5],[10,20],[15,30] becomes [0,5],[10,30], and then the scan stops.
                        for (int size2 = arrayList5.size() - 1; size2 > 0; size2--) {
                            if (((StackItem) arrayList5.get(size2)).startTime <= ((StackItem) arrayList5.get(size2 - 1)).endTime) {
                                ((StackItem) arrayList5.get(size2 - 1)).endTime = ((StackItem) arrayList5.get(size2)).endTime;
                                ((StackItem) arrayList5.get(size2 - 1)).startTime = Math.min(((StackItem) arrayList5.get(size2 - 1)).startTime, ((StackItem) arrayList5.get(size2)).startTime);
                                arrayList5.remove(size2);
                            } else if (((StackItem) arrayList5.get(size2)).startTime != ((StackItem) arrayList5.get(size2 - 1)).startTime || ((StackItem) arrayList5.get(size2)).endTime != ((StackItem) arrayList5.get(size2 - 1)).endTime) {
                                break;
                            } else {
                                arrayList5.remove(size2);
                            }
                        }
                    }
                }
                // Drop the stored timeline rows of these chats; they are re-inserted below
                ConfigPacketHandler deleteDao = SDKDatabase.getInstance().getMessageDao();
                // Built with one placeholder per distinct chat name, so the delete covers exactly
                // the chats that were read.
                StringBuilder deleteBuilder = StringUtil.newBuilderForDatabase((RoomDatabase) deleteDao.database, "DELETE FROM messageHistoryTimeline WHERE group_or_user IN (");
                PlaceholderWriter.appendPlaceholders(arrayList3.size(), deleteBuilder);
                deleteBuilder.append(")");
                String deleteSql = deleteBuilder.toString();
                SupportSQLiteStatement statement = ((RoomDatabase) deleteDao.database).compileStatement(deleteSql);
                int index = 1;
                for (String key : (ArrayList<String>) arrayList3) {
                    if (key == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindString(index, key);
                    }
                    index++;
                }
                ((RoomDatabase) deleteDao.database).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ((RoomDatabase) deleteDao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) deleteDao.database).endTransaction();
                }
                Iterator it3 = hashMap2.entrySet().iterator();
                while (it3.hasNext()) {
                    ArrayList arrayList6 = (ArrayList) ((Map.Entry) it3.next()).getValue();
                    // With b false and more than one range left after merging, a history request
                    // is pushed and sent, starting at that item's start time and naming the last
                    // range's chat.
                    if (!this.b && arrayList6.size() > 1) {
                        StackRegistry.push((StackItem) MediaExtensionUtil.getItem(arrayList6, 1));
                        Timber.i("sendUserOrGroupHistoryRequest from recalibrateOverLappedEntries for :" + ((StackItem) MediaExtensionUtil.getItem(arrayList6, 1)).name + " from: " + ((StackItem) arrayList6.get(arrayList6.size() - 1)).startTime);
                        ChatCoreUtils.sendHistoryRequest(((StackItem) MediaExtensionUtil.getItem(arrayList6, 1)).startTime, ((StackItem) arrayList6.get(arrayList6.size() - 1)).name);
                    }
                    // Every range that survived the merge is written back as a new row, so the
                    // table ends up holding only the merged timeline.
                    for (int i2 = 0; i2 < arrayList6.size(); i2++) {
                        StackItem entryItem = (StackItem) arrayList6.get(i2);
                        ConfigPacketHandler historyDao = SDKDatabase.getInstance().getMessageDao();
                        com.bumptech.glide.k_2 recordBuilder = new com.bumptech.glide.k_2(7);
                        recordBuilder.b = entryItem.name;
                        recordBuilder.c = new Date(entryItem.startTime);
                        recordBuilder.d = new Date(entryItem.endTime);
                        recordBuilder.a_3 = entryItem.isSticky;
                        historyDao.insertRecord(recordBuilder.c());
                    }
                }
                return;
            case 5:
                // Restores the row's controls after loading: progress bar gone (8 is View.GONE),
                // the icon, badge and thumbnail visible (0 is View.VISIBLE).
                CallLogAdapter callLogAdapter = (CallLogAdapter) this.c;
                CallLogViewHolder callLogViewHolder = (CallLogViewHolder) this.d;
                callLogAdapter.getClass();
                callLogViewHolder.binding.progressBar.setVisibility(8);
                callLogViewHolder.binding.actionIcon.setVisibility(0);
                callLogViewHolder.binding.badge.setVisibility(0);
                callLogViewHolder.binding.thumbnail.setVisibility(0);
                if (this.b) {
                    // The path is read before the adapter's playback state is cleared, because the
                    // player call below still needs it.
                    String str = callLogAdapter.playingPath;
                    callLogAdapter.playing = false;
                    callLogAdapter.playingPosition = -1;
                    callLogAdapter.playingPath = null;
                    AudioMessage audioMessage = new AudioMessage(str, str, callLogViewHolder.binding.seekBar, callLogViewHolder.binding.amount, callLogViewHolder.binding.actionIcon);
                    ChatMediaPlayer.getInstance().handleAudioClick(audioMessage);
                    return;
                }
                return;
            case 6:
                String str2 = (String) this.c;
                Activity activity = (Activity) this.d;
                // With b true the number is first looked up among contacts; a null or empty result
                // (TextUtils.isEmpty) falls back to dialling the raw number.
                if (this.b) {
                    String processedNumberByPhoneNumber = AppDatabase.get().contactDao().getProcessedNumberByPhoneNumber(str2);
                    if (!TextUtils.isEmpty(processedNumberByPhoneNumber)) {
                        CallLauncher.dial(activity, processedNumberByPhoneNumber);
                        return;
                    } else {
                        CallLauncher.dial(activity, str2);
                        return;
                    }
                }
                CallLauncher.dial(activity, str2);
                return;
            case 7:
                BurnNoticeSender burnNoticeSender = (BurnNoticeSender) this.c;
                String str3 = (String) this.d;
                ArrayList arrayList7 = BurnNoticeSender.pendingMessages;
                burnNoticeSender.getClass();
                // Expects a stored message for this call id, since its date, groupId, type and
                // number all feed the request.
                Message messageByCallId = MessageRepo.get().getMessageByCallId(str3);
                WsDeleteMessageRequest wsDeleteMessageRequest = new WsDeleteMessageRequest();
                // b true asks for "deleteMessage"; false asks for "deleteMessageForAll".
                wsDeleteMessageRequest.setSubject(this.b ? "deleteMessage" : "deleteMessageForAll");
                WsDeleteMessageBody wsDeleteMessageBody = new WsDeleteMessageBody();
                wsDeleteMessageBody.setMessage_cid(str3);
                wsDeleteMessageBody.setTimestamp(messageByCallId.date.getTime());
                if (!TextUtils.isEmpty(messageByCallId.groupId)) {
                    try {
                        // A groupId that is not a whole number is caught and sent as null instead
                        // of failing the request.
                        wsDeleteMessageBody.setGroupId(Long.valueOf(messageByCallId.groupId));
                    } catch (Exception e) {
                        wsDeleteMessageBody.setGroupId(null);
                    }
                }
                // Type 0 sends from the current user to the message's number; any other type swaps
                // sender and recipient.
                if (messageByCallId.messageType == 0) {
                    wsDeleteMessageBody.setFrom(PreferenceDataManager.getUserName());
                    wsDeleteMessageBody.setToUser(messageByCallId.number);
                } else {
                    wsDeleteMessageBody.setToUser(PreferenceDataManager.getUserName());
                    wsDeleteMessageBody.setFrom(messageByCallId.number);
                }
                wsDeleteMessageRequest.setBody(wsDeleteMessageBody);
                burnNoticeSender.send(wsDeleteMessageRequest);
                return;
            default:
                // c is the incoming pending message whose subject is reused, and d holds the
                // sessions to acknowledge.
                WsDeliveryPendingMessage wsDeliveryPendingMessage = (WsDeliveryPendingMessage) this.c;
                WsDeliveryPendingMessage wsDeliveryPendingMessage2 = (WsDeliveryPendingMessage) this.d;
                // Throws at once when d is null, before any outgoing message is built.
                Intrinsics.checkNotNullParameter(wsDeliveryPendingMessage2, "$it");
                WsDeliveryPendingMessageToSend wsDeliveryPendingMessageToSend = new WsDeliveryPendingMessageToSend();
                wsDeliveryPendingMessageToSend.setToUser(null);
                wsDeliveryPendingMessageToSend.setSubject(wsDeliveryPendingMessage.getSubject());
                wsDeliveryPendingMessageToSend.setSessionList(new ArrayList<>());
                for (DeliverySession deliverySession : wsDeliveryPendingMessage2.getSessionList()) {
                    try {
                        // The session id is added before it is parsed, so it is sent even when
                        // processing it below fails.
                        wsDeliveryPendingMessageToSend.getSessionList().add(deliverySession.getSessionId());
                        // Part 0 of the ';'-split id is looked up as the message call id and part
                        // 4 is passed to the status repo; an id with fewer parts throws, which is
                        // logged by the catch below.
                        List split = kotlin.text.StringsKt.split(deliverySession.getSessionId(), new String[]{";"}, false, 0);
                        long adjustedTime = PreferenceDataManager.getAdjustedTime();
                        Message messageByCallId2 = MessageRepo.get().getMessageByCallId((String) split.get(0));
                        if (messageByCallId2 == null) {
                            Timber.Forest.e("MySessionList Message Not Found " + split.get(0), new Object[0]);
                        } else {
                            Timber.Forest.d(("MySessionList " + messageByCallId2.content) + " " + split, new Object[0]);
                            if (this.b) {
                                // The status is cut to 16 bits before comparing; 200 and 3210 both
                                // fit.
                                short s = (short) messageByCallId2.deliveryStatus;
                                // With b true, a message not yet at 200 or 3210 is marked
                                // delivered and the loop moves on without marking it seen. For
                                // example, status 100 becomes 200 here, while with b false it
                                // would go straight to 3210.
                                if (s != 200 && s != 3210) {
                                    // Uses the session's delivery time when positive, otherwise
                                    // the adjusted current time.
                                    MessageStatusRepo.get().delivered(messageByCallId2.callerId, (String) split.get(4), deliverySession.getDeliveryTime() > 0 ? deliverySession.getDeliveryTime() : adjustedTime);
                                    HashMap hashMap3 = MessageStatusCache.cache;
                                    MessageStatusNotifier.notifyStatus(200, messageByCallId2.groupId, messageByCallId2.callerId);
                                    continue;
                                }
                            }
                            // Marks the message seen unless it is already at 3210, using the
                            // session's seen time when positive, otherwise the adjusted time.
                            if (((short) messageByCallId2.deliveryStatus) != 3210) {
                                MessageStatusRepo.get().seen(messageByCallId2.callerId, (String) split.get(4), deliverySession.getSeenTime() > 0 ? deliverySession.getSeenTime() : adjustedTime);
                                HashMap hashMap4 = MessageStatusCache.cache;
                                MessageStatusNotifier.notifyStatus(3210, messageByCallId2.groupId, messageByCallId2.callerId);
                            }
                        }
                    } catch (Exception e) {
                        Timber.Forest.e(e);
                    }
                }
                wsDeliveryPendingMessage.setToUser(null);
                // Sends one reply listing every session id, whether or not its message was found.
                BurnNoticeSender.getInstance().send(wsDeliveryPendingMessageToSend);
                return;
        }
    }
}
