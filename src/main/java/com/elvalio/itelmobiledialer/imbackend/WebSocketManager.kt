/*
 * Wraps a WebSocketSignallingManager as the app's instant-messaging channel. A process-wide
 * instance from getManager holds the user configuration, initialize builds the signalling manager
 * with a main-looper handler and an event sink, and connect either opens the socket or registers
 * on one that is already open. Outgoing requests and responses are serialized with Gson, parsed
 * into a JSONObject and sent, while end-to-end messages are handed to E2EMessaging. Database
 * upkeep for transmission state and number changes is posted to Executor.ex. initialize must run
 * before connect, state or any send can reach the signalling manager, because that field is set
 * only there.
 */
package com.elvalio.itelmobiledialer.imbackend

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager
import com.elvalio.itelmobiledialer.imbackend.database.repo.GroupMessageRepo
import com.elvalio.itelmobiledialer.imbackend.database.repo.MessageTransmissionRepo
import com.elvalio.itelmobiledialer.imbackend.database.repo.SenderKeyRepo
import com.elvalio.itelmobiledialer.imbackend.database.repo.SessionRecordRepo
import com.elvalio.itelmobiledialer.imbackend.database.repo.SessionRepo
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo
import com.elvalio.itelmobiledialer.imbackend.e2e.E2EMessaging
import com.elvalio.itelmobiledialer.imbackend.e2e.SendWSE2ERequests
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.WebSocketHistoryEventHock
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.WebSocketHistoryFetchRequestData
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.WebSocketHistoryFetchRequestListener
import com.elvalio.itelmobiledialer.imbackend.listeners.HistoryFetchListeners
import com.elvalio.itelmobiledialer.imbackend.listeners.WebSocketCallbacks
import com.elvalio.itelmobiledialer.imbackend.listeners.WebSocketCallbacksE2E
import com.elvalio.itelmobiledialer.imbackend.wsdto.OTPKeyRequest
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseRequest
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSBaseResponse
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EMessageSeenStatus
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESignupRequest
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSHistoryFetchRequest
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSMessageSeenStatus
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.E2EGroupMessage
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessage
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager
import java.security.KeyStore
import java.util.UUID
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import org.json.JSONObject
import timber.log.Timber
import com.solnetro.base.data.db.Executor

/**
 * The constructor stores the configuration as given, possibly null; connect rejects a null one,
 * and getManager replaces it on later calls.
 */
