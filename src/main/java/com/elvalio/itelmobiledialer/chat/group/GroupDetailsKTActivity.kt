/*
 * Shows and edits one chat group: its name, picture, members, shared media, notification mute
 * flag, and the clear, leave and delete actions. onCreate reads the group id, registers for dialer
 * events, asks for fresh group info, and observes the group and shared-media LiveData. Each group
 * change goes through GroupChangeObserver into refreshMembers and then updateViews, which rebuild
 * the shared fields (memberNumbers, isMember, isAdmin, groupName, groupImageFileName) that the
 * click listeners later read. Edits are not written here directly: they go out through IntentUtil
 * dispatches or broadcasts, and the result comes back as a new Group value or a DialerEvent. The
 * group name field can carry the picture file name after the "_:::*:::_" separator, so renaming
 * and changing the picture both rewrite that combined string.
 */
package com.elvalio.itelmobiledialer.chat.group

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.h.g
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alaap.app.R
import com.iftalab.runtimepermission.PermissionCallback2
import com.iftalab.runtimepermission.PermissionManager.PermissionManagerProvider
import com.elvalio.app.databinding.GroupDetailsGroupMemberSingleItemKtBinding
import com.elvalio.itelmobiledialer.Config.AppConfig3
import com.elvalio.itelmobiledialer.Config.FeatureFlags
import com.elvalio.itelmobiledialer.types.GuiType
import com.elvalio.itelmobiledialer.account.ChatBackgroundSelectionActivity
import com.elvalio.itelmobiledialer.account.NotificationSettingsActivity
import com.elvalio.itelmobiledialer.appDatabase.AppDatabaseExecutors
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor
import com.elvalio.itelmobiledialer.appDatabase.dao2.GroupDao2
import com.elvalio.itelmobiledialer.appDatabase.entities.Group
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatMessage
import com.elvalio.itelmobiledialer.chat.jsonMessage.JsonMessageBuilder
import com.elvalio.itelmobiledialer.chat.mediaDetails.MediaDetailsActivity
import com.elvalio.itelmobiledialer.chat.mediaDetails.MediaDetailsViewModel
import com.elvalio.itelmobiledialer.contact.details.SharedMediaAdapter
import com.elvalio.itelmobiledialer.contact.list.ContactType
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerListener
import com.solnetro.base.apputil.dialog.DialogFactory
import com.elvalio.itelmobiledialer.data.ContactNameResolver
import com.elvalio.itelmobiledialer.data.ContactPhotoResolver
import com.elvalio.itelmobiledialer.data.PreferenceStore
import com.elvalio.itelmobiledialer.data.UserSession
import com.elvalio.itelmobiledialer.eventlistener.DialerEvent
import com.elvalio.itelmobiledialer.eventlistener.DialerEventBus
import com.elvalio.itelmobiledialer.eventlistener.DialerEventData
import com.elvalio.itelmobiledialer.eventlistener.DialerEventListener
import com.elvalio.itelmobiledialer.eventlistener.FetchGroupInfoRequest
import com.elvalio.itelmobiledialer.eventlistener.GroupProfilePictureResponseData
import com.elvalio.itelmobiledialer.eventlistener.GroupUpdateResponseData
import com.elvalio.itelmobiledialer.eventlistener.ProgressData
import com.solnetro.base.util.ImageUtil
import com.elvalio.itelmobiledialer.image.ImagePickListener
import com.elvalio.itelmobiledialer.image.ImagePicker
import com.elvalio.itelmobiledialer.ims.GroupViewModel
import com.elvalio.itelmobiledialer.ims.ImageDialog
import com.elvalio.itelmobiledialer.storage.ImageFileStore
import com.elvalio.itelmobiledialer.service.dialerService.MessageBag
import com.elvalio.itelmobiledialer.util.BaseActivity
import com.elvalio.itelmobiledialer.util.IntentUtil
import com.elvalio.itelmobiledialer.util.Logger

import kotlinx.android.synthetic.main.group_details_layout_alaap_kt.*

import java.io.File

/**
 * Receives bus events through DialerEventListener and crop results through ImagePickListener;
 * onCreate registers it on the bus and onDestroy unregisters it.
 */
class GroupDetailsKTActivity : BaseActivity(), DialerEventListener, ImagePickListener {

    lateinit var group: Group
    lateinit var groupId: String
    private lateinit var groupMemberAdapter: GroupMemberAdapter
    /**
     * True when the signed-in user's number is in the group's member list; refreshMembers sets it
     * before updateViews reads it.
     */
    private var isMember = false
    /**
     * True only when the user is both an admin and a current member.
     */
    private var isAdmin = false
    /**
     * Set by refreshMembers from group.number split on ";", and used for the member count, the
     * picker's exclusion list, and building the new member lists.
     */
    private var memberNumbers: List<String> = ArrayList()
    private var adminNumbers: List<String> = ArrayList()
    lateinit var sharedMediaMessageList: g<ChatMessage>
    lateinit var sharedMediaAdapter: SharedMediaAdapter
    private val groupMemberList = ArrayList<GroupMember>()
    /**
     * Picture file name taken from the group name after the separator; null when absent.
     * loadGroupImage and the picker dialog also treat the literal text "null" as absent.
     */
    private var groupImageFileName: String? = null
    /**
     * Local path of a just-picked picture that is still uploading. loadGroupImage falls back to it
     * until the uploaded file exists, and a failed upload clears it.
     */
    private var pendingImagePath: String? = null
    private var groupName = ""
    private lateinit var imagePickerWithCrop: ImagePicker

