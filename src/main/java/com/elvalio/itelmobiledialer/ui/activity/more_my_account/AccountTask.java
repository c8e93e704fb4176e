/*
 * Runs small app actions chosen by an integer id: presence publishing, burn notices, profile
 * picture sync, chat clearing, random call-log generation and a set of toasts. Each instance holds
 * one fixed id, and run() executes only the matching branch and returns. Some branches queue
 * further instances of this class, so one task can lead to another: id 6 queues id 8 on Executor,
 * and id 25 hands id 26 to Gui after clearing chats. Ids with no case, such as 7, 17 or any
 * negative value, fall through to the default too-big-file toast.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.state.AppGlobals;
import app.state.FeatureFlags2;
import app.notification.NotificationHelper;
import app.dialer.task.DialerSignalHandler;
import app.dialer.task.DialerTaskRunnable;
import app.util3.DialerCallbackHolder;
import util.StringUtil;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.ContactNumberPicture;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.callLog.CallLog;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.entities.subscribe.Subscriber;
import com.solnetro.base.data.db.mapper.CallLogEntry;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;
import com.solnetro.base.util.I;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsTimeAdjustmentRequest;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.service.dialerService.DialerServiceTasks;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;

import callbacks.DialerCallbacks;

import java.util.ArrayList;
import java.util.List;

import kotlin.random.Random;
import kotlin.random.XorWowRandom;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Runs one of several small actions, selected by {@code taskId}.
 */
public final class AccountTask implements Runnable {
   /**
    * Set once at construction and final, so an instance runs the same branch every time run() is
    * called.
    */
   public final int taskId;

   /**
    * No range check is done here; an unknown id is only noticed when run() reaches the default
    * branch.
    */
   public AccountTask(int taskId) {
      this.taskId = taskId;
   }

