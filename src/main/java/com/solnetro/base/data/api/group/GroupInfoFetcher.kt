/*
 * Requests group info for each unique group id known to GroupRepo. The work runs inside
 * Executor.ex: it waits 2 seconds, then dispatches one RequestToFetchGroupInfo event per id, with
 * 100 ms between events.
 */
package com.solnetro.base.data.api.group

import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.eventlistener.GroupInfoFetchRequestData
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.repo.GroupRepo

class GroupInfoFetcher {
    companion object{

        fun fetchAllGroupInfo(){
            Executor.ex {
                runFetchAllGroupInfo()
            }
        }

        private fun runFetchAllGroupInfo(){
            Thread.sleep(2000)
            GroupRepo.get().allUniqueGroupIds().forEach {
                DialerEventHook.getInstance().dispatchEvent(DialerEvent.RequestToFetchGroupInfo, GroupInfoFetchRequestData(it))
                // With 10 ids, the loop adds about 1 second after the initial 2-second wait.
                Thread.sleep(100)
            }
        }
    }

}
