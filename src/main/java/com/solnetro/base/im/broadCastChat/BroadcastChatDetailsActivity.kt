/*
 * Shows a broadcast list's details and lets the user rename it, change or remove its recipients,
 * call or message a recipient, and delete the list's messages. onCreate reads the group id from
 * the intent and registers the activity on DialerEventHook. It requests the group info and
 * observes the group through GroupDetailsViewModel; each emission splits the stored name, resets
 * the header, rebuilds the member rows and reloads the creation date. Rename and member edits are
 * not applied to local data; they are sent as requests on the hook. performOnEvent then either
 * requests the group info again on success or restores the view on failure. The companion
 * functions take the activity as a parameter and read its groupId, isEncrypted, name parts and
 * member lists, so they need onCreate to have set groupId first.
 */
package com.solnetro.base.im.broadCastChat

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.state.AppGlobals
import app.state.FeatureFlags2

import com.alaap.app.R
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.dialer.DialerListener
import com.solnetro.base.apputil.dialer.EventData
import com.solnetro.base.apputil.dialog.DialogFactory
import com.solnetro.base.apputil.eventlistener.GroupInfoFetchRequestData
import com.solnetro.base.apputil.eventlistener.GroupUpdateResponseData
import com.solnetro.base.apputil.values.ChatConstants
import com.solnetro.base.data.NameResolver
import com.solnetro.base.data.ProfilePictureDataProvider
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.db.entities.Group
import com.solnetro.base.data.db.repo.GroupRepo
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter
import com.solnetro.base.data.preference.PreferenceDataManager
import app.chat.ChatStarter2
import com.solnetro.base.im.databinding.ActivityBroadCastChatDetailsLayoutBinding
import com.solnetro.base.im.databinding.GroupDetailsGroupMemberOptionDialogBinding
import com.solnetro.base.im.databinding.GroupDetailsGroupMemberSingleItemKtBinding
import com.solnetro.base.im.group.AdapterGroupMemberItem
import com.solnetro.base.im.group.GroupDetailsViewModel
import com.solnetro.base.other.helper_chat.ChatWindowEventHook
import com.solnetro.base.util.ImageUtil
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.contact.list.ContactListItem
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity
import com.elvalio.itelmobiledialer.types.ChatWindowEvent
import com.elvalio.itelmobiledialer.types.ContactType
import com.elvalio.itelmobiledialer.util.CallLauncher

import group.event.GroupMembersChangeEvent
import group.event.GroupRenameEvent

import java.text.Format
import java.text.SimpleDateFormat

import timber.log.Timber

/**
 * Acts as a DialerListener so it receives group update replies; it is added to the hook in
 * onCreate and removed in onDestroy.
 */
class BroadcastChatDetailsActivity : BaseDialerActivity(), DialerListener {

