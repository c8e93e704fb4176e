/*
 * Runnable that packs the arguments for three unrelated jobs into generic Object fields and casts
 * them back in run according to taskType. Type 0 builds the call-log options dialog, numbering
 * each shown option in order and handing those positions to CallLogDialogClickListener. Type 1
 * stores an outgoing chat message and sends it one-to-one or to a group. Any other type zips the
 * log folder and posts a TaskRunnable to the main handler. The constructor arguments must match
 * the casts in run, or run fails with a ClassCastException.
 */
package app.calllog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.call.TaskRunnable;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListAdapter;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListItem;
import com.solnetro.base.data.db.SubscriberStatusProvider;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsListenerHolder;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.ChatRefresher;

import logging.LogManager;

import app.misc.AppHelper;

import app.chat.model.MessageEntry;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import timber.log.Timber;

// Runs one of three deferred tasks, chosen by taskType.
public final class CallLogTask implements Runnable {
    public final int taskType;
    /**
     * What first to fourth and the two flags hold depends on taskType; the casts in run define
     * each case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flagOne;
    public final boolean flagTwo;

    /**
     * fourth is Serializable, which covers both the String used by type 1 and the String array
     * used by the log job.
     */
    public CallLogTask(Object first, Object second, boolean flagOne, Object third, Serializable fourth, boolean flagTwo, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.flagOne = flagOne;
        this.third = third;
        this.fourth = fourth;
        this.flagTwo = flagTwo;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        Object fourth = this.fourth;
        boolean flagTwo = this.flagTwo;
        boolean flagOne = this.flagOne;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (type) {
            case 0: {
                ArrayList itemsList = (ArrayList) first;
                CallLogAdapter adapter = (CallLogAdapter) second;
                CallLogItem item = (CallLogItem) third;
                AlertDialog.Builder builder = (AlertDialog.Builder) fourth;
                // Each option's position in the dialog, or -1 when it is not shown
                int callIndex = -1;
                // Counts the items added so far and becomes the next option's position. For
                // example, with call hidden and only video and delete shown, video gets 0 and
                // delete gets 1.
                int nextIndex = 0;
                if (AppHelper.showCallOption) {
                    String label = adapter.activity.getString(R.string.call);
                    itemsList.add(new ImageListItem(label, R.drawable.ic_call));
                    callIndex = 0;
                    nextIndex = 1;
                }
                int videoCallIndex = -1;
                if (AppHelper.showVideoCallOption) {
                    String label = adapter.activity.getString(R.string.video_call);
                    itemsList.add(new ImageListItem(label, R.drawable.ic_video_call));
                    videoCallIndex = nextIndex;
                    nextIndex++;
                }
                int freeCallIndex = -1;
                if (AppHelper.showFreeCallOption) {
                    String label = adapter.activity.getString(R.string.free_call);
                    itemsList.add(new ImageListItem(label, R.drawable.ic_call));
                    freeCallIndex = nextIndex;
                    nextIndex++;
                }
                int paidCallIndex = -1;
                if (AppHelper.showPaidCallOption) {
                    String label = adapter.activity.getString(R.string.paid_call);
                    itemsList.add(new ImageListItem(label, R.drawable.ic_out_call));
                    paidCallIndex = nextIndex;
                    nextIndex++;
                }
                int addContactIndex = -1;
                // Add contact is offered only for rows without a groupId, and only when flagOne is
                // false.
                if (AppHelper.showAddContactOption && TextUtils.isEmpty(item.groupId) && !flagOne) {
                    String label = adapter.activity.getString(R.string.add_contacts);
                    itemsList.add(new ImageListItem(label, R.drawable.ic_add_contact));
                    addContactIndex = nextIndex;
                    nextIndex++;
                }
                int deleteIndex = -1;
                if (AppHelper.showDeleteOption) {
                    String label = adapter.activity.getString(R.string.delete);
                    itemsList.add(new ImageListItem(label, R.drawable.ic_delete));
                    deleteIndex = nextIndex;
                    nextIndex++;
                }
                // nextIndex ends as the block option's position, or -1 when it is not shown
                if (AppHelper.showBlockOption && SubscriberStatusProvider.isSubscriber(item.number) && !item.isSpecialCall) {
                    // flagTwo only chooses the label and icon. Both variants take the same
                    // position, so the click handling is identical.
                    if (flagTwo) {
                        String label = adapter.activity.getString(R.string.unblock);
                        itemsList.add(new ImageListItem(label, R.drawable.ic_unblock));
                    } else {
                        String label = adapter.activity.getString(R.string.block);
                        itemsList.add(new ImageListItem(label, R.drawable.ic_block));
                    }
                } else {
                    nextIndex = -1;
                }
                // The counted positions match tapped positions only as long as the adapter shows
                // itemsList in the order it was filled.
                builder.setAdapter(new ImageListAdapter(adapter.activity, itemsList, false), new CallLogDialogClickListener(callIndex, adapter, item, videoCallIndex, freeCallIndex, paidCallIndex, deleteIndex, nextIndex, addContactIndex));
                // Showing a dialog must happen on the main thread, so type 0 has to run there.
                builder.create().show();
                return;
            }
            case 1: {
                ChatRefresher chatRefresher = (ChatRefresher) first;
                MessageEntry entry = (MessageEntry) second;
                String sender = (String) third;
                String contentType = (String) fourth;
                boolean sendToAll = flagOne;
                boolean sendFlag = flagTwo;
                int counter = ChatRefresher.counter;
                // When entry has a qcid, quoteFromUser is filled in: message type 0 yields the
                // local user name, and any other type yields the stored quote user. A missing
                // quote user, or any exception during lookup, clears qcid, so the message is saved
                // without a quote.
                if (!TextUtils.isEmpty(entry.qcid)) {
                    try {
                        if (MessageRepo.get().getMessageTypeFromMessageId(entry.qcid) == 0) {
                            entry.quoteFromUser = PreferenceDataManager.getUserName();
                        } else {
                            String quoteUserFromMessageId = MessageRepo.get().getQuoteUserFromMessageId(entry.qcid);
                            entry.quoteFromUser = quoteUserFromMessageId;
                            if (TextUtils.isEmpty(quoteUserFromMessageId)) {
                                entry.qcid = "";
                            }
                        }
                    } catch (Exception ignored) {
                        entry.qcid = "";
                    }
                }
                Timber.d("Created message location %s", entry.mimeType);
                // The entry is stored before it is sent.
                MessageRepo.get().createMessageLog(entry);
                // flagOne picks the group send, which also passes the refresher's groupMode as 1
                // or 0. flagTwo goes to both sends, but at a different argument position in each.
                if (sendToAll) {
                    BurnNoticeSender.getInstance().sendGroupMessage(sender, entry.content, sendFlag, contentType, 0, false, chatRefresher.groupMode ? 1 : 0);
                } else {
                    BurnNoticeSender.getInstance().sendMessage(sender, entry.content, contentType, 0, sendFlag, false);
                }
                return;
            }
            default: {
                Context context = (Context) first;
                String zipPassword = (String) second;
                SettingsListenerHolder callback = (SettingsListenerHolder) third;
                String[] emailAddresses = (String[]) fourth;
                boolean startZipLocked = flagOne;
                boolean sendFlag = flagTwo;
                ExecutorService executorService = LogManager.executor;
                // getExternalFilesDir can return null, and File then uses the child path alone.
                File logDir = new File(context.getExternalFilesDir(null), "/Log");
                try {
                    // Zipping runs on the current thread, and the result is handed to the main
                    // thread through the handler. If zipping throws, the error is only logged and
                    // no TaskRunnable is posted.
                    File zipLogs = LogManager.zipLogs(context, zipPassword, startZipLocked, logDir);
                    LogManager.mainHandler.post(new TaskRunnable(callback, emailAddresses, context, zipLogs, sendFlag, logDir));
                } catch (Exception e) {
                    Timber.Forest.w(e);
                }
                return;
            }
        }
    }

    /**
     * Typed constructor for the type 0 dialog job. It fills the same fields the general
     * constructor does.
     */
    public CallLogTask(ArrayList first, CallLogAdapter second, CallLogItem third, boolean flagOne, boolean flagTwo, AlertDialog.Builder fourth) {
        this.taskType = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.fourth = fourth;
    }
}
