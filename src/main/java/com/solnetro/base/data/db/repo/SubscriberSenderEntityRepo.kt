/*
 * Keeps a database table of contact numbers in step with the native contacts and turns its rows
 * into subscribe and unsubscribe packets, which are dispatched as DialerEventHook events rather
 * than sent directly. syncWithNativeContactDatabase runs the DAO's deletion handlers, inserts new
 * numbers without a caller ID, then calls generateAndSendSubscriberPacket. allocateCallerId groups
 * pending numbers under fresh SHA-1 caller IDs, at most PER_CALLER_ID_NUMBER_LIMIT numbers per ID.
 * Packets are assembled per caller ID from the DAO's name/number pairs. The repo has no fields of
 * its own, so all shared state lives in AppDatabase.
 */
package com.solnetro.base.data.db.repo

import app.util6.Sha1Hex
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.eventlistener.SubscriberPacketSendEventData
import com.solnetro.base.apputil.eventlistener.UnSubscriberPacketSendEventData
import com.solnetro.base.data.db.AppDatabase
import com.solnetro.base.data.db.Executor
import com.solnetro.base.data.db.entities.subscribe.SubscriberSenderEntity
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSubscribeRequest
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSUnsubscribeRequest
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.SubUnsubUsers
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.Users
import timber.log.Timber
import java.util.UUID

/**
 * The private constructor leaves the companion's eagerly created instance as the only one, and
 * get() returns it.
 */
class SubscriberSenderEntityRepo private constructor() {

    /**
     * Builds one packet for a caller ID: a subscribe packet when packetType is SUBSCRIBER_PACKET
     * and an unsubscribe packet otherwise. For example, 3 takes the else branch, and so would any
     * unexpected value.
     */
    private fun generateAndSendPacket(callerID: String, packetType: Int) {
        Timber.d("SubscriberSenderTable generating packet for callerId: $callerID, packetType: $packetType")

        // Each name/number pair the DAO returns for this caller ID becomes one Users entry; an
        // empty result still yields a packet with an empty user list.
        val processedNumberNamePairs = AppDatabase.get().subscriberSenderEntityDao().getNameAndNumberPairForCallerId(callerID)
        val users = ArrayList<Users>()

        for (processedNumberNamePair in processedNumberNamePairs) {
            val u = Users()
            u.setName(processedNumberNamePair.getName())
            u.setNumber(processedNumberNamePair.getProcessedNumber())
            users.add(u)
        }

        if (packetType == SUBSCRIBER_PACKET) {

            val subscriberPacket: WSSubscribeRequest = WSSubscribeRequest()
            subscriberPacket.setCallID(callerID)
            subscriberPacket.setBody(SubUnsubUsers())
            val subUnsubUsers = subscriberPacket.getBody()
            if (subUnsubUsers != null) {
                subUnsubUsers.setUsers(users)
            }
            // Listeners of this event receive the caller ID and the packet; this method records no
            // send time, since sentForCallerId does that separately.
            DialerEventHook.getInstance().dispatchEvent(DialerEvent.SubscriberMessageSendEvent, SubscriberPacketSendEventData(callerID, subscriberPacket))
        } else {
            val unSubscriberPacket = WSUnsubscribeRequest()
            unSubscriberPacket.setCallID(callerID)
            unSubscriberPacket.setBody(SubUnsubUsers())
            val subUnsubUsers = unSubscriberPacket.getBody()
            if (subUnsubUsers != null) {
                subUnsubUsers.setUsers(users)
            }
            DialerEventHook.getInstance().dispatchEvent(DialerEvent.UnSubscriberMessageSendEvent, UnSubscriberPacketSendEventData(callerID, unSubscriberPacket))
        }
    }