    companion object {
        /**
         * Reads the stored encryption flag for this group and converts it to a Boolean with
         * RoomBoolIntConverter. If the call throws, isEncrypted keeps its initial value from
         * AppGlobals.isE2eEnabled(). onCreate runs this through Executor.ex.
         */
        private fun checkEncryptionState(activity: BroadcastChatDetailsActivity) {
            try {
                activity.isEncrypted = RoomBoolIntConverter.toBoolean(GroupRepo.get().checkIfEncrypted(activity.groupId))
            } catch (e: Exception) {
            }
        }

        /**
         * Removes every stored message carrying this group id; it runs inside Executor.ex from
         * confirmDeleteBroadcastListAction.
         */
        private fun deleteGroupMessagesAction(activity: BroadcastChatDetailsActivity) {
            MessageRepo.get().deleteMessageByGroupId(activity.groupId)
        }

        /**
         * Queues the message deletion on the executor, tells the chat window to exit, and then
         * finishes this activity before dismissing the dialog. The queued lambda only reads
         * activity.groupId.
         */
        private fun confirmDeleteBroadcastListAction(activity: BroadcastChatDetailsActivity, dialog: DialogInterface, id: Int) {
            Executor.ex { deleteGroupMessages(activity) }
            ChatWindowEventHook.dispatchEvent(ChatWindowEvent.ExitChatWindow)
            activity.finish()
            dialog.dismiss()
        }

        /**
         * Compares the current members with the numbers returned by the picker and sends one add
         * request and one remove request, each only when non-empty. Example: members [A, B, own
         * number] and picked [B, C] give deleteMemberList [A] and addMemberList [C].
         */
        private fun applyRecipientChanges(activity: BroadcastChatDetailsActivity, contacts: List<*>?, selectedDestination: List<ContactListItem?>?) {
            val selectedNumberList = ArrayList<String?>()
            val addMemberList = ArrayList<String?>()
            val deleteMemberList = ArrayList<String>()

            // Null entries are skipped. A null list leaves selectedNumberList empty, so every
            // current member except the user's own number ends up in deleteMemberList.
            if (selectedDestination != null) {
                for (destination in selectedDestination) {
                    if (destination != null)
                        selectedNumberList.add(destination.phoneNumber)
                }
            }

            // The user's own number is never put in the removal list, even when the picker did not
            // return it.
            for (number in activity.memberNumberList) {
                if (!selectedNumberList.contains(number) && number != PreferenceDataManager.getUserName())
                    deleteMemberList.add(number)
            }

            // A number returned twice by the picker and not yet a member is added twice to
            // addMemberList.
            for (number in selectedNumberList) {
                if (!activity.memberNumberList.contains(number)) {
                    addMemberList.add(number)
                }
            }


            // Shows the members-updating indicator. updateView hides it again, which happens on
            // the next group emission or in showUpdateFailure.
            if (addMemberList.size > 0 || deleteMemberList.size > 0) {
                activity.binding.updatingMembersProgress.visibility = View.VISIBLE
                activity.binding.tvUpdating.visibility = View.VISIBLE
            }

            // Additions are sent with the add flag true, along with the current isEncrypted value.
            if (addMemberList.size > 0) {
                DialerEventHook.getInstance()
                    .dispatchEvent(DialerEvent.GroupMemberUpdateRequest,
                        GroupMembersChangeEvent(activity.groupId, addMemberList, true, activity.isEncrypted)
                    )
            }

            // Removals are sent as a separate event with the add flag false.
            if (deleteMemberList.size > 0) {
                DialerEventHook.getInstance()
                    .dispatchEvent(DialerEvent.GroupMemberUpdateRequest, GroupMembersChangeEvent(activity.groupId, deleteMemberList, false, activity.isEncrypted))
            }
        }

        /**
         * Switches the header into edit mode, prefilled with the current display name and with the
         * cursor at its end. Because setText triggers the TextWatcher with text equal to
         * groupDisplayName, the confirm button starts disabled.
         */
        @JvmStatic
        fun showGroupNameEditor(viewBinding: ActivityBroadCastChatDetailsLayoutBinding, activity: BroadcastChatDetailsActivity, it: View) {
            with(viewBinding) {
                etGroupName.setText(activity.groupDisplayName)
                groupName.visibility = View.GONE
                etGroupName.visibility = View.VISIBLE
                ivEditGroupName.visibility = View.GONE
                ivConfirmGroupName.visibility = View.VISIBLE
                ivCancelGroupNameEdit.visibility = View.VISIBLE
                updatingGroupName.visibility = View.GONE
                etGroupName.requestFocus()
                etGroupName.setSelection(etGroupName.text.length)
            }
        }

        /**
         * Leaves edit mode without saving. The edit text is reset to groupDisplayName and the
         * label and edit icon are shown again.
         */
        @JvmStatic
        fun hideGroupNameEditor(viewBinding: ActivityBroadCastChatDetailsLayoutBinding, activity: BroadcastChatDetailsActivity, it: View) {
            with(viewBinding) {
                etGroupName.setText(activity.groupDisplayName)
                groupName.visibility = View.VISIBLE
                etGroupName.visibility = View.GONE
                ivEditGroupName.visibility = View.VISIBLE
                ivConfirmGroupName.visibility = View.GONE
                ivCancelGroupNameEdit.visibility = View.GONE
                updatingGroupName.visibility = View.GONE
            }
        }

        /**
         * Shows the typed name in the label at once and hides every edit control, including the
         * edit icon. It shows the name spinner until updateView runs after the next group emission
         * or after a failure.
         */
        @JvmStatic
        fun saveGroupName(viewBinding: ActivityBroadCastChatDetailsLayoutBinding, activity: BroadcastChatDetailsActivity, it: View) {
            val newName = viewBinding.etGroupName.text.toString()

            viewBinding.groupName.text = newName
            viewBinding.groupName.visibility = View.VISIBLE
            viewBinding.etGroupName.visibility = View.GONE
            viewBinding.ivEditGroupName.visibility = View.GONE
            viewBinding.ivConfirmGroupName.visibility = View.GONE
            viewBinding.ivCancelGroupNameEdit.visibility = View.GONE
            viewBinding.updatingGroupName.visibility = View.VISIBLE

            // Joins the typed name, the separator and groupNameEndPart, using the same separator
            // the observer in onCreate splits on. With the default end part, "Team" becomes
            // "Team_:::*:::_multicast=1".
            val groupWithEndPart = newName + "_:::*:::_" + activity.groupNameEndPart

            DialerEventHook.getInstance()
                .dispatchEvent(DialerEvent.GroupNameChangeRequest,
                    GroupRenameEvent(activity.groupId, groupWithEndPart, activity.isEncrypted)
                )
        }

        /**
         * Clears every row's updating spinner, redraws the list and calls updateView, which puts
         * groupDisplayName back into the label in place of any unsaved name. It then shows a
         * failure toast. performOnEvent posts this call through Gui.
         */
        @JvmStatic
        fun showUpdateFailure(activity: BroadcastChatDetailsActivity) {
            for (i in activity.groupMemberList) {
                i.updatingVisibility = View.GONE
            }
            activity.adapter.notifyDataSetChanged()
            activity.updateView()
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_LONG).show()
        }

