/*
 * Binds one contact row of a RecyclerView and routes its taps. bindView fills the photo, name,
 * number, action icons and block state in a fixed order, and later steps overwrite visibility that
 * earlier ones set; it then attaches click listeners. Most child views are looked up as nullable,
 * so layouts that lack them still bind, while the profile image, name and number views must exist.
 * Row taps read the bound item back from the item view's tag, and static handlers start calls,
 * chat, invites, contact details or the block confirm dialog.
 */
package com.elvalio.itelmobiledialer.contact.list.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.block.BlockConfirmDialog
import app.chat.ChatStarter2
import app.state.CallSettings
import app.state.FeatureFlags2

import com.alaap.app.R
import com.google.android.play.core.appupdate.c_2
import com.solnetro.base.util.ImageUtil
import com.elvalio.itelmobiledialer.contact.list.ContactListItem
import com.elvalio.itelmobiledialer.types.CallActionType
import com.elvalio.itelmobiledialer.types.ContactType
import com.elvalio.itelmobiledialer.ui.feature.invite.InviteFriendActivity
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralActivity
import com.elvalio.itelmobiledialer.ui2.block.BlockedContactActivity
import com.elvalio.itelmobiledialer.util.CallLauncher

import timber.log.Timber

open class BaseViewHolder(view: View, private val contactType: ContactType) :
    RecyclerView.ViewHolder(view) {

    /**
     * Created once per holder and reused on every bind. They hold no item and read the bound data
     * from view tags, unlike the option listeners, which capture the item anew on each bind.
     */
    private val blockRequestListener = View.OnClickListener { v -> onUnblockClicked(this, v) }
    private val itemClickListener = View.OnClickListener { v -> onItemClicked(this, v) }

    /**
     * Views missing from the inflated layout come back null, and their updates are skipped through
     * safe calls; the three views asserted with !! make the constructor throw if absent.
     */
    private val ivCall = view.findViewById<ImageView?>(R.id.ivCall)
    private val ivChat = view.findViewById<ImageView?>(R.id.ivChat)
    private val ivOutCall = view.findViewById<ImageView?>(R.id.ivOutCall)
    private val onlineStatusIndicator = view.findViewById<ImageView?>(R.id.ivOnlineStatus)
    private val ivProfileImage = view.findViewById<ImageView>(R.id.ivProfileImage)!!
    private val tvHeaderCharacter = view.findViewById<TextView?>(R.id.tvHeaderCharacter)
    private val tvInvite = view.findViewById<TextView?>(R.id.tvInvite)
    private val tvName = view.findViewById<TextView>(R.id.tvName)!!
    private val tvPhoneNo = view.findViewById<TextView>(R.id.tvPhoneNo)!!
    private val tvUnblock = view.findViewById<View?>(R.id.tvUnblock)
    private val vSubscriberIndicator = view.findViewById<View?>(R.id.vSubscriberIndicator)

    open fun bindView(item: ContactListItem?) {
        // A null item, such as a paging placeholder, leaves every view as last bound and only
        // schedules a redraw.
        if (item == null) {
            itemView.invalidate()
            return
        }

        // Order matters: subscribe sets the action icons, and block runs after it, so a blocked
        // contact's call, out-call and chat icons end hidden whatever the flags chose.
        header(item)
        userImage(item)
        name(item)
        phone(item)
        subscribe(item)
        block(item)
        click(item)
        optionItemClick(item)
    }

    private fun block(item: ContactListItem) {
        if (item.isBlocked) {
            tvUnblock?.visibility = View.VISIBLE
            tvUnblock?.tag = item.processedNumber
            tvUnblock?.setOnClickListener(blockRequestListener)
            ivCall?.visibility = View.GONE
            ivOutCall?.visibility = View.GONE
            ivChat?.visibility = View.GONE
        } else {
            tvUnblock?.visibility = View.GONE
        }
    }

    private fun click(item: ContactListItem) {
        itemView.tag = item
        itemView.setOnClickListener(itemClickListener)
    }

    private fun header(item: ContactListItem?) {
        if (item == null) return
        tvHeaderCharacter?.text = item.separator
        tvHeaderCharacter?.visibility =
            if (c_2.m) item.iconSize else View.GONE
    }

    private fun name(item: ContactListItem) {
        // Special entries always show the support label and, in userImage, the app logo instead of
        // their own data.
        if (item.isSpecial) {
            tvName.text = itemView.context.getString(R.string.support)
        } else {
            tvName.text = item.displayName
        }
    }

    private fun optionItemClick(item: ContactListItem) {
        ivCall?.setOnClickListener { onCallClicked(item, this, it) }
        ivChat?.setOnClickListener { onChatClicked(item, this, it) }
        tvInvite?.setOnClickListener { onInviteClicked(item, this, it) }
        ivOutCall?.setOnClickListener { onDialClicked(item, this, it) }
        tvUnblock?.setOnClickListener { onUnblockOptionClicked(item, this, it) }
    }

    private fun phone(item: ContactListItem) {
        tvPhoneNo.text = item.number
    }

    private fun subscribe(item: ContactListItem) {
        // A non-empty subscribe number marks a subscriber. For example, with call-first on, chat
        // off, SMS on and a non-blocked list, ivCall shows, ivOutCall hides, ivChat shows the SMS
        // icon and tvInvite hides.
        if (!TextUtils.isEmpty(item.subscribeNumber)) {
            vSubscriberIndicator?.visibility =
                if (FeatureFlags2.isSubscriberIndicatorEnabledInContactList) View.VISIBLE else View.GONE
            if (FeatureFlags2.isCallFirst) {
                ivOutCall?.visibility = View.GONE
                ivCall?.visibility = View.VISIBLE
            } else {
                ivCall?.visibility = View.GONE
                ivOutCall?.visibility = View.VISIBLE
            }

            if (FeatureFlags2.isChatEnabled()) {
                ivChat?.visibility = View.VISIBLE
            } else {
                ivChat?.visibility = View.GONE
            }

            // With chat off but SMS on, the chat icon is shown as an SMS button; onChatClicked
            // then opens the chat with its bottom menu enabled.
            if (!FeatureFlags2.isChatEnabled() && FeatureFlags2.isSmsEnabled()) {
                ivChat?.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_sms)
                }
            }

            // In the blocked-contacts list, call and chat hide, while ivOutCall keeps the
            // visibility chosen above.
            if (contactType == ContactType.BLOCKED) {
                ivCall?.visibility = View.GONE
                ivChat?.visibility = View.GONE
            }

            tvInvite?.visibility = View.GONE
        } else {
            // Non-subscribers get only the out-call icon when its flag allows, plus invite when
            // invites are enabled.
            vSubscriberIndicator?.visibility = View.GONE
            ivCall?.visibility = View.GONE
            ivChat?.visibility = View.GONE
            ivOutCall?.visibility =
                if (FeatureFlags2.isOutCallVisible) View.VISIBLE else View.GONE

            if (!FeatureFlags2.isChatEnabled() && FeatureFlags2.isSmsEnabled()) {
                ivChat?.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_sms)
                }
            }

            if (contactType == ContactType.BLOCKED) {
                ivCall?.visibility = View.GONE
                ivChat?.visibility = View.GONE
            }

            tvInvite?.visibility =
                if (FeatureFlags2.enableInvite) View.VISIBLE else View.GONE
        }

        // The presence icon is set whether or not the indicator is shown.
        if (FeatureFlags2.isOnlineStatusEnabled) {
            onlineStatusIndicator?.visibility = View.VISIBLE
        } else {
            onlineStatusIndicator?.visibility = View.GONE
        }
        onlineStatusIndicator?.setImageResource(item.presenceIconRes)

        // Applied last, single-button mode shows ivCall and hides ivOutCall over every earlier
        // choice, including the blocked-list hiding; only block, which runs after, can hide them
        // again for a blocked item.
        if (CallSettings.callActionType == CallActionType.BOTH_SINGLE_BUTTON) {
            ivCall?.visibility = View.VISIBLE
            ivOutCall?.visibility = View.GONE
        }

    }

    private fun userImage(item: ContactListItem) {
        if (item.isSpecial) {
            ivProfileImage.setImageResource(R.drawable.logo_with_bg)
        } else {
            ImageUtil.setImageButTextImageOnExceptionWithHash(
                item.photoPath, ivProfileImage,
                item.displayName, null
            )
        }
    }

    /**
     * The handlers cast the item view's context to Activity, so rows must be shown from an
     * Activity context, or a tap throws ClassCastException.
     */
    companion object {
        /*
         * click actions
         */
        @JvmStatic
        private fun onCallClicked(
            item: ContactListItem,
            holder: BaseViewHolder,
            it: View
        ) {
            Timber.d("call is here ${item.processedNumber} ${item.phoneNumber}")
            // In single-button mode, subscribers are called on their processed number and others
            // on their phone number; otherwise the simple call path always uses the phone number.
            if (CallSettings.callActionType == CallActionType.BOTH_SINGLE_BUTTON) {
                if (!TextUtils.isEmpty(item.subscribeNumber)) {
                    CallLauncher.makeCall(holder.itemView.context as Activity, item.processedNumber, false)
                } else {
                    CallLauncher.makeCall(holder.itemView.context as Activity, item.phoneNumber, false)
                }
            } else {
                CallLauncher.makeCallSimple(holder.itemView.context as Activity, item.phoneNumber)
            }
        }

        @JvmStatic
        private fun onChatClicked(
            item: ContactListItem,
            holder: BaseViewHolder,
            it: View
        ) {
            // The bottom menu flag is true exactly when chat is disabled, the case where subscribe
            // shows this icon as SMS.
            val isBottomMenuEnabled = !FeatureFlags2.isChatEnabled()
            ChatStarter2.openChat(
                holder.itemView.context as Activity, item.processedNumber, false, false,
                isBottomMenuEnabled,
                false
            )
        }

        @JvmStatic
        private fun onDialClicked(
            item: ContactListItem,
            holder: BaseViewHolder,
            it: View
        ) {
            Timber.d("call is here ${item.processedNumber} ${item.phoneNumber} ${item.number}")
            // Dials item.number, the same value shown in tvPhoneNo, rather than the processed or
            // phone number the other call path uses.
            CallLauncher.callNumber(holder.itemView.context as Activity, item.number)
        }

        @JvmStatic
        private fun onInviteClicked(
            item: ContactListItem,
            holder: BaseViewHolder,
            it: View
        ) {
            val intent: Intent
            // Referral replaces the invite screen when enabled; both screens receive the processed
            // number under the same extra key.
            if (FeatureFlags2.isReferralEnabled) {
                intent = Intent(holder.itemView.context as Activity, ReferralActivity::class.java)
            } else {
                intent =
                    Intent(holder.itemView.context as Activity, InviteFriendActivity::class.java)
            }
            intent.putExtra(
                "InviteFriendActivity.invite-friend-key-phone-number",
                item.processedNumber
            )
            holder.itemView.context.startActivity(intent)
        }

        @JvmStatic
        private fun onItemClicked(
            holder: BaseViewHolder,
            view: View
        ) {
            // The tag was set in click; details open only for a usable processed number on a
            // non-special entry.
            val contactItem = holder.itemView.tag as ContactListItem
            if (holder.isProperlySet(contactItem.processedNumber) && !contactItem.isSpecial) {
                ChatStarter2.openContactDetails(holder.itemView.context, contactItem.processedNumber)
            }
        }

        @JvmStatic
        private fun onUnblockOptionClicked(item: ContactListItem, holder: BaseViewHolder, view: View) {
            val number = item.processedNumber
            BlockConfirmDialog.instance.show2(holder.itemView.context as Activity, number)
        }

        @JvmStatic
        private fun onUnblockClicked(holder: BaseViewHolder, view: View) {
            // The tag holds the processed number stored by block; nothing happens outside
            // BlockedContactActivity or when the number is unusable.
            val number = view.tag as String
            if (holder.itemView.context !is BlockedContactActivity) {
                return
            }
            if (!holder.isProperlySet(number)) return

            BlockConfirmDialog.instance.show2(
                holder.itemView.context as BlockedContactActivity,
                number
            )
        }
    }

    fun isProperlySet(str: String?): Boolean {
        // Rejects null, empty and the literal text null, so null, an empty string and "null" give
        // false, while "123" gives true.
        return str != null && !"null".equals(str) && !TextUtils.isEmpty(str)
    }

}
