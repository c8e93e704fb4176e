package com.solnetro.base.im.chat_window;

import android.app.Activity;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeleteMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeleteMessageRequest;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.util.Collections;

/**
 * The chat screens' dialogs.
 */
public final class ChatDialogs {

    private ChatDialogs() {
    }

    /**
     * Asks before clearing a chat (a group's when isGroup, target being its id). The clear goes to
     * the server as a "deleteMessageThread" request; its answer (WsDeleteResponseHandler) clears the
     * stored messages, keeping a "chat cleared" trace. The two trailing flags: both callers in the
     * tree pass false and the tree shows no use of them.
     */
    public static void showDeleteChatConfirmationDialogWebSocket(Activity activity, String target, boolean isGroup, boolean flagOne, boolean flagTwo) {
        DialogFactory.getDialogBuilder(activity)
                .setMessage(R.string.are_you_sure_you_want_to_clear_chat)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    Executor.ex(() -> sendDeleteThreadRequest(target, isGroup));
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static void sendDeleteThreadRequest(String target, boolean isGroup) {
        WsDeleteMessageBody body = new WsDeleteMessageBody();
        if (isGroup) {
            body.setGroups(Collections.singletonList(Long.valueOf(target)));
        } else {
            body.setMembers(Collections.singletonList(target));
        }
        WsDeleteMessageRequest request = new WsDeleteMessageRequest();
        request.setSubject("deleteMessageThread");
        request.setBody(body);
        BurnNoticeSender.getInstance().send(request);
    }
}
