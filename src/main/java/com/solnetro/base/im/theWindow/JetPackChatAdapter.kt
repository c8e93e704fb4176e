/*
 * Adapts a paged list of Message rows into chat bubbles for a RecyclerView. getItemViewType turns
 * each row's direction (messageType) and mime type into a numeric view type, onCreateViewHolder
 * inflates the holder and layout for that number, and onBindViewHolder works out the date
 * separator, floating and name flags from the neighbouring rows before handing the row to its
 * holder. Each bind then queues onSeenSenderCheck on Executor, which updates the shared
 * MessageCountClearer and may ask for history through HistorySyncState. The numbers returned by
 * getItemViewType must match the cases in onCreateViewHolder, or rows fall back to empty bubbles.
 */
package com.solnetro.base.im.theWindow

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solnetro.base.apputil.dialer.DialerServiceValues
import com.solnetro.base.apputil.utils.date_time.ChatDateTimeFormatter
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.entities.message.Message
import com.solnetro.base.data.mime.MimeType
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.data.util.ChatUtil
import com.solnetro.base.im.R
import com.solnetro.base.im.chat_window.viewHolders.AudioMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.CallViewHolder
import com.solnetro.base.im.chat_window.viewHolders.ContactMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.DataUsageRestrictedMessagesViewHolder
import com.solnetro.base.im.chat_window.viewHolders.DocumentMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.E2EViewHolder
import com.solnetro.base.im.chat_window.viewHolders.EmptyMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.EventMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.ImageAndVideoMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.LocationMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.MediaMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.NumberChangedMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.PollMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.SystemMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.TextMessageViewHolder
import com.solnetro.base.im.chat_window.viewHolders.UserAccountDeleteViewHolder
import com.solnetro.base.im.values.MessageType
import com.solnetro.base.other.helper_chat.ChatWindowEventHook
import com.elvalio.api.fileApi.ApiClient
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetchManager
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetchType
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryFetcher
import com.solnetro.base.other.helper_chat.ChatProperties
import com.elvalio.itelmobiledialer.types.ChatWindowEvent
import com.elvalio.itelmobiledialer.util.DateFormats
import com.elvalio.itelmobiledialer.util.MessageCountClearer
import com.elvalio.itelmobiledialer.util.SeenSenderTask
import history.HistorySyncState
import app.state.FeatureFlags2
import java.text.SimpleDateFormat
import java.util.HashMap
import timber.log.Timber

/**
 * PagingDataAdapter over Message rows. DIFF_CALLBACK decides which rows are rebound when a new
 * page list arrives, and callback is passed only to the location holders.
 */
