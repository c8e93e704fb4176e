package com.solnetro.base.im.chatList.picker;

import android.content.Context;
import android.view.View;

import com.google.zxing.Result;
import com.solnetro.base.im.chat_window.messageStatus.MessageStatusDetailsActivity;
import com.solnetro.base.im.chat_window.viewHolders.TextMessageViewHolder;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.im.groupcreation.GroupChatCreationActivity;
import com.solnetro.base.im.preview.ImagePreviewAndDownloadFragmentHelper;
import com.solnetro.base.im.theWindow.mention.GroupMemberMentionFragment;
import com.solnetro.base.im.theWindow.quote.MessageQuoteFragment;
import com.solnetro.base.im.ui.SignalFingerPrintActivity;
import com.solnetro.base.im.util.ViewExtensionsKt;

import app.chat.model.MessageEntry;

/**
 * One Runnable shared by many callers. caseIndex picks the action, and target must be the type
 * that case casts to, or run throws ClassCastException. Any other index was the emoji
 * keyboard's popup.
 */
public final /* synthetic */ class DispatchRunnable implements Runnable {

    public final /* synthetic */ int caseIndex;

    public final /* synthetic */ Object target;

    public /* synthetic */ DispatchRunnable(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            // Used by ChatItemPickerFragment.applyListPosition to refresh the empty-state layout.
            case 0:
                ((ChatItemPickerFragment) this.target).updateEmptyState();
                return;
            case 1:
                MessageStatusDetailsActivity.scrollToFirstPosition((MessageStatusDetailsActivity) this.target);
                return;
            case 2:
                TextMessageViewHolder.runDeferredUpdate((TextMessageViewHolder) this.target);
                return;
            case 3:
                MessageRepo.get().createMessageLog((MessageEntry) this.target);
                return;
            case 4:
                // Nothing in the tree builds case 4; the first commit's GroupChatCreationActivity.runDelayedUpdate is in no file.
                return;
            case 5:
                ImagePreviewAndDownloadFragmentHelper.showDownloadSuccess((Context) this.target);
                return;
            case 6:
                // GroupMemberMentionFragment refreshes its list in loadData's own lambda; nothing builds case 6.
                return;
            case 7:
                MessageQuoteFragment.runDelayedUpdate((MessageQuoteFragment) this.target);
                return;
            case 8:
                // SignalFingerPrintActivity logs the scan in onQrScanned's own lambda; nothing builds case 8.
                return;
            case 9:
                // Nothing in the tree builds case 9; the first commit's ViewExtensionsKt.runDelayed(View) is in no file.
                return;
            default:
                // the emoji keyboard (app/emoji/keyboard) is left out: nothing constructs it
                return;
        }
    }
}