        /**
         * Entry point for the contact picker callback in editRecipients.
         */
        @JvmStatic
        fun onRecipientsPicked(activity: BroadcastChatDetailsActivity, contacts: List<*>?, selectedDestination: List<ContactListItem?>?) {
            applyRecipientChanges(activity, contacts, selectedDestination)
        }

        /**
         * Opens the contact details of the tapped member's avatar.
         */
        @JvmStatic
        fun onMemberInfoClick(activity: BroadcastChatDetailsActivity, groupMember: AdapterGroupMemberItem, it: View) {
            openMemberContactDetails(activity, groupMember, it)
        }

        /**
         * Positive-button target of the removal confirmation built in MemberAdapter.remove.
         */
        fun onRemoveMemberConfirmed(groupMember: AdapterGroupMemberItem, activity: BroadcastChatDetailsActivity, adapter: MemberAdapter, dialog: DialogInterface, i: Int) {
            removeMemberAction(groupMember, activity, adapter, dialog, i)
        }

        /**
         * Entry point used by onCreate on the executor.
         */
        @JvmStatic
        fun loadEncryptionState(activity: BroadcastChatDetailsActivity) {
            checkEncryptionState(activity)
        }

        @JvmStatic
        fun deleteGroupMessages(activity: BroadcastChatDetailsActivity) {
            deleteGroupMessagesAction(activity)
        }

        @JvmStatic
        fun confirmDeleteBroadcastList(activity: BroadcastChatDetailsActivity, dialog: DialogInterface, id: Int) {
            confirmDeleteBroadcastListAction(activity, dialog, id)
        }

        @JvmStatic
        fun onMemberOptionsClick(activity: BroadcastChatDetailsActivity, groupMember: AdapterGroupMemberItem, adapter: MemberAdapter, it: View) {
            showMemberOptionsDialog(activity, groupMember, adapter, it)
        }