class JetPackChatAdapter(
    endToEndEncryption: Boolean,
    private val messageType: MessageType,
    val callback: LocationMessageViewHolder.ChatItemCallback?
) :
    PagingDataAdapter<Message, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Holds the constructor flag as an Int, 1 for true and 0 for false, set once in init.
     */
    private val endToEndEncryption: Int

    init {
        this.endToEndEncryption = if (endToEndEncryption) 1 else 0
    }

    /**
     * Returns true only for a loaded row whose messageType is neither 2 nor 3 and whose mime type
     * is not Deleted, Call, Group_Call, NumberChange, ChatCleared or UserDeleted. A placeholder
     * row gives false, and so does any exception from getItem, such as an out-of-range index. For
     * example, a messageType 1 Text row is quotable, but a messageType 1 Call row is not.
     */
    fun checkIsMessageQuotable(i: Int): Boolean {
        var quotable = true
        try {
            val message = getItem(i)
            if (message != null) {
                val messageType = message.messageType
                if (messageType == 2 || message.mimeType == MimeType.Deleted || messageType == 3 || message.mimeType == MimeType.Call || message.mimeType == MimeType.Group_Call || message.mimeType == MimeType.NumberChange || message.mimeType == MimeType.ChatCleared || message.mimeType == MimeType.UserDeleted) {
                    quotable = false
                }
                return quotable
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return false
    }

    /**
     * View types come in pairs by direction. Rows with messageType 1 or 4 get the numbers that
     * onCreateViewHolder inflates with the received layouts (51, 54, 58, ...), and all other rows
     * get the sent ones (1, 4, 8, ...). Call, Group_Call, System, NumberChange and UserDeleted
     * share one number in both directions. For example, messageType 4 with Audio gives 54, so an
     * AudioMessageViewHolder with audio_bubble_received is built. Any row not matched here, and
     * any placeholder, gets 101, the empty bubble.
     */
    public override fun getItemViewType(i: Int): Int {
        val message: Message? = getItem(i)
        if (message != null) {
            // message held back by the data usage restriction
            if (message.deliveryStatus == 7347) {
                return 10
            }
            // The restricted-delivery check above runs first, so it wins over every mime type
            // below.
            val messageType = message.messageType
            if (messageType == 1 || messageType == 4) {
                when (message.mimeType) {
                    MimeType.Text, MimeType.Link, MimeType.Dummy, MimeType.DecryptionFailed, MimeType.Deleted -> return 51
                    MimeType.Event -> return 72
                    MimeType.Poll -> return 74
                    MimeType.Image, MimeType.Video -> return 5
                    MimeType.GIF, MimeType.Sticker, MimeType.CallRejectSticker, MimeType.StaticSticker -> return 6
                    MimeType.Location -> return 58
                    MimeType.Document -> return 59
                    MimeType.LocationRequest -> return 53
                    MimeType.Audio -> return 54
                    MimeType.Contact -> return 52
                    MimeType.Call -> return 103
                    MimeType.Group_Call, MimeType.System -> return 100
                    MimeType.NumberChange -> return 75
                    MimeType.UserDeleted -> return 76
                    // A ChatCleared row is shown as a system bubble only at position 0. At any
                    // other position the when ends with no return and the row falls through to
                    // 101.
                    MimeType.ChatCleared -> {

                        if (i == 0) return 100
                    }
                    else -> {}
                }
            } else {
                when (message.mimeType) {
                    MimeType.Text, MimeType.Link, MimeType.Dummy, MimeType.Deleted -> return 1
                    MimeType.Event -> return 70
                    MimeType.Poll -> return 73
                    MimeType.Image, MimeType.Video -> return 55
                    MimeType.GIF, MimeType.Sticker, MimeType.CallRejectSticker, MimeType.StaticSticker -> return 56
                    MimeType.Location -> return 8
                    MimeType.Document -> return 9
                    MimeType.LocationRequest -> return 3
                    MimeType.Audio -> return 4
                    MimeType.Contact -> return 2
                    MimeType.Call -> return 103
                    MimeType.Group_Call, MimeType.System -> return 100
                    MimeType.NumberChange -> return 75
                    MimeType.UserDeleted -> return 76
                    MimeType.ChatCleared -> {

                        if (i == 0) return 100
                    }
                    else -> {}
                }
            }
            // Reached by mime types that have no branch in either when, and by ChatCleared rows
            // away from position 0.
            return 101
        }
        // Counts every call made for a placeholder row, so the same unloaded position is counted
        // again each time it is asked for. Nothing in this class resets it.
        nullCount++
        return 101
    }

    /**
     * Wraps getItem so that a placeholder row or any exception, such as an index out of range,
     * yields null instead of throwing.
     */
    fun getMessage(i: Int): Message? {
        var item: Message? = null
        try {
            item = getItem(i)
        } catch (e: Exception) {
        }

        return item
    }

    /**
     * Formats the raw date of the row at i with ApiClient.formatDate. Unlike onBindViewHolder, it
     * does not subtract the time adjustment. An out-of-range index gives an empty string. For a
     * placeholder row, getMessage returns null and the !! throws, which is caught, so the result
     * is also an empty string.
     */
    fun getTimeOfMessage(i: Int): String {
        var s = ""
        if (i >= 0 && i < itemCount) {
            try {
                val dateFormat = DateFormats.dateFormat
                s = ApiClient.formatDate(getMessage(i)!!.date.time)
            } catch (e: Exception) {
            }

        }
        return s
    }

    /**
     * Placeholders are handled first and never reach the flag logic. The separator, floating and
     * name flags all read the rows at i + 1 and i - 1, so binding may touch rows that are not yet
     * loaded, and those count as missing.
     */
    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        Timber.d("LoadingRegulars pos %s/%s -> %s", i, itemCount, getItem(i)?.mimeType)

        if (getItem(i) == null) {
            // A placeholder given a non-empty holder is only redrawn as it stands. Its real
            // content arrives when the page loads and the row is rebound.
            if (holder is EmptyMessageViewHolder) {
                holder.bindView()
            } else {
                holder.itemView.invalidate()
            }
        } else {
            if (holder is E2EViewHolder) {
                holder.bindView()
            } else if (holder is EmptyMessageViewHolder) {
                holder.bindViewForUnknown(getItem(i), i, itemCount)
            } else {
                val message: Message? = getItem(i)
                if (message != null) {
                    var shouldShowDateSeparator: Boolean
                    // The last position always shows a separator, because it has no row at i + 1
                    // to compare with. Its callerId is also stored in the shared
                    // ChatAdapterSpecialData.lastViewedId.
                    if (i == itemCount - 1) {
                        ChatAdapterSpecialData.lastViewedId = message.callerId
                        shouldShowDateSeparator = true
                    } else {
                        shouldShowDateSeparator = false
                        // The separator shows when this row and the row at i + 1 format to
                        // different strings after both times are shifted by
                        // PreferenceDataManager.getTimeAdjustment(). If the next row is unloaded,
                        // or an exception is thrown, the flag stays false.
                        try {
                            val next: Message? = getItem(i + 1)
                            if (next != null) {
                                val simpleDateFormat: SimpleDateFormat =
                                    DateFormats.dateFormat
                                val format1: String = ApiClient.formatDate(
                                    message.date
                                        .time - PreferenceDataManager.getTimeAdjustment()
                                )
                                val format2: String = ApiClient.formatDate(
                                    next.date
                                        .time - PreferenceDataManager.getTimeAdjustment()
                                )
                                if (format1 != format2) {
                                    shouldShowDateSeparator = true
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // isFloating stays false unless FeatureFlags2.groupMessages is on. With the
                    // flag on, it is true at the last position, when the row at i + 1 is unloaded,
                    // when that row differs in messageType, number or comparable date, or when an
                    // exception is thrown. For example, if rows 3, 4 and 5 share sender, type and
                    // date and row 6 does not, then rows 3 and 4 get false and row 5 gets true.
                    var isFloating = false
                    if (FeatureFlags2.groupMessages) {
                        isFloating = (i >= itemCount - 1) || try {
                            val itemAfter: Message? = getItem(i + 1)
                            (itemAfter == null || !(
                                    itemAfter.messageType == message.messageType && itemAfter.number == message.number && ChatDateTimeFormatter.getComparableDate(
                                        itemAfter.date
                                            .time - PreferenceDataManager.getTimeAdjustment()
                                    ) == ChatDateTimeFormatter.getComparableDate(
                                        message.date
                                            .time - PreferenceDataManager.getTimeAdjustment()
                                    )
                                    ))
                        } catch (e: Exception) {
                            Timber.e(e, "FATAL")
                            true
                        }
                    }
                    // The name shows at position 0 or when the loaded item at i - 1 differs in
                    // messageType, number or comparable date. Unlike isFloating, an unloaded
                    // neighbour or an exception gives false here. The whole check is skipped when
                    // the chat is not a group chat.
                    var showName = false
                    if (ChatProperties.isGroupChat) {
                        showName = (i <= 0) || try {
                            val itemBefore = getItem(i - 1)
                            (itemBefore != null && (itemBefore.messageType != message.messageType || itemBefore.number != message.number || ChatDateTimeFormatter.getComparableDate(
                                itemBefore.date.time - PreferenceDataManager.getTimeAdjustment()
                            ) != ChatDateTimeFormatter.getComparableDate(
                                message.date
                                    .time - PreferenceDataManager.getTimeAdjustment()
                            )))
                        } catch (e: Exception) {
                            Timber.e(e, "FATAL")
                            false
                        }
                    }
                    // Kotlin checks the is branches in order and uses the first match, so a holder
                    // type listed earlier wins over any supertype listed later. Call,
                    // NumberChanged and System holders get only the message and the separator
                    // flag, UserAccountDelete gets only the message, and Contact also gets the
                    // position.
                    if (holder is DataUsageRestrictedMessagesViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator, isFloating, showName)
                    } else if (holder is UserAccountDeleteViewHolder) {
                        holder.bindView(message)
                    } else if (holder is ImageAndVideoMessageViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator, isFloating, showName)
                    } else if (holder is MediaMessageViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator, isFloating, showName)
                    } else if (holder is AudioMessageViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator, isFloating, showName)
                    } else if (holder is ContactMessageViewHolder) {
                        holder.bindView(
                            message,
                            shouldShowDateSeparator,
                            isFloating,
                            showName,
                            i
                        )
                    } else if (holder is CallViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator)
                    } else if (holder is NumberChangedMessageViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator)
                    } else if (holder is SystemMessageViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator)
                    } else if (holder is LocationMessageViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator, isFloating, showName)
                    } else if (holder is EventMessageViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator, isFloating, showName)
                    } else if (holder is PollMessageViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator, isFloating, showName)
                    } else if (holder is TextMessageViewHolder) {
                        holder.bindView(message, shouldShowDateSeparator, isFloating, showName)
                    }
                    // The seen check runs on Executor for every loaded row each time it is bound,
                    // so rebinding repeats it. The seenSenders map inside onSeenSenderCheck keeps
                    // a callerId from being counted twice.
                    Executor.ex { onSeenSenderCheck(message) }
                }
            }
        }
    }

    /**
     * Inflates a holder for each view type that getItemViewType can return. Codes 58 and 59 are
     * checked before the when, and only the two location holders receive callback. If a code
     * matches nothing, or inflation throws, control reaches the fallback below, which builds an
     * empty bubble so the RecyclerView always gets a holder.
     */
    public override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        try {
            val from = LayoutInflater.from(viewGroup.getContext())
            if (i == 58) {
                return LocationMessageViewHolder(
                    from.inflate(
                        R.layout.location_bubble_received,
                        viewGroup,
                        false
                    ), callback
                )
            }
            if (i == 59) {
                return DocumentMessageViewHolder(
                    from.inflate(
                        R.layout.document_bubble_received,
                        viewGroup,
                        false
                    )
                )
            }
            when (i) {
                1 -> return TextMessageViewHolder(
                    from.inflate(
                        R.layout.text_bubble_sent,
                        viewGroup,
                        false
                    )
                )

                2 -> return ContactMessageViewHolder(
                    from.inflate(
                        R.layout.contact_bubble_sent,
                        viewGroup,
                        false
                    )
                )

                3 -> return MediaMessageViewHolder(
                    from.inflate(
                        R.layout.image_video_bubble_sent,
                        viewGroup,
                        false
                    )
                )

                4 -> return AudioMessageViewHolder(
                    from.inflate(
                        R.layout.audio_bubble_sent,
                        viewGroup,
                        false
                    )
                )

                5 -> return ImageAndVideoMessageViewHolder(
                    from.inflate(
                        R.layout.image_video_bubble_received,
                        viewGroup,
                        false
                    )
                )

                6 -> return MediaMessageViewHolder(
                    from.inflate(
                        R.layout.image_video_bubble_received,
                        viewGroup,
                        false
                    )
                )

                8 -> return LocationMessageViewHolder(
                    from.inflate(
                        R.layout.location_bubble_sent,
                        viewGroup,
                        false
                    ), callback
                )

                9 -> return DocumentMessageViewHolder(
                    from.inflate(
                        R.layout.document_bubble_sent,
                        viewGroup,
                        false
                    )
                )

                10 -> return DataUsageRestrictedMessagesViewHolder(
                    from.inflate(
                        R.layout.data_restricted_download_anyway_bubble,
                        viewGroup,
                        false
                    )
                )

                51 -> return TextMessageViewHolder(
                    from.inflate(
                        R.layout.text_bubble_received,
                        viewGroup,
                        false
                    )
                )

                52 -> return ContactMessageViewHolder(
                    from.inflate(
                        R.layout.contact_bubble_received,
                        viewGroup,
                        false
                    )
                )

                53 -> return MediaMessageViewHolder(
                    from.inflate(
                        R.layout.image_video_bubble_received,
                        viewGroup,
                        false
                    )
                )

                54 -> return AudioMessageViewHolder(
                    from.inflate(
                        R.layout.audio_bubble_received,
                        viewGroup,
                        false
                    )
                )

                55 -> return ImageAndVideoMessageViewHolder(
                    from.inflate(
                        R.layout.image_video_bubble_sent,
                        viewGroup,
                        false
                    )
                )

                56 -> return MediaMessageViewHolder(
                    from.inflate(
                        R.layout.image_video_bubble_sent,
                        viewGroup,
                        false
                    )
                )
                72 -> return EventMessageViewHolder(
                    from.inflate(
                        R.layout.event_bubble_receive,
                        viewGroup,
                        false
                    )
                )

                73 -> return PollMessageViewHolder(
                    from.inflate(
                        R.layout.poll_bubble_sent, viewGroup,
                        false
                    )
                )

                74 -> return PollMessageViewHolder(
                    from.inflate(
                        R.layout.poll_bubble_receive, viewGroup,
                        false
                    )
                )

                70 -> return EventMessageViewHolder(
                    from.inflate(
                        R.layout.event_bubble_sent, viewGroup,
                        false
                    )
                )
                75 -> return NumberChangedMessageViewHolder(
                    from.inflate(
                        R.layout.number_change_message_bubble,
                        viewGroup,
                        false
                    )
                )

                76 -> return UserAccountDeleteViewHolder(
                    from.inflate(
                        R.layout.user_account_delete_message_bubble,
                        viewGroup,
                        false
                    )
                )

                100 -> return SystemMessageViewHolder(
                    from.inflate(
                        R.layout.system_message_bubble, viewGroup,
                        false
                    )
                )

                101 -> return EmptyMessageViewHolder(
                    from.inflate(
                        R.layout.empty_message_bubble, viewGroup,
                        false
                    )
                )

                102 -> return E2EViewHolder(
                    from.inflate(
                        R.layout.end_to_end_bubble, viewGroup,
                        false
                    )
                )

                103 -> return CallViewHolder(
                    from.inflate(
                        R.layout.missed_call_bubble, viewGroup,
                        false
                    )
                )
            }
        } catch (e: Exception) {
            Timber.e(e)
            e.printStackTrace()
        }
        // Fallback for unknown codes and for caught exceptions. It inflates outside the try, so an
        // exception here still reaches the caller.
        val from = LayoutInflater.from(viewGroup.getContext())
        return EmptyMessageViewHolder(
            from.inflate(
                R.layout.empty_message_bubble, viewGroup,
                false
            )
        )
    }


    /**
     * Starts quick selection and quotation of a message.
     *
     * @param index Index of the message to be selected and quoted.
     */
    fun quickSelectionAndQuote(index: Int) {
        // The row is read again after the check and sent as the event payload, so only rows that
        // passed the quotable rules reach ChatWindowEventHook.
        if (checkIsMessageQuotable(index)) {
            ChatWindowEventHook.dispatchEvent(
                ChatWindowEvent.QuickMessageSelectionAndQuote,
                getItem(index)
            )
        }
    }

    /**
     * Public counter that getItemViewType increments for each placeholder lookup.
     */
    var nullCount = 0

    companion object {

        /**
         * Items count as the same message when callerId matches. Contents count as equal only if
         * delivery status, content, mime type and importance all match, the callerId is not in
         * fileUploadDownloadProgressQueue and the item is not downloading now. So an item whose
         * callerId is in that queue always compares as changed and is rebound on every
         * new page list.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Message> = object : DiffUtil.ItemCallback<Message>() {
            override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem.callerId == newItem.callerId
            }

            override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
                return oldItem.deliveryStatus == newItem.deliveryStatus && !DialerServiceValues.fileUploadDownloadProgressQueue.contains(
                    newItem.callerId
                ) && !ChatUtil.isDownloadingNow(newItem) && oldItem.content == newItem.content && oldItem.mimeType == newItem.mimeType && oldItem.isImportantMessage == newItem.isImportantMessage && areReactionsTheSame(
                    oldItem,
                    newItem
                )
            }

            // Always returns true, so reactions on their own never mark a row as changed.
            private fun areReactionsTheSame(oldItem: Message, newItem: Message): Boolean {
                return true
            }
        }

        /**
         * Checks the seen status of a sender for a given message.
         * If the message has not been seen before, the sender's Call ID is marked as seen.
         *
         * @param item Message for which the seen status check is to be performed.
         */
        @JvmStatic fun onSeenSenderCheck(item: Message) {
            // Locking the singleton keeps two Executor tasks from both finding a callerId missing
            // and counting the same message twice. Nothing is counted or sent while the clearer is
            // inactive.
            val messageCountClearer: MessageCountClearer = MessageCountClearer.getInstance()
            synchronized(messageCountClearer) {
                if (messageCountClearer.active) {
                    val messageType: Int = item.messageType
                    val mimeType = item.mimeType
                    // Counts a message only when messageType is 1, notification is 1, the mime
                    // type is not system-like, and the callerId is not yet in seenSenders. Marking
                    // the callerId right after counting makes later binds of the same row skip it.
                    if (messageType == 1 && item.notification == 1 && !(mimeType == MimeType.System || mimeType == MimeType.Group_Call || mimeType == MimeType.Call || mimeType == MimeType.CallRejectSticker || mimeType == MimeType.DecryptionFailed || mimeType == MimeType.Deleted || mimeType == MimeType.UserDeleted)) {
                        if (!messageCountClearer.seenSenders
                                .containsKey(item.callerId)
                        ) {
                            MessageCountClearer.countMessage(item)
                            messageCountClearer.seenSenders
                                .putBoolean(item.callerId, true)
                        }
                    } else if (item.notification == 1 && (messageType == 2 || mimeType == MimeType.System || mimeType == MimeType.Group_Call || mimeType == MimeType.Call || mimeType == MimeType.CallRejectSticker || mimeType == MimeType.DecryptionFailed || mimeType == MimeType.Deleted || mimeType == MimeType.UserDeleted)) {
                        Timber.d("SeenSenderCheck MessageType.SYSTEM")
                        if (item.notification != 0) {
                            Executor.ex(SeenSenderTask(item, 0))
                        }
                    } else if (messageType == 4) {
                        Timber.d("SeenSenderCheck MessageType.RECEIVED_SMS")
                        if (item.notification != 0) {
                            Executor.ex(SeenSenderTask(item, 1))
                        }
                    }
                }
            }
            // Each pending timestamp at or after this message's date may ask for the chat's history from there. cache
            // holds the last request time per timestamp, and a missing entry reads as 0, so the
            // first request always goes out.
            if (HistorySyncState.enabled && item != null) {
                // The pending timestamps are compared with the message date, so binding an older
                // message can trigger requests for several pending timestamps at once.
                for (e in HistorySyncState.pendingItems) {
                    if (e >= item.date.time) {
                        val cache: HashMap<Long, Long> = HistorySyncState.cache
                        synchronized(cache) {
                            val lastRequestTime = cache.getOrDefault(e, 0.toLong())
                            val currentTimeMillis = System.currentTimeMillis()
                            // at most one request per timestamp every 20 seconds
                            if (currentTimeMillis - lastRequestTime > 20000) {
                                // The history key is the groupId when it is non-empty, with true
                                // passed as the second argument. Otherwise the number is used,
                                // with false.
                                val groupId = item.groupId
                                val number = item.number
                                val empty = TextUtils.isEmpty(groupId)
                                IMHistoryFetcher(if (empty) number else groupId, !empty, IMHistoryFetchManager(IMHistoryFetchType.IM_HISTORY_FETCH_USER_WISE, true)).fetchHistoryFrom(e)
                                // The request time is stored only after fetchHistoryFrom returns.
                                // If it throws, the entry is not updated, and the next bind tries
                                // again. The whole fetch runs while holding the cache lock.
                                cache[e] = currentTimeMillis
                            }
                        }
                    }
                }
            }
        }
    }
}
