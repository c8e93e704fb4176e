/*
 * Binds one contact row of a searchable contact list: bindView fills the header letter, avatar,
 * name and number, then picks which call, chat, invite and unblock controls show. That choice
 * depends on the subscriber number, the holder's contact type, feature flags and call settings.
 * Visibility is set in a fixed order, so later steps such as the blocked-item step and the
 * single-button call setting override earlier ones. Click handlers live in the companion object
 * and take the holder explicitly. Row clicks read the item back from the itemView tag that
 * bindView stores, while the per-control listeners capture the item directly.
 */
package com.elvalio.itelmobiledialer.contact.list.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.state.CallSettings
import app.state.FeatureFlags2
import com.alaap.app.R
import com.google.android.play.core.appupdate.c_2
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil
import com.solnetro.base.data.ProfilePictureDataProvider
import com.solnetro.base.data.common.CommonData
import com.solnetro.base.data.db.SubscriberStatusProvider
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.ImageUtil
import com.solnetro.base.util.SpecialMessageCheckerCache
import com.elvalio.itelmobiledialer.types.CallActionType
import com.elvalio.itelmobiledialer.types.ContactType
import com.elvalio.itelmobiledialer.ui.feature.invite.InviteFriendActivity
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralActivity
import com.elvalio.itelmobiledialer.ui2.block.BlockedContactActivity
import com.elvalio.itelmobiledialer.util.CallLauncher
import app.chat.ChatStarter2
import timber.log.Timber
import app.block.BlockConfirmDialog
import java.util.Locale

/**
 * Open so subclasses can override bindView; contactType is fixed per holder and only compared with
 * ContactType.BLOCKED to hide call, chat and invite controls.
 */
open class QueryBaseViewHolder(view: View, private val contactType: ContactType) : RecyclerView.ViewHolder(view) {

    /**
     * Nullable views are optional in the row layout and are reached through safe calls; the three
     * marked with !! must exist in every layout that uses this holder.
     */
    private val tvHeaderCharacter: TextView? = view.findViewById(R.id.tvHeaderCharacter)
    private val ivProfileImage: ImageView = view.findViewById(R.id.ivProfileImage)!!
    private val ivCall: ImageView? = view.findViewById(R.id.ivCall)
    private val ivChat: ImageView? = view.findViewById(R.id.ivChat)
    private val ivOutCall: ImageView? = view.findViewById(R.id.ivOutCall)
    private val tvName: TextView = view.findViewById(R.id.tvName)!!
    private val tvInvite: TextView? = view.findViewById(R.id.tvInvite)
    private val tvPhoneNo: TextView = view.findViewById(R.id.tvPhoneNo)!!
    private val tvUnblock: View? = view.findViewById(R.id.tvUnblock)
    private val vSubscriberIndicator: View? = view.findViewById(R.id.vSubscriberIndicator)
    private val onlineStatusIndicator: ImageView? = view.findViewById(R.id.ivOnlineStatus)
    /**
     * Both listeners are built once per holder and read their data at click time, the unblock one
     * from the clicked view's tag and the row one from the itemView tag, so rebinding needs no new
     * listener.
     */
    private val blockRequestListener = View.OnClickListener { v -> unblockRequest(this, v) }
    private val itemClickListener = View.OnClickListener { v -> openContactDetails(this, v) }

    private fun block(item: QueryContactListItem) {
        // A blocked item hides all three call and chat controls after subscribe has set them, and
        // stores processedNumber in the unblock view's tag for unblockRequest.
        if (item.isBlocked) {
            tvUnblock?.visibility = View.VISIBLE
            tvUnblock?.tag = item.processedNumber
            // This listener is replaced by the unblockFromOption lambda when optionItemClick runs
            // later in bindView.
            tvUnblock?.setOnClickListener(blockRequestListener)
            ivCall?.visibility = View.GONE
            ivOutCall?.visibility = View.GONE
            ivChat?.visibility = View.GONE
        } else {
            tvUnblock?.visibility = View.GONE
        }
    }

    private fun click(item: QueryContactListItem) {
        // openContactDetails reads this tag back; setting it on every bind makes a recycled row
        // open the contact it now shows.
        itemView.tag = item
        itemView.setOnClickListener(itemClickListener)
    }

    private fun header(item: QueryContactListItem?, isAlphabetic: Boolean) {
        if (item == null) {
            return
        }
        try {
            // In the non-alphabetic case the text stays "^", but the header is hidden anyway
            // because visibility also requires isAlphabetic.
            var firstCharacter = "^"
            if (isAlphabetic) {
                // Uppercased first character in the default locale, so "anna" gives "A".
                firstCharacter = item.name!![0].toString().uppercase(Locale.getDefault())
            }
            tvHeaderCharacter?.text = firstCharacter
            tvHeaderCharacter?.visibility = if (c_2.m && isAlphabetic)
                View.VISIBLE
            else
                View.GONE
        } catch (e: Exception) {
            // A null or empty name makes name!![0] throw, and this hides the header instead of
            // failing the bind.
            tvHeaderCharacter?.visibility = View.GONE
        }
    }