    /**
     * Passed to every ImagePicker call and checked again in onImagePicked, so only results from
     * this screen's picks are handled.
     */
    private val requestCode = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.group_details_layout_alaap_kt)
        // Without a group id nothing can be loaded, so the screen closes before it registers for
        // events or observes data.
        val id = intent.getStringExtra("GROUP_ID")
        if (id == null) {
            finish()
            return
        }

        // Registration happens before the fetch request below is published, so the screen is
        // already listening when the GroupUpdateData and progress events come back.
        DialerEventBus.getInstance().register(this)

        imagePickerWithCrop = ImagePicker(this, this)

        groupId = id

        // Asks for fresh group info from the server side; the result reaches this screen through
        // the group LiveData observed below.
        DialerEventBus.getInstance().publish(DialerEvent.RequestToFetchGroupInfo, FetchGroupInfoRequest(groupId))

        sharedMediaAdapter = SharedMediaAdapter()
        rvSharedMedia.adapter = sharedMediaAdapter

        groupMemberAdapter = GroupMemberAdapter()
        val layoutManager = LinearLayoutManager(this)
        rvGroupMember.layoutManager = layoutManager
        rvGroupMember.adapter = groupMemberAdapter

        val viewModelProvider = ViewModelProvider(this)
        viewModelProvider.get(GroupViewModel::class.java)
        // The observer finishes the activity when the group becomes null and otherwise rebuilds
        // the members and views.
        val groupLiveData = GroupViewModel.getGroup(groupId)
        groupLiveData.observe(this, GroupChangeObserver())

        viewModelProvider.get(MediaDetailsViewModel::class.java)
        // The list is only pushed to the adapter while rvSharedMedia is visible;
        // requestStoragePermission shows the list and fills it once permission is granted.
        val sharedMediaLiveData = MediaDetailsViewModel.getSharedMedia(true, groupId)
        sharedMediaLiveData.observe(this, SharedMediaObserver())

        addMemberToGroup.setOnClickListener {
            launchMemberPicker()
        }

        ivEditGroupName.setOnClickListener(EditGroupNameListener())

        ivCancelGroupNameEdit.setOnClickListener(CancelEditListener())

        ivConfirmGroupName.setOnClickListener(ConfirmGroupNameListener())

        etGroupName.addTextChangedListener(GroupNameTextWatcher())

        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolBar)
        val ab = supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
            ab.title = getString(R.string.group_info)
        }

        changeGroupImage.setOnClickListener {
            showImagePickerDialog()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return false
    }

    /**
     * Picks the picture source in order: no name gives a text avatar built from groupName; a
     * stored file gives that file; otherwise an upload in progress shows the local pending path
     * with the loader drawable as fallback; otherwise a text avatar. For example, right after a
     * successful upload the name can already be set while the file has not reached ImageFileStore
     * yet, so the pending path keeps the new picture on screen.
     */
    private fun loadGroupImage() {
        val name = groupImageFileName
        // The literal text "null" is handled like a missing name, since the name is parsed out of
        // a string.
        if (name == null || name == "null") {
            ImageUtil.setImageButTextImageOnException(this, null, ivGroupImage, groupName )
            return
        }

        val dir = ImageFileStore.getImageDirectory()
        val imageFile = File(dir, name)

        // The file is only used when it actually exists in the image directory.
        if (ImageFileStore.exists(imageFile)) {
            ImageUtil.setImageButTextImageOnException(this, imageFile.absolutePath, ivGroupImage, groupName )
            return
        }
        val pending = pendingImagePath
        if (pending != null) {
            ImageUtil.setImageButDefaultOnException(this, pending, ivGroupImage, R.drawable.loader_animation)
            return
        }

        ImageUtil.setImageButTextImageOnException(this, null, ivGroupImage, groupName )
    }

    /**
     * Handles three event kinds: upload progress for the group picture, the upload result, and
     * group-update notices; every other event is ignored. It returns false in every branch.
     */
    override fun handleEvent(event: DialerEvent?, data: DialerEventData?): Boolean {

        if (event === DialerEvent.ProgressEvent) {
            val progressData = data as ProgressData
            // Only progress messages whose type contains the same prefix that onImagePicked puts
            // in the upload's message id are treated as this picture's upload.
            if (progressData.type.contains("GROUP_PROFILE_PICTURE_INDICATOR")) {
                println("Group image changed  ProgressData : ${progressData.type} ${progressData.message}")
                try {
                    // Drops the last character of the message and parses the rest, so a message of
                    // "45%" gives 45. Text that does not parse falls into the catch block, which
                    // shows the raw message and switches the bar to indeterminate.
                    val progress = (progressData.message.substring(0, progressData.message.length - 1)).toInt()
                    AppDatabaseExecutors.getInstance().execute {
                        groupImageUploadingProgress.progress = progress
                        // At 100 the bytes are sent but the server result is not in yet, so the
                        // bar turns indeterminate and the status says the upload is being verified
                        // until GroupProfilePictureResponse arrives.
                        if (progress == 100) {
                            groupImageUploadingProgress.isIndeterminate = true
                            tvGroupImageUploadingStatus.text = getString(R.string.uploadFinishAndVerify)
                        }
                    }
                } catch (e: Exception) {
                    // Reached when the message is not a number plus one trailing character, for
                    // example a plain status text.
                    groupImageUploadingProgress.isIndeterminate = true
                    tvGroupImageUploadingStatus.text = progressData.message
                }
            }

        } else if (event === DialerEvent.GroupProfilePictureResponse) {
            val groupProfilePictureResponseData = data as GroupProfilePictureResponseData
            println("Group image changed  groupProfilePictureResponseData : ${groupProfilePictureResponseData.imageName} ${groupProfilePictureResponseData.success}")
            // On failure the progress bar is hidden and the pending path is cleared, so
            // loadGroupImage goes back to the stored file or the text avatar.
            if (!groupProfilePictureResponseData.success) {
                AppDatabaseExecutors.getInstance().execute {
                    groupImageUploadingProgress.visibility = View.GONE
                    tvGroupImageUploadingStatus.text =
                        getString(R.string.failed_to_change_group_image)
                    pendingImagePath = null
                    loadGroupImage()
                }
            } else {
                // On success the new picture is recorded by renaming the group to
                // "<name>_:::*:::_<imageName>". The changed group then comes back through the
                // LiveData, and updateViews parses the new picture name out of it.
                val fullName = groupName + "_:::*:::_" + groupProfilePictureResponseData.imageName
                IntentUtil.IntentDispatcher.sendExtraPair(
                    IntentUtil.IntentType.CHANGE_GROUP_NAME, groupId, fullName
                )
            }
        } else if (event === DialerEvent.GroupUpdateData) {
            val groupUpdateResponseData = data as GroupUpdateResponseData
            // Updates for other groups are ignored.
            if (groupUpdateResponseData.groupId == groupId) {
                if (groupUpdateResponseData.needsRefresh) {
                    DialerEventBus.getInstance().publish(
                        DialerEvent.RequestToFetchGroupInfo,
                        FetchGroupInfoRequest(groupId)
                    )
                } else {
                    // Without a refresh, the per-member visibility value, which refreshMembers set
                    // to VISIBLE for admins, is set to GONE for every row, and the list is
                    // redrawn.
                    for (member in groupMemberList) {
                        member.visibility = View.GONE
                    }
                    groupMemberAdapter.notifyDataSetChanged()
                }
            }
        }
        return false
    }

    /**
     * Asks for confirmation, then runs the delete on DatabaseExecutor; the toasts are handed to
     * AppDatabaseExecutors.
     */
    fun clearChat(view: View) {
        val builder = DialogFactory.getDialogBuilder(this)
        builder.setMessage(R.string.are_you_sure_you_want_to_clear_chat)
        builder.setPositiveButton(R.string.clear) { di, _ ->
            DatabaseExecutor.execute {
                GroupDao2.getInstance()
                // With no messages nothing is deleted and only an error is logged; no toast is
                // shown.
                if (GroupDao2.countMessages(groupId) > 0) {
                    GroupDao2.getInstance()
                    if (GroupDao2.deleteMessages(groupId) > 0) {
                        val json = JsonMessageBuilder.getJsonSystemMessageOnGroupChatCleared()
                        // After a delete that removed at least one row, a system message saying
                        // the chat was cleared is inserted. Its id is the group id plus
                        // "clearchat" plus the current time, so repeated clears get different ids.
                        GroupDao2.getInstance().insertMessage(
                            "$groupId" + "clearchat" + System.currentTimeMillis(),
                            groupId,
                            json,
                            System.currentTimeMillis()
                        )
                        AppDatabaseExecutors.getInstance().execute {
                            Logger.toast(getString(R.string.successful))
                        }
                        return@execute
                    }
                    // Reached when the count was positive but the delete reported zero rows.
                    AppDatabaseExecutors.getInstance().execute {
                        Logger.toast(getString(R.string.failed))
                    }
                    Logger.error("deletion failed")
                    return@execute
                }
                Logger.error("clear chat failed...")
            }
            di.dismiss()
        }
        builder.setNegativeButton(getString(R.string.cancel), DismissDialogListener)
        builder.create().show()
    }

    /**
     * Members get a leave-group confirmation; non-members, who can no longer leave, get a
     * delete-conversation confirmation. isMember comes from the latest refreshMembers.
     */
    fun exitOrDeleteGroup(view: View) {
        if (isMember) {
            val builder = DialogFactory.getDialogBuilder(this)
            builder.setMessage(getString(R.string.areyouSureToLeaveGroup))
            builder.setPositiveButton(R.string.yes, LeaveGroupListener())
            builder.setNegativeButton(R.string.neverMind, null)
            builder.create().show()
        } else {
            val builder = DialogFactory.getDialogBuilder(this)
            builder.setMessage(getString(R.string.do_you_want_to_delete_this_conversation))
            builder.setPositiveButton(R.string.yes, LeaveGroupDeleteListener())
            builder.setNegativeButton(R.string.neverMind, null)
            builder.create().show()
        }
    }

    /**
     * Counts shared media on DatabaseExecutor, then hands the result to AppDatabaseExecutors to
     * toast when the count is zero or to open MediaDetailsActivity with the group id as the
     * contact number and the is_group flag set.
     */
    fun showMediaDetails(view: View) {
        DatabaseExecutor.execute {
            GroupDao2.getInstance()
            val count = GroupDao2.countSharedMedia(groupId)
            AppDatabaseExecutors.getInstance().execute {
                if (count == 0) {
                    Toast.makeText(
                        this@GroupDetailsKTActivity,
                        getString(R.string.no_media_shared),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val intent = Intent(this@GroupDetailsKTActivity, MediaDetailsActivity::class.java)
                    intent.putExtra("CONTACT_NUMBER", groupId)
                    intent.putExtra("CONTACT_NAME", groupName)
                    intent.putExtra("is_group", true)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * On grant the media list is shown and filled; on denial it is hidden and the no-permission
     * view is shown.
     */
    fun requestStoragePermission(view: View) {
        PermissionManagerProvider.with(this)
            .request(this, object : PermissionCallback2 {
                override fun onGranted() {
                    rvSharedMedia.visibility = View.VISIBLE
                    // The shared-media list is lateinit and is only set once SharedMediaObserver
                    // has received data, so the check prevents an uninitialized-property exception
                    // when permission is granted before the first load.
                    if (this@GroupDetailsKTActivity::sharedMediaMessageList.isInitialized) {
                        sharedMediaAdapter.setItems(sharedMediaMessageList)
                        sharedMediaAdapter.notifyDataSetChanged()
                    }
                    noStoragePermissionView.visibility = View.GONE
                }

                override fun onDenied() {
                    rvSharedMedia.visibility = View.GONE
                    noStoragePermissionView.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Opens the notification settings screen for this group, passing its id and name and marking
     * the target as a group.
     */
    fun handleCustomNotification(view: View) {
        val intent = Intent(this, NotificationSettingsActivity::class.java)
        intent.putExtra("target_key", groupId)
        intent.putExtra("target_name_key", groupName)
        intent.putExtra("is_target_group", true)
        startActivity(intent)
    }

    /**
     * Opens background selection keyed by the group id, so the chosen background applies to this
     * group chat.
     */
    fun changeBackgroundImage(view: View) {
        val intent = Intent(this, ChatBackgroundSelectionActivity::class.java)
        intent.putExtra("KEY_CHAT_BACKGROUND_PICK_FOR", groupId)
        startActivity(intent)
    }

    class GroupMemberViewHolder constructor(
        val binding: GroupDetailsGroupMemberSingleItemKtBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Draws groupMemberList, which refreshMembers rebuilds before calling notifyDataSetChanged.
     */
    inner class GroupMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: GroupDetailsGroupMemberSingleItemKtBinding = DataBindingUtil.inflate(
                LayoutInflater.from(this@GroupDetailsKTActivity),
                R.layout.group_details_group_member_single_item_kt,
                parent,
                false
            )
            return GroupMemberViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as GroupMemberViewHolder
            val member = groupMemberList[position]
            vh.binding.member = member
            ImageUtil.setImageButTextImageOnException(this@GroupDetailsKTActivity, member.imagePath, vh.binding.avatar, member.name  )

            // Rows for the user's own number get no avatar or options click handlers, so the user
            // cannot open a chat with or manage themselves.
            if (!member.isMe) {
                vh.binding.avatar.setOnClickListener(OpenChatListener(member))

                vh.binding.options.setOnClickListener(MemberOptionsClickListener(member))
            }
        }

        override fun getItemCount(): Int {
            return groupMemberList.size
        }
    }

    /**
     * Unregisters before the base teardown, so the bus holds no reference to this activity after
     * it is destroyed.
     */
    override fun onDestroy() {
        DialerEventBus.getInstance().unregister(this)
        super.onDestroy()
    }

    /**
     * Forwards every result to the picker, which reports a finished crop through onImagePicked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePickerWithCrop.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Starts a group picture upload: resets the progress UI to 0 of 100, shows the picked file at
     * once, records it as pending, and broadcasts an upload request with a message id. Progress
     * and the result come back later through handleEvent.
     */
    override fun onImagePicked(resultUri: Uri?, requestCode: Int) {
        // Results with another request code or no URI are ignored.
        if (requestCode == this.requestCode && resultUri != null) {
            val localPath = resultUri.path
            if (localPath != null) {
                val imagePath = File(localPath).absolutePath
                println("Group image changed  image picked : $imagePath")
                groupImageUploadingProgress.progress = 0
                tvGroupImageUploadingStatus.visibility = View.VISIBLE
                groupImageUploadingProgress.isIndeterminate = false
                tvGroupImageUploadingStatus.text = getString(R.string.uploading)
                groupImageUploadingProgress.max = 100
                groupImageUploadingProgress.visibility = View.VISIBLE

                pendingImagePath = imagePath
                ImageUtil.setImageButTextImageOnException(this@GroupDetailsKTActivity, imagePath, ivGroupImage, groupName )

                // The prefix plus the current time gives each upload its own id, and the prefix is
                // what handleEvent matches in progress events.
                val messageId = "GROUP_PROFILE_PICTURE_INDICATOR" + System.currentTimeMillis()
                // The upload request goes out as a local broadcast with the file path, the group
                // id as the number, and the message id.
                val intent2 = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
                intent2.putExtra("fileupload", MessageBag.builder().number(groupId).builder().filePath(imagePath).messageData(messageId).build())
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent2)
            }
        }
    }

    /**
     * Opens the contact picker for app contacts and excludes current members. Selection is capped
     * so the group cannot exceed FeatureFlags.getMaxGroupMembers().
     */
    private fun launchMemberPicker() {
        // At exactly the limit a toast is shown and no picker opens.
        if (groupMemberList.size == FeatureFlags.getMaxGroupMembers()) {
            Toast.makeText(
                this@GroupDetailsKTActivity,
                String.format(
                    getString(R.string.max_group_member_alert_message),
                    FeatureFlags.getMaxGroupMembers()
                ),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // Remaining room, for example a limit of 50 with 47 members allows 3 picks.
        val maxSelections = FeatureFlags.getMaxGroupMembers() - groupMemberList.size
        ContactPickerActivity.startPicker(this, ContactType.APP, memberNumbers, maxSelections, true, false, ContactPickedListener())
    }

    /**
     * Lists take-photo and gallery options, plus see-photo only when a picture name is known.
     * ImagePickerDialogListener maps the item positions 0, 1 and 2 in this same order.
     */
    private fun showImagePickerDialog() {
        val builder = DialogFactory.getDialogBuilder(this)
        builder.setTitle(getString(R.string.chooseMethod))
        val items = ArrayList<String>()
        items.add(getString(R.string.takeNewPhoto))
        items.add(getString(R.string.selectFromGallery))
        val imageName = groupImageFileName
        // See-photo is added only for a non-empty name that is not the text "null" in any letter
        // case.
        if (!TextUtils.isEmpty(imageName)) {
            if (imageName == null || !imageName.equals("null", ignoreCase = true)) {
                items.add(getString(R.string.seePhoto))
            }
        }

        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)

        val adapterSTV = ArrayAdapter(this, R.layout.list_item_text_view, items)

        // The STV GUI type uses the app's own item layout; all others use the platform's simple
        // list item.
        builder.setAdapter(
            if (AppConfig3.getGuiType() == GuiType.STV) adapterSTV else adapter,
            ImagePickerDialogListener()
        )

        builder.setNegativeButton(R.string.cancel, DismissDialogListener2).create().show()
    }

    /**
     * Rebuilds the member state from the group entity: member and admin numbers split on ";", the
     * user's own role, and one GroupMember per number. It must run before updateViews, which reads
     * isMember, isAdmin and memberNumbers.
     */
    private fun refreshMembers() {
        memberNumbers = group.number.split(";")
        adminNumbers = group.groupAdmins.split(";")
        isMember = memberNumbers.contains(UserSession.getNumber())
        // Admin rights count only while the user is still a member.
        isAdmin = adminNumbers.contains(UserSession.getNumber()) && isMember
        groupMemberList.clear()
        for (memberNumber in memberNumbers) {
            val isMe = UserSession.getNumber() == memberNumber
            // The user's own photo comes from the session; other members' photos and all names are
            // resolved from contacts by number.
            val imagePath = if (isMe) UserSession.getOwnPhotoPath() else ContactPhotoResolver.getPhotoPath(memberNumber)
            val memberName = ContactNameResolver.getDisplayName(memberNumber)
            val member = GroupMember(
                memberNumber,
                memberName,
                adminNumbers.contains(memberNumber),
                imagePath,
                if (adminNumbers.contains(memberNumber)) View.VISIBLE else View.GONE,
                isMe
            )
            groupMemberList.add(member)
        }
        groupMemberAdapter.notifyDataSetChanged()
    }

    /**
     * Applies the group to the screen: splits the stored name into display name and picture file
     * name, resets the name-edit and upload widgets, loads the picture, and reads the mute flag.
     * It then sets controls by role. Running it on every group change also ends a pending rename
     * or upload indicator.
     */
    private fun updateViews() {

        if (group.groupName != null) {
            val tempGroupName = group.groupName
            groupName = tempGroupName
            // For example, "Friends_:::*:::_pic.jpg" gives the name "Friends" and the picture
            // "pic.jpg". A split with other than exactly two parts, or an empty second part,
            // leaves no picture name.
            if (tempGroupName.contains("_:::*:::_")) {
                groupName.split("_:::*:::_").also { temp ->
                    groupName = temp[0]
                    groupImageFileName = if (temp.size != 2) {
                        null
                    } else {
                        if (!TextUtils.isEmpty(temp[1])) temp[1] else null
                    }
                }
            } else {
                groupImageFileName = null
            }
            supportActionBar?.title = groupName
            group_name.text = groupName
            group_name.visibility = View.VISIBLE
            etGroupName.setText(groupName)
            etGroupName.visibility = View.GONE
            // Only members get the edit-name icon back after a reset; the role block below sets it
            // again anyway.
            if (isMember) {
                ivEditGroupName.visibility = View.VISIBLE
            }
            ivConfirmGroupName.visibility = View.GONE
            ivCancelGroupNameEdit.visibility = View.GONE

            updatingGroupName.visibility = View.GONE

            loadGroupImage()

            groupImageUploadingProgress.visibility = View.GONE
            tvGroupImageUploadingStatus.visibility = View.GONE

            // The mute flag is stored per group under the group id plus
            // "NOTIFICATION_MUTE_STATUS", the same key NotificationToggleListener writes.
            sNotification.isChecked =
                PreferenceStore.getBoolean(
                    groupId + "NOTIFICATION_MUTE_STATUS",
                    false
                )
            sNotification.setOnClickListener(NotificationToggleListener())
        }
        // Editing the name or picture and adding members are offered only to members.
        if (isMember) {
            ivEditGroupName.visibility = View.VISIBLE
            changeGroupImage.visibility = View.VISIBLE
            addMemberToGroup.visibility = View.VISIBLE
        } else {
            ivEditGroupName.visibility = View.GONE
            changeGroupImage.visibility = View.GONE
            addMemberToGroup.visibility = View.GONE
        }

        tvGroupMemberCount.text =
            (memberNumbers.size.toString() + " " + resources.getString(R.string.members1))

        if (isMember) {
            tvDeleteOrExit.text = getString(R.string.exitGroup)
        } else {
            tvDeleteOrExit.text = getString(R.string.deleteGroup)
        }

        // This check runs after the member block, so admin-only groups hide the edit controls
        // again for any non-admin, member or not.
        if (FeatureFlags.isAdminOnlyGroups() && !isAdmin) {
            ivEditGroupName.visibility = View.GONE
            changeGroupImage.visibility = View.GONE
            addMemberToGroup.visibility = View.GONE
        }

        updatingMembersProgress.visibility = View.GONE
        tvUpdating.visibility = View.GONE
    }

    /**
     * Opens the stored picture full screen from the image directory. Nothing happens when no
     * picture name is known, and failures are only printed.
     */
    private fun openGroupImage() {
        val name = groupImageFileName
        if (name != null) {
            try {
                val dir = ImageFileStore.getImageDirectory()
                val imageFile = File(dir, name)

                val i = Intent(
                    this@GroupDetailsKTActivity, ImageDialog::class.java
                )
                i.putExtra("FILE_PATH", imageFile.absolutePath)
                startActivity(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Avatar click handler that asks the app to open a one-to-one chat with the member's number.
     */
    inner class OpenChatListener(val member: GroupMember) : View.OnClickListener {
        override fun onClick(v: View) {
            IntentUtil.IntentDispatcher.sendExtra(
                IntentUtil.IntentType.OPEN_CHAT_WINDOW, member.number
            )
        }

    }

    /**
     * Shows a per-member popup with chat, profile, admin and remove actions. Admin changes update
     * the local database on DatabaseExecutor and then dispatch the change; removal only
     * dispatches.
     */
    inner class MemberOptionsClickListener(val member: GroupMember) : View.OnClickListener {
        override fun onClick(v: View) {
            val context = this@GroupDetailsKTActivity
            PopupMenu(context, v).apply {
                inflate(R.menu.menu_group_member)
                // Only the admin action that fits the member's current role is shown: dismiss for
                // admins, make-admin for others.
                if (member.isAdmin) {
                    menu.findItem(R.id.dismiss_group_admin).isVisible = true
                    menu.findItem(R.id.make_group_admin).isVisible = false
                } else {
                    menu.findItem(R.id.dismiss_group_admin).isVisible = false
                    menu.findItem(R.id.make_group_admin).isVisible = true
                }
                setOnMenuItemClickListener { item ->
                    val newAdminNumber = member.number
                    when (item.itemId) {
                        R.id.openChat -> {
                            IntentUtil.IntentDispatcher.sendExtra(
                                IntentUtil.IntentType.OPEN_CHAT_WINDOW, newAdminNumber
                            )
                            return@setOnMenuItemClickListener true
                        }

                        R.id.profile -> {
                            IntentUtil.IntentDispatcher.sendExtra(
                                IntentUtil.IntentType.OPEN_CONTACT_DETAILS, newAdminNumber
                            )
                            return@setOnMenuItemClickListener true
                        }

                        R.id.make_group_admin -> {
                            val builder = DialogFactory.getDialogBuilder(context)
                            builder.setMessage(context.getString(R.string.setAsAdminAlert))
                            builder.setPositiveButton(R.string.yes) { _, _ ->
                                DatabaseExecutor.execute {
                                    GroupDao2.getInstance()
                                        .setAdmin(groupId, newAdminNumber)
                                    // Payload is "<own name>_:::*:::_<groupId>:::*:::<number>".
                                    // The second separator has no underscores, and the same layout
                                    // is used for dismissing admins, removing members and adding
                                    // members.
                                    val data = UserSession.getDisplayName() + "_:::*:::_" + groupId + ":::*:::" + newAdminNumber
                                    IntentUtil.IntentDispatcher.sendExtraPair(
                                        IntentUtil.IntentType.MODIFY_GROUP_MEMBERS, groupId, data
                                    )
                                }
                            }
                            builder.setNegativeButton(R.string.no, null)
                            builder.create().show()
                            return@setOnMenuItemClickListener true
                        }

                        R.id.dismiss_group_admin -> {
                            val builder = DialogFactory.getDialogBuilder(context)
                            builder.setMessage(context.getString(R.string.dismissAdminAlert))
                            builder.setPositiveButton(R.string.yes) { _, _ ->
                                DatabaseExecutor.execute {
                                    GroupDao2.getInstance().dismissAdmin(groupId, newAdminNumber)
                                    val data = UserSession.getDisplayName() + "_:::*:::_" + groupId + ":::*:::" + newAdminNumber
                                    IntentUtil.IntentDispatcher.sendExtraPair(
                                        IntentUtil.IntentType.DISMISS_GROUP_ADMIN, groupId, data
                                    )
                                }
                            }
                            builder.setNegativeButton(R.string.no, null)
                            builder.create().show()
                            return@setOnMenuItemClickListener true
                        }

                        R.id.delete_from_group -> {
                            // Removal sends the full remaining member list, not the removed
                            // number. For example, members a;b;c with b removed send "a;c".
                            val remainingNumbers = memberNumbers.filter { it != member.number }
                            val data =
                                UserSession.getDisplayName() + "_:::*:::_" + groupId + ":::*:::" + remainingNumbers.joinToString(";")
                            IntentUtil.IntentDispatcher.sendExtraPair(IntentUtil.IntentType.DELETE_GROUP, groupId, data)
                            return@setOnMenuItemClickListener true
                        }

                        else -> return@setOnMenuItemClickListener false
                    }
                }
                show()
            }
        }

    }

    /**
     * A null group means it no longer exists locally, so the screen closes. Otherwise the members
     * are rebuilt before the views because updateViews depends on them.
     */
    inner class GroupChangeObserver : Observer<Group> {
        override fun onChanged(aGroup: Group?) {
            if (aGroup != null) {
                group = aGroup
                refreshMembers()
                updateViews()
            } else {
                finish()
            }
        }
    }

    /**
     * Always keeps the latest list so that a later permission grant can show it, but only pushes
     * it to the adapter while the list view is visible.
     */
    inner class SharedMediaObserver : Observer<g<ChatMessage>> {
        override fun onChanged(chatMessages: g<ChatMessage>?) {
            if (chatMessages != null) {
                sharedMediaMessageList = chatMessages
                if (rvSharedMedia.visibility == View.VISIBLE) {
                    sharedMediaAdapter.setItems(chatMessages)
                    sharedMediaAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Switches the name row into edit mode: shows the text field with confirm and cancel icons,
     * and hides the label and edit icon.
     */
    inner class EditGroupNameListener : View.OnClickListener {
        override fun onClick(v: View) {
            etGroupName.visibility = View.VISIBLE
            group_name.visibility = View.GONE
            ivConfirmGroupName.visibility = View.VISIBLE
            ivCancelGroupNameEdit.visibility = View.VISIBLE
            ivEditGroupName.visibility = View.GONE
        }

    }

    /**
     * Leaves edit mode without saving. The text field keeps what was typed until updateViews
     * resets it.
     */
    inner class CancelEditListener : View.OnClickListener {
        override fun onClick(v: View) {
            etGroupName.visibility = View.GONE
            group_name.visibility = View.VISIBLE
            ivConfirmGroupName.visibility = View.GONE
            ivCancelGroupNameEdit.visibility = View.GONE
            ivEditGroupName.visibility = View.VISIBLE
        }

    }

    /**
     * Validates and sends the new name. The name must be non-empty and different from the current
     * one. The existing picture name is appended after the separator so the picture is kept.
     */
    inner class ConfirmGroupNameListener : View.OnClickListener {
        override fun onClick(v: View) {
            val newName = etGroupName.text.toString()
            val fullName: String
            // An empty or unchanged name only shows a toast and stays in edit mode.
            if (TextUtils.isEmpty(newName)) {
                Logger.toast(getString(R.string.enterSomething))
            } else if (newName == groupName) {
                Logger.toast(getString(R.string.nameSameAsOld))
            } else {
                val iMgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                iMgr.hideSoftInputFromWindow(etGroupName.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS)
                updatingGroupName.visibility = View.VISIBLE
                group_name.visibility = View.GONE
                etGroupName.visibility = View.GONE
                // For example, renaming to "Team" with picture "pic.jpg" sends
                // "Team_:::*:::_pic.jpg". The updating indicator shown above stays until the
                // changed group arrives and updateViews hides it.
                fullName = if (TextUtils.isEmpty(groupImageFileName)) {
                    newName
                } else {
                    newName + "_:::*:::_" + groupImageFileName
                }

                IntentUtil.IntentDispatcher.sendExtraPair(
                    IntentUtil.IntentType.CHANGE_GROUP_NAME, groupId, fullName
                )
            }
        }

    }

    inner class GroupNameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) = Unit

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    }

    /**
     * Merges picked numbers into the current member list without duplicates and sends the full
     * list as an add request.
     */
    inner class ContactPickedListener : ContactPickerListener {
        override fun onContactPicked(requestCode: Int, selectedNumbers: List<String>) {
            val fullList = ArrayList(memberNumbers)
            val modifiedNumbers = ArrayList<String>()
            for (newMemberNumber in selectedNumbers) {
                // For example, members [a, b] with picked [b, c] give a full list a;b;c and one
                // new number, c.
                if (!fullList.contains(newMemberNumber)) {
                    fullList.add(newMemberNumber)
                    modifiedNumbers.add(newMemberNumber)
                }
            }
            val data = (UserSession.getDisplayName() + "_:::*:::_" + groupId + ":::*:::"
                + fullList.joinToString(";"))
            // When every picked number was already a member, nothing is sent and a not-changed
            // toast is shown.
            if (modifiedNumbers.size > 0) {
                IntentUtil.IntentDispatcher.sendExtraPair(IntentUtil.IntentType.ADD_TO_GROUP, groupId, data)
            } else {
                Toast.makeText(applicationContext, getString(R.string.notChanged),
                    Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * The position matches the item order built in showImagePickerDialog. Position 2 exists only
     * when the see-photo item was added.
     */
    inner class ImagePickerDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (which) {
                0 -> {
                    // Camera and gallery picks both pass this screen's request code, so
                    // onImagePicked accepts their results.
                    imagePickerWithCrop.takePhoto(this@GroupDetailsKTActivity, 1, 1f, requestCode)
                }

                1 -> {
                    imagePickerWithCrop.pickImage(this@GroupDetailsKTActivity, 1, 1f, requestCode)
                }

                2 -> {
                    openGroupImage()
                }
            }
        }
    }

    /**
     * Cancel handler for the picture-source dialog.
     */
    object DismissDialogListener2 : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Sends a leave request carrying the user's display name and the group id, then hides the
     * conversation from the chat list. The screen stays open until the group update comes back.
     */
    inner class LeaveGroupListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            val message = UserSession.getDisplayName() + "_:::*:::_" + groupId
            IntentUtil.IntentDispatcher.sendExtraPair(IntentUtil.IntentType.LEAVE_GROUP, groupId, message)
            IntentUtil.IntentDispatcher.send(
                IntentUtil.IntentType.HIDE_CONVERSATION_FROM_CHAT_LIST, groupId
            )
        }
    }

    /**
     * Deletes the group's messages on DatabaseExecutor, removes the conversation from the chat
     * list, and closes the screen without waiting for the delete to finish.
     */
    inner class LeaveGroupDeleteListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            DatabaseExecutor.execute {
                GroupDao2.getInstance()
                GroupDao2.deleteMessages(groupId)
            }
            IntentUtil.IntentDispatcher.send(
                IntentUtil.IntentType.DELETE_CONVERSATION_FROM_CHAT_LIST, groupId
            )
            finish()
        }
    }

    /**
     * Writes the switch's current checked state to the per-group mute key that updateViews reads
     * back.
     */
    inner class NotificationToggleListener : View.OnClickListener {
        override fun onClick(v: View) {
            val key: String = groupId + "NOTIFICATION_MUTE_STATUS"
            if (sNotification.isChecked) {
                PreferenceStore.storeBoolean(key, true)
            } else {
                PreferenceStore.storeBoolean(key, false)
            }
        }
    }

    /**
     * Cancel handler for the clear-chat dialog.
     */
    object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
