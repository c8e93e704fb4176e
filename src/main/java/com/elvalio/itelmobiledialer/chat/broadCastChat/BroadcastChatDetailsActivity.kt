/*
 * Shows and edits one broadcast list, identified by the GROUP_ID extra: its name, its recipients,
 * its creation date and a delete action. Renames and member changes are not written here. They are
 * posted as requests on DialerEventBus, and the outcome comes back through onEvent. On success
 * onEvent posts a new group-info fetch; on failure it restores the idle view. The LiveData
 * observer set up in onCreate is the one place that parses the stored name, rebuilds the member
 * list through populateMembers and resets the edit controls. The activity registers with the bus
 * in onCreate and unregisters in onDestroy.
 */
package com.elvalio.itelmobiledialer.chat.broadCastChat

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alaap.app.R
import com.elvalio.dialer.ViewIds
import com.elvalio.dialer.databinding.GroupMemberOptionDialogBinding
import com.elvalio.dialer.databinding.MemberItemBinding
import com.elvalio.itelmobiledialer.Config.FeatureFlags
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor
import com.elvalio.itelmobiledialer.appDatabase.dao.GroupDao2
import com.elvalio.itelmobiledialer.appDatabase.entities.Group
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatWindowLauncher
import com.elvalio.itelmobiledialer.chat.chatWindow.bridge.ChatWindowBridge
import com.elvalio.itelmobiledialer.chat.chatWindow.bridge.ChatWindowEvent
import com.elvalio.itelmobiledialer.chat.group.GroupMember
import com.elvalio.itelmobiledialer.contact.list.ContactItem
import com.elvalio.itelmobiledialer.contact.list.ContactType
import com.elvalio.itelmobiledialer.contact.picker.ContactPickListener
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity
import com.solnetro.base.apputil.dialog.DialogFactory
import com.elvalio.itelmobiledialer.data.ContactPhotoResolver
import com.elvalio.itelmobiledialer.data.NameResolver
import com.elvalio.itelmobiledialer.data.UserSession
import com.elvalio.itelmobiledialer.eventlistener.DialerEvent
import com.elvalio.itelmobiledialer.eventlistener.DialerEventBus
import com.elvalio.itelmobiledialer.eventlistener.DialerEventData
import com.elvalio.itelmobiledialer.eventlistener.DialerEventListener
import com.elvalio.itelmobiledialer.eventlistener.FetchGroupInfoRequest
import com.elvalio.itelmobiledialer.eventlistener.GroupMemberUpdateRequest
import com.elvalio.itelmobiledialer.eventlistener.GroupNameChangeRequest
import com.elvalio.itelmobiledialer.eventlistener.GroupUpdateResponseData
import com.solnetro.base.util.ImageUtil
import com.elvalio.itelmobiledialer.ims.GroupDetailsViewModel
import com.elvalio.itelmobiledialer.util.BaseActivity
import com.elvalio.itelmobiledialer.util.CallLauncher
import java.text.SimpleDateFormat

/**
 * Acts as both the screen and a bus listener, so the same instance that posts name and member
 * requests also receives the GroupUpdateData replies for its groupId.
 */
class BroadcastChatDetailsActivity : BaseActivity(), DialerEventListener {

    // ---- UI / adapter ----
    lateinit var groupId: String
    /**
     * Created in onCreate before the observer is attached, because populateMembers and the failure
     * branch of onEvent call notifyDataSetChanged on it.
     */
    lateinit var adapter: MemberAdapter
    /**
     * Rows shown by MemberAdapter. populateMembers fills it with every stored number except the
     * user's own, and the remove-mark handlers change entries in place.
     */
    private val members = ArrayList<GroupMember>()

