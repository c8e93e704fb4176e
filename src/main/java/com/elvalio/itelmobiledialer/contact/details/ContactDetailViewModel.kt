/*
 * Holds the observable state of a contact's detail screen as LiveData fields, most starting empty,
 * false or zero, plus actions that read or change that contact's stored data. loadMuteStatus fills
 * the two mute flags from preferences. onHandleSpam works on the IO dispatcher to send a block
 * request and clear the chat, then reports the outcome through spamMessageDeleted. makeFav writes
 * the favorite mark to the database. The companion maps a presence state to an icon, which also
 * sets the starting value of the presence field, and turns a last-seen timestamp into display
 * text.
 */
package com.elvalio.itelmobiledialer.contact.details

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alaap.app.R
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.utils.date_time.TimeUtil
import com.solnetro.base.data.db.AppDatabase
import com.solnetro.base.data.db.repo.ContactRepo
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsBlockRequest
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsBlockedMembersBody
import com.elvalio.itelmobiledialer.signalling.data.PresenceState
import com.elvalio.itelmobiledialer.util.BurnNoticeSender
import config.FeatureFlags
import io.MediaExtensionUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.SessionManager
import timber.log.Timber

/**
 * Fields marked JvmField are exposed to Java callers as plain fields rather than getters; the
 * unmarked ones are reached through Kotlin properties.
 */
class ContactDetailViewModel : BaseViewModel() {

    @JvmField
    val displayName = MutableLiveData("")
    @JvmField
    val number      = MutableLiveData("")
    @JvmField
    val presenceText = MutableLiveData("")
    @JvmField
    val avatarUrl: MutableLiveData<String> = MutableLiveData("")
    val statusMessage: MutableLiveData<String> = MutableLiveData("")
    /**
     * Starts on the away icon. The value comes from the companion's presenceIcon, so it is
     * resolved when the view model is built.
     */
    @JvmField
    val presence: MutableLiveData<Drawable> = MutableLiveData(
        presenceIcon(PresenceState.Away)
    )

    @JvmField
    val notificationMuted = MutableLiveData(false)
    @JvmField
    val ringMuted   = MutableLiveData(false)

    /**
     * The flag is read once, at construction, so a later change to the feature flag does not reach
     * an existing instance.
     */
    val spamEnabled = FeatureFlags.isSpamEnabled()

    @JvmField
    val blocked     = MutableLiveData(false)
    @JvmField
    val spam        = MutableLiveData(false)
    @JvmField
    val favorite    = MutableLiveData(false)
    val hidden      = MutableLiveData(false)
    val pinned      = MutableLiveData(false)
    val archived    = MutableLiveData(false)
    val verified    = MutableLiveData(false)

    @JvmField
    val typing      = MutableLiveData(false)
    @JvmField
    val online      = MutableLiveData(false)
    @JvmField
    val callable    = MutableLiveData(false)
    @JvmField
    val messageable = MutableLiveData(false)
    @JvmField
    val videoCapable = MutableLiveData(false)
    @JvmField
    val shared      = MutableLiveData(false)
    @JvmField
    val reported    = MutableLiveData(false)

    @JvmField
    val imported    = MutableLiveData(false)
    @JvmField
    val exported    = MutableLiveData(false)
    @JvmField
    val synced      = MutableLiveData(false)
    @JvmField
    val backedUp    = MutableLiveData(false)

    @JvmField
    val locked      = MutableLiveData(false)
    @JvmField
    val trusted     = MutableLiveData(false)
    @JvmField
    val ignored     = MutableLiveData(false)
    @JvmField
    val selected    = MutableLiveData(false)

    /**
     * The counters start at zero. Nothing in this class updates them.
     */
    @JvmField
    val unreadCount: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField
    val missedCount: MutableLiveData<Int> = MutableLiveData(0)
    @JvmField
    val callCount    = MutableLiveData(0)
    @JvmField
    val messageCount = MutableLiveData(0)
    @JvmField
    val isSubscriberLiveData = MutableLiveData(false)

