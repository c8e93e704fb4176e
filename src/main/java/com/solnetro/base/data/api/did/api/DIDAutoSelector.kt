/*
 * Chooses the DID number to use, stores it and its id in preferences, and restarts SIP
 * registration when the choice changes. autoSelectDID reads the stored number, picks a new one,
 * and only if they differ schedules the restart on Executor.ex. The restart broadcasts an
 * unregister, sets SIPProvider.X3 to false, then broadcasts a start-registration request.
 */
package com.solnetro.base.data.api.did.api

import android.content.Intent

import com.google.android.play.core.appupdate.c_2
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.model.did.DIDV3
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.signalling.SIPProvider

import timber.log.Timber

class DIDAutoSelector {

    companion object {

        private fun restartSipProviderAfterDidChange() {
            Timber.d("newDIDNumber != oldDIDNumber restarting sipprovider")
            // Steps run in this order: the unregister broadcast is sent before X3 is cleared and
            // before the start-registration broadcast goes out.
            unregisterSipProvider()
            SIPProvider.X3 = false
            restartRegistration()
        }

        @Synchronized
        private fun restartRegistration() {
            val commonIntent1 = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
            commonIntent1.putExtra("start_registration", "")
            // Setting the package limits delivery to receivers in this app's own package.
            commonIntent1.`package` = AppContext.getAccess().context.packageName
            AppContext.getAccess().context.sendBroadcast(commonIntent1)

        }

        @Synchronized
        private fun unregisterSipProvider() {
            val commonIntent = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
            commonIntent.putExtra("send_unregister", "")
            commonIntent.`package` = AppContext.getAccess().context.packageName
            AppContext.getAccess().context.sendBroadcast(commonIntent)

        }

        fun autoSelectDID(didList: List<DIDV3>) {
            val oldDIDNumber= PreferenceDataManager.getUserPhoneNo()
            Timber.d("oldDIDNumber: %s", oldDIDNumber)
            val newDIDNumber: String?

            if (didList.isEmpty()) {
                newDIDNumber = PreferenceDataManager.getUserName()
                Timber.d("did list is empty setting username %s as did", newDIDNumber)
                PreferenceDataManager.setUserPhoneNo(newDIDNumber)
                PreferenceDataManager.quickPut("did_id", "-1")

            }
            else if (c_2.k && (oldDIDNumber == PreferenceDataManager.getUserName())) {
                newDIDNumber = PreferenceDataManager.getUserName()
                Timber.d("isUsernameSelectableAsCallerID, setting username %s as did", newDIDNumber)
                PreferenceDataManager.setUserPhoneNo(newDIDNumber)
                PreferenceDataManager.quickPut("did_id", "-1")
            }
            else {
                val expiredDID: MutableList<DIDV3> = mutableListOf()
                val nonExpireDID: MutableList<DIDV3> = mutableListOf()
                for (didItem in didList) {

                    try{
                        // Only a positive expireAfterInSec counts as live; zero, a negative value,
                        // or an exception while reading it puts the DID in the expired list.
                        if (didItem.expireAfterInSec > 0) {

                            nonExpireDID.add(didItem)
                        } else expiredDID.add(didItem)
                    }catch (e:Exception){
                        Timber.w("Exception :$e")
                        expiredDID.add(didItem)
                    }


                }

                Timber.d("expiredDID: %s", expiredDID)
                Timber.d("nonExpireDID: %s", nonExpireDID)

                var checkOldDIDValid = false
                // Example: stored "100" with live numbers ["200", "100"] is found and kept, so
                // nothing restarts; stored "300" instead selects "200".
                if(nonExpireDID.map { it.didNumber }.contains(oldDIDNumber)){
                    checkOldDIDValid = true
                }

                Timber.d("checkOldDIDValid: %s", checkOldDIDValid)

                if (!checkOldDIDValid) {
                    if (nonExpireDID.size > 0) {
                        // The first live DID in list order wins; if its didID is null, did_id
                        // keeps its previous value.
                        newDIDNumber = nonExpireDID[0].didNumber
                        Timber.d(
                            "nonExpireDID.size > 0 setting nonExpireDID[0].didNumber %s as did",
                            newDIDNumber
                        )
                        PreferenceDataManager.setUserPhoneNo(newDIDNumber)
                        nonExpireDID[0].didID?.let { PreferenceDataManager.quickPut("did_id", it) }

                    } else {
                        newDIDNumber = PreferenceDataManager.getUserName()
                        Timber.d("nonExpireDID.size = 0 setting username %s as did", newDIDNumber)
                        PreferenceDataManager.setUserPhoneNo(newDIDNumber)
                        PreferenceDataManager.quickPut("did_id", "-1")
                    }
                } else {
                    newDIDNumber = oldDIDNumber
                }
            }

            // The restart is scheduled only when the result differs from the number read at the
            // start; equal strings send no broadcast.
            if (oldDIDNumber != newDIDNumber)
            {
                Executor.ex { restartSipProviderAfterDidChange() }
            }
        }
    }
}