        @JvmStatic
        fun onRemoveDialogDismissed(adapter: MemberAdapter, dialog: DialogInterface, id: Int) {
            cancelRemoveDialog(adapter, dialog, id)
        }

        @JvmStatic
        fun onInfoOptionClick(activity: BroadcastChatDetailsActivity, phoneNumber: String, dialog: AlertDialog, it: View) {
            openContactDetailsFromDialog(activity, phoneNumber, dialog, it)
        }

        @JvmStatic
        fun onAudioCallOptionClick(activity: BroadcastChatDetailsActivity, phoneNumber: String, dialog: AlertDialog, it: View) {
            callAudioFromDialog(activity, phoneNumber, dialog, it)
        }

        @JvmStatic
        fun onVideoCallOptionClick(activity: BroadcastChatDetailsActivity, phoneNumber: String, dialog: AlertDialog, it: View) {
            callVideoFromDialog(activity, phoneNumber, dialog, it)
        }

        @JvmStatic
        fun onSendMessageClick(activity: BroadcastChatDetailsActivity, phoneNumber: String, it: View) {
            openChatFromDialog(activity, phoneNumber, it)
        }

        @JvmStatic
        fun onRemoveDialogCancelled(dialog: DialogInterface) {
            dismissRemoveDialog(dialog)
        }

        /**
         * Uses the oldest stored message date for this group as the shown creation date. The query
         * runs on the calling thread, which is Executor in onCreate, and only the text update is
         * posted through Gui.
         */
        @JvmStatic
        fun loadCreationDate(activity: BroadcastChatDetailsActivity) {
            val oldestMessageDateForGroup = MessageRepo.get().getOldestMessageDateForGroup(activity.groupId)
            Gui.get().run(Runnable {
                // The pattern gives a two-digit day, the full month name, the year and a 12-hour
                // time with an AM/PM marker, in the default locale.
                val simpleDateFormat: Format = SimpleDateFormat("dd MMMM, yyyy hh:mm aa")
                activity.binding.creationDate.text = activity.getString(R.string.created_on)+" "+simpleDateFormat.format(oldestMessageDateForGroup)
            })
        }

        private fun openMemberContactDetails(activity: BroadcastChatDetailsActivity, groupMember: AdapterGroupMemberItem, it: View) {
            ChatStarter2.openContactDetails(activity, groupMember.phoneNumber)
        }

        /**
         * Builds the per-member options dialog from the shared group-member layout. It hides both
         * admin buttons and relabels the remove entry for broadcast lists.
         */
        private fun showMemberOptionsDialog(activity: BroadcastChatDetailsActivity, groupMember: AdapterGroupMemberItem, adapter: MemberAdapter, it: View) {
            val builder: AlertDialog.Builder = DialogFactory.getDialogBuilder(activity)
            val dialogBinding: GroupDetailsGroupMemberOptionDialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                com.solnetro.base.im.R.layout.group_details_group_member_option_dialog, null, false
            )
            builder.setView(dialogBinding.root)
            val phoneNumber = groupMember.phoneNumber
            // The dialog is created before the listeners are attached so that each lambda can
            // capture it and dismiss it.
            val dialogInterface: AlertDialog = builder.create()

            with(dialogBinding) {
                makeGroupAdmin.visibility = View.GONE
                dismissGroupAdmin.visibility = View.GONE
                removeFromGroup.text = activity.getString(R.string.remove_from_broadcast_list)
                info.setOnClickListener { onInfoOptionClick(activity, phoneNumber, dialogInterface, it) }
                audioCall.setOnClickListener { onAudioCallOptionClick(activity, phoneNumber, dialogInterface, it) }
                videoCall.setOnClickListener { onVideoCallOptionClick(activity, phoneNumber, dialogInterface, it) }
                sendMessage.setOnClickListener { onSendMessageClick(activity, phoneNumber, it) }
                // Remove closes this dialog and hands over to MemberAdapter.remove, which asks for
                // confirmation in a second dialog.
                removeFromGroup.setOnClickListener { dismissAndRemoveMemberAction(dialogInterface, adapter, groupMember, it) }
            }