    private fun name(item: QueryContactListItem) {
        // The same special-number check drives userImage and openContactDetails, so support rows
        // get the support label, the logo and no details screen.
        if (SpecialMessageCheckerCache.isSpecialNumber(item.processedNumber)) {
            tvName.text = itemView.context.getString(R.string.support)
        } else {
            tvName.text = item.name
        }
    }

    private fun optionItemClick(item: QueryContactListItem) {
        // Each lambda captures this bind's item, which is why these listeners are set again on
        // every bind.
        ivCall?.setOnClickListener { view -> callNumber(item, this, view) }
        ivChat?.setOnClickListener { view -> openChat(item, this, view) }
        tvInvite?.setOnClickListener { view -> openInvite(item, this, view) }
        ivOutCall?.setOnClickListener { view -> outgoingCall(item, this, view) }
        tvUnblock?.setOnClickListener { view -> unblockFromOption(item, this, view) }
    }

    private fun phone(item: QueryContactListItem) {
        tvPhoneNo.text = item.number
    }

    private fun subscribe(item: QueryContactListItem) {
        // A non-empty subscribeNumber marks a subscriber row: isCallButtonPrimary picks ivCall or
        // ivOutCall, chat follows isChatEnabled, and invite is hidden.
        if (!TextUtils.isEmpty(item.subscribeNumber)) {
            vSubscriberIndicator?.visibility = if (FeatureFlags2.isSubscriberIndicatorEnabled) View.VISIBLE else View.GONE
            if (FeatureFlags2.isCallButtonPrimary) {
                ivOutCall?.visibility = View.GONE
                ivCall?.visibility = View.VISIBLE
            } else {
                ivCall?.visibility = View.GONE
                ivOutCall?.visibility = View.VISIBLE
            }

            if (FeatureFlags2.isChatEnabled) {
                ivChat?.visibility = View.VISIBLE
            } else {
                ivChat?.visibility = View.GONE
            }
            // With chat disabled but SMS enabled, the chat button is reused with the SMS icon;
            // both branches apply this rule.
            if (!FeatureFlags2.isChatEnabled && FeatureFlags2.isSmsEnabled) {
                ivChat?.visibility = View.VISIBLE
                ivChat?.setImageResource(R.drawable.ic_sms)
            }
            // Call and chat are dropped after the flag checks, so those checks cannot show them
            // again on blocked-list rows; ivOutCall keeps its earlier setting.
            if (contactType == ContactType.BLOCKED) {
                ivCall?.visibility = View.GONE
                ivChat?.visibility = View.GONE
            }
            tvInvite?.visibility = View.GONE
        } else {
            // Non-subscribers never get ivCall here; the out-call button follows isOutCallVisible
            // and invite follows enableInvite.
            vSubscriberIndicator?.visibility = View.GONE
            ivCall?.visibility = View.GONE
            ivChat?.visibility = View.GONE
            ivOutCall?.visibility = if (FeatureFlags2.isOutCallVisible) View.VISIBLE else View.GONE
            if (!FeatureFlags2.isChatEnabled && FeatureFlags2.isSmsEnabled) {
                ivChat?.visibility = View.VISIBLE
                ivChat?.setImageResource(R.drawable.ic_sms)
            }
            tvInvite?.visibility = if (FeatureFlags2.enableInvite) View.VISIBLE else View.GONE
            if (contactType == ContactType.BLOCKED) {
                ivCall?.visibility = View.GONE
                ivChat?.visibility = View.GONE
                tvInvite?.visibility = View.GONE
            }
        }

        if (FeatureFlags2.isOnlineStatusEnabled) {
            onlineStatusIndicator?.visibility = View.VISIBLE
        } else {
            onlineStatusIndicator?.visibility = View.GONE
        }

        // Presence icon is shown only for subscribers; other status codes fall back to the transparent icon
        val presenceIconRes =
            if (!SubscriberStatusProvider.isSubscriber(item.phoneNumber)) {
                R.drawable.ic_presence_transparant
            } else {
                // Example: a subscriber with onlineStatus 2 gets the busy icon, while a
                // non-subscriber gets the transparent icon whatever its status.
                when (item.onlineStatus) {
                    0 -> R.drawable.ic_presence_online
                    1 -> R.drawable.ic_presence_offline
                    2 -> R.drawable.ic_presence_busy
                    4 -> R.drawable.ic_presence_sleeping
                    5 -> R.drawable.ic_presence_voicemail
                    else -> R.drawable.ic_presence_transparant
                }
            }
        onlineStatusIndicator?.setImageResource(presenceIconRes)

        // Runs after the branches above, so single-button mode shows ivCall and hides ivOutCall
        // regardless of isCallButtonPrimary; for a blocked item, block() hides ivCall again
        // afterwards.
        if (CallSettings.callActionType === CallActionType.BOTH_SINGLE_BUTTON) {
            ivCall?.visibility = View.VISIBLE
            ivOutCall?.visibility = View.GONE
        }
    }

