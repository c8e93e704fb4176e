package com.solnetro.base.im.theWindow.quote;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.util.Message;
import com.solnetro.base.im.chatList.picker.DispatchRunnable;
import com.solnetro.base.im.databinding.MessageQuoteFragmentViewBinding;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;
import com.solnetro.base.other.helper_chat.MessageQuoteInfo;

/**
 * The quote bar above the chat input: shows the message being replied to (MessageQuoteInfo), its
 * sender, text and, for an image or video, the file; the close button leaves quote mode.
 */
public class MessageQuoteFragment extends Fragment {

    private MessageQuoteFragmentViewBinding binding;

    private final MessageQuoteBindingData quoteBindingData = new MessageQuoteBindingData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MessageQuoteFragmentViewBinding.inflate(inflater, container, false);
        binding.ivCloseQuote.setOnClickListener(v -> ChatWindowEventHook.dispatchEvent(ChatWindowEvent.ExitQuoteMode));
        Executor.ex(() -> {
            Cursor cursor = MessageRepo.get().getMessagesByOCID(MessageQuoteInfo.quoteMessageOriginatorCallId);
            if (cursor != null && cursor.moveToFirst()) {
                Message quoted = new Message(cursor);
                // A sent message (type 0) is the user's own ("You"), whose sender field holds the chat's peer.
                quoteBindingData.name = NameResolver.getQuoteMessageDisplayName(quoted.sender, quoted.messageType);
                quoteBindingData.message = quoted.content;
                if (quoted.mimeType == MimeType.Image || quoted.mimeType == MimeType.Video) {
                    quoteBindingData.filePath = quoted.filePathLocal;
                    quoteBindingData.previewVisibility = View.VISIBLE;
                    quoteBindingData.videoIconVisibility = quoted.mimeType == MimeType.Video ? View.VISIBLE : View.GONE;
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            Gui.get().run(new DispatchRunnable(this, 7));
        });
        return binding.getRoot();
    }

    /** Shows the loaded quote (chatList.picker.DispatchRunnable case 7). */
    public static void runDelayedUpdate(MessageQuoteFragment fragment) {
        fragment.binding.setQuoteBindingData(fragment.quoteBindingData);
    }
}