    // Read by ContactDetailActionsBinding; nothing in the tree sets it.
    @JvmField
    val showAddCallDataByteLDesign = MutableLiveData(false)

    /**
     * The LiveData is only created the first time `.value` is read on the Lazy. It holds null
     * until onHandleSpam posts its first outcome.
     */
    val spamMessageDeleted = lazy { MutableLiveData<Boolean?>(null) }

    /** Loads the persisted notification and ring mute state; an expired ring mute is cleared. */
    fun loadMuteStatus(keyNumber: String) {
        // postValue is used so the method may run off the main thread. Observers see the new value
        // after the main thread processes it.
        notificationMuted.postValue(
            PreferenceDataManager.quickGet(
                keyNumber + "NOTIFICATION_MUTE_STATUS",
                false
            )
        )

        // The ring mute is stored as an expiry time in milliseconds, and -1 means no entry. For
        // example, a stored 1000 with the clock at 2000 counts as expired, while a stored 5000
        // counts as still muted.
        val muted = if (PreferenceDataManager.quickGet(
                keyNumber + "RING_MUTE_STATUS",
                -1L
            ) != -1L
        ) {
            val nKey = keyNumber + "NOTIFICATION_MUTE_STATUS"
            val rKey = keyNumber + "RING_MUTE_STATUS"
            // When the ring mute has expired, the notification mute key is removed as well. The
            // notificationMuted value already posted above is not corrected in that case, so it
            // reflects the state before the removal.
            if (PreferenceDataManager.quickGet(rKey, -1L) < System.currentTimeMillis()) {
                PreferenceDataManager.quickRemove(nKey)
                PreferenceDataManager.quickRemove(rKey)
                false
            } else true
        } else false

        ringMuted.postValue(muted)
    }

    /**
     * Blocks [keyNumber] if it is not blocked yet and clears its chat history.
     */
    fun onHandleSpam(keyNumber: String) {
        // The whole body runs on the IO dispatcher. Only sending the block request switches to
        // Main.
        viewModelScope.launch(Dispatchers.IO) {
            // A number that is already blocked skips the request, but its chat is still cleared
            // below.
            if (!ContactRepo.get().isBlockedContact(keyNumber)) {
                withContext(Dispatchers.Main) {
                    BurnNoticeSender.getInstance().let { sender ->
                        if (!TextUtils.isEmpty(keyNumber)) {
                            // The request carries a one-item member list holding just this number.
                            // An empty number sends nothing.
                            val args = ArrayList<String>().also { it.add(keyNumber) }
                            val request = WsBlockRequest().apply {
                                body = WsBlockedMembersBody().apply { members = args }
                            }
                            sender.send(request)
                        }
                    }
                }
            }

            // A result of zero or less skips the clearing entirely. In that case nothing is posted
            // to spamMessageDeleted, so observers get no answer.
            val lastMessageDate = MessageRepo.get().lastMessageDate(keyNumber)
            Timber.i("lastMessageDate: $lastMessageDate")
            if (lastMessageDate > 0) {
                // The steps after a successful delete run in this order: dummyWithDate gets the
                // date read before deleting, then a second delete by number runs, then the session
                // is told the chat was cleared, and finally true is posted.
                if (MessageRepo.get().deleteMessageByNumber(keyNumber) > 0) {
                    MessageRepo.get().dummyWithDate(keyNumber, lastMessageDate)
                    MessageRepo.get().deleteMessageByNumber(keyNumber)
                    SessionManager.onChatCleared(keyNumber)
                    spamMessageDeleted.value.postValue(true)
                } else {
                    // This branch covers a chat that had a last-message date but yielded no
                    // deleted rows.
                    spamMessageDeleted.value.postValue(false)
                }
            } else {
                Timber.i("clear chat failed...")
            }
        }
    }

