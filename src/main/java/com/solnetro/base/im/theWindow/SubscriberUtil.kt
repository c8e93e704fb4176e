/*
 * Fills a chat header's presence views for one subscriber: the status text, the state icon and
 * whether the presence layout is shown. updateLastSeenText first builds a last-seen line through
 * getLastOnlineTimeInText and hides the layout when that line is empty. Otherwise it maps the
 * stored presence value to text and icon. Offline, Invisible and DoNotDisturb reuse the last-seen
 * line, and the other states show a fixed status word.
 */
package com.solnetro.base.im.theWindow

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.db.entities.subscribe.Subscriber
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.api.fileApi.ApiClient
import com.elvalio.itelmobiledialer.signalling.data.PresenceState
import com.elvalio.itelmobiledialer.util.DateFormats

class SubscriberUtil {
    companion object {
        @JvmStatic
        fun updateLastSeenText(
            subscriber: Subscriber?,
            tvLastOnline: TextView,
            presenceLayout: View,
            ivPresenceState: ImageView
        ) {

            // For a null subscriber only the text changes; the icon and the layout's visibility
            // stay as earlier calls left them.
            if (null == subscriber) {
                tvLastOnline.text = Supplier.getString(R.string.offline)
            }

            if (subscriber != null) {
                val timeText = getLastOnlineTimeInText(subscriber)
                // The text is empty only when lastOnlineTime holds 0. A missing time yields the
                // offline string instead, which is not empty and so keeps the layout shown.
                if (TextUtils.isEmpty(timeText)) {
                    presenceLayout.visibility = View.GONE
                    return
                }

                // When this yields null, the text is set to offline here and again in the null
                // branch below, which also sets the away icon.
                val presenceState =
                    PresenceState.getState(subscriber.presencesState)

                if (presenceState == null) {
                    tvLastOnline.text = Supplier.getString(R.string.offline)
                }

                when (presenceState) {
                    PresenceState.Online -> {
                        tvLastOnline.text = Supplier.getString(R.string.online)
                        ivPresenceState.setImageResource(R.drawable.ic_presence_online)
                    }

                    // These three states show when the contact was last seen rather than a status
                    // word. An Offline contact gets the away icon, the same as Invisible.
                    PresenceState.Offline -> {
                        tvLastOnline.text = timeText
                        ivPresenceState.setImageResource(R.drawable.ic_presence_away)
                    }

                    PresenceState.Busy -> {
                        tvLastOnline.text = Supplier.getString(R.string.busy)
                        ivPresenceState.setImageResource(R.drawable.ic_presence_busy)
                    }

                    PresenceState.Away -> {
                        tvLastOnline.text = Supplier.getString(R.string.away)
                        ivPresenceState.setImageResource(R.drawable.ic_presence_away)
                    }

                    PresenceState.Sleep -> {
                        tvLastOnline.text = Supplier.getString(R.string.sleeping)
                        ivPresenceState.setImageResource(R.drawable.ic_presence_sleeping)
                    }

                    PresenceState.VoiceMail -> {
                        tvLastOnline.text = Supplier.getString(R.string.voicemail_only)
                        ivPresenceState.setImageResource(R.drawable.ic_presence_voicemail)
                    }

                    PresenceState.Invisible -> {
                        tvLastOnline.text = timeText
                        ivPresenceState.setImageResource(R.drawable.ic_presence_away)
                    }

                    PresenceState.DoNotDisturb -> {
                        tvLastOnline.text = timeText
                        ivPresenceState.setImageResource(R.drawable.ic_presence_sleeping)
                    }

                    null -> {
                        tvLastOnline.text = Supplier.getString(R.string.offline)
                        ivPresenceState.setImageResource(R.drawable.ic_presence_away)
                    }

                    else -> {
                    }
                }
                // This runs for every non-null subscriber with a non-empty time text, so a layout
                // hidden by an earlier call appears again.
                presenceLayout.visibility = View.VISIBLE
            }
        }

        /**
         * Fills both placeholders of last_seen_1s_at_2s, the first with a date and the second with
         * a date and time. Both come from the last-online moment shifted back by the stored time
         * adjustment: a time of 1,000,000 with an adjustment of 5,000 passes 995,000 to each
         * formatter.
         */
        private fun getLastOnlineTimeInText(subscriber: Subscriber): String {
            val time = subscriber.lastOnlineTime
            return if (time != null) {
                // This return leaves the whole function, not just the if expression, so a zero
                // time gives an empty string.
                if (time.time == 0L) return ""

                val dateFormat = DateFormats.dateFormat
                String.format(
                    Supplier.getString(R.string.last_seen_1s_at_2s),
                    ApiClient.formatDate(time.time - PreferenceDataManager.getTimeAdjustment()),
                    ApiClient.formatDateAndTime(time.time - PreferenceDataManager.getTimeAdjustment())
                )
            } else {
                Supplier.getString(R.string.offline)
            }
        }
    }
}
