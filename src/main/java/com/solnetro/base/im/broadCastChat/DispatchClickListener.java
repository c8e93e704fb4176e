package com.solnetro.base.im.broadCastChat;

import android.view.View;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.solnetro.base.data.api.json.JsonEventMessage;
import com.solnetro.base.data.api.json.JsonNumberChangeMessage;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.chatReaction.ChatReactionInputAdapter;
import com.solnetro.base.im.chatReaction.ReactionInput;
import com.solnetro.base.im.chat_window.bottom_fragments.EmoGifStickerFragment;
import com.solnetro.base.im.chat_window.viewHolders.ContactMessageViewHolder;
import com.solnetro.base.im.chat_window.viewHolders.EventMessageViewHolder;
import com.solnetro.base.im.chat_window.viewHolders.LocationMessageViewHolder;
import com.solnetro.base.im.chat_window.viewHolders.NumberChangedMessageViewHolder;
import com.solnetro.base.im.group.AdapterGroupMemberItem;
import com.solnetro.base.im.group.GroupDetailsActivity;
import com.solnetro.base.im.group.GroupDetailsViewListenerImpl;
import com.solnetro.base.im.mediaDetails.LinksFragment;
import com.solnetro.base.im.theWindow.mention.GroupMemberMentionFragment;
import com.solnetro.base.im.ui.SignalFingerPrintActivity;


/**
 * Routes a click to the handler chosen by {@code kind}, passing {@code object} and {@code tag} as its arguments.
 */
public final  class DispatchClickListener implements  View.OnClickListener{
    /**
     * Values 0 to 11 pick a named handler, any other value was the emoji keyboard's GIF search. The
     * object and tag pair must match the casts in the chosen case.
     */
    private final int kind;

    private final Object object;

    private final Object tag;

    /**
     * Nothing is checked here. A wrong kind or argument type shows up only as ClassCastException
     * at click time.
     */
    public DispatchClickListener(int kind, Object object, Object tag) {
        this.kind = kind;
        this.object = object;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        switch (kind){
            case 0: BroadcastChatDetailsActivity.onMemberInfoClick((BroadcastChatDetailsActivity) object,(AdapterGroupMemberItem) tag,view);break;
            case 1:BroadcastChatDetailsActivity.onSendMessageClick((BroadcastChatDetailsActivity) object,(String) tag,view);break;
            case 2:ChatReactionInputAdapter.handleReactionClick((ChatReactionInputAdapter) object,(ReactionInput) tag,view);break;
            case 3:// EmoGifStickerFragment handles its tab clicks in its own listener; nothing builds case 3.
                break;
            case 4:ContactMessageViewHolder.onContactMessageClick((ContactMessageViewHolder) object,(Message) tag,view);break;
            case 5:EventMessageViewHolder.addToCalendar((EventMessageViewHolder) object, (JsonEventMessage) tag,view);break;
            case 6:LocationMessageViewHolder.dispatchSharedLocationClick((LocationMessageViewHolder) object,(Message) tag,view);break;
            case 7:NumberChangedMessageViewHolder.dispatchNewNumberClick((NumberChangedMessageViewHolder) object,(JsonNumberChangeMessage) tag,view);break;
            case 8:// GroupDetailsViewListenerImpl opens the chat in its own listener; nothing builds case 8.
                break;
            // Here object is the link string and tag is the holder, the reverse of most cases,
            // where object is the owning screen or adapter.
            case 9:LinksFragment.LinkItemAdapter.openLink((String) object,(LinksFragment.LinkItemAdapter.LinkItemHolder) tag,view);break;
            case 10:if (((GroupMemberMentionFragment) object).getMemberClickListener() != null) ((GroupMemberMentionFragment) object).getMemberClickListener().onMemberClicked((GroupMemberMentionFragment.Member) tag);break;
            case 11:// SignalFingerPrintActivity asks for the camera in its own listener; nothing builds case 11.
                break;
            default:
                // the emoji keyboard (app/emoji/keyboard) is left out: nothing constructs it
                break;
        }
    }
}