    /** Exporting a contact writes to the phone's contacts, so it needs that permission. */
    val isExportAllowed: Boolean
        get() = ContextCompat.checkSelfPermission(AppContext.getAccess().getContext(),
            Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED

    /** Stores the number's favorite mark. */
    fun makeFav(number: String, favorite: Boolean) {
        // The Boolean is stored as 1 or 0. The call runs on whatever thread invokes makeFav, since
        // no dispatcher is chosen here.
        AppDatabase.get().contactDao().updateFav(number, if (favorite) 1 else 0)
    }

    companion object {

        /**
         * Away, Invisible and Offline share one icon, and Sleep and DoNotDisturb share another.
         * Any state not listed falls to the online icon.
         */
        fun presenceIcon(state: PresenceState): Drawable = when (state) {
            PresenceState.Away        -> MediaExtensionUtil.getDrawable(R.drawable.ic_presence_away)
            PresenceState.Invisible,
            PresenceState.Offline     -> MediaExtensionUtil.getDrawable(R.drawable.ic_presence_away)
            PresenceState.VoiceMail   -> MediaExtensionUtil.getDrawable(R.drawable.ic_presence_voicemail)
            PresenceState.Busy        -> MediaExtensionUtil.getDrawable(R.drawable.ic_presence_busy)
            PresenceState.Sleep,
            PresenceState.DoNotDisturb -> MediaExtensionUtil.getDrawable(R.drawable.ic_presence_sleeping)
            else                      -> MediaExtensionUtil.getDrawable(R.drawable.ic_presence_online)
        }

        /**
         * Formats a Unix timestamp as a human-readable "last seen" string.
         */
        fun getLastSeenText(l: Long, activity: ContactDetailsActivity): String {
            // The stored time adjustment is taken off for display; the 0 and -1 checks below apply
            // to the stored value.
            val adjusted = l - PreferenceDataManager.getTimeAdjustment()
            // A stored value of 0 or -1 shows the offline text instead of a date.
            return if (l != 0L && l != -1L) {
                // cal holds the adjusted time. It is compared field by field with the current day,
                // the day before, and the current year.
                val cal = Calendar.getInstance().apply { timeInMillis = adjusted }
                val now = Calendar.getInstance()
                val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
                when {
                    // Day, month and year must all match. Matching the day of month alone would
                    // treat the same date in another month as today.
                    now.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH) &&
                    now.get(Calendar.MONTH)        == cal.get(Calendar.MONTH) &&
                    now.get(Calendar.YEAR)         == cal.get(Calendar.YEAR) -> {
                        // "hh" and "aa" give a 12-hour clock with a marker. For example, an
                        // adjusted time at 21:05 today renders as the last-online text, the today
                        // text, then "09:05 PM".
                        val time = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(adjusted)
                        "${activity.getString(R.string.lastOnline)} ${activity.getString(R.string.today_at_)}$time"
                    }
                    // The calendar day before today, also across a month's or year's end.
                    TimeUtil.isSameDay(yesterday.timeInMillis, adjusted) -> {
                        val time = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(adjusted)
                        "${activity.getString(R.string.lastOnline)} ${activity.getString(R.string.yesterday_at_)}$time"
                    }
                    // Reached only for times earlier than yesterday within the current year. The
                    // output drops the year, as in "March 04" followed by the at-text and the
                    // time.
                    now.get(Calendar.YEAR) == cal.get(Calendar.YEAR) -> {
                        val month = SimpleDateFormat("MMMM dd", Locale.getDefault()).format(adjusted)
                        val time  = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(adjusted)
                        "${activity.getString(R.string.lastOnline)} $month${activity.getString(R.string._at_)}$time"
                    }
                    else -> {
                        // Any other year gets the full date, as in "March 04, 2020". Times ahead
                        // of now that do not fall on today's date land here or in the same-year
                        // branch.
                        val month = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(adjusted)
                        val time  = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(adjusted)
                        "${activity.getString(R.string.lastOnline)} $month${activity.getString(R.string._at_)}$time"
                    }
                }
            } else {
                // This is reached only when the stored value is exactly 0 or -1. Other negative
                // values are still formatted as dates.
                activity.resources.getString(R.string.offline)
            }
        }
    }
}
