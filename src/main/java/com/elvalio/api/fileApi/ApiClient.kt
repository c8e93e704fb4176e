/*
 * Builds and sends requests to a configured billing server. The base URL, credentials, auth token
 * and a time-limited nonce live in companion fields shared by every caller. applyConfig fills
 * those fields. The request methods then check the base URL, join it with a route, attach
 * credentials or an auth header, and hand the work to FileApiClient or HttpGetTask with a response
 * handler. requestWithRetry first renews the nonce with a blocking request when it is empty or
 * stale, then sends the real request asynchronously. formatDate and formatDateAndTime turn epoch
 * milliseconds into display text.
 */
package com.elvalio.api.fileApi

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.DateUtils
import callback.ResultCallback
import com.alaap.app.R
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import app.ui.sheet.TaggedCallback
import com.elvalio.itelmobiledialer.util.StringUtils
import com.google.gson.Gson
import java.security.InvalidParameterException
import java.security.MessageDigest
import java.util.Calendar
import java.util.concurrent.Executors
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONObject
import app.call.TaskRunnable
import timber.log.Timber

/**
 * Instances hold no state of their own; every setting lives in the companion, so any instance
 * sends with the same configuration.
 */
class ApiClient() {

    companion object {
        // Default configuration
        @JvmField
        var billingUrl: String? = null
        @JvmField
        var apiPrefix: String? = null
        @JvmField
        var username: String? = null
        @JvmField
        var secret: String? = null
        @JvmField
        var authToken: String? = null
        @JvmField
        var nonce: String? = ""
        @JvmField
        var nonceTimestamp: Long = 0
        @JvmField
        var nonceValidityMillis: Long = 2 * 60 * 1000  // 2 minutes
        @JvmField
        var maxRetries: Int = 5
        // Global static instance
        @JvmField
        var instance: ApiClient? = null

        @JvmStatic
        fun getInstance(): ApiClient {
            // The outer test skips the lock once the instance exists; the inner test stops two
            // threads that both passed the outer one from each creating an instance.
            if (instance == null) {
                synchronized(ApiClient::class.java) {
                    if (instance == null) {
                        instance = ApiClient(0)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun getInstance2(): ApiClient = getInstance()

        @JvmStatic
        fun formatDate(time: Long?): String {
            if (time == null) return ""
            val now = System.currentTimeMillis()
            if (DateUtils.isToday(time)) {
                return Supplier.getString(R.string.today)
            } else if (DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) {
                return Supplier.getString(R.string.yesterday)
            } else if (time > (now - now % DateUtils.DAY_IN_MILLIS) - 5 * DateUtils.DAY_IN_MILLIS && time < (now - now % DateUtils.DAY_IN_MILLIS) + DateUtils.DAY_IN_MILLIS) {
                return DateUtils.formatDateTime(AppContext.getAccess().context, time, DateUtils.FORMAT_SHOW_WEEKDAY)
            }
            val calendar = Calendar.getInstance()
            val currentCalendar = Calendar.getInstance()
            calendar.timeInMillis = time
            currentCalendar.timeInMillis = System.currentTimeMillis()
            // A time in the same calendar year as now, in the default time zone, shows no year;
            // any other year falls through to the format with the year.
            if (currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                return DateUtils.formatDateTime(AppContext.getAccess().context, time, DateUtils.FORMAT_SHOW_DATE)
            }
            return DateUtils.formatDateTime(AppContext.getAccess().context, time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR)
        }

        @JvmStatic
        fun formatDateAndTime(time: Long?): String {
            if (time == null) return ""
            return DateUtils.formatDateTime(AppContext.getAccess().context, time, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_ALL)
        }

        @JvmStatic
        fun applyConfig(config: ApiConfig) {
            if (TextUtils.isEmpty(config.url) || config.url == "null") {
                Timber.e("Api configured with invalid billing url")
            }
            this.billingUrl = config.url
            this.username = config.userName
            this.secret = config.password
            this.apiPrefix = config.middleUrl
            this.authToken = config.authUrl
            this.nonceValidityMillis = config.timeoutMillis
            this.maxRetries = config.maxRetries
        }

        @JvmStatic
        fun parseMediaTypeOrNull(input: String): MediaType? {
            return input.toMediaTypeOrNull()
        }

        @JvmStatic
        fun toMediaType(input: String): MediaType {
            return input.toMediaType()
        }

        @JvmStatic
        fun fetchWithQuery(route: String, parameters: HashMap<String, String?>, callback: ApiCallback?) {
            if (TextUtils.isEmpty(this.billingUrl) || this.billingUrl == "null") {
                callback!!.onFailed("Api configured with invalid billing url")
                return
            }

            var params = ""
            for (post in parameters.keys) {
                // Only whitespace is escaped, each run becoming one %20; other characters stay
                // unencoded. Pairs follow HashMap order. Example: {"a":"x  y"} appends "&a=x%20y".
                params += "&" + post + "=" + parameters[post]!!.replace("\\s+".toRegex(), "%20")
            }
            // Unlike the POST methods, billingUrl and route are joined with no slash handling.
            val url = billingUrl + route + "?" + "username=" + username + params
            Timber.tag("OKHttpRequest").d("getData url : %s", url)
            val util = HttpGetTask()
            util.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, PendingRequest(url, callback))

        }

        @JvmStatic
        fun postForm(route: String, parameters: HashMap<String, String?>?, callback: ResultCallback?) {
            if (TextUtils.isEmpty(this.billingUrl) || this.billingUrl == "null") {
                callback!!.onFailed("Api configured with invalid billing url")
                // Both onFailed overloads are called, so a callback that handles both hears the
                // failure twice.
                callback.onFailed(InvalidParameterException("Api configured with invalid billing url"), "Api configured with invalid billing url")
                return
            }
            var params = parameters
            if (parameters == null || parameters.size == 0) {
                params = HashMap<String, String?>()
                addCredentials(params)
            }
            // Joins with exactly one slash: "base/" with "/r" and "base" with "r" both give
            // "base/r".
            val url = (if (this.billingUrl!!.endsWith("/")) this.billingUrl else this.billingUrl + "/") +
                    (if (route.startsWith("/")) route.substring(1) else route)
            val tmpHandler = TaggedCallback(callback, 21)
            FileApiClient.sendAsyncStringRequest(url, null, params, null, false, FormDataType.BODY_FORM_DATA, NonceResponseListener(tmpHandler))
        }

        @JvmStatic
        fun postFormWithAuth(route: String, parameters: HashMap<String, String?>?, callback: ResultCallback?) {
            if (TextUtils.isEmpty(this.billingUrl) || this.billingUrl == "null") {
                if (callback != null) {
                    callback.onFailed("Api configured with invalid billing url")
                    callback.onFailed(InvalidParameterException("Api configured with invalid billing url"), "Api configured with invalid billing url")
                }
                return
            }
            val url = (if (this.billingUrl!!.endsWith("/")) this.billingUrl else this.billingUrl + "/") +
                    (if (route.startsWith("/")) route.substring(1) else route)
            val headers = if (!TextUtils.isEmpty(authToken)) HashMap<String, String?>().apply {
                put("x-auth-token", authToken)
            } else null
            FileApiClient.sendAsyncStringRequest(url, headers, parameters, null, false, FormDataType.BODY_FORM_DATA, ApiResponseHandler(callback, 0))
        }

        @JvmStatic
        fun addCredentials(params: HashMap<String, String?>) {
            params["username"] = this.username
            params["user"] = this.username
            params["nonce"] = nonce
            params["password"] = md5Password()
            params["pass"] = md5Password()
        }

        @JvmStatic
        fun md5Password(): String {
            val input = nonce + username + secret
            return try {
                // Get MD5 digest
                val messageDigest = MessageDigest.getInstance("MD5")
                val byteData = messageDigest.digest(input.toByteArray())

                // Convert byte array to hex
                val sb = StringBuilder()
                for (b in byteData) {
                    // Adding 0x100 forces three hex digits, and substring(1) drops the first one,
                    // keeping the zero pad. Example: byte 0x0A becomes 0x10A, then "10a", then
                    // "0a".
                    sb.append(Integer.toString((b.toInt() and 0xFF) + 0x100, 16).substring(1))
                }

                sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Serializes parameters to JSON with Gson and runs requestWithRetry once on a new pool.
     * shutdown lets that task finish but accepts no more.
     */
    fun fetchInBackground(callback: ResultCallback?, parameters: Any?, route: String) {
        val exec = Executors.newFixedThreadPool(10)
        exec.execute { requestWithRetry(route, null, FormDataType.BODY_FORM_DATA, null, Gson().toJson(parameters), callback, 0, false) }
        exec.shutdown()
    }

    /**
     * Runs on the caller's thread and blocks while renewing the nonce; the background methods here
     * call it from an executor thread. Order: validate the URL, check the retry limit, build the
     * header, renew the nonce, add credentials, then send with UploadResponseHandler, which
     * receives every argument and retryCount.
     */
    fun requestWithRetry(
        route: String, parameters: HashMap<String, String?>?, method: FormDataType, parameters2: HashMap<String, String?>?,
        rootJSON: String?, callback: ResultCallback?, retryCount: Int, attacherNeeded: Boolean
    ) {
        val TAG = "OKHttpRequest"
        var parameters2 = parameters2
        var rootJSON = rootJSON
        if (TextUtils.isEmpty(billingUrl) || billingUrl == "null") {
            if (callback != null) {
                callback.onFailed("Api configured with invalid billing url")
                callback.onFailed(InvalidParameterException("Api configured with invalid billing url"), "Api configured with invalid billing url")
            }
            return
        }

        val url = (if (billingUrl!!.endsWith("/")) billingUrl else billingUrl + "/") +
                (if (route.startsWith("/")) route.substring(1) else route)
        // The limit is checked before any network work, and the failure is posted to the main
        // thread.
        if (retryCount >= maxRetries) {
            Handler(Looper.getMainLooper()).post(NonceFailureNotifier(callback, 1))
            return
        }

        // Auth header
        val headers = if (!TextUtils.isEmpty(authToken)) HashMap<String, String?>().apply {
            put("x-auth-token", authToken)
        } else null

        // Manage nonce
        val now = System.currentTimeMillis()
        if ((now - nonceTimestamp) > nonceValidityMillis || TextUtils.isEmpty(nonce)) {
            Timber.tag(TAG).d("API nonce is empty. Sending nonce request...")
            // The nonce request uses parameters2 if it is non-empty. Otherwise, login fields with
            // an empty nonce go into a new map, or into parameters itself. The hash here comes
            // from the nonce still held, which is empty on first use.
            if (parameters2 == null || parameters2.size == 0) {
                if (parameters == null) {
                    parameters2 = HashMap<String, String?>()
                    parameters2.put("username", username)
                    parameters2.put("user", username)
                    parameters2.put("password", md5Password())
                    parameters2.put("pass", md5Password())
                    parameters2.put("nonce", "")
                } else {
                    // Because these fields go into the caller's map, the later addCredentials call
                    // overwrites them with the renewed nonce and hash.
                    parameters.put("username", username)
                    parameters.put("user", username)
                    parameters.put("password", md5Password())
                    parameters.put("pass", md5Password())
                    parameters.put("nonce", "")
                    parameters2 = parameters
                }
            }
            // The answer is {"status":106,"nonce":"…"}: its nonce field is the nonce, as NonceResponseListener
            // reads it; an answer without one leaves the nonce empty, which the request's own answer renews.
            val answer = FileApiClient.sendSyncStringRequest(url, headers, parameters2)
            nonce = try { JSONObject(answer).getString("nonce") } catch (e: Exception) { "" }
            Timber.tag(TAG).d("Nonce is: %s", nonce)
            // Set even when no nonce was parsed; the emptiness test still forces renewal on the
            // next call.
            nonceTimestamp = System.currentTimeMillis()
        }

        // Prepare main params
        if (parameters != null) {
            // Runs after renewal, so the nonce and hash sent match the server's current nonce.
            addCredentials(parameters)
            val sb = StringBuilder()
            for (key in parameters.keys) {
                // Credential values are masked in the log.
                val shown = if (key == "password" || key == "pass") "***" else parameters[key]
                sb.append(key).append(":").append(shown).append("\n")
            }
            Timber.tag(TAG).i("Postman bulk edit format: --------- \n$sb\n")
        }

        // Prepare rootJSON if any
        if (rootJSON != null) {
            // A body that is not a JSON object is logged and sent unchanged, without credentials.
            try {
                val json = JSONObject(rootJSON)
                json.put("username", username)
                json.put("user", username)
                json.put("nonce", nonce)
                json.put("password", md5Password())
                json.put("pass", md5Password())
                rootJSON = json.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Send async request with retry callback
        FileApiClient.sendAsyncStringRequest(
            url, headers, parameters, rootJSON, attacherNeeded, method,
            UploadResponseHandler(this, callback, route, parameters, method, parameters2, rootJSON, retryCount, attacherNeeded, url, rootJSON)
        )
    }

    /**
     * The map named rootJSON becomes requestWithRetry's parameters2, which is the nonce request
     * body; no JSON body is sent.
     */
    fun postInBackground(route: String, parameters: HashMap<String, String?>?, rootJSON: HashMap<String, String?>?, callback: ResultCallback?) {
        val exec = Executors.newFixedThreadPool(10)
        exec.execute { requestWithRetry(route, parameters, FormDataType.BODY_FORM_DATA, rootJSON, null, callback, 0, false) }
        exec.shutdown()
    }

    /**
     * Hands the work to TaskRunnable with this instance; a null map becomes an empty one, so
     * TaskRunnable always gets a map.
     */
    fun postInBackgroundQueued(
        route: String, parameters: HashMap<String, String?>?, rootJSON: HashMap<String, String?>?, callback: ResultCallback?, attacherNeeded: Boolean
    ) {
        val exec = Executors.newFixedThreadPool(10)
        var tempParams = parameters
        if (parameters == null) {
            tempParams = HashMap<String, String?>()
        }

        exec.execute(TaskRunnable(this, route, tempParams!!, rootJSON, callback, attacherNeeded))
        exec.shutdown()
    }

    /**
     * Sends a GET carrying an empty nonce and a hash from StringUtils.hashPassword. An ApiCallback
     * adapter relays the answer to callback; if callback is null, the outcome is dropped.
     */
    fun getSignedData(
        postData: HashMap<String, String?>,
        callback: ResultCallback?,
    ) {
        if (TextUtils.isEmpty(billingUrl) || billingUrl == "null") {
            callback!!.onFailed("Api configured with invalid billing url")
            callback.onFailed(InvalidParameterException("Api configured with invalid billing url"), "Api configured with invalid billing url")
            return
        }

        val handler = object : ApiCallback {
            override fun onSuccess(response: String) {
                callback?.onSuccess(response)
            }

            override fun onFailed(errorMessage: String) {
                callback?.onFailed(errorMessage)
            }
        }
        if (TextUtils.isEmpty(billingUrl) || billingUrl == "null") {
            handler.onFailed("Api configured with invalid billing url")
            return
        }
        var postdataStr = ""
        for (post in postData.keys) {
            postdataStr +=
                "&" + post + "=" + postData[post]!!.replace("\\s+".toRegex(), "%20")
        }
        val util = HttpGetTask()
        // The URL joins billingUrl, apiPrefix and username directly, then the empty nonce and the
        // hash, then each extra pair escaped as in fetchWithQuery.
        util.executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            PendingRequest(
                (billingUrl + apiPrefix + username + "&nonce=&password=" + StringUtils.hashPassword("", username, secret) + postdataStr).toString(), handler
            )
        )

    }

    // The argument is not used.
    constructor(mode: Int) : this()
}