    private fun userImage(item: QueryContactListItem) {
        if (SpecialMessageCheckerCache.isSpecialNumber(item.processedNumber)) {
            ivProfileImage.setImageResource(R.drawable.logo_with_bg)
        } else {
            // A locally stored profile picture path takes precedence over the contact's photoUri.
            val localProfilePicPath = ProfilePictureDataProvider.getProfilePicturePath(item.phoneNumber)

            ImageUtil.setFormattedImage(
                localProfilePicPath ?: item.photoUri,
                ivProfileImage,
                item.name,
                item.profileHash,
                true
            )
        }
    }

    open fun bindView(item: QueryContactListItem?, isAlphabetic: Boolean) {
        if (item == null) {
            itemView.invalidate()
            return
        }
        // Order matters: block must follow subscribe because it hides controls subscribe may show,
        // and optionItemClick follows block, so it sets the final unblock listener.
        header(item, isAlphabetic)
        userImage(item)
        name(item)
        phone(item)
        subscribe(item)
        block(item)
        click(item)
        optionItemClick(item)
    }

    companion object {
        private fun callNumber(item: QueryContactListItem, holder: QueryBaseViewHolder, view: View?) {
            Timber.d("call is here ${item.processedNumber} ${item.phoneNumber}")
            // In single-button mode a subscriber is called on processedNumber and anyone else on
            // phoneNumber; otherwise phoneNumber is translated with the user's country code, and
            // the CommonData subscriber result is passed to startCallChecked.
            if (CallSettings.callActionType === CallActionType.BOTH_SINGLE_BUTTON) {
                if (!TextUtils.isEmpty(item.subscribeNumber)) {
                    CallLauncher.startCall(holder.itemView.context as Activity, item.processedNumber, false)
                } else {
                    CallLauncher.startCall(holder.itemView.context as Activity, item.phoneNumber, false)
                }
            } else {
                CallLauncher.startCallChecked(
                    holder.itemView.context as Activity, item.phoneNumber,
                    CommonData.isSubscriber(
                        PhoneNumberUtil.translateNumber(item.phoneNumber, PreferenceDataManager.getUserCountryCode())
                    )
                )
            }
        }

        private fun outgoingCall(item: QueryContactListItem, holder: QueryBaseViewHolder, view: View?) {
            Timber.d("call is here ${item.processedNumber} ${item.phoneNumber} ${item.number}")
            // Dials the displayed number field, not processedNumber or phoneNumber.
            CallLauncher.startCallByNumber(holder.itemView.context as Activity, item.number)
        }

        private fun unblockFromOption(item: QueryContactListItem, holder: QueryBaseViewHolder, view: View?) {
            // Opens the confirm dialog from any Activity host, while unblockRequest only acts
            // inside BlockedContactActivity.
            BlockConfirmDialog.instance.show2(holder.itemView.context as Activity, item.processedNumber)
        }

        private fun openInvite(item: QueryContactListItem, holder: QueryBaseViewHolder, view: View?) {
            // isReferralEnabled picks the referral screen over the invite screen, and both receive
            // processedNumber under the same extra key.
            val intent: Intent = if (FeatureFlags2.isReferralEnabled) {
                Intent(holder.itemView.context as Activity, ReferralActivity::class.java)
            } else {
                Intent(holder.itemView.context as Activity, InviteFriendActivity::class.java)
            }
            intent.putExtra("InviteFriendActivity.invite-friend-key-phone-number", item.processedNumber)
            holder.itemView.context.startActivity(intent)
        }

        private fun openContactDetails(holder: QueryBaseViewHolder, view: View?) {
            // The itemView tag must hold the QueryContactListItem set by click(); details open
            // only for a usable processedNumber that is not a special number.
            val item = holder.itemView.tag as QueryContactListItem
            val specialNumber = SpecialMessageCheckerCache.isSpecialNumber(item.processedNumber)
            if (holder.isProperlySet(item.processedNumber) && !specialNumber) {
                ChatStarter2.openContactDetails(holder.itemView.context, item.processedNumber)
            }
        }

        private fun openChat(item: QueryContactListItem, holder: QueryBaseViewHolder, view: View?) {
            // The fifth argument is the negation of isChatEnabled, the same flag whose absence
            // lets subscribe put the SMS icon on this button.
            ChatStarter2.openChat(
                holder.itemView.context as Activity,
                item.processedNumber,
                false,
                false,
                !FeatureFlags2.isChatEnabled,
                false
            )
        }

        private fun unblockRequest(holder: QueryBaseViewHolder, view: View) {
            // The tag is the processedNumber stored by block(); the dialog opens only inside
            // BlockedContactActivity and only for a usable number.
            val phoneNumber = view.tag as String
            if (holder.itemView.context is BlockedContactActivity && holder.isProperlySet(phoneNumber)) {
                BlockConfirmDialog.instance.show2(holder.itemView.context as BlockedContactActivity, phoneNumber)
            }
        }
    }

    fun isProperlySet(s: String?): Boolean {
        // Rejects null, empty and the literal text "null": "null" returns false, while "12345"
        // returns true.
        return s != null && "null" != s && !TextUtils.isEmpty(s)
    }
}
