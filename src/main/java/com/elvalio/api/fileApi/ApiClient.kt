package com.elvalio.api.fileApi

import android.animation.ValueAnimator
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.fragment.app.FragmentManagerViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import callback.ResultCallback
import com.alaap.app.R
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.api.rates.DispatchRunnable
import com.elvalio.api.fileApi.imageProcessors.ErrorHandler
import com.elvalio.http.HttpMessage
import com.elvalio.http.ParseException
import com.elvalio.http.ProtocolException
import com.elvalio.http.message.HeaderGroup
import functions.ValueConsumer
import functions.ValuePredicate
import app.ui.sheet.TaggedCallback
import headers.ElementIterator
import headers.NamedElement
import headers.ResponseMessage
import helpers.RequestHelper
import java.io.IOException
import java.security.InvalidParameterException
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.Executors
import net.HttpUtil
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import policy.ConnectionPolicy
import strategy.LengthStrategy
import app.call.TaskRunnable
import timber.log.Timber

class ApiClient() : ViewModelProvider.Factory, kotlin.coroutines.i_2, ValueConsumer<Any?>, ValuePredicate<Any?>,
    LengthStrategy, ConnectionPolicy {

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
        fun stripBody(response: Response?): Response? {
            var result = response
            if (result?.body != null) {
                result = result.newBuilder().body(null).build()
            }
            return result
        }

        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): ArrayList<String> {
            val filtered = protocols.filter { it != Protocol.HTTP_1_0 }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.toString())
            }
            return names
        }

        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val result = Buffer()
            for (protocol in alpnProtocolNames(protocols)) {
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray()
        }

        @JvmStatic
        fun getInstance(): ApiClient {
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
        fun parseMediaType(input: String): MediaType {
            val typeSubtypeMatcher = MediaType.d.matcher(input)
            if (!typeSubtypeMatcher.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$input\"")
            }
            val type = typeSubtypeMatcher.group(1)!!.lowercase(Locale.US)
            val subtype = typeSubtypeMatcher.group(2)!!.lowercase(Locale.US)
            val parameterNamesAndValues = ArrayList<String?>()
            val parameterMatcher = MediaType.e
                .matcher(input)

            var s = typeSubtypeMatcher.end()
            while (s < input.length) {
                parameterMatcher.region(s, input.length)
                if (!parameterMatcher.lookingAt()) {
                    throw IllegalArgumentException(
                        "Parameter is not formatted correctly: \"${input.substring(s)}\" for: \"$input\""
                    )
                }
                val name = parameterMatcher.group(1)
                if (name == null) {
                    s = parameterMatcher.end()
                    continue
                }
                var token = parameterMatcher.group(2)
                val value: String?
                if (token == null) {
                    token = parameterMatcher.group(3)
                    value = token
                } else {
                    if (token.startsWith("'") && token.endsWith("'") && token.length > 2) {
                        // Strip single quotes from single-quoted strings.
                        token = token.substring(1, token.length - 1)
                    }
                    value = token
                }
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(value)
                s = parameterMatcher.end()
            }

            return MediaType(input, type, parameterNamesAndValues.toTypedArray())
        }

        @JvmStatic
        fun parseMediaTypeOrNull(input: String): MediaType? {
            return try {
                parseMediaType(input)
            } catch (_: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun isEndToEnd(name: String?): Boolean {
            return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(name, ignoreCase = true)
                    && !"Proxy-Authorization".equals(name, ignoreCase = true) && !"TE".equals(name, ignoreCase = true)
                    && !"Trailers".equals(name, ignoreCase = true) && !"Transfer-Encoding".equals(name, ignoreCase = true)
                    && !"Upgrade".equals(name, ignoreCase = true)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun lengthWithoutPadding(length: Int, flags: Int, padding: Int): Int {
            var remaining = length
            // padded flag: one byte holds the pad length
            if ((flags and 8) != 0) {
                remaining--
            }
            if (padding > remaining) {
                throw IOException("PROTOCOL_ERROR padding $padding > remaining length $remaining")
            }
            return remaining - padding
        }

        @JvmStatic
        fun parseCacheControl(headers: Headers): CacheControl {
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false

            for (i in 0 until headers.size) {
                val name = headers.name(i)
                val value = headers.value(i)
                if (name.equals("Cache-Control", ignoreCase = true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else if (name.equals("Pragma", ignoreCase = true)) {
                    canUseHeaderValue = false
                } else {
                    continue
                }

                var pos = 0
                while (pos < value.length) {
                    val tokenStart = pos
                    while (pos < value.length && !"=,;".contains(value[pos])) {
                        pos++
                    }
                    val directive = value.substring(tokenStart, pos).trim()
                    val parameter: String?
                    if (pos != value.length && value[pos] != ',' && value[pos] != ';') {
                        // Skip '=' and any following whitespace.
                        pos++
                        while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                            pos++
                        }
                        if (pos < value.length && value[pos] == '"') {
                            pos++
                            val parameterStart = pos
                            pos = value.indexOf('"', pos)
                            parameter = value.substring(parameterStart, pos)
                            pos++
                        } else {
                            val parameterStart = pos
                            while (pos < value.length && !",;".contains(value[pos])) {
                                pos++
                            }
                            parameter = value.substring(parameterStart, pos).trim()
                        }
                    } else {
                        pos++
                        parameter = null
                    }

                    when {
                        "no-cache".equals(directive, ignoreCase = true) -> noCache = true
                        "no-store".equals(directive, ignoreCase = true) -> noStore = true
                        "max-age".equals(directive, ignoreCase = true) -> maxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                        "s-maxage".equals(directive, ignoreCase = true) -> sMaxAgeSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                        "private".equals(directive, ignoreCase = true) -> isPrivate = true
                        "public".equals(directive, ignoreCase = true) -> isPublic = true
                        "must-revalidate".equals(directive, ignoreCase = true) -> mustRevalidate = true
                        "max-stale".equals(directive, ignoreCase = true) -> maxStaleSeconds = HttpUtil.toNonNegativeInt(Int.MAX_VALUE, parameter)
                        "min-fresh".equals(directive, ignoreCase = true) -> minFreshSeconds = HttpUtil.toNonNegativeInt(-1, parameter)
                        "only-if-cached".equals(directive, ignoreCase = true) -> onlyIfCached = true
                        "no-transform".equals(directive, ignoreCase = true) -> noTransform = true
                        "immutable".equals(directive, ignoreCase = true) -> immutable = true
                    }
                }
            }
            val cacheHeaderValue = if (canUseHeaderValue) headerValue else null
            return CacheControl(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
                maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, cacheHeaderValue
            )
        }

        @JvmStatic
        fun fetchWithQuery(route: String, parameters: HashMap<String, String?>, callback: ApiCallback?) {
            if (TextUtils.isEmpty(this.billingUrl) || this.billingUrl == "null") {
                callback!!.onFailed("Api configured with invalid billing url")
                return
            }

            var params = ""
            for (post in parameters.keys) {
                params += "&" + post + "=" + parameters[post]!!.replace("\\s+".toRegex(), "%20")
            }
            val url = billingUrl + route + "?" + "username=" + username + params
            Timber.tag("OKHttpRequest").d("getData url : %s", url)
            val util = HttpGetTask()
            util.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, PendingRequest(url, callback))

        }

        @JvmStatic
        fun postForm(route: String, parameters: HashMap<String, String?>?, callback: ResultCallback?) {
            if (TextUtils.isEmpty(this.billingUrl) || this.billingUrl == "null") {
                callback!!.onFailed("Api configured with invalid billing url")
                callback.onFailed(InvalidParameterException("Api configured with invalid billing url"), "Api configured with invalid billing url")
                return
            }
            var params = parameters
            if (parameters == null || parameters.size == 0) {
                params = HashMap<String, String?>()
                addCredentials(params)
            }
            val url = (if (this.billingUrl!!.endsWith("/")) this.billingUrl else this.billingUrl + "/") +
                    (if (route.startsWith("/")) route.substring(1) else route)
            val tmpHandler = TaggedCallback(callback, 21)
            OkHttpRequest.sendAsyncStringRequest(url, null, params, null, false, FormDataType.BODY_FORM_DATA, NonceResponseListener(tmpHandler))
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
            OkHttpRequest.sendAsyncStringRequest(url, headers, parameters, null, false, FormDataType.BODY_FORM_DATA, ApiResponseHandler(callback, 0))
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
                    sb.append(Integer.toString((b.toInt() and 0xFF) + 0x100, 16).substring(1))
                }

                sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    // -2 marks a chunked body, -1 an unknown length
    @Throws(ProtocolException::class)
    override fun determineLength(message: HttpMessage): Long {
        RequestHelper.notNull(message, "HTTP message")
        val httpMessage = message as androidx.appcompat.app.n0_2
        val transferEncoding = httpMessage.h("Transfer-Encoding")
        val unknownLength = -1L
        if (transferEncoding != null) {
            val elements = try {
                transferEncoding.elements
            } catch (e: ParseException) {
                throw ProtocolException("Invalid Transfer-Encoding header value: $transferEncoding", e)
            }
            val length = elements.size
            if ("identity".equals(transferEncoding.value, ignoreCase = true)) {
                return -1L
            }
            if (length > 0 && "chunked".equals((elements[length - 1] as NamedElement).name, ignoreCase = true)) {
                return -2L
            }
            return -1L
        }
        if (httpMessage.h("Content-Length") != null) {
            val headers = (httpMessage.a_3 as HeaderGroup).getHeaders("Content-Length")
            var index = headers.size - 1
            while (true) {
                val contentLength = if (index >= 0) {
                    try {
                        java.lang.Long.parseLong(headers[index].value)
                    } catch (e: NumberFormatException) {
                        index--
                        continue
                    }
                } else {
                    -1L
                }
                return if (contentLength >= 0L) contentLength else unknownLength
            }
        }
        return -1L
    }

    override fun accept(value: Any?) {
        ErrorHandler.handle(value as Throwable)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FragmentManagerViewModel(true) as T
    }

    fun keepAliveDurationMillis(response: ResponseMessage): Long {
        val iterator = ElementIterator(response.headerIterator("Keep-Alive"))
        while (iterator.hasNext()) {
            if (iterator.current == null) {
                iterator.parseNext()
            }
            val element: NamedElement = iterator.current
                ?: throw NoSuchElementException("No more header elements available")
            iterator.current = null
            val value = element.value
            if (value != null && element.name.equals("timeout", ignoreCase = true)) {
                val seconds = try {
                    java.lang.Long.parseLong(value)
                } catch (e: NumberFormatException) {
                    continue
                }
                return seconds * 1000L
            }
        }
        return -1L
    }

    fun fetchInBackground(callback: ResultCallback?, parameters: Any?, route: String) {
        val exec = Executors.newFixedThreadPool(10)
        exec.execute(DispatchRunnable(this, route, null, parameters, callback, 3))
        exec.shutdown()
    }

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
        if (retryCount >= maxRetries) {
            Handler(Looper.getMainLooper()).post(UploadProgressRunnable(callback, 1))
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
            if (parameters2 == null || parameters2.size == 0) {
                if (parameters == null) {
                    parameters2 = HashMap<String, String?>()
                    parameters2.put("username", username)
                    parameters2.put("user", username)
                    parameters2.put("password", md5Password())
                    parameters2.put("pass", md5Password())
                    parameters2.put("nonce", "")
                } else {
                    parameters.put("username", username)
                    parameters.put("user", username)
                    parameters.put("password", md5Password())
                    parameters.put("pass", md5Password())
                    parameters.put("nonce", "")
                    parameters2 = parameters
                }
            }
            nonce = RequestHelper.sendSyncRequest(url, headers, parameters2)
            Timber.tag(TAG).d("Nonce is: %s", nonce)
            nonceTimestamp = System.currentTimeMillis()
        }

        // Prepare main params
        if (parameters != null) {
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
        OkHttpRequest.sendAsyncStringRequest(
            url, headers, parameters, rootJSON, attacherNeeded, method,
            UploadResponseHandler(this, callback, route, parameters, method, parameters2, rootJSON, retryCount, attacherNeeded, url, rootJSON)
        )
    }

    fun postInBackground(route: String, parameters: HashMap<String, String?>?, rootJSON: HashMap<String, String?>?, callback: ResultCallback?) {
        val exec = Executors.newFixedThreadPool(10)
        exec.execute(DispatchRunnable(this, route, parameters, rootJSON, callback, 4))
        exec.shutdown()
    }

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

    override fun test(value: Any?): Boolean {
        return true
    }

    fun getSignedData(
        postData: HashMap<String, String?>,
        callback: ResultCallback?,
    ) {
        if (TextUtils.isEmpty(billingUrl) || billingUrl == "null") {
            callback!!.onFailed("Api configured with invalid billing url")
            callback.onFailed(InvalidParameterException("Api configured with invalid billing url"), "Api configured with invalid billing url")
            return
        }

        val handler = com.koushikdutta.async.y_2(
            this, postData, callback, 6
        )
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
        util.executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR,
            PendingRequest(
                (billingUrl + apiPrefix + username + "&nonce=&password=" + androidx.camera.core.impl.utils.executor.h_2.o(
                    (username + secret)
                ) + postdataStr).toString(), handler
            )
        )

    }

    // The arguments are not used.
    constructor(values: IntArray, animator: ValueAnimator) : this()

    // The argument is not used.
    constructor(mode: Int) : this()
}