    /**
     * Assigns caller IDs in batches: each pass fetches up to PER_CALLER_ID_NUMBER_LIMIT numbers,
     * tags them with one new ID, and repeats until the query returns nothing. For example, 45
     * pending numbers give batches of 20, 20 and 5, so three IDs. The loop ends only if
     * setCallerId makes tagged numbers drop out of the next query.
     */
    fun allocateCallerId() {
        Timber.d("Syncing Contact db allocate...")

        var numberList = AppDatabase.get().subscriberSenderEntityDao()
                .getSubscriberProcessedNumberForCallerIdAllocation(PER_CALLER_ID_NUMBER_LIMIT)

        while (numberList.isNotEmpty()) {
            // The ID is a SHA-1 hex of the current millis, the user name and a random UUID; the
            // UUID keeps IDs distinct when two batches fall in the same millisecond.
            val callerId = Sha1Hex.sha1Hex(System.currentTimeMillis().toString() + PreferenceDataManager.getUserName() + UUID.randomUUID())
            AppDatabase.get().subscriberSenderEntityDao().setCallerId(callerId!!, numberList)
            numberList = AppDatabase.get().subscriberSenderEntityDao().getSubscriberProcessedNumberForCallerIdAllocation(PER_CALLER_ID_NUMBER_LIMIT)
        }

        // Unsubscribe candidates are batched the same way, only after every subscribe candidate
        // has an ID, and each batch gets its own ID.
        numberList = AppDatabase.get().subscriberSenderEntityDao().getUnSubscriberProcessedNumberForCallerIdAllocation(PER_CALLER_ID_NUMBER_LIMIT)

        while (numberList.isNotEmpty()) {
            val callerId = Sha1Hex.sha1Hex(System.currentTimeMillis().toString() + PreferenceDataManager.getUserName() + UUID.randomUUID())
            AppDatabase.get().subscriberSenderEntityDao().setCallerId(callerId!!, numberList)
            numberList = AppDatabase.get().subscriberSenderEntityDao().getUnSubscriberProcessedNumberForCallerIdAllocation(PER_CALLER_ID_NUMBER_LIMIT)
        }

        Timber.d("Syncing Contact db allocate...")
    }

    /**
     * Both caller ID lists are fetched up front, with the current time passed to the DAO. All
     * subscribe packets are dispatched before any unsubscribe packet.
     */
    fun generateAndSendSubscriberPacket() {
        Timber.d("Syncing Contact db gen and send...")
        val subscriberCallerIds = AppDatabase.get().subscriberSenderEntityDao().getCallerIdForSubscriberPacket(System.currentTimeMillis())
        val unSubscriberCallerIds = AppDatabase.get().subscriberSenderEntityDao().getCallerIdForUnSubscriberPacket(System.currentTimeMillis())

        for (callerId in subscriberCallerIds) {
            generateAndSendPacket(callerId, SUBSCRIBER_PACKET)
            // This 200 ms pause blocks the calling thread, so a run over n caller IDs takes at
            // least n × 200 ms.
            Thread.sleep(200)
        }

        for (callerId in unSubscriberCallerIds) {
            generateAndSendPacket(callerId, UNSUBSCRIBER_PACKET)
            Thread.sleep(200)
        }

        // Subscriber rows for unsubscribe caller IDs are deleted once every unsubscribe packet has
        // been dispatched, without waiting for a server reply.
        for (callerId in unSubscriberCallerIds) {
            SubscriberRepo.get().deleteSubscriber(callerId)
        }

        Timber.d("Syncing Contact db gen and send...")
    }

    /**
     * This response handler and the next three only forward the caller ID to the matching DAO
     * update, which decides what status changes.
     */
    fun receivedSubscriberResponseErrorForCallerId(callerId: String) {
        AppDatabase.get().subscriberSenderEntityDao().receivedSubscriberMessageError(callerId)
    }

    fun receivedSubscriberResponseForCallerId(callerId: String) {
        AppDatabase.get().subscriberSenderEntityDao().receivedSubscriberMessage(callerId)
    }

    fun receivedUnSubscriberResponseForCallerId(callerId: String) {
        AppDatabase.get().subscriberSenderEntityDao().receivedUnSubscriberMessage(callerId)
    }

    fun resetAllSubscriberStatus() {
        AppDatabase.get().subscriberSenderEntityDao().resetAllSubscriberStatus()
    }

