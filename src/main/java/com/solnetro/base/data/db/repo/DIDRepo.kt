package com.solnetro.base.data.db.repo

import androidx.lifecycle.LiveData
import com.solnetro.base.data.db.AppDatabase
import com.solnetro.base.data.db.dao.DIDDao
import com.solnetro.base.data.model.did.DIDV3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Singleton front for didDao: the user's DID (virtual) numbers. Every call reaches the database
 * through AppDatabase.get(); createUserDidEntry writes off the main thread.
 */
class DIDRepo private constructor() {

    companion object {
        private val instance = DIDRepo()

        @JvmStatic
        fun get(): DIDRepo = instance
    }

    private val dao: DIDDao
        get() = AppDatabase.get().didDao()

    suspend fun createUserDidEntry(did: DIDV3) {
        withContext(Dispatchers.IO) { dao.insert(did) }
    }

    fun updateDidById(did: DIDV3) {
        dao.update(did)
    }

    fun updateDidById(didId: String, forwardNumber: String?) {
        dao.updateById(didId, forwardNumber)
    }

    fun updateDidById(didId: String, isAutoRenew: Boolean) {
        dao.updateById(didId, isAutoRenew)
    }

    fun getLiveDidById(didId: Int?): LiveData<DIDV3> = dao.getLiveDidById(didId)

    fun getAllActive(): LiveData<List<DIDV3>> = dao.getAllActive()
}