            dialogInterface.show()
        }

        /**
         * Opens the contact details screen for the number, then closes the options dialog.
         */
        private fun openContactDetailsFromDialog(activity: BroadcastChatDetailsActivity, phoneNumber: String, dialog: AlertDialog, it: View) {
            ChatStarter2.openContactDetails(activity, phoneNumber)
            dialog.dismiss()
        }

        /**
         * Starts an audio call to the number through CallLauncher, then closes the dialog.
         */
        private fun callAudioFromDialog(activity: BroadcastChatDetailsActivity, phoneNumber: String, dialog: AlertDialog, it: View) {
            CallLauncher.startAudioCall(activity, phoneNumber)
            dialog.dismiss()
        }

        /**
         * Starts a video call to the number through CallLauncher, then closes the dialog.
         */
        private fun callVideoFromDialog(activity: BroadcastChatDetailsActivity, phoneNumber: String, dialog: AlertDialog, it: View) {
            CallLauncher.startVideoCall(activity, phoneNumber)
            dialog.dismiss()
        }

        /**
         * Opens a one-to-one chat with the number; the options dialog stays open.
         */
        private fun openChatFromDialog(activity: BroadcastChatDetailsActivity, phoneNumber: String, it: View) {
            ChatStarter2.openChat(activity, phoneNumber, false, false, false, false)
        }

        /**
         * Dismisses the options dialog first so that only the confirmation dialog is left on
         * screen.
         */
        private fun dismissAndRemoveMemberAction(dialog: AlertDialog, adapter: MemberAdapter, groupMember: AdapterGroupMemberItem, it: View) {
            dialog.dismiss()
            adapter.remove(groupMember)
        }

        /**
         * Sends a single-number removal request and marks that row as updating. The row is not
         * taken out of groupMemberList here. It goes away when a successful update leads to a new
         * group emission, and showUpdateFailure clears its spinner on failure.
         */
        private fun removeMemberAction(groupMember: AdapterGroupMemberItem, activity: BroadcastChatDetailsActivity, adapter: MemberAdapter, dialog: DialogInterface, id: Int) {
            val deleteMember = ArrayList<String>()
            deleteMember.add(groupMember.phoneNumber)
            DialerEventHook.getInstance()
                .dispatchEvent(DialerEvent.GroupMemberUpdateRequest,
                    GroupMembersChangeEvent(activity.groupId, deleteMember, false, activity.isEncrypted)
                )
            groupMember.updatingVisibility = View.VISIBLE
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        }

        /**
         * Redraws the list and closes the confirmation without sending any request.
         */
        private fun cancelRemoveDialog(adapter: MemberAdapter, dialog: DialogInterface, id: Int) {
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        }

        private fun dismissRemoveDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }

    }

    lateinit var binding: ActivityBroadCastChatDetailsLayoutBinding
    lateinit var groupId: String
    lateinit var group: Group
    lateinit var adapter: MemberAdapter
    /**
     * Rows shown by MemberAdapter, which reads this list directly, so every change must be
     * followed by a notify call. processGroupMemberData rebuilds it and leaves out the user's own
     * number.
     */
    private val groupMemberList: ArrayList<AdapterGroupMemberItem> = ArrayList()

    /**
     * Part of the stored name before the separator. The TextWatcher compares the edit text with it
     * to decide whether the confirm button is enabled.
     */
    var groupDisplayName = ""
    /**
     * Suffix that saveGroupName writes after the separator. It stays at its initial value until
     * the observer sees a stored name containing the separator, and then becomes
     * ChatConstants.GROUP_MULTICAST_INDICATOR.
     */
    private var groupNameEndPart = "multicast=1"
    /**
     * Starts from the global E2E flag and is overwritten by loadEncryptionState on the executor.
     * Every rename and member request carries its current value.
     */
    var isEncrypted = AppGlobals.isE2eEnabled()


    /**
     * Raw numbers split from group.number, including the user's own number. It is empty until the
     * first group emission and is used to seed the picker and to compute recipient changes.
     */
    private var memberNumberList: List<String> = ArrayList()

    /**
     * Wires the edit, cancel and confirm icons to the companion handlers. It also enables confirm
     * only while the text is non-empty and differs from groupDisplayName. With display name
     * "Team", typing "Team" or clearing the field disables it, and "Team2" enables it.
     */
    private fun handleGroupNameEditControl() {
        with(binding) {
            ivEditGroupName.setOnClickListener { showGroupNameEditor(binding, this@BroadcastChatDetailsActivity, it) }
            ivCancelGroupNameEdit.setOnClickListener { hideGroupNameEditor(binding, this@BroadcastChatDetailsActivity, it) }
            ivConfirmGroupName.setOnClickListener { saveGroupName(binding, this@BroadcastChatDetailsActivity, it) }

            etGroupName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString().isNotEmpty() && (s.toString() != groupDisplayName)) {
                        ivConfirmGroupName.alpha = 1.0F
                        ivConfirmGroupName.isEnabled = true
                    } else {
                        ivConfirmGroupName.alpha = 0.4F
                        ivConfirmGroupName.isEnabled = false
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
        }
    }

    private fun handleToolBar() {
        setUpToolbar(getString(R.string.broadcast_group_details_title), true)
    }

    /**
     * Asks the user to confirm deleting the conversation. Yes goes to confirmDeleteBroadcastList,
     * and the null listener on the negative button just closes the dialog.
     */
    fun deleteBroadcastList(view: View) {
        val builder = DialogFactory.getDialogBuilder(this)
        builder.setMessage(getString(R.string.do_you_want_to_delete_this_conversation))
        builder.setPositiveButton(R.string.yes) { dialog, id ->
            confirmDeleteBroadcastList(this, dialog, id)
        }
        builder.setNegativeButton(R.string.neverMind, null)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Rebuilds the member rows from group.number, a semicolon-separated list of numbers. Example:
     * "111;222;333" with user "222" gives three entries in memberNumberList but only two rows.
     * Each row gets its picture path, resolved name and hidden spinners.
     */
    private fun processGroupMemberData() {

        val groupMemberNumberString = group.number
        memberNumberList = groupMemberNumberString.split(";")

        groupMemberList.clear()

        for (number in memberNumberList) {
            val isSelfMember = PreferenceDataManager.getUserName() == number
            if (isSelfMember) continue
            val profilePicturePath: String? = if (isSelfMember) PreferenceDataManager.getProfilePicturePath()
            else ProfilePictureDataProvider.getProfilePicturePath(this, number)
            val name: String = NameResolver.getContactNameFromNumberOrEmail(number)
            val newMember = AdapterGroupMemberItem(
                number,
                name,
                false,
                profilePicturePath,
                View.GONE,
                isSelfMember,
                View.GONE
            )
            groupMemberList.add(newMember)
        }

        // Zero or one row uses the single_recipient string and two or more use
        // multiple_recipients, each formatted with the row count.
        if (groupMemberList.size < 2) {
            binding.tvGroupMemberCount.text =
                String.format(getString(R.string.single_recipient), groupMemberList.size)
        } else {
            binding.tvGroupMemberCount.text =
                String.format(getString(R.string.multiple_recipients), groupMemberList.size)
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * Installs the layout's toolbar as the action bar, with the same string set as title and
     * subtitle. The observer in onCreate later replaces the title with the display name.
     */
    private fun setUpToolbar(title: String, isBackNavigationNeeded: Boolean): Toolbar {
        val toolbar = findViewById<View>(com.solnetro.base.im.R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(isBackNavigationNeeded)
            actionBar.setTitle(title)
            actionBar.setSubtitle(title)
        }
        return toolbar
    }


    /**
     * Resets the header to its non-editing state and hides every progress indicator. When E2E is
     * enabled globally, it also hides the rename and add-member controls. It runs after each group
     * emission and after a failed update.
     */
    fun updateView() {
        binding.groupName.text = groupDisplayName

        binding.etGroupName.setText(groupDisplayName)
        binding.etGroupName.visibility = View.GONE
        binding.ivEditGroupName.visibility = View.VISIBLE
        binding.ivConfirmGroupName.visibility = View.GONE
        binding.ivCancelGroupNameEdit.visibility = View.GONE
        binding.updatingGroupName.visibility = View.GONE
        binding.updatingMembersProgress.visibility = View.GONE
        binding.tvUpdating.visibility = View.GONE


        if (AppGlobals.isE2eEnabled()) {
            binding.ivEditGroupName.visibility = View.GONE
            binding.addMemberToGroup.visibility = View.GONE
        }
    }


    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, com.solnetro.base.im.R.layout.activity_broad_cast_chat_details_layout)

        // Without a GROUP_ID extra the activity finishes and returns before any listener or
        // observer is set up.
        groupId = intent.getStringExtra("GROUP_ID") ?: run {
            finish()
            return
        }

        // Runs on the executor, so isEncrypted may still hold its initial value while the lines
        // below run.
        Executor.ex { loadEncryptionState(this) }
        Timber.d("BroadCastGroup id $groupId encrypted $isEncrypted")

        adapter = MemberAdapter()
        binding.rvGroupMember.adapter = adapter
        handleToolBar()
        handleGroupNameEditControl()

        // Registers before the first fetch request so that GroupUpdateData events can reach
        // performOnEvent.
        registerDialerListener()

        // Requests the group info for this id; performOnEvent sends the same request again after
        // every successful update.
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.RequestToFetchGroupInfo,
            GroupInfoFetchRequestData(groupId))

        val vm = ViewModelProvider(this).get(GroupDetailsViewModel::class.java)
        // Null emissions are ignored. group is a lateinit set here, so processGroupMemberData must
        // only run from this observer.
        vm.getGroupModelLiveData(groupId).observe(this) {
            if (it == null) return@observe

            group = it

            val groupName: String = it.groupName

            // The stored name is "<display name>_:::*:::_<suffix>"
            if (groupName.contains("_:::*:::_")) {
                // Keeps only the text before the separator, with the asterisk escaped so it
                // matches literally; "Team_:::*:::_multicast=1" yields "Team". Names without the
                // separator are shown whole and leave groupNameEndPart unchanged.
                groupDisplayName = Regex("_:::\\*:::_").split(groupName)[0]
                groupNameEndPart = ChatConstants.GROUP_MULTICAST_INDICATOR
            } else {
                groupDisplayName = groupName
            }

            supportActionBar?.setTitle(groupDisplayName)

            // Resets the header and hides the update indicators before the member rows and count
            // are rebuilt.
            updateView()
            processGroupMemberData()

            // The creation date is reloaded on the executor after every emission.
            Executor.ex { loadCreationDate(this) }
        }

    }

    /**
     * Removes this listener from the hook before the activity is torn down.
     */
    override fun onDestroy() {
        DialerEventHook.getInstance().removeListener(this)
        super.onDestroy()
    }

    /**
     * Only the home/up item is handled, by finishing the activity; every other item returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handle the action bar's home/up button
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    override fun performOnEvent(eventType: DialerEvent, eventData: EventData?): Boolean {
        when (eventType) {
            // Only GroupUpdateData is handled. Every other event type returns false at once, and
            // after the cast eventData is used as GroupUpdateResponseData.
            DialerEvent.GroupUpdateData -> eventData as GroupUpdateResponseData
            else -> return false
        }

        // Replies for other group ids are ignored. A success triggers a new group info request,
        // and a failure posts showUpdateFailure through Gui.
        if (eventData.groupId == groupId) {
            if (eventData.isSucceed) {
                DialerEventHook.getInstance()
                    .dispatchEvent(DialerEvent.RequestToFetchGroupInfo,
                        GroupInfoFetchRequestData(groupId))
            } else {
                Gui.get().run(Runnable { showUpdateFailure(this) })
            }
        }
        // Returns false in every case, whether or not the event was handled.
        return false
    }

    /**
     * Seeds the contact picker with the current member numbers. It also adds the processed form of
     * each number whenever NameResolver returns one, so a number can appear twice. The picked
     * result goes to onRecipientsPicked through an unchecked cast.
     */
    fun editRecipients(view: View) {
        val contacts = ArrayList<String>()
        contacts.addAll(memberNumberList)
        for (n in memberNumberList) {
            if (NameResolver.getProcessedNumberByPhoneNumber(n) != null) {
                contacts.add(NameResolver.getProcessedNumberByPhoneNumber(n))
            }
        }
        ContactPickerActivity.startPicker(
            this, ContactType.APP, contacts, FeatureFlags2.pickerMode, false, false
        ) { pickedContacts, selectedDestination ->
            onRecipientsPicked(this@BroadcastChatDetailsActivity, pickedContacts, selectedDestination as List<ContactListItem?>?)
        }
    }

    /**
     * Adds this activity to the hook; onDestroy removes it.
     */
    override fun registerDialerListener() {
        DialerEventHook.getInstance().addListener(this)
    }


    /**
     * Keeps the row binding so that onBindViewHolder can set the member and reach its views.
     */
    class MemberViewHolder(val binding: GroupDetailsGroupMemberSingleItemKtBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Declared inner so that it reads the activity's groupMemberList and can open dialogs from the
     * activity.
     */
    inner class MemberAdapter : RecyclerView.Adapter<MemberViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            val binding: GroupDetailsGroupMemberSingleItemKtBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this@BroadcastChatDetailsActivity), com.solnetro.base.im.R.layout.group_details_group_member_single_item_kt, parent,
                    false)
            return MemberViewHolder(binding)
        }

        /**
         * Binds the row model and loads the picture, falling back to an image built from the name.
         * processGroupMemberData skips the user's own number, so every row here gets both click
         * listeners.
         */
        override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
            val groupMember = groupMemberList[position]
            holder.binding.member = groupMember

            ImageUtil.setImageButTextImageOnException(this@BroadcastChatDetailsActivity, groupMember.profilePicture,
                holder.binding.ivPhoneContactImage,
                groupMember.name)

            if (!groupMember.isSelfMemberItem) {
                holder.binding.ivPhoneContactImage.setOnClickListener { onMemberInfoClick(this@BroadcastChatDetailsActivity, groupMember, it) }
                holder.binding.rootView.setOnClickListener {
                    onMemberOptionsClick(this@BroadcastChatDetailsActivity, groupMember, this, it)
                }
            }

        }

        /**
         * Reports the row count from the shared list, so it changes only when
         * processGroupMemberData rebuilds the list.
         */
        override fun getItemCount(): Int {
            return groupMemberList.size
        }

        /**
         * Asks for confirmation before removing the member, with the member name formatted into
         * the message. Yes sends the removal request, never-mind redraws the list and closes the
         * dialog, and cancelling only dismisses it.
         */
        fun remove(groupMember: AdapterGroupMemberItem) {
            val builder: AlertDialog.Builder = DialogFactory.getDialogBuilder(this@BroadcastChatDetailsActivity)
            builder.setTitle(getString(R.string.removeGroupMember))
            builder.setMessage(
                String.format(
                    getString(R.string.are_you_sure_to_delete_number),
                    groupMember.name
                )
            )
            builder.setPositiveButton(getString(R.string.yes)) { dialog, i ->
                onRemoveMemberConfirmed(groupMember, this@BroadcastChatDetailsActivity, this, dialog, i)
            }
            builder.setNegativeButton(getString(R.string.neverMind)) { dialog, id -> onRemoveDialogDismissed(this, dialog, id) }
            builder.setOnCancelListener { dialog -> onRemoveDialogCancelled(dialog) }
            builder.create().show()
        }
    }

}
