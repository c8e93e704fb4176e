/*
 * Shows a paged list of chat messages in a RecyclerView, one bubble per message. getItemViewType
 * turns each message's status code, confide flag, direction and mime type into an integer view
 * type. onCreateViewHolder turns that same integer into a holder class and layout, so the two
 * tables must be changed together when a type is added. onBindViewHolder first writes date-header
 * and grouping flags onto the message by looking at its neighbours, then passes the message to the
 * matching holder's bind method. The diff callback, with sameReactions, decides which rows the
 * paging library rebinds after a list update, and isSelectable reports which rows may be selected.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.theWindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.appDatabase.entities.Reaction;
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatMessage;
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatTimeFormatter;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.AudioBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.BlockedContactViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.MissedCallViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.ChatClearedViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.ConfideBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.ContactBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.DataRestrictedViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.DocumentBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.EndToEndBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.EmptyMessageViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.EventBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.ImageVideoBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.LocationBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.MediaBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.PollBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.GroupCallBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.TextBubbleViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.viewHolder.SystemMessageViewHolder;
import com.elvalio.itelmobiledialer.chat.chatWindow.helper.BlockHelper;
import com.elvalio.itelmobiledialer.chat.chatWindow.helper.BlockType;
import com.elvalio.itelmobiledialer.chat.chatWindow.helper.ChatWindowConstants;
import com.elvalio.itelmobiledialer.chat.mimeType.MimeType;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.DebugLog;
import com.elvalio.itelmobiledialer.util.Logger;

public final class JetPackChatAdapter extends PagedListAdapter<ChatMessage, RecyclerView.ViewHolder> {

    /**
     * Shared by every adapter instance. Items match by messageId. A matched pair is rebound only
     * when a field compared in areContentsTheSame changes, so a change to any other field, such as
     * isLastInGroup, sender or date, leaves the row as drawn until it is bound for another reason.
     */
    private static DiffUtil.ItemCallback<ChatMessage> diffCallback = new DiffUtil.ItemCallback<ChatMessage>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChatMessage oldChatMessage, @NonNull ChatMessage newChatMessage) {
            return oldChatMessage.messageId.equals(newChatMessage.messageId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChatMessage oldChatMessage, @NonNull ChatMessage newChatMessage) {
            // showDate and isFirstInGroup are written by onBindViewHolder onto the message objects
            // themselves, so these checks compare the flags as they stood after each object's last
            // bind. contactNumber, content and mimeType are compared with equals, which throws if
            // the old message's field is null.
            return (
                oldChatMessage.statusCode == newChatMessage.statusCode &&
                    oldChatMessage.contactNumber.equals(newChatMessage.contactNumber) &&
                    oldChatMessage.isFirstInGroup == newChatMessage.isFirstInGroup &&
                    oldChatMessage.content.equals(newChatMessage.content) &&
                    oldChatMessage.deliveryStatus == newChatMessage.deliveryStatus &&
                    oldChatMessage.readStatus == newChatMessage.readStatus &&
                    oldChatMessage.showDate == newChatMessage.showDate &&
                    oldChatMessage.downloadStatus == newChatMessage.downloadStatus &&
                    oldChatMessage.mimeType.equals(newChatMessage.mimeType) &&
                    sameReactions(oldChatMessage, newChatMessage)
            );
        }

    };

    /**
     * Holds the constructor's doDecrement flag as 1 when true and 0 when false.
     */
    private int variant;

    private MessageType messageType;
    /**
     * Tagged logger that records inflation failures in onCreateViewHolder.
     */
    private DebugLog log = new DebugLog("ChatWindow");
    /**
     * Counts getItemViewType calls that found no item at the position, such as a paging
     * placeholder; it is only incremented within this class.
     */
    int unknownTypeCount = 0;


    /**
     * Kind of message list; the constructor stores one of these three values in messageType.
     */
    public enum MessageType {
        REGULAR, FUTURE, INFO
    }

    /**
     * The diff callback is handed to the paging base class, doDecrement is kept as variant, and
     * messageType is stored as given.
     */
    public JetPackChatAdapter(boolean doDecrement, MessageType messageType) {
        super(diffCallback);
        this.variant = doDecrement ? 1 : 0;
        this.messageType = messageType;
    }


    /**
     * Builds a holder for a view type produced by getItemViewType. Codes 1 to 10 and 51 to 59
     * cover the two direction tables, 70 to 75 cover events, polls and voice-mail, and 100 to 105
     * cover notice rows. One holder class may serve several layouts; for example,
     * MediaBubbleViewHolder serves media, sticker and location-request bubbles.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Codes 28, 29 and 70 are tested ahead of the switch. 28 and 29 are the
            // location-request codes from the other-direction and direction 1 or 4 tables. 70 is
            // the event code from the other-direction table, and its counterpart 72 is handled
            // inside the switch.
            if (viewType == 28) {
                return new MediaBubbleViewHolder(inflater.inflate(R.layout.location_request_bubble_sent, parent, false));
            } else if (viewType == 29) {
                return new MediaBubbleViewHolder(inflater.inflate(R.layout.location_request_bubble_received, parent, false));
            } else if (viewType == 70) {
                return new EventBubbleViewHolder(inflater.inflate(R.layout.event_bubble_sent, parent, false));
            }
            switch (viewType) {
                case 1:
                    return new TextBubbleViewHolder(inflater.inflate(R.layout.text_bubble_sent, parent, false));
                case 2:
                    return new ContactBubbleViewHolder(inflater.inflate(R.layout.contact_bubble_sent, parent, false));
                case 3:
                    return new MediaBubbleViewHolder(inflater.inflate(R.layout.media_bubble_sent, parent, false));
                case 4:
                    return new AudioBubbleViewHolder(inflater.inflate(R.layout.audio_bubble_sent, parent, false));
                // 5 and 6 sit in the low range but are what getItemViewType returns for direction
                // 1 or 4, which is why they inflate the layouts named received. 55 and 56 inflate
                // the sent ones.
                case 5:
                    return new ImageVideoBubbleViewHolder(inflater.inflate(R.layout.image_video_bubble_received, parent, false));
                case 6:
                    return new MediaBubbleViewHolder(inflater.inflate(R.layout.sticker_gif_bubble_received, parent, false));
                case 7:
                    return new ConfideBubbleViewHolder(inflater.inflate(R.layout.confide_bubble_sent, parent, false));
                case 8:
                    return new LocationBubbleViewHolder(inflater.inflate(R.layout.location_bubble_sent, parent, false));
                case 9:
                    return new DocumentBubbleViewHolder(inflater.inflate(R.layout.document_bubble_sent, parent, false));
                case 10:
                    // Code 10 comes only from statusCode 7347, whatever the direction or mime
                    // type.
                    return new DataRestrictedViewHolder(inflater.inflate(R.layout.data_restricted_download_anyway_bubble, parent, false));


                // 51 to 59 mirror 1 to 9 for the other direction table, except that 55 and 56
                // inflate sent layouts as noted above.
                case 51:
                    return new TextBubbleViewHolder(inflater.inflate(R.layout.text_bubble_received, parent, false));
                case 52:
                    return new ContactBubbleViewHolder(inflater.inflate(R.layout.contact_bubble_received, parent, false));
                case 53:
                    return new MediaBubbleViewHolder(inflater.inflate(R.layout.media_bubble_received, parent, false));
                case 54:
                    return new AudioBubbleViewHolder(inflater.inflate(R.layout.audio_bubble_received, parent, false));
                case 55:
                    return new ImageVideoBubbleViewHolder(inflater.inflate(R.layout.image_video_bubble_sent, parent, false));
                case 56:
                    return new MediaBubbleViewHolder(inflater.inflate(R.layout.sticker_gif_bubble_sent, parent, false));
                case 57:
                    return new ConfideBubbleViewHolder(inflater.inflate(R.layout.confide_bubble_received, parent, false));
                case 58:
                    return new LocationBubbleViewHolder(inflater.inflate(R.layout.location_bubble_received, parent, false));
                case 59:
                    return new DocumentBubbleViewHolder(inflater.inflate(R.layout.document_bubble_received, parent, false));


                case 72:
                    return new EventBubbleViewHolder(inflater.inflate(R.layout.event_bubble_receive, parent, false));
                case 73:
                    return new PollBubbleViewHolder(inflater.inflate(R.layout.poll_bubble_sent, parent, false));
                case 74:
                    return new PollBubbleViewHolder(inflater.inflate(R.layout.poll_bubble_receive, parent, false));
                case 75:
                    return new SystemMessageViewHolder(inflater.inflate(R.layout.system_message_bubble, parent, false));

                // 100 reuses the system-message layout of code 75 but with
                // GroupCallBubbleViewHolder, which getItemViewType picks for both Group_Call and
                // System mime types.
                case 100:
                    return new GroupCallBubbleViewHolder(inflater.inflate(R.layout.system_message_bubble, parent, false));
                case 101:
                    return new EmptyMessageViewHolder(inflater.inflate(R.layout.empty_message_bubble, parent, false));
                case 102:
                    return new EndToEndBubbleViewHolder(inflater.inflate(R.layout.end_to_end_bubble, parent, false));
                case 103:
                    return new MissedCallViewHolder(inflater.inflate(R.layout.missed_call_bubble, parent, false));
                case 104:
                    return new ChatClearedViewHolder(inflater.inflate(R.layout.chat_cleared_bubble, parent, false));
                case 105:
                    return new BlockedContactViewHolder(inflater.inflate(R.layout.blocked_contact_bubble, parent, false));
            }
        } catch (Exception e) {
            // Inflation failures are logged and printed, then rethrown.
            log.logException(e);
            e.printStackTrace();
            throw new IllegalStateException("Failed to create view holder for type " + viewType, e);
        }
        return null;
    }

    /**
     * Grouping flags are computed before any holder's bind, so a holder can read showDate,
     * isFirstInGroup and isLastInGroup from the message it receives.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItem returns null for a position whose page is not loaded yet. The row is only
        // invalidated and gets no data.
        if (getItem(position) == null) {
            holder.itemView.invalidate();
            return;
        }

        // Both holder types receive no data: the method returns before grouping and binding.
        if (holder instanceof EndToEndBubbleViewHolder) {
            return;
        }
        if (holder instanceof EmptyMessageViewHolder) {
            return;
        }
        // date header and grouping with neighbouring messages
        ChatMessage message = getItem(position);
        if (message != null) {

            // showDate becomes true only at the last position, or when the next item's formatDay
            // differs from this one's. For example, if position 4 falls on one day and position 5
            // on the next, item 4 shows its date, and item 5's flag depends on item 6. A null next
            // item leaves the flag false.
            message.showDate = false;

            if (position != getItemCount() - 1) {
                if (getItem(position + 1) != null && !ChatTimeFormatter.formatDay(message.date).equals(ChatTimeFormatter.formatDay(getItem(position + 1).date))) {
                    message.showDate = true;
                }
            } else {
                message.showDate = true;
            }

            // A message starts a group at position 0, or when the previous item differs in
            // direction, sender or day. It ends a group unless the next item matches it on all
            // three. Three such messages in a row give first/last flags of (true,false),
            // (false,false), (false,true). A null previous item leaves isFirstInGroup false, and a
            // null next item leaves isLastInGroup true.
            message.isFirstInGroup = false;
            message.isLastInGroup = true;
            if (position > 0) {
                if (getItem(position - 1) != null && (getItem(position - 1).direction != message.direction || !getItem(position - 1).sender.equals(message.sender) || !ChatTimeFormatter.formatDay(getItem(position - 1).date).equals(ChatTimeFormatter.formatDay(message.date)))) {
                    message.isFirstInGroup = true;
                }
            } else {
                message.isFirstInGroup = true;
            }
            if (position < getItemCount() - 1) {
                if (getItem(position + 1) != null && getItem(position + 1).direction == message.direction && getItem(position + 1).sender.equals(message.sender) && ChatTimeFormatter.formatDay(getItem(position + 1).date).equals(ChatTimeFormatter.formatDay(message.date))) {
                    message.isLastInGroup = false;
                }
            } else {
                message.isLastInGroup = true;
            }
        }

        // The three if blocks below are independent, and DataRestrictedViewHolder sits outside
        // both else-if chains. Within a chain the first matching instanceof wins, so
        // ImageVideoBubbleViewHolder is tested before MediaBubbleViewHolder. A holder that is an
        // instance of types in two blocks is bound by each.
        if (holder instanceof DataRestrictedViewHolder) {
            ((DataRestrictedViewHolder) holder).bind(message);
        }
        if (holder instanceof ImageVideoBubbleViewHolder) {
            ((ImageVideoBubbleViewHolder) holder).bind(message);
        } else if (holder instanceof MediaBubbleViewHolder) {
            ((MediaBubbleViewHolder) holder).bind(message);
        } else if (holder instanceof AudioBubbleViewHolder) {
            ((AudioBubbleViewHolder) holder).bind(message);
        } else if (holder instanceof ContactBubbleViewHolder) {
            ((ContactBubbleViewHolder) holder).bindContact(message);
        } else if (holder instanceof MissedCallViewHolder) {
            // Missed-call and blocked-contact rows set their date and time from message.timestamp
            // here. The date line is visible only when showDate was set above.
            MissedCallViewHolder missedCallViewHolder = (MissedCallViewHolder) holder;
            if (message.showDate) {
                missedCallViewHolder.dateText.setVisibility(View.VISIBLE);
                missedCallViewHolder.dateText.setText(ChatTimeFormatter.formatDate(message.timestamp));
            } else {
                missedCallViewHolder.dateText.setVisibility(View.GONE);
            }
            missedCallViewHolder.timeText.setText(ChatTimeFormatter.formatTime(message.timestamp));
            missedCallViewHolder.bind(message);
        } else if (holder instanceof SystemMessageViewHolder) {
            ((SystemMessageViewHolder) holder).bind(message);
        } else if (holder instanceof GroupCallBubbleViewHolder) {
            ((GroupCallBubbleViewHolder) holder).bind(message);
        } else if (holder instanceof BlockedContactViewHolder) {
            BlockedContactViewHolder contactViewHolder = (BlockedContactViewHolder) holder;

            if (message.showDate) {
                contactViewHolder.dateText.setVisibility(View.VISIBLE);
                contactViewHolder.dateText.setText(ChatTimeFormatter.formatDate(message.timestamp));
            } else {
                contactViewHolder.dateText.setVisibility(View.GONE);
            }
            contactViewHolder.timeText.setText(ChatTimeFormatter.formatTime(message.timestamp));
            // Only BLOCKED sets a click listener, which unblocks message.contactNumber from the
            // chat window activity captured at bind time. UNBLOCKED only sets the text. Any other
            // type clears the text. The listener is cleared for every type other than BLOCKED.
            BlockType type = BlockHelper.getBlockType(message.contactNumber);
            Logger.debug("blocking", "blocktype: " + type + " " + message.contactNumber);
            Activity activity = (Activity) ChatWindowActivity.getInstance();
            // Cleared before the type check because holders are recycled, and a listener left from
            // an earlier BLOCKED row would otherwise stay active on this row.
            contactViewHolder.unblockView.setOnClickListener(null);
            if (type == BlockType.BLOCKED) {
                contactViewHolder.messageText.setText(AppContext.context.getString(R.string.you_blocked_this_contact_tap_unblock));
                contactViewHolder.unblockView.setOnClickListener(v -> BlockHelper.unblockContact(activity, message.contactNumber));
            } else if (type == BlockType.UNBLOCKED) {
                contactViewHolder.messageText.setText(R.string.you_unblocked_this_contact);
            } else {
                contactViewHolder.messageText.setText("");
            }
        }
        // This chain runs after the first one for every holder. Its ordering decides the bind in
        // the same way.
        if (holder instanceof LocationBubbleViewHolder) {
            ((LocationBubbleViewHolder) holder).bind(message);
        } else if (holder instanceof EventBubbleViewHolder) {
            ((EventBubbleViewHolder) holder).bind(message);
        } else if (holder instanceof PollBubbleViewHolder) {
            ((PollBubbleViewHolder) holder).bind(message);
        } else if (holder instanceof TextBubbleViewHolder) {
            ((TextBubbleViewHolder) holder).bind(message);
        }

    }

    /**
     * statusCode 7347 takes precedence over everything, then isConfide gives 57 for direction 1
     * and 7 otherwise. After that, direction picks a table and mime type picks the code. Direction
     * 1 or 4 uses 51 to 59 plus 5, 6, 29, 72 and 74; any other direction uses 1 to 9 plus 55, 56,
     * 28, 70 and 73. Call, group-call, system, cleared, block and voice-mail codes are the same in
     * both. For example, direction 4 with GIF gives 6, a MediaBubbleViewHolder on the received
     * sticker layout, and direction 2 with Poll gives 73.
     */
    @Override
    public int getItemViewType(int position) {

        ChatMessage message = getItem(position);
        if (message != null) {

            if (message.statusCode == 7347) { // shown as a data-restricted download prompt
                return 10;
            } else if (message.isConfide) {
                if (message.direction == 1) return 57;
                else return 7;
            }

            if (message.direction == 1 || message.direction == 4) {
                switch (message.mimeType) {
                    case Text:
                    case Link:
                    case Dummy:
                    case Deleted:
                        return 51;
                    case Event:
                        return 72;
                    case Poll:
                        return 74;
                    case Image:
                    case Video:
                        return 5;
                    case Sticker:
                    case StaticSticker:
                    case GIF:
                    case CallRejectSticker:
                        return 6;
                    case Contact:
                        return 52;
                    case Audio:
                        return 54;
                    case Location:
                        return 58;
                    case Document:
                        return 59;
                    case LocationRequest:
                        return 29;
                    case Call:
                        return 103;
                    case Group_Call:
                    case System:
                        return 100;
                    case ChatCleared:
                        return 104;
                    case BlockUnblock:
                        return 105;
                    case VoiceMail:
                        return 75;

                    // Mime types not listed fall back to 101, the empty-message holder that
                    // onBindViewHolder leaves unbound.
                    default:
                        return 101;
                }
            } else {
                switch (message.mimeType) {
                    case Text:
                    case Link:
                    case Dummy:
                    case Deleted:
                        return 1;
                    case Event:
                        return 70;
                    case Poll:
                        return 73;
                    case Image:
                    case Video:
                        return 55;
                    case Sticker:
                    case StaticSticker:
                    case GIF:
                    case CallRejectSticker:
                        return 56;
                    case Contact:
                        return 2;
                    case Audio:
                        return 4;
                    case Location:
                        return 8;
                    case Document:
                        return 9;
                    case LocationRequest:
                        return 28;
                    case Call:
                        return 103;
                    case Group_Call:
                    case System:
                        return 100;
                    case ChatCleared:
                        return 104;
                    case BlockUnblock:
                        return 105;
                    case VoiceMail:
                        return 75;


                    default:
                        return 101;
                }
            }
        } else {
            // No item at this position, so the count rises and the method falls through to 101.
            unknownTypeCount++;
        }
        return 101;

    }

    /**
     * Returns false whenever the session mode equals SELECTION_DISABLED_MODE ignoring case, or the
     * position holds no item. Otherwise it returns false for direction 2 or 3, for confide
     * messages, and for the Deleted, System, VoiceMail, Call, Group_Call, ChatCleared and
     * BlockUnblock mime types. Everything else returns true, for example a direction 1 Text or a
     * direction 4 Image.
     */
    public boolean isSelectable(int position) {
        if (ChatWindowConstants.SELECTION_DISABLED_MODE.equalsIgnoreCase(UserSession.getCurrentMode()))
            return false;
        ChatMessage message = getItem(position);
        if (message == null) return false;
        if (message.direction == 2 || message.mimeType == MimeType.Deleted || message.mimeType == MimeType.System || message.mimeType == MimeType.VoiceMail || message.direction == 3 || message.isConfide || message.mimeType == MimeType.Call || message.mimeType == MimeType.Group_Call || message.mimeType == MimeType.ChatCleared || message.mimeType == MimeType.BlockUnblock) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Two null lists count as equal, while one null list or a size mismatch counts as different.
     * Otherwise entries are compared position by position on sender and reactionIndex, with a null
     * entry matching only a null entry. The same reactions in another order, such as [A, B]
     * against [B, A] with distinct senders, therefore count as changed and the row is rebound.
     */
    static boolean sameReactions(@NonNull ChatMessage oldChatMessage, @NonNull ChatMessage newChatMessage) {
        if (oldChatMessage.reactions == null && newChatMessage.reactions == null)
            return true;
        else if (oldChatMessage.reactions != null && newChatMessage.reactions == null) {
            return false;
        } else if (oldChatMessage.reactions == null) {
            return false;
        } else if (oldChatMessage.reactions.size() != newChatMessage.reactions.size()) {
            return false;
        } else {
            for (int i = 0; i < oldChatMessage.reactions.size(); i++) {
                if (oldChatMessage.reactions.get(i) == null && newChatMessage.reactions.get(i) == null)
                    continue;
                else if (oldChatMessage.reactions.get(i) != null && newChatMessage.reactions.get(i) == null) {
                    return false;
                } else if (oldChatMessage.reactions.get(i) == null) {
                    return false;
                }
                // Both entries are non-null from here on. Senders are compared with equals, which
                // throws if the old reaction's sender is null.
                Reaction oldReaction = oldChatMessage.reactions.get(i);
                Reaction newReaction = newChatMessage.reactions.get(i);
                if (!oldReaction.sender.equals(newReaction.sender) || oldReaction.reactionIndex != newReaction.reactionIndex) {
                    return false;
                }
            }
        }
        return true;
    }
}