   @Override
   public final void run() {
      switch (this.taskId) {
         case 0:
            // Reads the stored presence status and note when the task runs, not when it was
            // created, so whatever was saved before execution is what gets published.
            BurnNoticeSender.getInstance()
               .publishPresence(
                  1,
                  MessageTypes.getAvailabilityFromOnlineStatus(PreferenceDataManager.getPresenceStatus()),
                  60,
                  PreferenceDataManager.getPresenceNote()
               );
            return;
         case 1:
            I.toast(Supplier.getString(R.string.connection_error));
            return;
         case 2:
            NotificationHelper helper = NotificationHelper.instance;
            // The helper instance may not exist yet; channels are created only when it does, and
            // otherwise the task does nothing.
            if (helper != null) {
               helper.createChannels();
            }
            return;
         case 3:
            // Dismisses the dialog held in Connector's static field as it stands when the task
            // runs.
            Connector.dialog.dismiss();
            return;
         case 4:
            SubscriberRepo.get().makeAllUserOffline();
            return;
         case 5:
            // Each id the repository returns for the current adjusted time gets its own burn
            // notice; an empty result sends nothing.
            for (String messageId : MessageRepo.get().getTimeStampPassedBurnMessageIds(PreferenceDataManager.getAdjustedTime())) {
               BurnNoticeSender.getInstance().sendBurnNotice(messageId, true);
            }
            return;
         case 6:
            // Id 6 does no work itself; it only queues a new id-8 task on Executor.
            Executor.ex(new AccountTask(8));
            return;
         case 8:
            // Normal messages are deleted only when end-to-end encryption is on; with it off, id 8
            // changes nothing.
            if (AppGlobals.isE2eEnabled()) {
               MessageRepo.get().deleteAllNormalMessages();
            }
            return;
         case 9:
            // Copies each subscriber image hash row onto the matching contact: the picture path is
            // derived from the processed number, and the hash is saved with it.
            for (ContactNumberPicture hash : ContactRepo.get().getSubscriberImageHash()) {
               ContactRepo contactRepo = ContactRepo.get();
               String processedNumber = hash.getProcessed_number();
               String picturePath = ProfilePictureDataProvider.getProfilePicturePath(hash.getProcessed_number());
               String imageHash = hash.getSubscriberimagehash();
               contactRepo.updateProfilePicture(processedNumber, picturePath, imageHash);
            }

            return;
         case 10:
            List<Contact> contacts = ContactRepo.get().getAll();
            // A null contact list ends the task before any download is queued.
            if (contacts == null) {
               return;
            }

            for (Contact contact : contacts) {
               // Contacts lacking either a processed number or a profile hash are skipped, since
               // both are passed to the download task.
               if (!TextUtils.isEmpty(contact.processedNumber) && !TextUtils.isEmpty(contact.profileHash)) {
                  DialerServiceTasks task = DialerServiceTasks.DownloadProfilePicture;
                  String[] data = new String[]{contact.processedNumber, contact.profileHash};
                  switch (task) {
                     case DownloadProfilePicture:
                        DialerCallbacks callbacks = DialerCallbackHolder.callbacks;
                        // With no callbacks registered the contact is skipped; otherwise the held
                        // callbacks are cast to DialerSignalHandler to reach its service, which
                        // the queued task receives with the number and hash.
                        if (callbacks != null) {
                           String number = data[0];
                           String profileHash = data[1];
                           DialerService service = ((DialerSignalHandler)callbacks).service;
                           Executor.ex(new DialerTaskRunnable(service, number, profileHash, 0));
                        }
                        break;
                     case AddSubscriber:
                        DialerCallbacks subscriberCallbacks = DialerCallbackHolder.callbacks;
                        if (subscriberCallbacks != null) {
                           ((DialerSignalHandler)subscriberCallbacks).addSubscriber(data[0]);
                        }
                        break;
                     default:
                        break;
                  }
               }
            }

            return;
         case 11:
            I.toast("all rate found ", true);
            return;
         case 12:
            I.toast("all rate not found", true);
            return;
         case 13:
            I.toast("virtual number activated", true);
            return;
         case 14:
            // Inserts random call log entries for known numbers
            List<Subscriber> subscriber = SubscriberRepo.get().getSubscriber();
            List<Contact> allContacts = ContactRepo.get().getAllContacts();
            // The 64-bit clock value is split into its low and high 32 bits to seed XorWowRandom,
            // so each run draws a different sequence.
            long seed = System.currentTimeMillis();
            Random random = new XorWowRandom((int)seed, (int)(seed >> 32));
            ArrayList<CallLog> callLogList = new ArrayList<>();
            ArrayList<Message> messageList = new ArrayList<>();

            // The loop runs for i = 0 through 1000, producing 1001 entries.
            for (int i = 0; i < 1001; i++) {
               String number;
               if (random.nextBoolean()) {
                  // Each entry picks a subscriber or a contact with even odds; Kotlin's
                  // nextInt(until) rejects a bound of zero, so both lists must be non-empty or the
                  // task throws here.
                  number = subscriber.get(random.nextInt(subscriber.size())).number;
               } else {
                  number = allContacts.get(random.nextInt(allContacts.size())).number;
               }

               CallLogEntry entry = new CallLogEntry();
               String timePrefix = "" + System.currentTimeMillis();
               StringBuilder callId = new StringBuilder();
               // The call id is the millisecond count as text followed by a random 0 to 99999,
               // e.g. "123" and 42 give "12342".
               callId.append(timePrefix).append(random.nextInt(100000));
               entry.callID = callId.toString();
               entry.callType = 0;
               entry.duration = random.nextInt(5000);
               entry.isVideoCall = random.nextBoolean();
               entry.number = number;
               entry.time = System.currentTimeMillis();
               // type is 0, 1 or 2; only type 2 also gets a chat message built from the call's
               // message entry.
               entry.type = (short)random.nextInt(3);
               CallLog callLog = CallLog.createFromCallLogEntry(entry);
               if (entry.type == 2) {
                  CallLogRepo callLogRepo = CallLogRepo.get();
                  Message callMessage = Message.createFromMessageEntry(callLogRepo.getMessageEntryForCallByCallLog(entry));
                  messageList.add(callMessage);
               }

               callLogList.add(callLog);
               Timber.Forest.i(StringUtil.concat("Call Log  inserted ", i));
            }

            // Both lists are written in one batch each after the loop, so nothing is stored if
            // generation throws partway.
            CallLogRepo.get().insertAll(callLogList);
            MessageRepo.get().insertAll(messageList);
            return;
         case 15:
            // The %d is filled with the SIP provider's current conference participant limit.
            I.toast(String.format("Group calling with more than %d member is not supported", SIPProvider.I().maxConferenceCallParticipants));
            return;
         case 16:
            I.toast(Supplier.getString(R.string.not_allowed_to_make_call));
            return;
         case 18:
            I.toast(Supplier.getString(R.string.somethingWentWrong));
            return;
         case 19:
            ChatWindowEventHook.dispatchEvent(ChatWindowEvent.ExitQuoteMode);
            return;
         case 20:
            I.toast(Supplier.getString(R.string.somethingWentWrong));
            return;
         case 21:
            ChatWindowEventHook.dispatchEvent(ChatWindowEvent.ExitQuoteMode);
            return;
         case 22:
            // Sends the time adjustment request five times
            int repeat = 1;

            BurnNoticeSender sender;
            do {
               sender = BurnNoticeSender.getInstance();
               // The post-increment compares the old value, so sends happen with repeat at 1, 2,
               // 3, 4 and 5, and the loop stops after the fifth.
               sender.send(new WsTimeAdjustmentRequest());
            } while (repeat++ != 5);

            return;
         case 23:
            I.toast("Failed To Parse Message");
            return;
         case 24:
            I.toast(Supplier.getString(R.string.something_went_wrong));
            return;
         case 25:
            // Gathers one-to-one participants, then group ids; the ids from the true query are
            // appended to the false query's list so both sets are cleared together below.
            List<String> participantNumbers = MessageRepo.get().allActiveMessageParticipantPhoneNumbers();
            List<String> activeGroups = MessageRepo.get().allActiveGroupMessageGroupId(false);
            List<String> activeDMs = MessageRepo.get().allActiveGroupMessageGroupId(true);
            activeGroups.addAll(activeDMs);
            boolean isSingle;
            if (participantNumbers != null) {
               // isSingle is true only when exactly one one-to-one chat is being cleared; the same
               // flag goes to every clear call in this loop.
               if (participantNumbers.size() == 1) {
                  isSingle = true;
               } else {
                  isSingle = false;
               }

               MessageRepo.get().hideDeletedForMyselfThread(participantNumbers, false);
               // The hide call runs with false first and, only when the feature flag is on, a
               // second time with true.
               if (FeatureFlags2.isEnabled()) {
                  MessageRepo.get().hideDeletedForMyselfThread(participantNumbers, true);
               }

               for (String number : participantNumbers) {
                  MessageRepo messageRepo = MessageRepo.get();
                  boolean e2eEnabled = AppGlobals.isE2eEnabled();
                  messageRepo.clearSingleChatByNumberWithEncryptionSupport(number, isSingle, e2eEnabled);
               }
            }

            // isSingle is recomputed for groups: true only when exactly one id is in the combined
            // list.
            if (activeGroups.size() == 1) {
               isSingle = true;
            } else {
               isSingle = false;
            }

            List<String> activeGroupDMsGroupIds = new ArrayList<>();

            for (String groupId : activeGroups) {
               activeGroupDMsGroupIds.add("" + groupId);
            }

            // Hiding is requested only for a non-empty id list.
            if (activeGroupDMsGroupIds.size() > 0) {
               MessageRepo.get().hideDeletedForMyselfThreadGroups(activeGroupDMsGroupIds);
            }

            for (String groupId : activeGroups) {
               Group group = GroupRepo.get().getGroupById(groupId);
               // A group the user no longer belongs to is cleared only if the contains check on its
               // number and id passes. Otherwise it is skipped.
               if (!group.isMember) {
                  String groupNumber = group.number;
                  if (!StringsKt.contains(groupNumber, groupId, false)) {
                     continue;
                  }
               }

               // The group's own encryption flag selects how its chat is cleared, independent of
               // the global E2E setting used for one-to-one chats.
               MessageRepo groupMessageRepo = MessageRepo.get();
               String groupKey = "" + groupId;
               boolean encryptedGroup = group.isEncryptedGroup;
               groupMessageRepo.clearGroupChatByGroupIdWithEncryptionSupport(groupKey, isSingle, encryptedGroup);
            }

            try {
               // Id 26 shows the chat-cleared toast; an exception while handing it to Gui is
               // logged and swallowed, so the clearing above stands.
               Gui.get().run(new AccountTask(26));
            } catch (Exception e) {
               Timber.Forest.e(e, "error");
            }

            return;
         case 26:
            Context appContext = AppContext.getAccess().getContext();
            String clearedText = Supplier.getString(R.string.chat_cleared);
            // Duration 0 is Toast.LENGTH_SHORT; unlike the other toast branches, this one builds
            // the toast directly from the application context.
            Toast.makeText(appContext, clearedText, 0).show();
            return;
         case 27:
            I.toast(Supplier.getString(R.string.too_big_file));
            return;
         case 28:
            I.toast(Supplier.getString(R.string.too_big_file));
            return;
         // Ids 7, 17 and every id outside 0 to 28 land here.
         default:
            I.toast(Supplier.getString(R.string.too_big_file));
            return;
      }
   }
}