class WebSocketManager(var userConfig: WebSocketUserConfiguration?) :
    WebSocketHistoryFetchRequestListener {
    /**
     * Set only by initialize. Reading it earlier throws UninitializedPropertyAccessException,
     * which state and setHostnameVerifier pass to the caller, while sendMessageString catches and
     * logs it; disconnectWebSocket checks isInitialized first.
     */
    lateinit var wsCallManager: WebSocketSignallingManager
    val gson: Gson
    private var handler: Handler
    /**
     * A HashSet, so adding the same callback twice keeps one entry; addCallBacks, removeCallBacks
     * and setCallBacks all throw a NullPointerException on a null callback.
     */
    @JvmField
    var listeners: HashSet<WebSocketCallbacks>
    /**
     * Created in init with a reference to this manager and handed to the signalling manager in
     * initialize, which delivers socket events to it.
     */
    private val wsEvents: WebSocketSignallingManager.WebSocketChannelEvents

    /**
     * get running group calls
     *
     * @return running group call list
     */
    val runningGroupCalls: HashSet<String>
        get() = WebSocketSignallingManager.runningGroupCalls
    /**
     * Reads the live state from the signalling manager and throws if initialize has not run.
     */
    val state: WebSocketSignallingManager.WebSocketConnectionState
        get() = wsCallManager.getState()

    init {
        gson = Gson()
        // Main-looper handler that initialize passes to WebSocketSignallingManager.getInstance.
        handler = Handler(Looper.getMainLooper())
        listeners = HashSet()
        // Registering here is what lets the shared history hook call requestToFetchIMHistory on
        // this instance.
        WebSocketHistoryEventHock.webSocketHistoryEventHock.addListener(this)
        wsEvents = WebSocketEvents(this)
    }

    private fun messageIdGenerator(user_id: String, affix: String): String {
        var user_id = user_id
        val randomStr = UUID.randomUUID().toString()
        user_id = randomStr.replace("_", "")
        return user_id
    }

    /**
     * The Gson output is parsed into a JSONObject before sending, so malformed JSON, an
     * uninitialized signalling manager or a send failure all end in the catch and are only logged;
     * callers of sendMessage and sendResponse never see the error. The JSON is parsed a second
     * time for the debug log.
     */
    private fun sendMessageString(data: String) {
        try {
            wsCallManager.send(JSONObject(data))
            Timber.tag("SendMessageExample")
            Timber.d("message: " + JSONObject(data))
        } catch (e: Exception) {
            Timber.e("WSS fatal %s", Log.getStackTraceString(e))
        }
    }

    /**
     * add callback
     */
    fun addCallBacks(callBack: WebSocketCallbacks?) {
        listeners!!.add(callBack!!)
    }

    /**
     * initiate websocket connection
     *
     * @param wss_address websocket url => wss://xx.xx.xx.xx
     * @throws Exception
     */
    @Throws(Exception::class)
    fun connect(wss_address: String?) {
        // Checked on every call because getManager may have replaced the configuration with null.
        if (userConfig == null) {
            throw Exception("WSSignallingManager Please set valid user config first")
        }
        if (TextUtils.isEmpty(wss_address)) {
            Timber.e("WSSignallingManager invalid uri provided for websocket connect")
            return
        }
        val userConfig = userConfig as WebSocketUserConfiguration
        // Only NEW, CLOSED and ERROR start a fresh connection, and CONNECTED sends the
        // registration again with username, imei and password; in any other state the call does
        // nothing.
        if (wsCallManager.getState() === WebSocketSignallingManager.WebSocketConnectionState.NEW || wsCallManager.getState() === WebSocketSignallingManager.WebSocketConnectionState.CLOSED || wsCallManager.getState() === WebSocketSignallingManager.WebSocketConnectionState.ERROR) {
            Timber.i("WSSignallingManager going to connect to %s", wss_address)
            wsCallManager.setImei(userConfig.imei)
            // host names and certificates of the signalling server are verified by the platform defaults
            wsCallManager.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            // Together with the verifier above, this overwrites any values set earlier through
            // setHostnameVerifier or setTrustManagers on every fresh connect.
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            wsCallManager.setTrustManagers(trustManagers)
            wsCallManager.connect(wss_address)
        } else if (wsCallManager.getState() === WebSocketSignallingManager.WebSocketConnectionState.CONNECTED) {
            wsCallManager.register(
                userConfig.username, userConfig.imei,
                userConfig.password
            )
        }
    }

    /**
     * disconnect websocket connection
     */
    fun disconnectWebSocket(userInitiated: Boolean) {
        // Returns quietly when initialize never ran, so the method can be called before any
        // connection exists.
        if (::wsCallManager.isInitialized.not()) {
            return
        }
        try {
            wsCallManager.disconnect(userInitiated)
        } catch (e: Exception) {
            Timber.e("WSS fatal %s", Log.getStackTraceString(e))
        }
    }

    /**
     * initialize the websocket signalling manager
     */
    fun initialize(password: String?) {
        // Throws if no configuration is set; the signalling manager is built from the stored
        // username and password.
        val userConfig = userConfig as WebSocketUserConfiguration
        // getInstance receives the main-looper handler and wsEvents, so socket events are routed
        // back through this manager's WebSocketEvents.
        wsCallManager = WebSocketSignallingManager.getInstance(
            WebSocketSignallingManager.WebSocketSignallingProvider.OK_HTTP_PROVIDER,
            handler,
            wsEvents,
            userConfig.username,
            userConfig.password
        )
    }

    /**
     * remove callback
     */
    fun removeCallBacks(callBack: WebSocketCallbacks?) {
        listeners!!.remove(callBack!!)
    }

    override fun requestToFetchIMHistory(webSocketHistoryFetchRequestData: WebSocketHistoryFetchRequestData) {
        // Only an explicit false stops the fetch; a missing configuration lets the request
        // through.
        if (userConfig?.historyFetch == false) return
        try {
            val requestData = WSHistoryFetchRequest()
            requestData.timeStamp = webSocketHistoryFetchRequestData.timeStamp
            requestData.toTimeStamp = webSocketHistoryFetchRequestData.toTimeStamp
            requestData.toUser = webSocketHistoryFetchRequestData.number
            // A failure while building the request is caught below and printed, and the fetch is
            // dropped. The send itself runs later inside Executor.ex, outside this try.
            requestData.groupId = webSocketHistoryFetchRequestData.groupId.toLong()
            Executor.ex {
                sendMessage(requestData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * send sender keys to webserver at once.
     *
     * @param senderKeyMessages key messages to be sent at a time
     */
    fun sendAllSenderKeys(senderKeyMessages: ArrayList<WSSingleMessage>) {
        E2EMessaging.getInstance().sendAllSenderKeyAtOnce(senderKeyMessages)
    }

    /**
     * send an e2e signup request if the e2e feature is enabled
     */
    fun sendE2ECreateSession(to: String) {
        Timber.i("sendE2ESignup")
        Executor.ex {
            // Unlike sendE2ESignup, the request is sent only when the shared manager's
            // configuration has e2eFeature set. The check runs inside the executor task, not on
            // the caller's thread.
            if (currentUserConfiguration!!.e2eFeature) {
                val request: WSE2ESignupRequest = SendWSE2ERequests.sendWSE2ESignupRequest()
                sendMessage(request)
            }
        }
    }

    fun sendE2EGroupIM(msg: E2EGroupMessage) {
        Timber.i("signalE2E sending msg")
        E2EMessaging.getInstance().sendGroupMessage(msg)
    }

    fun sendE2ESignup() {
        Timber.i("sendE2ESignup")
        // Builds and sends the signup request on the executor without checking any feature flag.
        Executor.ex {
            val request: WSE2ESignupRequest = SendWSE2ERequests.sendWSE2ESignupRequest()
            sendMessage(request)
        }
    }

    fun sendE2ESingleIM(msg: WSSingleMessage) {
        Timber.i("signalE2E sending msg")
        // Messages whose inner type is 5005 go through sendSenderKey, and every other type goes
        // through sendMessage.
        if (msg.msg.type == 5005) {
            msg.msg.redisSenderKey == true
            E2EMessaging.getInstance().sendSenderKey(msg)
        } else {
            E2EMessaging.getInstance().sendMessage(msg)
        }
    }

    fun sendHistoryFetchRequest() {
        Timber.i("sendHistoryFetchRequest")
        // Uses the same gate as requestToFetchIMHistory, but this request is built and sent on the
        // caller's thread.
        if (userConfig?.historyFetch == false) return
        val requestData = WSHistoryFetchRequest()
        // The -1 values for toUser, groupId and toTimeStamp take the place of the per-chat values
        // that requestToFetchIMHistory fills in. timeStamp is the adjusted current time: with a
        // clock of 1,000,000 ms and an adjustment of -500, it sends 999,500.
        requestData.toUser = "-1"
        requestData.groupId = -1L
        requestData.timeStamp = (System.currentTimeMillis() + UserDataManager.getTimeAdjustment())
        requestData.toTimeStamp = -1
        sendMessage(requestData)
    }

    /**
     * Gson serializes the request's fields as they stand, and sendMessageString handles all send
     * errors.
     */
    fun sendMessage(request: WSBaseRequest) {
        val data: String = gson.toJson(request)
        sendMessageString(data)
    }

    /**
     * send message delivered status via websocket
     *
     * @param msgId id of the message
     */
    fun sendMessageDeliveredStatus(
        msgId: String,
        is_e2e: Boolean,
        editCount: Int,
        groupID: Long
    ) {
        // The E2E and plain branches fill the same fields on different DTO types. The Gson string
        // built here is used only for the log, because sendMessage serializes the object again.
        if (is_e2e) {
            val status = WSE2EMessageSeenStatus()
            status.messageId = msgId
            status.subject = "delivered"
            status.editCount = editCount
            status.groupID = groupID
            val `object`: String = gson.toJson(status)
            Timber.d("E2EIM signalE2E sending msg Delivered status %s", `object`)
            sendMessage(status)
        } else {
            val status = WSMessageSeenStatus()
            status.messageId = msgId
            status.subject = "delivered"
            status.groupID = groupID
            status.editCount = editCount
            val `object`: String = gson.toJson(status)
            Timber.d("sending msg Delivered status %s", `object`)
            sendMessage(status)
        }
    }

    /**
     * send messages seen status via websocket
     *
     * @param msgId id of the message
     */
    fun sendMessageSeenStatus(msgId: String, is_e2e: Boolean, editCount: Int, groupID: Long) {
        // Mirrors sendMessageDeliveredStatus with the subject "seen"; is_e2e picks the DTO type.
        if (is_e2e) {
            val status = WSE2EMessageSeenStatus()
            status.messageId = msgId
            status.subject = "seen"
            status.groupID = groupID
            status.editCount = editCount
            val `object`: String = gson.toJson(status)
            Timber.d("E2EIM signalE2E sending msg seen status %s", `object`)
            sendMessage(status)
        } else {
            val status = WSMessageSeenStatus()
            status.messageId = msgId
            status.subject = "seen"
            status.groupID = groupID
            status.editCount = editCount
            val `object`: String = gson.toJson(status)
            Timber.d("sending msg seen status %s", `object`)
            sendMessage(status)
        }
    }

    /**
     * send a new set of otp keys
     */
    fun sendNewOTPKeys() {
        Timber.i("sendE2ESignup")
        Executor.ex {
            // Built and sent inside Executor.ex, like the signup requests.
            val request: OTPKeyRequest = SendWSE2ERequests.getNewOTPKeySendRequest()
            sendMessage(request)
        }
    }

    /**
     * Responses take the same JSON path as requests and share its catch-and-log handling.
     */
    fun sendResponse(response: WSBaseResponse) {
        val data: String = gson.toJson(response)
        sendMessageString(data)
    }

    /**
     * Unlike sendE2ESingleIM, there is no type check here: every message goes to
     * E2EMessaging.sendMessage.
     */
    fun sendWsSingleIM(msg: WSSingleMessage) {
        Timber.i("signalsending msg")
        E2EMessaging.getInstance().sendMessage(msg)
    }

    /**
     * set callback function and clear other callback functions
     */
    fun setCallBacks(callBack: WebSocketCallbacks?) {
        // Clearing first leaves this callback as the only listener. A null argument throws after
        // the set has already been cleared, leaving it empty.
        listeners!!.clear()
        listeners!!.add(callBack!!)
    }

    /**
     * set new callback
     */
    fun setE2ECallBacks(callBack: WebSocketCallbacksE2E) {
        E2EMessaging.getInstance().setCallbacksE2E(callBack)
    }

    /**
     * set custom hostname Verifier
     *
     * @param verifier Hostname verifier class
     */
    fun setHostnameVerifier(verifier: HostnameVerifier) {
        // Requires initialize to have run. A later connect from NEW, CLOSED or ERROR replaces this
        // verifier with the platform default.
        wsCallManager.setHostnameVerifier(verifier)
    }

    /**
     * Set user defined trusted SSL certs
     *
     * @param managers certs of type TrustManager
     */
    fun setTrustManagers(managers: Array<TrustManager>) {
        // The same rule as setHostnameVerifier applies: a connect from a fresh state overwrites
        // these managers.
        wsCallManager.setTrustManagers(managers)
    }

    /**
     * update e2e data from the old number to the new number.
     *
     * @param newNumber user tries to assign a new number
     * @param oldNumber user has the previous number
     */
    fun updateAllE2EDataForNumberChange(newNumber: String, oldNumber: String) {
        // Renames the number in the device, session, session record and sender key repos, in that
        // order, within one executor task.
        Executor.ex {
            UserDeviceRepo.get().updateUsername(newNumber, oldNumber)
            SessionRepo.get().updateUsername(newNumber, oldNumber)
            SessionRecordRepo.get().updateUsername(newNumber, oldNumber)
            SenderKeyRepo.get().updateUsername(newNumber, oldNumber)
        }
    }

    /**
     * when receiving transmission pending message, mark message is pending
     *
     * @param messageId transmission id of the already received message from server
     */
    fun updateMessageTransmissionPending(messageId: String, sessionID: String) {
        Timber.d("Transmission id %s\nsession %s", messageId, sessionID)
        Executor.ex {
            // Marks the transmission pending for this session, then clears the rows that are not
            // pending in both the transmission and group message repos.
            MessageTransmissionRepo.get().updatePendingMessage(messageId, sessionID)
            MessageTransmissionRepo.get().clearNotPendingMessages()
            GroupMessageRepo.get().clearNotPendingMessages()
        }
    }

    /**
     * update the pending state of the message with this transmission id
     *
     * @param messageId transmission id of the already received message from server
     */
    fun updateMessageTransmissionPending(messageId: String) {
        Executor.ex {
            MessageTransmissionRepo.get().updatePendingMessage(messageId)
            // Group messages are marked not pending only while newGroupCreatedList is empty;
            // otherwise only the transmission row changes.
            if (newGroupCreatedList.size == 0) GroupMessageRepo.get().setMessageNotPending(messageId)
        }
    }

    /**
     * send message delivered status via websocket
     *
     * @param msgId id of the message
     */
    fun sendMessageDeliveredStatus(
        msgId: String,
        is_e2e: Boolean,
        editCount: Int,
        message: String
    ) {
        // This overload carries message text instead of a group id. Which overload runs depends on
        // whether the fourth argument is a Long or a String.
        if (is_e2e) {
            val status = WSE2EMessageSeenStatus()
            status.messageId = msgId
            status.subject = "delivered"
            status.editCount = editCount
            status.message = message
            val `object`: String = gson.toJson(status)
            Timber.d("E2EIM signalE2E sending msg Delivered status %s", `object`)
            sendMessage(status)
        } else {
            val status = WSMessageSeenStatus()
            status.messageId = msgId
            status.subject = "delivered"
            status.message = message
            status.editCount = editCount
            val `object`: String = gson.toJson(status)
            Timber.d("sending msg Delivered status %s", `object`)
            sendMessage(status)
        }
    }

    fun addHistoryFetchCallBack(imHistoryFetchListener: HistoryFetchListeners?) {
        // Stored in the companion, so the listener is shared by every instance and is kept when a
        // new manager is created.
        WebSocketManager.imHistoryFetchListener = imHistoryFetchListener
    }

    companion object {
        /**
         * Can be set only through addHistoryFetchCallBack.
         */
        var imHistoryFetchListener: HistoryFetchListeners? = null
            private set
        var last_sign_in_request: Long = 0
        /**
         * Volatile, so the double-checked creation in getManager publishes a fully built instance
         * to other threads.
         */
        @Volatile
        var manager: WebSocketManager? = null
            private set

        /**
         * get groups those are already calling
         *
         * @return
         */
        val runningGroupCalls: HashSet<String>
            get() = WebSocketSignallingManager.runningGroupCalls

        private var sessionBundle = Bundle()
        /**
         * These wait times are products of Ints converted to Long: 30000 here, 300000 for
         * MIN_WAIT_TIME_SESSION and 10000 for MIN_WAIT_TIME_SIGN_UP_E2E.
         */
        val MIN_WAIT_TIME_FOR_SESSION_CHECK = (30 * 1000).toLong()
        val retryPerUserMap = Bundle()
        /**
         * Read by updateMessageTransmissionPending(messageId): while it holds any entry, group
         * messages are not marked not pending.
         */
        var newGroupCreatedList = ArrayList<String?>()
        var listOfDevicesForUser = HashMap<String?, List<Int>?>()
        val MIN_WAIT_TIME_SESSION = (5 * 60 * 1000).toLong()
        val MIN_WAIT_TIME_SIGN_UP_E2E = (10 * 1000).toLong()
        var currentSessionBundle = Bundle()
        var context: Context? = null

        /**
         * get the user configuration of the current manager.
         *
         * @return web socket user configuration, or null if there is no manager.
         */
        val currentUserConfiguration: WebSocketUserConfiguration?
            get() = if (manager == null) null else manager!!.userConfig

        /**
         * get manager object
         *
         * @return get websocket manager object. if manager object is uninitialized, then it will create a new object.
         */
        fun getManager(userConfig: WebSocketUserConfiguration?): WebSocketManager? {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads from both creating it. The first call's
            // configuration goes to the constructor, and every later call overwrites the stored
            // one, null included.
            if (manager == null) {
                synchronized(WebSocketManager::class.java) {
                    if (manager == null) {
                        manager = WebSocketManager(userConfig)
                    }
                }
            } else {
                setUserConfiguration(userConfig)
            }
            return manager
        }

        /**
         * set user configuration
         */
        private fun setUserConfiguration(userConfig: WebSocketUserConfiguration?) {
            // Replaces the configuration used by later connect, initialize and history fetch
            // calls; a null here makes connect throw.
            manager!!.userConfig = userConfig
        }
    }
}
