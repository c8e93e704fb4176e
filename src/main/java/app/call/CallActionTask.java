/*
 * Runnable that performs one deferred action chosen by an integer code, passing its string
 * argument and boolean flag to the matching call. Code 0 sends an SMS and code 1 shows a toast.
 * Code 2 loads the message stored for a call id, reads the first zip entry of its file, deletes
 * that file and stores the text as the message content. Any other code fetches group details when
 * the flag is set, or a contact by PIN otherwise.
 */
package app.call;

import android.text.TextUtils;

import app.chat.model.MessageEntry;
import app.common.MessageUtils;
import app.firebase.core.TaskDispatcher;

import com.solnetro.base.data.api.group.GroupDetailsApi;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.util.ims.IMUtil.VoipSmsRequestUtil;
import com.solnetro.base.util.Toaster;
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncApi;
import com.elvalio.itelmobiledialer.service.MessageService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.solnetro.base.data.websocketim.fileExchange.E2eGroupDetailsListener;

import java.io.File;

import timber.log.Timber;

public final class CallActionTask implements Runnable
{
    public final int action;
    public final String argument;
    public final boolean flag;

    public CallActionTask(int action, String argument, boolean flag)
    {
        this.action = action;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final void run()
    {
        switch(action)
        {
        case 0: // sendSms

            VoipSmsRequestUtil.sendSms(argument, flag);
            return;

        case 1: // showToast

            Toaster.show(argument, flag);
            return;

        case 2:

            // Keeps only the text before the first "::longMessage", so "abc::longMessage2" yields
            // the call id "abc"; an argument without the marker passes through whole.
            String callId = argument.split("::longMessage")[0];
            Timber.w("callerid %s, isGroup %s", callId, flag);
            if(callId.contains("::longMessage"))
                callId = callId.split("::longMessage")[0];

            MessageEntry message = MessageRepo.get().getMessageEntryByCallId(callId);
            Timber.w("message:  %s", message);
            // Nothing happens unless a message exists for the call id and has a file path; an
            // empty first zip entry also stops the case before the file is deleted.
            if(message != null && !TextUtils.isEmpty(message.filePath))
            {
                String content = MessageUtils.readFirstZipEntry(message.filePath);
                Timber.w("message content:  %s",  content);
                if(!TextUtils.isEmpty(content))
                {
                    File tempFile = new File(message.filePath);
                    Timber.w("trying to delete after successful download:  " + tempFile.getAbsolutePath() + " " + tempFile.delete());

                    // When the call id holds the marker string, the repository call runs with the
                    // full id, and the content is then stored under the text before the marker.
                    if(callId.contains("aYWtSeBeHtToNsIhT"))
                    {
                        MessageRepo.get().deleteOriginalCallerIDMessageAndUpdateTempWithTheOriginalMessage(callId);
                        callId = callId.split("aYWtSeBeHtToNsIhT")[0];
                    }

                    ((MessageService) SIPProvider.instance.messageHandler).storeMessageContent(callId, content);
                }
            }
            return;

        default:

            // The flag chooses between a group lookup, whose listener is built from the same
            // argument, and a contact lookup by PIN whose result goes to a TaskDispatcher built
            // with 29.
            if(flag) {
                GroupDetailsApi.getInstance().get(argument, new E2eGroupDetailsListener(argument));
            } else {
                ContactSyncApi.getInstance().getByPin(argument, new TaskDispatcher(29));
            }
        }
    }
}
