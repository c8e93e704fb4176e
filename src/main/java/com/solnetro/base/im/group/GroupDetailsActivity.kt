/*
 * Shows a chat group's details screen (name, image, members, mute switch, call log and shared
 * media) through a GroupDetailsViewModel whose LiveData fields the data-bound layout reads.
 * onCreate reads the group id from the intent, wires the adapters and helper listeners, dispatches
 * a group-info fetch request, then starts coroutine watchers. Each time the group record emits,
 * processGroupMemberData rebuilds the member rows and the member/admin flags from
 * semicolon-separated strings, and updateGui must run after it because it derives visibilities and
 * texts from those flags. Listeners and receivers set up in onCreate and onResume are released in
 * onDestroy.
 */
package com.solnetro.base.im.group

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.state.AppGlobals
import app.state.FeatureFlags2

import com.alaap.app.R
import com.google.android.material.imageview.ShapeableImageView
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.eventlistener.GroupInfoFetchRequestData
import com.solnetro.base.apputil.utils.image.ImagePickerWithCrop
import com.solnetro.base.data.NameResolver
import com.solnetro.base.data.ProfilePictureDataProvider
import com.solnetro.base.data.db.entities.Group
import com.solnetro.base.data.db.repo.GroupRepo
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.data.util.Message
import com.solnetro.base.im.ChatListAdapter
import com.solnetro.base.im.databinding.GroupDetailsLayoutAlaapKtBinding
import com.solnetro.base.im.util.ImViewSetup
import com.solnetro.base.util.ImageUtil

import app.calllog2.CallLogAdapter
import feature.ChatFeatures

