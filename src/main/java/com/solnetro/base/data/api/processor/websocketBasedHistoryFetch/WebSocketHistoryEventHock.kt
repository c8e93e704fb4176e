/*
 * Sends websocket history-fetch requests to one registered request listener and matches each reply
 * to its caller by the request timestamp. requestToHistoryFetch stores the caller's response
 * listener under the request's timeStamp. It hands the request to the registered listener and
 * starts a timeout task kept under the same timestamp. gotHistoryFetchResponse later reads "ts"
 * from the reply, removes both entries, cancels the task and reports success or failure. The
 * listener and maps live in the companion, so every instance shares them, and addListener must run
 * before any request or the request throws.
 */
package com.solnetro.base.data.api.processor.websocketBasedHistoryFetch

import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.DialerServiceNotRegisteredAsWebSocketRequestListenerException
import android.os.AsyncTask
import org.json.JSONObject
import timber.log.Timber

class WebSocketHistoryEventHock {
    companion object {
        private var requestListener: WebSocketHistoryFetchRequestListener? = null

        /**
         * Keyed by request timeStamp; a second request with the same timeStamp replaces the
         * earlier listener, which then never gets a reply.
         */
        val responseListenerTimeStampHashMap: HashMap<Long, WebSocketHistoryFetchResponseListener> =
            HashMap()
        val responseTimerOutAsyncTaskTimeStampHashMap: HashMap<Long, ResponseListenerTimeOutAsyncTask> =
            HashMap()
        /**
         * Reverse of the task map, so a timeout task can be mapped back to the timestamp it
         * guards.
         */
        val timeStampResponseTimerOutAsyncTaskHashMap: HashMap<ResponseListenerTimeOutAsyncTask, Long> =
            HashMap()
        val webSocketHistoryEventHock = WebSocketHistoryEventHock()
    }

    fun gotHistoryFetchResponse(response: JSONObject) {
        var keysText = ""
        val iterator = response.keys()
        while (iterator.hasNext()) {
            keysText+=iterator.next()+" "
        }
        Timber.d("WebSocket HistoryFetch Response Keys: "+keysText)

        var listener: WebSocketHistoryFetchResponseListener? = null
        if (response.has("ts")) {
            val ts: Long = response.getLong("ts")
            // Removing rather than reading means a repeated reply with the same ts finds no
            // listener; without "ts" the listener stays null and no callback runs.
            listener = responseListenerTimeStampHashMap.remove(ts)

            val timerOutAsyncTask: ResponseListenerTimeOutAsyncTask? =
                responseTimerOutAsyncTaskTimeStampHashMap.remove(ts)
            if (timerOutAsyncTask != null) {
                timerOutAsyncTask.cancel(true)
                timeStampResponseTimerOutAsyncTaskHashMap.remove(timerOutAsyncTask)
            }
        }



        // Success needs all six keys and sts 200; the reply is then copied into a new object with
        // statusCode in place of sts, and any other reply goes out unchanged as a failure.
        if (response.has("ts") && response.has("msg") && response.has("futureMsg") && response.has("Total") && response.has("futureTotal") && response.has("sts")) {
            if (response.getInt("sts") == 200) {
                val jsonObject: JSONObject = JSONObject()
                jsonObject.put("statusCode", response.getInt("sts"))
                jsonObject.put("futureTotal", response.getInt("futureTotal"))
                jsonObject.put("Total", response.getInt("Total"))
                jsonObject.put("futureMsg", response.getJSONArray("futureMsg"))
                jsonObject.put("msg", response.getJSONArray("msg"))
                listener?.onResponseReceived(true,  jsonObject.toString())
            } else {
                listener?.onResponseReceived(false,  response.toString())
            }
        } else {
            listener?.onResponseReceived(false,  response.toString())
        }


    }

    fun removeListener(webSocketHistoryFetchRequestListener: WebSocketHistoryFetchRequestListener) {
        // Clears only when the caller is the listener now registered, so an older owner cannot
        // remove a newer one.
        if (requestListener == webSocketHistoryFetchRequestListener)
            requestListener = null
    }

    @Throws(DialerServiceNotRegisteredAsWebSocketRequestListenerException::class)
    fun requestToHistoryFetch(
        webSocketHistoryFetchRequestData: WebSocketHistoryFetchRequestData,
        responseListener: WebSocketHistoryFetchResponseListener
    ) {
        val webSocketHistoryFetchRequestListener: WebSocketHistoryFetchRequestListener? =
            requestListener
        if (webSocketHistoryFetchRequestListener != null) {
            // Stored before the request is handed on, so a reply arriving during
            // requestToFetchIMHistory can already find its listener.
            responseListenerTimeStampHashMap.put(
                webSocketHistoryFetchRequestData.timeStamp,
                responseListener
            )
            requestListener!!.requestToFetchIMHistory(webSocketHistoryFetchRequestData)

            val responseTimerOutAsyncTask: ResponseListenerTimeOutAsyncTask =
                ResponseListenerTimeOutAsyncTask()
            responseTimerOutAsyncTaskTimeStampHashMap.put(
                webSocketHistoryFetchRequestData.timeStamp,
                responseTimerOutAsyncTask
            )
            timeStampResponseTimerOutAsyncTaskHashMap.put(
                responseTimerOutAsyncTask,
                webSocketHistoryFetchRequestData.timeStamp
            )

            responseTimerOutAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            throw DialerServiceNotRegisteredAsWebSocketRequestListenerException()
        }

    }
    fun addListener(webSocketHistoryFetchRequestListener: WebSocketHistoryFetchRequestListener) {
        requestListener = webSocketHistoryFetchRequestListener
    }

}