    // ---- data ----
    private var memberNumbers: List<String> = ArrayList()
    /**
     * Assigned by the LiveData observer. populateMembers reads its number field, so it may only
     * run after the first delivery.
     */
    lateinit var group: Group
    /**
     * Display part of the stored name, before the separator. The text watcher compares edits
     * against it, and both cancel and failure write it back into the views.
     */
    private var groupName: String = ""
    /**
     * Part after the separator, kept so that a rename can append it unchanged. It stays empty
     * while no stored name has contained the separator.
     */
    private var groupTag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_broad_cast_chat_details_layout)

        // Without the extra there is no group to show. The screen closes and return leaves
        // onCreate from inside run, so no listener, bus registration or fetch is set up.
        groupId = intent.getStringExtra("GROUP_ID") ?: run {
            finish()
            return
        }

        // ---- RecyclerView + adapter ----
        adapter = MemberAdapter()
        val rvGroupMember = findViewById<RecyclerView>(ViewIds.id.rvGroupMember)
        rvGroupMember.adapter = adapter
        // The toolbar is installed as the action bar so that the home arrow enabled below arrives
        // in onOptionsItemSelected.
        setSupportActionBar(findViewById(ViewIds.id.toolbar))

        // ---- Toolbar ----
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            findViewById<Toolbar>(ViewIds.id.toolbar).title =
                getString(R.string.broadcast_group_details_title)
        }

        // ---- Group-name editor buttons ----
        findViewById<ImageView>(ViewIds.id.ivEditGroupName).setOnClickListener {
            // Seeds the editor with the current display name. Setting the text fires the watcher,
            // which disables confirm because the text still equals groupName.
            findViewById<EditText>(ViewIds.id.etGroupName).setText(groupName)

            findViewById<TextView>(ViewIds.id.group_name).visibility = View.GONE
            findViewById<EditText>(ViewIds.id.etGroupName).visibility = View.VISIBLE

            findViewById<ImageView>(ViewIds.id.ivEditGroupName).visibility = View.GONE
            findViewById<ImageView>(ViewIds.id.ivConfirmGroupName).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.id.ivCancelGroupNameEdit).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.id.updatingGroupName).visibility = View.GONE
            findViewById<EditText>(ViewIds.id.etGroupName).requestFocus()
        }

        findViewById<ImageView>(ViewIds.id.ivCancelGroupNameEdit).setOnClickListener {
            // Discards the edit by writing the saved name back before swapping to the read-only
            // label, so the next edit starts from the saved value.
            findViewById<EditText>(ViewIds.id.etGroupName).setText(groupName)

            findViewById<TextView>(ViewIds.id.group_name).visibility = View.VISIBLE
            findViewById<EditText>(ViewIds.id.etGroupName).visibility = View.GONE

            findViewById<ImageView>(ViewIds.id.ivEditGroupName).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.id.ivConfirmGroupName).visibility = View.GONE
            findViewById<ImageView>(ViewIds.id.ivCancelGroupNameEdit).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.id.updatingGroupName).visibility = View.GONE
        }

        findViewById<ImageView>(ViewIds.id.ivConfirmGroupName).setOnClickListener {
            // The label is updated at once with the typed name, before any reply. A failure reply
            // later puts groupName back.
            val newName = findViewById<EditText>(ViewIds.id.etGroupName).text.toString()
            findViewById<TextView>(ViewIds.id.group_name).text = newName

            findViewById<TextView>(ViewIds.id.group_name).visibility = View.VISIBLE
            findViewById<EditText>(ViewIds.id.etGroupName).visibility = View.GONE

            // All three edit icons stay hidden while the request is pending, so no second rename
            // can start until the observer or the failure branch of onEvent restores them.
            findViewById<ImageView>(ViewIds.id.ivEditGroupName).visibility = View.GONE
            findViewById<ImageView>(ViewIds.id.ivConfirmGroupName).visibility = View.GONE
            findViewById<ImageView>(ViewIds.id.ivCancelGroupNameEdit).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.id.updatingGroupName).visibility = View.VISIBLE

            val setNewGroupName = newName + "_:::*:::_" + groupTag // new name joined with the kept tag
            // With the name Team typed and the tag x kept, the posted value is Team_:::*:::_x.
            // groupName is not changed here; only a later observer delivery updates it.
            DialerEventBus.getInstance().post(
                DialerEvent.BroadCastGroupNameChangeRequest,
                GroupNameChangeRequest(groupId, setNewGroupName)
            )
        }

        findViewById<EditText>(ViewIds.id.etGroupName).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Confirm is usable only when the text is non-empty and differs from the saved
                // name. An empty field or an unchanged name dims the icon to 0.4 and disables it.
                if (s.toString().isNotEmpty() && s.toString() != groupName) {
                    findViewById<ImageView>(ViewIds.id.ivConfirmGroupName).alpha = 1.0f
                    findViewById<ImageView>(ViewIds.id.ivConfirmGroupName).isEnabled = true
                } else {
                    findViewById<ImageView>(ViewIds.id.ivConfirmGroupName).alpha = 0.4f
                    findViewById<ImageView>(ViewIds.id.ivConfirmGroupName).isEnabled = false
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { /* unused */
            }

            override fun afterTextChanged(s: Editable?) { /* unused */
            }
        })

        // ---- Event bus + initial fetch ----
        DialerEventBus.getInstance().register(this)
        // Registration comes before the first post, so onEvent can receive any GroupUpdateData
        // posted from here on. The fetch asks for fresh info for groupId.
        DialerEventBus.getInstance().post(
            DialerEvent.RequestToFetchGroupInfo,
            FetchGroupInfoRequest(groupId)
        )

        // ---- ViewModel + LiveData binding ----
        val viewModel = ViewModelProvider(this).get(GroupDetailsViewModel::class.java)
        // Runs on every emission for groupId. Each delivery rebuilds the name, the edit controls
        // and the members from scratch, and hides the member-update progress views.
        GroupDetailsViewModel.liveGroup(groupId).observe(this, object : Observer<Group> {
            override fun onChanged(group: Group?) {
                this@BroadcastChatDetailsActivity.group = group!!

                // split the stored "name_:::*:::_tag" form if present
                if (group.groupName.contains("_:::*:::_")) {
                    // The asterisk is escaped because split takes a regex here. The stored name
                    // Team_:::*:::_x gives groupName Team and groupTag x.
                    val temp = group.groupName.split("_:::\\*:::_".toRegex()).toTypedArray()
                    groupName = temp[0]
                    groupTag = temp[1]
                } else {
                    // With no separator, groupTag keeps whatever value it already held.
                    groupName = group.groupName
                }

                findViewById<Toolbar>(ViewIds.id.toolbar).subtitle = groupName
                findViewById<TextView>(ViewIds.id.group_name).text = groupName
                findViewById<EditText>(ViewIds.id.etGroupName).setText(groupName)

                // Returns the editor to its read-only state, which also ends a rename that the
                // confirm button left showing its updating row.
                findViewById<EditText>(ViewIds.id.etGroupName).visibility = View.GONE
                findViewById<ImageView>(ViewIds.id.ivEditGroupName).visibility = View.VISIBLE
                findViewById<ImageView>(ViewIds.id.ivConfirmGroupName).visibility = View.GONE
                findViewById<ImageView>(ViewIds.id.ivCancelGroupNameEdit).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.id.updatingGroupName).visibility = View.GONE

                // The member list is rebuilt before the progress views are hidden, so the spinner
                // from editRecipients stays up until the new rows are in place.
                populateMembers()
                findViewById<ProgressBar>(ViewIds.id.updatingMembersProgress).visibility = View.GONE
                findViewById<TextView>(ViewIds.id.tvUpdating).visibility = View.GONE

                // Creation date resolution off-main
                DatabaseExecutor.execute {
                    // The database is opened and read on DatabaseExecutor. The formatted text is
                    // then handed to AppDatabaseExecutors to be set on the view.
                    GroupDao2.open()
                    val creationDate = GroupDao2.getCreationDate(groupId)
                    AppDatabaseExecutors.getInstance().execute {
                        // The pattern gives the day, the full month name, the year, and a 12-hour
                        // time with an AM/PM marker.
                        val format = SimpleDateFormat("dd MMMM, yyyy hh:mm aa")
                        findViewById<TextView>(ViewIds.id.creationDate).text =
                            getString(R.string.created_on) + " " + format.format(creationDate)
                    }
                }
            }
        })
    }

    /** Opens the contact picker for the broadcast member list and dispatches add/remove deltas. */
    fun editRecipients(view: View) {
        // The preselection list holds every stored number. For each number that NameResolver maps
        // to a contact number, that form is added too, so the picker can match members stored in
        // either form.
        val forwardOnlyNumbers: MutableList<String> = ArrayList()
        forwardOnlyNumbers.addAll(memberNumbers)
        for (memberNumber in memberNumbers) {
            if (NameResolver.getContactNumber(memberNumber) != null) {
                forwardOnlyNumbers.add(NameResolver.getContactNumber(memberNumber))
            }
        }
        ContactPickerActivity.startPicker(
            this, ContactType.APP, forwardOnlyNumbers,
            FeatureFlags.getContactPickerOption(),
            false, false,
            object : ContactPickListener {
                override fun onContactPicked(
                    selectedContacts: List<String>?,
                    selectedContactsInfo: List<ContactItem?>?
                ) {
                    // Only the numbers of the non-null ContactItem entries count as the new
                    // selection. A null list means nothing was selected, so every member except
                    // the user becomes a deletion.
                    val selectedPhones: MutableList<String> = ArrayList()
                    if (selectedContactsInfo != null) {
                        for (contact in selectedContactsInfo) {
                            if (contact != null) {
                                selectedPhones.add(contact.number)
                            }
                        }
                    }
                    val newMembers: MutableList<String> = ArrayList()
                    val membersToDelete: MutableList<String> = ArrayList()
                    // A stored number that the picker did not return is removed, unless it is the
                    // user's own. For example, with members A, B and self, and picks B and C, only
                    // A is removed.
                    run {
                        var i = 0
                        while (i < memberNumbers.size) {
                            val number = memberNumbers[i]
                            if (!selectedPhones.contains(number) && UserSession.getUserNumber() != number) {
                                membersToDelete.add(number)
                            }
                            i++
                        }
                    }
                    // Any picked number that is not already stored is added. In the same example C
                    // is added, and B is left alone because it is in both lists.
                    var i = 0
                    while (i < selectedPhones.size) {
                        if (!memberNumbers.contains(selectedPhones[i])) {
                            newMembers.add(selectedPhones[i])
                        }
                        i++
                    }
                    // The progress views show only when at least one request goes out. The
                    // observer hides them after a refetch, and the failure branch of onEvent hides
                    // them otherwise.
                    if (newMembers.size > 0 || membersToDelete.size > 0) {
                        findViewById<ProgressBar>(ViewIds.id.updatingMembersProgress).visibility = View.VISIBLE
                        findViewById<TextView>(ViewIds.id.tvUpdating).visibility = View.VISIBLE
                    }
                    // Additions and removals go out as two separate requests, told apart by the
                    // final flag: true adds the numbers, false removes them.
                    if (newMembers.size > 0) {
                        DialerEventBus.getInstance().post(
                            DialerEvent.BroadCastGroupMemberUpdateRequest,
                            GroupMemberUpdateRequest(groupId, newMembers, true)
                        )
                    }
                    if (membersToDelete.size > 0) {
                        DialerEventBus.getInstance().post(
                            DialerEvent.BroadCastGroupMemberUpdateRequest,
                            GroupMemberUpdateRequest(groupId, membersToDelete, false)
                        )
                    }
                }
            }
        )
    }

    /** Confirms and removes this list from the local database, then closes the screen. */
    fun deleteBroadcastList(view: View) {
        // A confirmation dialog guards the delete. Declining uses a null listener, so the dialog
        // just closes and nothing changes.
        val builder = DialogFactory.getDialogBuilder(this)
        builder.setMessage(getString(R.string.do_you_want_to_delete_this_conversation))
        builder.setPositiveButton(R.string.yes) { dialogInterface, _ ->
            DatabaseExecutor.execute {
                GroupDao2.open()
                GroupDao2.deleteGroup(groupId)
            }
            ChatWindowBridge.post(ChatWindowEvent.ExitChatWindow)
            finish()
            dialogInterface.dismiss()
        }
        builder.setNegativeButton(R.string.neverMind, null)
        builder.create().show()
    }

    /**
     * The up arrow only closes this screen. All other items return false and are left to default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish(); true
        }

        else -> false
    }

    override fun onEvent(event: DialerEvent, data: DialerEventData?): Boolean {

        // Only GroupUpdateData is handled. For it, the data is cast to GroupUpdateResponseData,
        // and replies for other groups are ignored.
        if (event === DialerEvent.GroupUpdateData) {
            val groupUpdateResponseData = data as GroupUpdateResponseData
            if (groupUpdateResponseData.groupId == groupId) {
                if (groupUpdateResponseData.success) {
                    // On success nothing is applied from the reply itself. The refetch leads to
                    // the observer, which redraws the name and the members.
                    DialerEventBus.getInstance().post(
                        DialerEvent.RequestToFetchGroupInfo,
                        FetchGroupInfoRequest(groupId)
                    )
                } else {
                    // On failure every remove mark is cleared, the name views go back to groupName
                    // in read-only mode, and all progress views are hidden before the failure
                    // toast.
                    AppDatabaseExecutors.getInstance().execute {
                        for (i in members.indices) {
                            members[i].removeVisibility = View.GONE
                        }
                        adapter.notifyDataSetChanged()
                        findViewById<TextView>(ViewIds.id.group_name).text = groupName
                        findViewById<EditText>(ViewIds.id.etGroupName).setText(groupName)
                        findViewById<EditText>(ViewIds.id.etGroupName).visibility = View.GONE
                        findViewById<ImageView>(ViewIds.id.ivEditGroupName).visibility = View.VISIBLE
                        findViewById<ImageView>(ViewIds.id.ivConfirmGroupName).visibility = View.GONE
                        findViewById<ImageView>(ViewIds.id.ivCancelGroupNameEdit).visibility = View.GONE
                        findViewById<LinearLayout>(ViewIds.id.updatingGroupName).visibility = View.GONE
                        findViewById<ProgressBar>(ViewIds.id.updatingMembersProgress).visibility = View.GONE
                        findViewById<TextView>(ViewIds.id.tvUpdating).visibility = View.GONE
                        Toast.makeText(this, R.string.failed, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // Returns false for every event, handled or not.
        return false
    }

    override fun onDestroy() {
        // Unregistering here matches the register call in onCreate, so the bus stops delivering
        // events to this closed screen.
        DialerEventBus.getInstance().unregister(this)
        super.onDestroy()
    }

    /**
     * Rebuilds memberNumbers and members from the group's semicolon-joined number field, leaving
     * out the user's own number. It then sets the recipient count label and redraws the list.
     */
    private fun populateMembers() {
        // The stored field is split on semicolons. For example, A;B;S gives three numbers, and if
        // S is the user's number only A and B become rows.
        memberNumbers = group.number.split(";")
        members.clear()
        for (i in memberNumbers.indices) {
            val isMyNum = UserSession.getUserNumber() == memberNumbers[i]
            val groupMember: GroupMember
            // The user's own number is skipped, so the recipient count and the rows cover other
            // people only.
            if (!isMyNum) {
                val number = memberNumbers[i]
                val photo: String?
                photo = if (isMyNum) {
                    UserSession.getSelfPhoto()
                } else {
                    ContactPhotoResolver.resolve(number)
                }
                groupMember = GroupMember(
                    number, NameResolver.getContactNameFromNumberOrEmail(number),
                    false, photo, View.GONE, isMyNum
                )
                members.add(groupMember)
            }
        }
        // Counts of zero and one use the single-recipient string, and two or more use the plural
        // string, each formatted with the count.
        if (members.size < 2) {
            findViewById<TextView>(ViewIds.id.tvName).text =
                String.format(getString(R.string.single_recipient), members.size)
        } else {
            findViewById<TextView>(ViewIds.id.tvName).text =
                String.format(getString(R.string.multiple_recipients), members.size)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Holds the data binding for one member row so that onBindViewHolder can reach its views
     * directly.
     */
    class MemberViewHolder(val binding: MemberItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner class, because it reads the activity's members list and posts requests with its
     * groupId.
     */
    inner class MemberAdapter : RecyclerView.Adapter<MemberViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            val binding: MemberItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this@BroadcastChatDetailsActivity),
                R.layout.group_details_group_member_single_item, parent, false
            )
            return MemberViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
            // A row's remove icon follows the member's removal visibility; the admin badge is always hidden here.
            val member = members[position]
            holder.binding.tvGroupMemberName.text = member.name
            holder.binding.ivRemoveMember.visibility = member.removeVisibility
            holder.binding.tvAdmin.visibility = View.GONE
            ImageUtil.setImageButTextImageOnException(
                this@BroadcastChatDetailsActivity,
                member.photo, holder.binding.ivAvatar, member.name
            )
            // Taps are wired only for rows of other people.
            if (!member.isSelf) {
                holder.binding.ivAvatar.setOnClickListener {
                    ChatWindowLauncher.open(
                        this@BroadcastChatDetailsActivity,
                        member.number
                    )
                }
                holder.binding.ivMemberOptions.setOnClickListener {
                    val builder = DialogFactory.getDialogBuilder(this@BroadcastChatDetailsActivity)
                    // The row menu reuses the group member option dialog. The admin entries are
                    // hidden and the remove entry is relabelled for broadcast lists.
                    val optionDialogBinding: GroupMemberOptionDialogBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(this@BroadcastChatDetailsActivity),
                        R.layout.group_details_group_member_option_dialog, null, false
                    )
                    builder.setView(optionDialogBinding.root)
                    val number = member.number
                    val dialog = builder.create()
                    optionDialogBinding.makeGroupAdmin.visibility = View.GONE
                    optionDialogBinding.dismissGroupAdmin.visibility = View.GONE
                    optionDialogBinding.removeFromGroup.text =
                        getString(R.string.remove_from_broadcast_list)
                    optionDialogBinding.openChat.setOnClickListener {
                        ChatWindowLauncher.open(this@BroadcastChatDetailsActivity, number)
                        dialog.dismiss()
                    }
                    optionDialogBinding.callMember.setOnClickListener {
                        CallLauncher.call(this@BroadcastChatDetailsActivity, number)
                        dialog.dismiss()
                    }
                    optionDialogBinding.smsMember.setOnClickListener {
                        CallLauncher.sendSms(this@BroadcastChatDetailsActivity, number)
                        dialog.dismiss()
                    }
                    optionDialogBinding.openChatWithFlags.setOnClickListener {
                        ChatWindowLauncher.open(
                            this@BroadcastChatDetailsActivity,
                            number,
                            false, false, false, false
                        )
                    }
                    // The row's remove icon is shown before the user confirms. This gives a
                    // visible pending mark while the prompt is open.
                    optionDialogBinding.removeFromGroup.setOnClickListener {
                        member.removeVisibility = View.VISIBLE
                        adapter.notifyDataSetChanged()
                        dialog.dismiss()
                        val deletePromptBuilder =
                            DialogFactory.getDialogBuilder(this@BroadcastChatDetailsActivity)
                        deletePromptBuilder.setTitle(getString(R.string.removeGroupMember))
                        deletePromptBuilder.setMessage(
                            String.format(
                                getString(R.string.are_you_sure_to_delete_number),
                                member.name
                            )
                        )
                        // Confirming posts a one-number removal request. The mark stays until a
                        // refetch rebuilds the rows or a failure reply clears every mark.
                        deletePromptBuilder.setPositiveButton(getString(R.string.yes)) { dialogInterface, _ ->
                            val toDeleteNumber: MutableList<String> = ArrayList()
                            toDeleteNumber.add(member.number)
                            DialerEventBus.getInstance().post(
                                DialerEvent.BroadCastGroupMemberUpdateRequest,
                                GroupMemberUpdateRequest(groupId, toDeleteNumber, false)
                            )
                            member.removeVisibility = View.VISIBLE
                            adapter.notifyDataSetChanged()
                            dialogInterface.dismiss()
                        }
                        // Declining clears the pending-removal mark and rebinds the rows. No
                        // request is sent.
                        deletePromptBuilder.setNegativeButton(getString(R.string.neverMind)) { dialogInterface, _ ->
                            member.removeVisibility = View.GONE
                            adapter.notifyDataSetChanged()
                            dialogInterface.dismiss()
                        }
                        // Cancelling the prompt, by back press or an outside tap, clears the mark
                        // the same way without sending a request.
                        deletePromptBuilder.setOnCancelListener {
                            member.removeVisibility = View.GONE
                            adapter.notifyDataSetChanged()
                        }
                        val deletePrompt = deletePromptBuilder.create()
                        deletePrompt.show()
                    }
                    dialog.show()
                }
            }
        }

        override fun getItemCount(): Int = members.size
    }

    private class DismissOnCancelListener : DialogInterface.OnCancelListener {
        /**
         * Dismisses the dialog it is attached to whenever that dialog is cancelled.
         */
        override fun onCancel(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }
}
