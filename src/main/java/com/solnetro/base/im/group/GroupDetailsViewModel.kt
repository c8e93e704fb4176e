/*
 * A view model for a group details screen that passes each query straight to MessageRepo,
 * GroupRepo, CallLogRepo or PreferenceDataManager and hands back LiveData, a plain value or a
 * paged Flow. Only the message delete is moved to an IO coroutine; checkIfEncrypted, the media
 * count and the mute lookup return on the caller's thread. The call log is paged with each page
 * mapped into CallLogItem values under a lock on the shared CallLogItem.seenKeys. The
 * MutableLiveData fields hold screen state with fixed starting values, and callers change them.
 */
package com.solnetro.base.im.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.calllog2.CallLogItem
import com.solnetro.base.data.db.entities.Group
import com.solnetro.base.data.db.entities.message.Message
import com.solnetro.base.data.db.repo.CallLogRepo
import com.solnetro.base.data.db.repo.GroupRepo
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter
import com.elvalio.itelmobiledialer.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class GroupDetailsViewModel : BaseViewModel() {

    fun deleteMessageByGroupId(groupId: String) {
        // The caller gets no result or error back, because the job is launched in viewModelScope
        // and the method returns before the delete finishes.
        viewModelScope.launch(Dispatchers.IO) { MessageRepo.get().deleteMessageByGroupId(groupId) }
    }

    fun checkIfEncrypted(tempGroupID: String): Boolean {
        // The repo returns the flag in its stored int form, and RoomBoolIntConverter turns it into
        // a Boolean.
        return RoomBoolIntConverter.toBoolean(GroupRepo.get().checkIfEncrypted(tempGroupID))
    }

    fun getGroupModelLiveData(groupId: String?): LiveData<Group> {
        return GroupRepo.get().getGroupLiveData(groupId)
    }

    fun getAllLiveSharedMediaCount(isGroup: Boolean, entityId: String?,): LiveData<Int?> {
        // isGroup picks the group query; otherwise the same entityId goes to the non-group query.
        return if (isGroup) {
            MessageRepo.get().getAllLiveSharedMediaCountForGroup(entityId)
        } else {
            MessageRepo.get().getAllLiveSharedMediaCount(entityId)
        }
    }


    fun getCountOfImsWithMediaByGroupId(groupId: String): Int {
        return MessageRepo.get().getCountOfImsWithMediaByGroupId(groupId)
    }

    fun getAllLiveSharedMediaByNumber(
        isGroup: Boolean,
        groupId: String
    ): LiveData<List<Message>?> {
        // When isGroup is false, groupId is passed to the ByNumber query, so it must hold whatever
        // id that query matches on.
        return if (isGroup) {
            MessageRepo.get().getAllLiveSharedMediaByGroupId(groupId)
        } else {
            MessageRepo.get().getAllLiveSharedMediaByNumber(groupId)
        }
    }



    fun getLivePagedDataForContactsPage(groupId: String?): Flow<PagingData<CallLogItem>> {
        // seenKeys is shared by every pager, and each page holds its lock while it clears it and
        // builds its items, so whatever it holds only covers the page being mapped.
        val sourceFactory = CallLogRepo.get().getCallLogByGroupId(groupId)
            .mapByPage { list ->
                synchronized(CallLogItem.seenKeys) {
                    // Clearing inside the lock means keys from an earlier page or another pager
                    // cannot affect how this page is mapped.
                    CallLogItem.seenKeys.clear()
                    // Builds one CallLogItem per row in the same order, so the mapped page keeps
                    // the source page's size and positions.
                    List(list.size) { index ->
                        CallLogItem.fromCallLog(list[index])
                    }.toMutableList()
                }
            }

        // Each call builds a new Pager and cache, so callers should collect one returned flow
        // rather than calling this again. After an invalidation, the factory lambda produces a
        // fresh source from the same mapped factory.
        return Pager(
            pagingSourceFactory = {
                sourceFactory.asPagingSourceFactory().invoke()
            },
            config = PagingConfig(pageSize = 10, enablePlaceholders = false)
        ).flow.cachedIn(viewModelScope)
    }

    fun getNotificationMuteStatus(groupId: String): Boolean {
        // The key is groupId with the suffix appended, so "g1" reads "g1NOTIFICATION_MUTE_STATUS";
        // a group with no stored value reads as not muted.
        return PreferenceDataManager.quickGet(groupId + "NOTIFICATION_MUTE_STATUS", false)
    }

    /**
     * Each screen-state field starts at the value given here until a caller posts a new one.
     */
    var noStoragePermissionViewVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var tvSharedMediaCountText: MutableLiveData<String?> = MutableLiveData<String?>("")
    var tvGroupMemberCountText: MutableLiveData<String?> = MutableLiveData<String?>("")
    var tvDeleteOrExitText: MutableLiveData<String?> = MutableLiveData<String?>("")
    var groupNameText: MutableLiveData<String?> = MutableLiveData<String?>("")
    var etGroupNameText: MutableLiveData<String?> = MutableLiveData<String?>("")
    var tvGroupImageUploadingStatusText: MutableLiveData<String?> = MutableLiveData<String?>("")
    var groupImageUploadingProgressProgress: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    var tvSharedMediaCountEmpty: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var updatingMembersProgressVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var groupImageUploadingProgressIsIndeterminate: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    var showCallLogProgress: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    var e2eIndicatorGroupDetailsVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    var groupNameVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var ivEditGroupNameVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var changeGroupImageVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var addMemberToGroupVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var tvUpdatingVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var tvGroupImageUploadingStatusVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var groupImageUploadingProgressVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var updatingGroupNameVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    var ivCancelGroupNameEditVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    var ivConfirmGroupNameVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    var etGroupNameVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    var notificationIsChecked: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    /**
     * Unlike the other fields, this one is a val, so the LiveData instance itself can never be
     * replaced.
     */
    val rvShareMediaVisibility: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(true)
    @JvmField
    var sharedMediaMessageListSize: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    @JvmField
    var callLogItemCount: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
}