import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.contact.details.SharedMediaAdapter

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class GroupDetailsActivity : BaseDialerActivity() {
    lateinit var viewModel: GroupDetailsViewModel
    lateinit var binding: GroupDetailsLayoutAlaapKtBinding
    /**
     * Assigned only inside the group collector in watchViewModel, so processGroupMemberData and
     * updateGui must not run before the first emission.
     */
    lateinit var group: Group
    lateinit var groupMemberAdapter: GroupMemberListAdapter
    /**
     * Receives clicks from both the bound layout and the member list callback built in onCreate.
     */
    lateinit var listener: GroupDetailsViewListener


    lateinit var sharedMediaAdapter: SharedMediaAdapter
    var progressDialog: ProgressDialog? = null

    /**
     * Set in onCreate from the GROUP_ID extra before any watcher starts; the receiver, the mute
     * handler and every view model query use it.
     */
    lateinit var groupId: String


    /**
     * Filled from group.number split on ";", so its size is what the member count text shows.
     */
    var memberNumberList: List<String> = ArrayList()
    private var groupAdminList: List<String> = ArrayList()
    private var groupImagePath: String? = null
    private lateinit var dialerListener: GroupDetailsDialerListener


    /**
     * True only when the user appears in the admin list and is also a member; see
     * processGroupMemberData.
     */
    var isUserAdmin = false
    var isUserGroupMember = false
    var groupDisplayName = ""
    var isEncryptedGroup = false
    var sharedMediaMessageList: List<Message> = ArrayList()

    var imagePickerWithCrop: ImagePickerWithCrop? = null
    var lastUploadingImagePath: String? = null

    val groupImageChangePicker = 101


    private lateinit var fileUploadStatusReceiver: GroupDetailsFileUploadReceiver
    /**
     * Cut length used by shortenListToShowFew.
     */
    private val MAX_MEDIA_SIZE_SHOWN = 11

    /**
     * On any broadcast it gets, re-reads the stored mute status for groupId and posts it so the
     * switch follows changes made elsewhere.
     */
    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.notificationIsChecked.postValue(viewModel.getNotificationMuteStatus(groupId))
        }
    }

    // Absolute path of the group image file, or empty when the group has no image
    private val profileUri: String
        get() = if (groupImagePath == "null" || groupImagePath.isNullOrEmpty()) {
            ""
        } else {
            // The literal text "null" is treated the same as a missing name; otherwise the stored
            // file name is resolved inside the group image folder.
            val propImgUri = ProfilePicUploadDownloadHelper.getGroupImageFolderDirectory()
            File(propImgUri, groupImagePath!!).absolutePath
        }

    private fun handleMuteNotification() {
        // Posts the current status first so the switch is correct before any click.
        viewModel.notificationIsChecked.postValue(viewModel.getNotificationMuteStatus(groupId))

        binding.sNotification.setOnClickListener {
            // The toggle itself is delegated to ChatListAdapter; this handler only re-syncs the
            // view model afterwards.
            ChatListAdapter.handleMuteOrUnMuteChat(
                this@GroupDetailsActivity,
                groupId,
                binding.sNotification,
                null,
                0
            )
            // Re-reading after the toggle keeps the switch tied to the stored state rather than to
            // the click.
            viewModel.notificationIsChecked.postValue(viewModel.getNotificationMuteStatus(groupId))
        }
    }

    // Keeps only the first MAX_MEDIA_SIZE_SHOWN items; a shorter list is returned whole
    fun shortenListToShowFew(incomingList: List<Message>): List<Message> {
        return try {
            // subList throws IndexOutOfBoundsException when the list is shorter than the limit,
            // which the catch turns into returning the whole list; e.g. 5 items give all 5, 20
            // items give the first 11.
            incomingList.subList(0, MAX_MEDIA_SIZE_SHOWN)
        }catch (e:Exception){
            incomingList;

        }
    }

    private fun processGroupMemberData() {
        // For example "111;222" gives [111, 222]; an empty string gives a one-element list holding
        // "".
        memberNumberList = group.number.split(";")
        groupAdminList = (group.groupAdmins.split(";"))

        isUserGroupMember = memberNumberList.contains(PreferenceDataManager.getUserName())

        // Requiring membership means a user still listed in groupAdmins but no longer in
        // group.number is not treated as admin.
        isUserAdmin = groupAdminList.contains(PreferenceDataManager.getUserName()) && isUserGroupMember

        // Clearing first lets every emission rebuild the rows without duplicating them.
        groupMemberAdapter.clearAll()

        for (number in memberNumberList) {
            // The local user's picture comes from preferences; every other member is looked up by
            // number.
            val profilePath: String? = if (PreferenceDataManager.getUserName() == number) {
                PreferenceDataManager.getProfilePicturePath()
            } else {
                ProfilePictureDataProvider.getProfilePicturePath(this, number)
            }

            val name: String = NameResolver.getContactNameFromNumberOrEmail(number)
            val isAdmin: Boolean = groupAdminList.contains(number)
            // The admin badge is shown only for numbers listed in groupAdmins.
            val isAdminVisibility: Int =
                if (!groupAdminList.contains(number)) View.GONE else View.VISIBLE
            val isSelfUser: Boolean = (PreferenceDataManager.getUserName() == number)

            val groupMember =
                AdapterGroupMemberItem(
                    number,
                    name,
                    isAdmin,
                    profilePath,
                    isAdminVisibility,
                    isSelfUser,
                    View.GONE
                )
            groupMemberAdapter.addMember(groupMember)
        }


    }

    private fun setGroupNameAndImage() {

        // Without a name the method returns early, leaving the title, image, edit controls and
        // mute switch untouched for this emission.
        if (group.groupName == null) {
            return
        }

        groupDisplayName = group.groupName
        groupImagePath = group.groupImage

        // The processed name replaces the raw name assigned just above and is what the title, text
        // and edit field show.
        groupDisplayName = group.getProcessedGroupName()
        supportActionBar?.setTitle(groupDisplayName)
        viewModel.groupNameText.postValue(groupDisplayName)
        viewModel.etGroupNameText.postValue(groupDisplayName)
        // Hiding the edit field and the confirm, cancel and progress views below resets any
        // in-progress name edit on each emission.
        viewModel.etGroupNameVisibility.postValue(false)

        if (isUserGroupMember) {
            viewModel.ivEditGroupNameVisibility.postValue(true)
        }


        setGroupImage()
        viewModel.ivConfirmGroupNameVisibility.postValue(false)
        viewModel.ivCancelGroupNameEditVisibility.postValue(false)
        viewModel.updatingGroupNameVisibility.postValue(false)
        viewModel.groupImageUploadingProgressVisibility.postValue(false)
        viewModel.tvGroupImageUploadingStatusVisibility.postValue(false)
        handleMuteNotification()
    }


    /**
     * Runs setGroupNameAndImage first, then overrides visibilities; the later blocks win over what
     * it posted.
     */
    private fun updateGui() {
        setGroupNameAndImage()
        if (isUserGroupMember) {
            viewModel.ivEditGroupNameVisibility.postValue(true)
            viewModel.changeGroupImageVisibility.postValue(true)
            viewModel.addMemberToGroupVisibility.postValue(true)
        } else {
            viewModel.ivEditGroupNameVisibility.postValue(false)
            viewModel.changeGroupImageVisibility.postValue(false)
            viewModel.addMemberToGroupVisibility.postValue(false)
        }
        // Built from the split member list, so it shows that count followed by the members string
        // resource.
        viewModel.tvGroupMemberCountText
            .postValue(memberNumberList.size.toString() + " " + resources.getString(R.string.members1))
        // Members are offered exit, non-members delete.
        if (isUserGroupMember) {
            viewModel.tvDeleteOrExitText.postValue(getString(R.string.exitGroup))
        } else {
            viewModel.tvDeleteOrExitText.postValue(getString(R.string.deleteGroup))
        }

        // Placed after the member branch so that, with the flag on, non-admin members also lose
        // the edit, image and add-member controls.
        if(FeatureFlags2.adminOnlyGroupEditing&&!isUserAdmin){
            viewModel.ivEditGroupNameVisibility.postValue(false)
            viewModel.changeGroupImageVisibility.postValue(false)
            viewModel.addMemberToGroupVisibility.postValue(false)
        }

        viewModel.updatingMembersProgressVisibility.postValue(false)
        viewModel.tvUpdatingVisibility.postValue(false)

    }

    private fun watchCallLogs() {
        // The spinner stays on until the adapter reports its first page update.
        viewModel.showCallLogProgress.postValue(true)

        val callLogDetailsAdapter = CallLogAdapter()

        callLogDetailsAdapter.addOnPagesUpdatedListener {
            viewModel.showCallLogProgress.postValue(false)
            viewModel.callLogItemCount.postValue(callLogDetailsAdapter.itemCount)
            Timber.d("callLogDetailsAdapter.getItemCount: %s", callLogDetailsAdapter.itemCount)
        }
        binding.callLogListAdapter = callLogDetailsAdapter




        // repeatOnLifecycle stops collecting when the screen leaves STARTED and restarts on
        // return; collectLatest drops an unfinished submit when newer paging data arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getLivePagedDataForContactsPage(groupId)
                    .collectLatest { callLogDetailsAdapter.submitData(lifecycle, it) }
            }
        }
    }

    private fun watchViewModel() {

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Same lifecycle pattern as the call log, but for the group record itself,
                // converted from LiveData to a flow.
                viewModel.getGroupModelLiveData(groupId)
                    .asFlow()
                    .collectLatest {
                        Timber.tag("GroupDetailsIssue").d("$groupId --- $it")
                        // A missing group is replaced by a placeholder record
                        if (it == null) {
                            GroupRepo.get()
                                .createOrUpdateGroup("unknown", "Unknown Group", "", "", "", "", 2, 0)
                            group = GroupRepo.get().getGroupById("unknown")!!
                        } else {
                            group = it
                        }
                        viewModel.groupNameVisibility.postValue(true);

                        // Member rows, the adapter and the action bar title are view work, so
                        // these two calls are switched to Main in this order.
                        withContext(Dispatchers.Main) {
                            processGroupMemberData()
                            updateGui()
                        }
                    }
            }
        }

        // Shared media watching starts once, from onCreate via this method.
        watchSharedMedia()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the picker finish its pick and crop flow; the null-safe call does
        // nothing once onDestroy has cleared it.
        imagePickerWithCrop?.processActivityResult(requestCode, resultCode, data);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(GroupDetailsViewModel::class.java)
        listener = GroupDetailsViewListenerImpl(this)

        // Each callback just forwards to listener, so member-row behaviour lives in
        // GroupDetailsViewListenerImpl.
        val groupMemberListClickCallback = object : GroupMemberListAdapter.Callback {
            override fun onItemClick(groupMember: AdapterGroupMemberItem) {
                listener.onGroupMemberClick(groupMember)
            }

            override fun onPhoneContactImageClick(phoneNumber: String) {
                listener.onGroupMemberContactImageClick(phoneNumber)
            }

            override fun setImageButTextImageOnException(
                groupMember: AdapterGroupMemberItem,
                ivPhoneContactImage: ShapeableImageView
            ) {
                listener.setImageButTextImageOnException(groupMember, ivPhoneContactImage)
            }
        }
        groupMemberAdapter = GroupMemberListAdapter(groupMemberListClickCallback)


        binding =
            DataBindingUtil.setContentView<GroupDetailsLayoutAlaapKtBinding>(
                this,
                com.solnetro.base.im.R.layout.group_details_layout_alaap_kt
            )
        binding.viewModel = viewModel


        binding.listener = listener
        binding.groupMemberListAdapter = groupMemberAdapter
        binding.lifecycleOwner = this

        // A missing GROUP_ID finishes the screen and returns before listeners, receivers or
        // watchers exist, which is why onDestroy checks isInitialized.
        val groupId = intent.getStringExtra("GROUP_ID") ?: run {
            finish()
            return
        }

        dialerListener = GroupDetailsDialerListener(this)
        dialerListener.registerDialerListener()

        val bundle = intent.extras
        // The extra gives an immediate answer for the E2E indicator; the coroutine below
        // recomputes it from the view model.
        if (bundle != null && bundle.containsKey("is_encrypted_group")) {
            isEncryptedGroup = bundle.getBoolean("is_encrypted_group")
            if (isEncryptedGroup && !AppGlobals.isE2eEnabled()) {
                viewModel.e2eIndicatorGroupDetailsVisibility.postValue(true)
            }
        }


        imagePickerWithCrop = ImagePickerWithCrop(
            this,
            GroupDetailsImagePickerListener(this)
        )

        this.groupId = groupId

        lifecycleScope.launch {
            // Overwrites any value taken from the extras with the view model's answer for this
            // group.
            isEncryptedGroup = viewModel.checkIfEncrypted(groupId)
            if (isEncryptedGroup && !AppGlobals.isE2eEnabled()) {
                withContext(Dispatchers.Main) {
                    viewModel.e2eIndicatorGroupDetailsVisibility.postValue(true)
                }
            }
        }

        // Dispatches a request for fresh group info for this id through the dialer event hook.
        DialerEventHook.getInstance().dispatchEvent(
            DialerEvent.RequestToFetchGroupInfo,
            GroupInfoFetchRequestData(this.groupId)
        )
        // The adapter must exist before watchViewModel, because watchSharedMedia writes its items.
        sharedMediaAdapter = SharedMediaAdapter()
        binding.rvSharedMedia.adapter = sharedMediaAdapter
        watchViewModel()


        watchCallLogs()

        ImViewSetup.setUpToolbar(this, getString(R.string.group_info), true)
        fileUploadStatusReceiver =GroupDetailsFileUploadReceiver(this)

        fileUploadStatusReceiver.register()

    }

    /**
     * Does nothing unless the shared media feature is enabled; otherwise collects media on IO
     * while at least CREATED, converting each entry with Message.from and pushing the list to the
     * adapter on Main.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun watchSharedMedia() {
        if (ChatFeatures.sharedMediaEnabled) {
            lifecycleScope.launch(Dispatchers.IO) {
                repeatOnLifecycle(Lifecycle.State.CREATED) {
                    viewModel.getAllLiveSharedMediaByNumber(true, groupId)
                        .asFlow().collectLatest { messages ->
                            val list: MutableList<Message> = ArrayList()
                            for (changedMessage in messages.orEmpty()) {
                                val item: Message = Message.from(changedMessage)
                                list.add(item)
                                Timber.d("Items $changedMessage")
                            }
                            Timber.d("Items ${list.size}")
                            // The field and the size LiveData are updated before the adapter so
                            // bound views and adapter agree.
                            sharedMediaMessageList = list
                            viewModel.sharedMediaMessageListSize.postValue(sharedMediaMessageList.size)
                            viewModel.rvShareMediaVisibility.postValue((sharedMediaMessageList.size != 0))


                            withContext(Dispatchers.Main) {
                                if (sharedMediaMessageList.isEmpty()) {
                                    viewModel.noStoragePermissionViewVisibility.postValue(false)
                                } else {
                                    viewModel.noStoragePermissionViewVisibility.postValue(false)
                                    sharedMediaAdapter.items = sharedMediaMessageList
                                    sharedMediaAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                }
            }

            // Observed with this activity as owner, so it stops with the activity; a count of 0
            // marks the empty state and the text is the count in decimal.
            viewModel.getAllLiveSharedMediaCount(true, groupId).observe(this, Observer {
                viewModel.tvSharedMediaCountEmpty.postValue((it == 0))
                viewModel.tvSharedMediaCountText.postValue(String.format("%d", it))
                Timber.d("GroupCount medias $it")
            })
        }


    }

    /**
     * The feature flag picks the fallback when the image cannot load: a text image from the
     * display name or the ic_group drawable.
     */
    fun setGroupImage() {
        Timber.d("getProfileUri: $profileUri")
        if (FeatureFlags2.textImageForGroupPicture) {
            ImageUtil.setImageButTextImageOnException(profileUri, binding.ivGroupImage, groupDisplayName)
        } else {
            ImageUtil.setImageButDefaultOnException(profileUri, binding.ivGroupImage, R.drawable.ic_group, true)
        }
    }

    /**
     * Creates a new non-cancelable horizontal dialog with range 0 to 100 on each call and keeps it
     * in progressDialog for progress updates.
     */
    fun showUploadProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog!!.setTitle(getString(R.string.please_wait))
        progressDialog!!.setMessage(getString(R.string.uploading))
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.max = 100
        progressDialog!!.show()
    }

    fun getRoomID(): String {
        return roomid
    }

    fun isConferenceRunningCheck(): Boolean {
        return conferenceRunning
    }


    override fun onDestroy() {
        // These guards cover the early-finish path in onCreate, where neither field was assigned.
        if (::dialerListener.isInitialized) {
            dialerListener.removeListener()
        }
        if (::fileUploadStatusReceiver.isInitialized) {
            fileUploadStatusReceiver.unRegister()
        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so that case is logged and ignored.
            unregisterReceiver(mBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.d(e)
        }
        // Clearing the picker makes late activity results a no-op through the null-safe call in
        // onActivityResult.
        imagePickerWithCrop = null
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home button closes the screen; other items return false to leave them
        // unhandled.
        return if (id == android.R.id.home) {
            finish()
            true
        } else {
            false
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume so the mute switch refreshes when a group-created broadcast
        // arrives.
        val intentFilter = IntentFilter()
        intentFilter.addAction("web_socket_group_created")
        intentFilter.addAction("web_socket_group_created")
        registerBroadcastReceiver(mBroadcastReceiver, intentFilter)
    }


}
