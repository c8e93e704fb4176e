/*
 * Turns dialer events into group picture upload feedback and follow-up requests for a group
 * details screen. Picture upload progress is parsed and pushed into the activity's view-model
 * values. A failed picture response resets the upload UI. A successful one dispatches a rename
 * request. A group update for this same group triggers either an info fetch or a member reload.
 * registerDialerListener adds this instance to the DialerEventHook instance and removeListener
 * takes it off again. The UI work for progress and failure goes through the companion helpers,
 * wrapped in runnables passed to Gui.get().run.
 */
package com.solnetro.base.im.group

import com.alaap.app.R
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.dialer.DialerListener
import com.solnetro.base.apputil.dialer.EventData
import com.solnetro.base.apputil.eventlistener.GroupInfoFetchRequestData
import com.solnetro.base.apputil.eventlistener.GroupProfilePictureResponseData
import com.solnetro.base.apputil.eventlistener.GroupUpdateResponseData
import com.solnetro.base.apputil.eventlistener.ProgressData
import com.solnetro.base.data.db.Gui
import group.event.GroupRenameEvent

class GroupDetailsDialerListener(val activity: GroupDetailsActivity) : DialerListener {

    override fun performOnEvent(event: DialerEvent?, data: EventData?): Boolean {
        if (event === DialerEvent.ProgressEvent) {
            // The cast is unchecked by the branch, so a null or differently typed payload throws
            // here instead of being skipped.
            val progressData = data as ProgressData
            // Only progress whose caller ID starts with the group picture prefix is handled; any
            // other progress falls through to the final return.
            if (progressData.callerID.startsWith("GROUP_PROFILE_PICTURE_INDICATOR")) {
                println(
                    "Group image changed  ProgressData : "
                            + progressData.callerID + " " + progressData.progress
                )

                val groupDetailsActivity = activity
                // For "45%", the last character is dropped and "45" parses to 45. Text without a
                // numeric body throws and lands in the catch. So does an empty string, whose
                // substring end would be -1.
                try {
                    // Progress arrives as text with a trailing "%" sign
                    val uploadingProgress = Integer.parseInt(
                        progressData.progress.substring(
                            0,
                            progressData.progress.length - 1
                        )
                    )
                    Gui.get().run(Runnable {
                        onUploadProgressUpdate(groupDetailsActivity, uploadingProgress)
                    })
                } catch (e: Exception) {
                    // Non-numeric progress switches the bar to indeterminate and shows the raw
                    // progress text as the status.
                    groupDetailsActivity.viewModel.groupImageUploadingProgressIsIndeterminate.postValue(
                        true
                    )
                    groupDetailsActivity.viewModel.tvGroupImageUploadingStatusText.postValue(
                        progressData.progress
                    )
                }
            }
        } else if (event === DialerEvent.GroupProfilePictureResponse) {
            val data = data as GroupProfilePictureResponseData
            println(
                "Group image changed  groupProfilePictureResponseData : "
                        + data.filePath + " " + data.success
            )

            val groupDetailsActivity = activity
            // A failed picture response resets the upload UI and returns early, so no rename
            // request is dispatched.
            if (!data.success) {
                Gui.get().run(Runnable { onUploadFailed(groupDetailsActivity) })
                return false
            }
            // After a successful picture response, a rename request is sent carrying the
            // activity's current group ID, display name and encryption flag.
            DialerEventHook.getInstance().dispatchEvent(
                DialerEvent.GroupNameChangeRequest,
                GroupRenameEvent(
                    groupDetailsActivity.groupId,
                    groupDetailsActivity.groupDisplayName,
                    groupDetailsActivity.isEncryptedGroup
                )
            )
        } else if (event === DialerEvent.GroupUpdateData) {
            println("Group image changed  ProgressData : DialerEvent.GroupUpdateData")
            val data = data as GroupUpdateResponseData
            val groupDetailsActivity = activity
            // Updates for any other group ID are ignored.
            if (data.groupId != groupDetailsActivity.groupId) return false
            // Success asks for fresh info for this group; failure calls getAllMembers on the
            // member adapter instead.
            if (data.isSucceed) DialerEventHook.getInstance().dispatchEvent(
                DialerEvent.RequestToFetchGroupInfo,
                GroupInfoFetchRequestData(
                    groupDetailsActivity.groupId
                )
            ) else groupDetailsActivity.groupMemberAdapter.getAllMembers()
        }
        // Together with the early returns above, every path through this method returns false.
        return false
    }

    override fun registerDialerListener() {
        DialerEventHook.getInstance().addListener(this)
    }

    /**
     * Undoes registerDialerListener by removing this same instance from the shared hook.
     */
    fun removeListener() {
        DialerEventHook.getInstance().removeListener(this)
    }

    companion object {
        @JvmStatic
        fun onUploadProgressUpdate(
            groupDetailsActivity: GroupDetailsActivity,
            uploadingProgress: Int
        ) {
            groupDetailsActivity.viewModel.groupImageUploadingProgressProgress
                .postValue(uploadingProgress)
            // Only an exact 100 switches to the indeterminate finishing state with the verify
            // text; for example, 99 only moves the bar.
            if (uploadingProgress == 100) {
                groupDetailsActivity.viewModel.groupImageUploadingProgressIsIndeterminate.postValue(
                    true
                )
                groupDetailsActivity.viewModel.tvGroupImageUploadingStatusText
                    .postValue(groupDetailsActivity.getString(R.string.uploadFinishAndVerify))
            }
        }

        @JvmStatic
        fun onUploadFailed(groupDetailsActivity: GroupDetailsActivity) {
            groupDetailsActivity.viewModel.groupImageUploadingProgressVisibility.postValue(false)
            groupDetailsActivity.viewModel.tvGroupImageUploadingStatusText
                .postValue(groupDetailsActivity.getString(R.string.failed_to_change_group_image))
            // The pending upload path is cleared before setGroupImage is called, so that call runs
            // with the path already null.
            groupDetailsActivity.lastUploadingImagePath = null
            groupDetailsActivity.setGroupImage()
        }
    }
}
