/*
 * Handles the user actions of a group details screen by reading and writing state on the owning
 * GroupDetailsActivity, its view model, its binding and its member adapter. Membership, rename and
 * admin changes are not applied here: each is sent as an event through the DialerEventHook
 * singleton, and visibility flags or member item fields are set to show that an update is pending.
 * The edit, cancel and confirm handlers switch the group name area between edit mode and display
 * mode by toggling a group of view model visibility flags. Several dialogs are built from the
 * activity's shared dialogBuilder, and these handlers set title, message, view and buttons on it
 * without first resetting what an earlier handler set.
 */
package com.solnetro.base.im.group

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.alaap.app.R
import com.google.android.material.imageview.ShapeableImageView
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.utils.image.ImagePickerType
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.im.chat_window.ChatDialogs
import app.chat.ChatStarter2
import com.solnetro.base.im.databinding.GroupDetailsGroupMemberOptionDialogBinding
import com.solnetro.base.util.ImageUtil
import com.solnetro.base.util.Toaster
import com.elvalio.itelmobiledialer.contact.details.ContactProfilePictureActivity
import com.elvalio.itelmobiledialer.contact.list.ContactListItem
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.types.ContactType
import com.elvalio.itelmobiledialer.ui.activity.settings_notification_tone.NotificationSettingsActivity
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity
import com.elvalio.itelmobiledialer.util.CallLauncher

import app.state.FeatureFlags2
import app.debug.StackTraceLogger
import group.event.GroupCreateEvent
import group.event.GroupMembersChangeEvent
import group.event.GroupRenameEvent


import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Keeps no state of its own; everything it reads or changes belongs to the activity passed in.
 */
class GroupDetailsViewListenerImpl(val activity: GroupDetailsActivity) : GroupDetailsViewListener {

    /**
     * The nested run blocks only make the activity the receiver, so groupId and startActivity
     * resolve on it.
     */
    override fun changeBackgroundImage() {
        run {
            activity.run {
                // The target activity is given as a class name string, so a renamed or moved class
                // is not caught at compile time; the group id goes under the background pick key.
                val intent:Intent = android.content.Intent()
                    .setClassName(
                        this,
                        "com.solnetro.base.im" + ".mediaDetails.MediaDetailsActivity"
                    )

                intent.putExtra("KEY_CHAT_BACKGROUND_PICK_FOR", groupId)

                startActivity(intent)
            }
        }
    }

    override fun clearChat() {
        // Hands the group id and three fixed flags to ChatDialogs, which shows and handles the
        // confirmation itself.
        ChatDialogs.showDeleteChatConfirmationDialogWebSocket(activity, activity.groupId, true, false, false)
    }

