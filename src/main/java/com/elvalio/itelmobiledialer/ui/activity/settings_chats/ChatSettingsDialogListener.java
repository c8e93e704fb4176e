package com.elvalio.itelmobiledialer.ui.activity.settings_chats;

import android.content.DialogInterface;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

/**
 * The chat settings dialogs: mode 0 confirms clearing all chats, 1 picks the chat text size
 * (the item's index in chat_text_size_option).
 */
public final class ChatSettingsDialogListener implements DialogInterface.OnClickListener {
    public final ChatSettingsActivity activity;
    public final int mode;

    public ChatSettingsDialogListener(ChatSettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            Executor.ex(() -> MessageRepo.get().deleteAllMessages());
        } else {
            PreferenceDataManager.setTextSize(which);
        }
        dialog.dismiss();
    }
}
