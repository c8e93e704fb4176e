/*
 * Matches history-fetch responses arriving over the web socket to the listeners that asked for
 * them. requestToHistoryFetch stores the caller's listener and a timeout task under a key built
 * from the request timestamp and group id or number, then forwards the request to the registered
 * request listener. gotHistoryFetchResponse rebuilds that key from the response's ts, gid and to
 * fields, removes the listener, cancels its task and reports success or failure to it. The maps
 * and request listener live in the companion object, so every instance shares them.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch

import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.WebSocketHistoryFetchRequestListener
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.WebSocketHistoryFetchResponseListener
import android.os.AsyncTask
import org.json.JSONObject
import timber.log.Timber

class WebSocketHistoryEventHock{
    companion object{
        private var requestListener: WebSocketHistoryFetchRequestListener? = null
        val responseListenerTimeStampHashMap: HashMap<String, WebSocketHistoryFetchResponseListener> = HashMap()
        val responseTimerOutAsyncTaskTimeStampHashMap: HashMap<String, ResponseListenerTimeOutAsyncTask> = HashMap()
        val timeStampResponseTimerOutAsyncTaskHashMap = HashMap<ResponseListenerTimeOutAsyncTask, String>()
        val webSocketHistoryEventHock = WebSocketHistoryEventHock()

    }


    /**
     * A group id of "-1" means a contact request, keyed by timestamp plus number; any other group
     * id replaces the number, e.g. timestamp 1700 with group 42 gives "170042", and group "-1"
     * with number 555 gives "1700555".
     */
    private fun generateKey(timeStamp: String, groupId: String,number: String): String {
        return if(groupId == "-1")
            timeStamp + number
        else    timeStamp + groupId
    }


     fun gotHistoryFetchResponse(response: JSONObject) {

        val keys = response.keys()

        var allKeys= ""
        while (keys.hasNext()){
            allKeys = allKeys + keys.next() + " "
        }

        Timber.i("hfw  HistoryFetch Response Keys: $allKeys")


        Timber.i("hfw response has Timestamp?: %s", response.has("ts"))


        // get key
        // get response listener for the key
        var webSocketHistoryFetchResponseListener: WebSocketHistoryFetchResponseListener? = null
        // Without ts no key can be built, so no listener is found and no callback is made.
        if (response.has("ts")) {
            Timber.i("hfw response TimeStamp: %s", response.getString("ts"))
            // When gid is present it is used whatever to holds; with neither field the key becomes
            // ts followed by "-1".
            val key: String = if (response.has("gid") && response.has("to")) {
                generateKey(
                    response.getString("ts"),
                    response.getString("gid"),
                    response.getString("to")
                )
            } else if (response.has("to") && !response.has("gid")) {
                generateKey(response.getString("ts"), "-1", response.getString("to"))
            } else if (!response.has("to") && response.has("gid")) {
                generateKey(response.getString("ts"), response.getString("gid"), "-1")
            } else {
                generateKey(response.getString("ts"), "-1", "-1")
            }

            Timber.i("hfw response key: %s", key)
            webSocketHistoryFetchResponseListener = responseListenerTimeStampHashMap[key]
            // Removing the listener before checking the payload means each response notifies its
            // listener once, successful or not.
            responseListenerTimeStampHashMap.remove(key)

            val timeOutTask = responseTimerOutAsyncTaskTimeStampHashMap[key]
            Timber.i("hfw is timeoutTask null?  %s", timeOutTask == null)
            // Cancelling the task and clearing both task maps keeps later lookups from seeing a
            // request that has been answered.
            if (timeOutTask != null) {
                timeOutTask.cancel(true)
                timeStampResponseTimerOutAsyncTaskHashMap.remove(timeOutTask)
                responseTimerOutAsyncTaskTimeStampHashMap.remove(key)
            }
        }
        // Only responses carrying all seven fields can succeed; anything else reaches the listener
        // as a failure with the raw JSON.
        if (response.has("ts")
            && response.has("msg") && response.has("futureMsg")
            && response.has("Total") && response.has("futureTotal")
            && response.has("sts") && response.has("to")
        ) {
            Timber.i(
                "hfw total:  ${response.getInt("Total")} future total: ${
                    response.getInt(
                        "futureTotal"
                    )
                }"
            )
            if (response.getInt("sts") == 200) {
                // A success result copies just the fields the listener needs, with gid set to -1
                // when the response had none.
                val jsonObject = JSONObject()
                jsonObject.put("statusCode", response.getInt("sts"))
                jsonObject.put("futureTotal", response.getInt("futureTotal"))
                jsonObject.put("Total", response.getInt("Total"))
                jsonObject.put("futureMsg", response.getJSONArray("futureMsg"))
                jsonObject.put("msg", response.getJSONArray("msg"))
                jsonObject.put("to", response.getString("to"))
                if (response.has("gid")) {
                    jsonObject.put("gid", response.getInt("gid"))
                } else {
                    jsonObject.put("gid", -1)
                }
                if (webSocketHistoryFetchResponseListener != null){
                    webSocketHistoryFetchResponseListener.onResponseReceived(
                        true,
                        jsonObject.toString()
                    )
                }

            } else {
                if (webSocketHistoryFetchResponseListener != null)
                    webSocketHistoryFetchResponseListener.onResponseReceived(false, response.toString())
            }
        } else {
            if (webSocketHistoryFetchResponseListener != null)
                webSocketHistoryFetchResponseListener.onResponseReceived(false, response.toString())
        }

    }


     /**
      * Clears the request listener only when the given one is the registered one, so a stale owner
      * cannot remove a newer registration.
      */
     fun removeListener(webSocketHistoryFetchRequestListener: WebSocketHistoryFetchRequestListener) {
        if (requestListener == webSocketHistoryFetchRequestListener) {
            requestListener = null
        }
    }

     /**
      * Throws when no request listener is registered. A second request with the same key replaces
      * the stored listener and task entry.
      */
     @Throws(DialerServiceNotRegisteredAsWebSocketRequestListenerException::class)
     fun requestToHistoryFetch(webSocketHistoryFetchRequestData: WebSocketHistoryFetchRequestData, responseListener: WebSocketHistoryFetchResponseListener) {
        if (requestListener == null) {
            throw DialerServiceNotRegisteredAsWebSocketRequestListenerException()
        }

        val timeStamp: String = webSocketHistoryFetchRequestData.timeStamp.toString() + ""
        val key: String = generateKey(timeStamp, webSocketHistoryFetchRequestData.groupId, webSocketHistoryFetchRequestData.number)

        Timber.i("hfw Requesting for timestamp: %s", timeStamp)

        // The response listener is stored before the request is sent so a reply arriving
        // immediately can still find it.
        responseListenerTimeStampHashMap[key] = responseListener
        requestListener!!.requestToFetchIMHistory(webSocketHistoryFetchRequestData)

        val timeOutTask = ResponseListenerTimeOutAsyncTask()
        responseTimerOutAsyncTaskTimeStampHashMap[key] = timeOutTask
        timeStampResponseTimerOutAsyncTaskHashMap[timeOutTask] = key
        timeOutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

      fun addListener(webSocketHistoryFetchRequestListener: WebSocketHistoryFetchRequestListener) {
        requestListener = webSocketHistoryFetchRequestListener
    }
}