    override fun exitOrDeleteGroup() {
        // A user who is no longer a member cannot leave, so the only choice offered is to delete
        // the group's messages through the view model.
        if (!activity.isUserGroupMember) {
            activity.dialogBuilder.setMessage(activity.getString(R.string.do_you_want_to_delete_this_conversation))
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    activity.viewModel.deleteMessageByGroupId(activity.groupId)
                    dialog.dismiss()
                    // The result code is set before finish so the launching screen receives it.
                    activity.setResult(6565)
                    activity.finish()
                }
                .setNegativeButton(R.string.neverMind, null)
                .create().show()
        } else {
            // A member leaves by requesting removal (false flag) of a list whose only entry is
            // their own user name.
            activity.dialogBuilder.setMessage(activity.getString(R.string.areyouSureToLeaveGroup))
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    // removing the current user from the group
                    DialerEventHook.getInstance().dispatchEvent(DialerEvent.GroupMemberUpdateRequest,
                        GroupMembersChangeEvent(activity.groupId, listOf(PreferenceDataManager.getUserName()), false, activity.isEncryptedGroup))
                    // The screen closes right after the request is dispatched, without waiting for
                    // its outcome.
                    dialog.dismiss()
                    activity.finish()
                }
                .setNegativeButton(R.string.neverMind, null)
                .create().show()
        }
    }

    override fun handleCustomNotification() {
        // The group flag tells the settings screen that the target id and name belong to a group.
        val intent = Intent(activity, NotificationSettingsActivity::class.java)
        intent.putExtra("target_key", activity.groupId)
        intent.putExtra("target_name_key", activity.groupDisplayName)
        intent.putExtra("is_target_group", true)
        activity.startActivity(intent)
    }

    override fun onAddMemberClick() {

        Timber.d("Group joining issue:1 ${activity.isConferenceRunningCheck()}")
        Timber.d("Group joining issue:2 ${activity.getRoomID()}")
        Timber.d("Group joining issue:3 ${activity.groupId}")

        // The conference cap is checked only when a conference is running in the room with this
        // group's id. With a cap of 8 and 8 members listed, a toast is shown and the picker never
        // opens.
        if(activity.isConferenceRunningCheck() && activity.getRoomID().equals(activity.groupId)){
            if(activity.groupMemberAdapter.itemCount>= SIPProvider.getInstance().maxConferenceCallParticipants){
                val msg = String.format(
                    Locale.US,
                    Supplier.getString(R.string.you_already_have_maximum_members_in_this_group),
                    SIPProvider.getInstance().maxConferenceCallParticipants
                )
                Toaster.toast(msg)
                return
            }
        }


        // The picker receives the remaining allowance as the cap minus the adapter's item count.
        // With a cap of 50 and 47 members, the limit passed is 3.
        if (activity.groupMemberAdapter.itemCount == FeatureFlags2.maxGroupMembers) {
            val format = String.format(activity.getString(R.string.max_group_member_alert_message), FeatureFlags2.maxGroupMembers)
            Toast.makeText(activity, format, Toast.LENGTH_LONG).show()
        } else
            ContactPickerActivity.startPicker(activity,
                ContactType.APP,
                activity.memberNumberList,
                FeatureFlags2.maxGroupMembers - activity.groupMemberAdapter.itemCount,
                true,
                false) { _, numbers ->
                val numberList = ArrayList<String>()
                // A null result or null entries are skipped, so an empty selection still
                // dispatches an add request with an empty list.
                if (numbers != null) {
                    for (numberItem in numbers as List<ContactListItem?>) {
                        if(numberItem!=null)
                        numberList.add( numberItem.processedNumber)
                    }
                }

                // The true flag marks this as an addition; the event carries the processed numbers
                // of the picked contacts.
                DialerEventHook.getInstance().dispatchEvent(
                    DialerEvent.GroupMemberUpdateRequest,
                    GroupMembersChangeEvent(
                        activity.groupId,
                        numberList,
                        true,
                        activity.isEncryptedGroup
                    )
                )

                // Both progress flags are only turned on here; clearing them is left to whatever
                // reacts to the membership change.
                activity.viewModel.updatingMembersProgressVisibility.value = true
                activity.viewModel.tvUpdatingVisibility.value = true
            }
    }

    override fun onCancelGroupNameEditClick() {
        val viewmodel = activity.viewModel
        // The edit text is reset to the current display name, so an abandoned edit leaves nothing
        // behind.
        viewmodel.etGroupNameText.value = activity.groupDisplayName
        viewmodel.etGroupNameVisibility.value = false
        viewmodel.groupNameVisibility.value = true
        viewmodel.ivEditGroupNameVisibility.value = true
        viewmodel.ivConfirmGroupNameVisibility.value = false
        viewmodel.ivCancelGroupNameEditVisibility.value = false

        viewmodel.updatingGroupNameVisibility.value = false
    }

    override fun onChangeGroupImageClick() {
        // If imagePickerWithCrop is null nothing happens; otherwise the user chooses the image
        // source and the result goes to the activity's groupImageChangePicker.
        activity.imagePickerWithCrop?.pickImage(ImagePickerType.ASK_USER, activity.groupImageChangePicker)
    }

    override fun onConfirmGroupNameClick() {
        val viewmodel = activity.viewModel
        val name = activity.binding.etGroupName.text.toString()
        // Blank or whitespace-only names are ignored without feedback. A valid name is sent
        // untrimmed and shown at once, before the rename is confirmed.
        if (name.trim().isNotEmpty()) {
            viewmodel.groupNameText.value = name
            viewmodel.groupNameVisibility.value = true
            viewmodel.etGroupNameVisibility.value = false
            // Unlike cancel, confirm leaves the edit icon hidden, so no new edit can start while
            // the rename is pending. The repeated assignments only write the same value twice.
            viewmodel.ivEditGroupNameVisibility.value = false
            viewmodel.ivEditGroupNameVisibility.value = false
            viewmodel.ivConfirmGroupNameVisibility.value = false
            viewmodel.ivCancelGroupNameEditVisibility.value = false
            viewmodel.ivCancelGroupNameEditVisibility.value = false

            // This indicator stays on until something outside these handlers clears it.
            viewmodel.updatingGroupNameVisibility.value = true

            DialerEventHook.getInstance().dispatchEvent(DialerEvent.GroupNameChangeRequest,
                GroupRenameEvent(activity.groupId, name, activity.isEncryptedGroup))
        }
    }

    override fun onEditGroupNameClick() {
        with(activity) {
            val viewmodel = viewModel
            // Edit mode starts from the current display name, with both the confirm and the cancel
            // icon shown.
            viewmodel.etGroupNameText.value = groupDisplayName
            viewmodel.etGroupNameVisibility.value = true
            viewmodel.groupNameVisibility.value = false
            viewmodel.ivEditGroupNameVisibility.value = false
            viewmodel.ivConfirmGroupNameVisibility.value = true
            viewmodel.ivCancelGroupNameEditVisibility.value = true
            viewmodel.ivConfirmGroupNameVisibility.value = true
            viewmodel.ivCancelGroupNameEditVisibility.value = true
            viewmodel.updatingGroupNameVisibility.value = false
            binding.etGroupName.requestFocus()
            // Moves the cursor to the end of the text. For a name "Team" the selection is set to
            // 4.
            binding.etGroupName.setSelection(binding.etGroupName.text.length)
        }
    }

    override fun onGroupMemberClick(groupMember: AdapterGroupMemberItem) {

        val dialogBuilder = activity.dialogBuilder
        // A fresh binding is inflated on each click and set as the view of the shared builder.
        val binding: GroupDetailsGroupMemberOptionDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), com.solnetro.base.im.R.layout.group_details_group_member_option_dialog, null, false)
        dialogBuilder.setView(binding.root)

        val phoneNumber = groupMember.phoneNumber

        val alphaValue = 0.4f
        val count = activity.groupMemberAdapter.itemCount

        val build = dialogBuilder.create()

        // Remove is dimmed and disabled when the adapter holds 3 items or fewer, but it stays
        // visible to admins.
        if (count <= 3) {
            binding.removeFromGroup.alpha = alphaValue
            binding.removeFromGroup.isEnabled = false
        }
        // Non-admins see neither admin action nor remove. An admin sees only the admin toggle that
        // fits the member: dismiss for an admin, make for a non-admin.
        if (!activity.isUserAdmin) {
            binding.makeGroupAdmin.visibility = View.GONE
            binding.dismissGroupAdmin.visibility = View.GONE
            binding.removeFromGroup.visibility = View.GONE
        } else if (groupMember.isMemberAdmin) {
            binding.makeGroupAdmin.visibility = View.GONE
        } else {
            binding.dismissGroupAdmin.visibility = View.GONE
        }

        binding.info.setOnClickListener {
            ChatStarter2.openContactDetails(activity, phoneNumber)
            build.dismiss()
        }
        binding.audioCall.setOnClickListener {
            CallLauncher.startAudioCall(activity, phoneNumber)
            build.dismiss()
        }
        binding.videoCall.setOnClickListener {
            CallLauncher.startVideoCall(activity, phoneNumber)
            build.dismiss()
        }
        binding.sendMessage.setOnClickListener {
            // Unlike the other contact actions, this one does not dismiss the dialog.
            ChatStarter2.openChat(activity, phoneNumber, false, false, false, false)
        }

        binding.dismissGroupAdmin.setOnClickListener {
            val num = groupMember.phoneNumber
            val admins = arrayListOf(num)
            // The false flag asks for this single number to lose admin rights; the same event type
            // with true grants them below.
            val event = GroupCreateEvent(activity.groupId, admins, false, activity.isEncryptedGroup)
            DialerEventHook.getInstance().dispatchEvent(DialerEvent.SendRequestToUpdateGroupAdmin, event)
            // The member row shows an updating state and hides its admin badge until new data
            // arrives; the whole list is redrawn.
            groupMember.updatingVisibility = View.VISIBLE
            groupMember.adminVisibility = View.GONE
            activity.groupMemberAdapter.notifyDataSetChanged()
            build.dismiss()
        }
        binding.makeGroupAdmin.setOnClickListener {
            val admins = arrayListOf(groupMember.phoneNumber)
            val event = GroupCreateEvent(activity.groupId, admins, true, activity.isEncryptedGroup)
            DialerEventHook.getInstance().dispatchEvent(DialerEvent.SendRequestToUpdateGroupAdmin, event)

            groupMember.updatingVisibility = View.VISIBLE
            groupMember.adminVisibility = View.GONE
            activity.groupMemberAdapter.notifyDataSetChanged()
            build.dismiss()
        }

        binding.removeFromGroup.setOnClickListener {
            // The option dialog is closed before the confirmation dialog from remove is shown.
            activity.groupMemberAdapter.notifyDataSetChanged()
            build.dismiss()
            remove(groupMember)
        }

        build.show()
    }

    override fun onGroupMemberContactImageClick( phoneNumber: String) {
        ChatStarter2.openContactDetails(activity, phoneNumber)
    }

    override fun onGroupNameTextChanged(text: CharSequence) {
        val binding = activity.binding
        // Confirm is enabled only for non-empty text that differs from the current name. Retyping
        // "Team" for a group named "Team" keeps it dimmed at 0.4. Whitespace-only text enables it
        // here, but confirm then ignores it.
        if (text.toString().isNotEmpty() && text.toString() != activity.groupDisplayName) {
            binding.ivConfirmGroupName.alpha = 1f
            binding.ivConfirmGroupName.isEnabled = true
        } else {
            binding.ivConfirmGroupName.alpha = 0.4f
            binding.ivConfirmGroupName.isEnabled = false
        }
    }

    override fun onShareMediaCountClick() {
        showMediaDetails()
    }

    override fun requestStoragePermission() {
        // Shows the media list from the activity's shortened list. The no-permission flag is set
        // true and then false in the same call, so it ends false.
        activity.viewModel.rvShareMediaVisibility.value = true
        activity.viewModel.noStoragePermissionViewVisibility.value = true
        val shortList = activity.shortenListToShowFew(activity.sharedMediaMessageList)
        activity.sharedMediaAdapter.items = shortList
        activity.sharedMediaAdapter.notifyDataSetChanged()
        activity.viewModel.noStoragePermissionViewVisibility.value = false
    }

    override fun seeFullCallHistory() {
        // Opens the full call log keyed by the group's display name and id.
        UserWiseFullCallLogActivity.start(activity, activity.groupDisplayName, activity.groupId)
    }

    override fun setImageButTextImageOnException(groupMember: AdapterGroupMemberItem, ivPhoneContactImage: ShapeableImageView) {
        // Passes the member's picture and name to ImageUtil, which handles the exception case.
        ImageUtil.setImageButTextImageOnException(activity, groupMember.profilePicture, ivPhoneContactImage, groupMember.name)
    }

    override fun showMediaDetails() {
        // Logs the current call stack each time media details are requested.
        StackTraceLogger.logCurrentStackTrace()
        run {
            activity.run {
                // An empty in-memory list short-cuts to a toast and returns from the run block, so
                // no background work starts.
                if(sharedMediaMessageList.isEmpty()){
                    activity.toastShort(R.string.no_media_shared)
                    return@run
                }
                // count the media messages off the main thread, then continue on the main thread
                lifecycleScope.launch(Dispatchers.IO) {
                    // The count query runs on the IO dispatcher. Because it is launched in
                    // lifecycleScope, it is cancelled if the activity is destroyed first.
                    val imsContainingMediaCount: Int = viewModel.getCountOfImsWithMediaByGroupId(groupId)
                    // Switches back to the main thread because the toast and startActivity touch
                    // the UI.
                    withContext(Dispatchers.Main) {
                        // The in-memory list may be non-empty while the stored count is zero. In
                        // that case the user gets the toast instead of an empty details screen.
                        if (imsContainingMediaCount == 0) {
                            activity.toastShort(activity.getString(R.string.no_media_shared))
                        } else {
                            val intent:Intent = android.content.Intent()
                                .setClassName(
                                    this@run,
                                    "com.solnetro.base.im" + ".mediaDetails.MediaDetailsActivity"
                                )

                            // The group id and name are sent under contact extras, with is_group
                            // telling the screen they describe a group.
                            intent.putExtra("CONTACT_NUMBER", groupId)
                            intent.putExtra("CONTACT_NAME", groupDisplayName)
                            intent.putExtra("is_group", true)


                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun showProfilePicture() {
        val displayName = activity.groupDisplayName
        val groupId = activity.groupId
        // The group id is passed as the number and isGroup marks it as a group picture.
        val intent = Intent(activity, ContactProfilePictureActivity::class.java)
        intent.putExtra("title", displayName)
        intent.putExtra("number", groupId)
        intent.putExtra("isGroup", true)
        activity.startActivity(intent)
    }

    /**
     * Asks for confirmation before requesting that one member be removed. The pending state is
     * shown only after a confirmed request.
     */
    private fun remove(item: AdapterGroupMemberItem) {

        val dialogBuilder = activity.dialogBuilder

        with(activity){

            dialogBuilder.setTitle(getString(R.string.removeGroupMember))

            val message = String.format(getString(R.string.are_you_sure_to_delete_number), item.name)
            dialogBuilder.setMessage(message)

            // Captured by the dismiss listener below, which runs for yes, never mind and cancel
            // alike; only yes sets it true.
            var isRequestSend = false

            dialogBuilder.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                isRequestSend = true
                val numbers = arrayListOf(item.phoneNumber)
                // The false flag requests removal of this single member's number.
                DialerEventHook.getInstance().dispatchEvent(DialerEvent.GroupMemberUpdateRequest,
                    GroupMembersChangeEvent(activity.groupId, numbers, false, activity.isEncryptedGroup))
                dialog.dismiss()
            }
            dialogBuilder.setNegativeButton(getString(R.string.neverMind)) { dialog, _ ->
                isRequestSend = false
                // Redraws the list on never mind, so the row shows its unchanged state.
                activity.groupMemberAdapter.notifyDataSetChanged()
                dialog.dismiss()
            }
            // Cancelling leaves the flag false, so no pending state is shown.
            dialogBuilder.setOnCancelListener { dialog -> dialog.dismiss() }

            val dialog: Dialog = dialogBuilder.create()
            // Set on the created dialog rather than the builder, so it applies only to this
            // confirmation.
            dialog.setOnDismissListener {
                if (isRequestSend) {
                    item.updatingVisibility = View.VISIBLE
                    item.adminVisibility = View.GONE
                    activity.groupMemberAdapter.notifyDataSetChanged()
                }
            }
            dialog.show()
        }
    }
}