    /**
     * Passes the caller ID with the current millis to the DAO's sent-message update.
     */
    fun sentForCallerId(callerId: String) {
        AppDatabase.get().subscriberSenderEntityDao().sentMessageForCallerId(callerId, System.currentTimeMillis())
    }

    fun syncWithNativeContactDatabase() {
        Timber.d("[new_buddy_add] Syncing Contact db sync...")
        // Both deletion handlers run before the new-number query, so removals are applied first.
        AppDatabase.get().subscriberSenderEntityDao().handlerForSendSubscriberNumberDeleted()
        AppDatabase.get().subscriberSenderEntityDao().handlerForNumberDeleted()
        val newNumberList = AppDatabase.get().subscriberSenderEntityDao().getNewNumberList()
        val insertList = ArrayList<SubscriberSenderEntity>()
        for (pair in newNumberList) {
            val subscriberSenderEntity = SubscriberSenderEntity()
            // New rows start with a null caller ID, lastSendTime 0, subscriber status 0 and
            // unsubscriber status -1.
            subscriberSenderEntity.callerId = null
            subscriberSenderEntity.isNumberInNativeContact = true
            subscriberSenderEntity.lastSendTime = 0
            subscriberSenderEntity.name = pair.getName()
            subscriberSenderEntity.processedNumber = pair.getProcessedNumber()
            Timber.d("[new_buddy_add] " + "subscriberSenderEntity.name " + subscriberSenderEntity.name + " subscriberSenderEntity.processedNumber " + subscriberSenderEntity.processedNumber)
            subscriberSenderEntity.subscriberSendingStatus = 0
            subscriberSenderEntity.unSubscriberSendingStatus = -1
            insertList.add(subscriberSenderEntity)
        }
        AppDatabase.get().subscriberSenderEntityDao().insertAll(insertList)
        Timber.d("Syncing Contact db sync...")
        // No allocateCallerId call sits between this insert and this send, so the rows just added
        // still have a null caller ID here.
        generateAndSendSubscriberPacket()
    }

    companion object {

        /**
         * Packet type codes; generateAndSendPacket checks only for SUBSCRIBER_PACKET and treats
         * any other value as unsubscribe.
         */
        private const val UNSUBSCRIBER_PACKET = 3
        private const val SUBSCRIBER_PACKET = 2
        /**
         * Upper bound on how many numbers share one caller ID, passed to both allocation queries.
         */
        const val PER_CALLER_ID_NUMBER_LIMIT = 20

        @JvmStatic
        val subscriberSenderEntityRepo = SubscriberSenderEntityRepo()

        /**
         * Synchronized, but it only returns the already created instance.
         */
        @JvmStatic
        @Synchronized
        fun get(): SubscriberSenderEntityRepo {
            return subscriberSenderEntityRepo
        }

        /**
         * Sends a one-off subscribe packet for a single name and number on the Executor, bypassing
         * the table: its fresh caller ID is not stored by this code.
         */
        @JvmStatic
        fun generateAndSendSubscriber(name: String, number: String) {
            Executor.ex {
                Timber.d("generateAndSendSubscriber generating packet for = $number")

                val users = Users()
                users.setName(name)
                users.setNumber(number)

                // The !! throws inside the executor task if sha1Hex returns null.
                val callerId = Sha1Hex.sha1Hex(System.currentTimeMillis().toString() + PreferenceDataManager.getUserName() + UUID.randomUUID())!!

                val subscriberPacket: WSSubscribeRequest = WSSubscribeRequest()
                subscriberPacket.setCallID(callerId)
                subscriberPacket.setBody(SubUnsubUsers())
                val subUnsubUsers = subscriberPacket.getBody()
                subUnsubUsers!!.setUsers(arrayListOf(users))

                DialerEventHook.getInstance().dispatchEvent(DialerEvent.SubscriberMessageSendEvent,
                        SubscriberPacketSendEventData(callerId, subscriberPacket))
            }
        }
    }
}
