/*
 * Fetches a PIN for a user with two GET requests to a billing endpoint and hands the result to the
 * login flow. doInBackground runs off the main thread: the first request returns JSON with a
 * nonce, and the second sends the user, that nonce and a hash from StringUtils.hashPassword. The
 * trimmed body of the second response, or a JSON fallback on an exception, becomes the result.
 * onPostExecute parses that result on the main thread. It either passes the "pin" value into
 * LoginApi login or schedules LoginCallbackRunnable through Gui, using the views and values
 * carried by loginCallback.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up_login

import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.camera.camera2.internal.g2_2
import com.solnetro.base.data.api.login.LoginApi
import com.solnetro.base.data.api.login.LoginCallback
import com.solnetro.base.data.db.Gui
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.util.StringUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * loginCallback must hold the types onPostExecute casts to: an ObjectRef holder, a Button, a View
 * progress bar and a LoginViewModel listener. Otherwise a ClassCastException is thrown on the main
 * thread.
 */
class PinDetailsTask(val userName: String?, val password: String?, val loginCallback: LoginCallback) :
    AsyncTask<Void?, Void?, String?>() {
    override fun doInBackground(vararg params: Void?): String? {
        // Starts as "" so that a non-200 first response leaves an empty body, and the nonce parse
        // below then falls back to "".
        var returnPhrase: String? = ""
        var url: URL? = null
        var connection: HttpURLConnection? = null
        var secondConnection: HttpURLConnection? = null
        var requestOutputStr: PrintWriter? = null
        try {
            //first request to get nonce
            var billingUrl =
                SIPProvider.I().billingUrl.toString()
            // The fallback base ends in "/" because the API path is appended straight after it.
            if (TextUtils.isEmpty(billingUrl)) {
                val prefix = "https://billing.example/"
                billingUrl = prefix
            }
            // Kotlin string concatenation writes a null userName as the text "null".
            val urlToRequest = billingUrl + "api/v2/pinDetails.jsp?user=" +
                    userName
            url = URL(urlToRequest + "&nonce=")
            Log.e("PinDetailsAPIHandler", url.toString())
            // Only HTTPS connections get the 20 s connect and read timeouts; plain HTTP keeps the
            // connection defaults.
            if (("" + url.protocol).lowercase().compareTo("https") == 0) {
                connection = url.openConnection() as HttpsURLConnection
                connection.connectTimeout = 20000
                connection.readTimeout = 20000
            } else {
                connection = url.openConnection() as HttpURLConnection
            }
            connection.doOutput = true
            connection.requestMethod = "GET"
            connection.setRequestProperty(
                "Content-Type", "application/x-www-form-urlencoded"
            )
            // No bytes are written. The stream is opened and closed before responseCode is read,
            // and reading responseCode performs the exchange.
            requestOutputStr = PrintWriter(
                connection.outputStream
            )
            requestOutputStr.close()
            val statusCode = connection.responseCode
            Log.d("ConnectionManager", "HTTP status code $statusCode")
            if (statusCode == HttpURLConnection.HTTP_OK) {
                val `in` = BufferedReader(
                    InputStreamReader(connection.inputStream)
                )
                var inputLine: String?
                val response = StringBuilder()
                while (`in`.readLine().also { inputLine = it } != null) {
                    response.append(inputLine)
                }
                `in`.close()
                // readLine drops line terminators, so lines are joined directly. The trim then
                // strips spaces and control characters from both ends.
                returnPhrase = response.toString().trim { it <= ' ' }
                Log.d("PinDetailsAPIHandler", "Response before parsing $returnPhrase")
            } else {
                Log.e(
                    "PinDetailsAPIHandler",
                    "HTTP status code is not http ok!!!. status code : $statusCode"
                )
            }
            Log.i("PinDetailsAPIHandler", "nonce response $returnPhrase")

            //Constructing request string for second request
            val nonce = try {
                // A non-JSON or empty body, or one without a "nonce" key, throws JSONException,
                // which yields an empty nonce. The second request is still sent.
                val json = JSONObject(returnPhrase)
                json.getString("nonce")
            } catch (e: JSONException) {
                Log.i(
                    "PinDetailsAPIHandler", "JSONException getCustomerProfileRequest "
                            + e.toString()
                )
                ""
            }
            Log.e("PinDetailsAPIHandler", "******Nonce Received=$nonce")
            // The hash is computed even when the nonce is "", so the second request always carries
            // a password parameter.
            val md5ResultString = StringUtils.hashPassword(nonce, userName, password)
            // the digest stands in for the password, so it is not written to the log
            Log.i("PinDetailsAPIHandler", "md5 computed")
            val requestParams =
                ("user=") + userName + ("&nonce=") + nonce +
                        ("&password=") + md5ResultString
            val urlToRequest2 = billingUrl + "api/v2/pinDetails.jsp?" +
                    requestParams
            // This reuses url, and secondConnection is kept apart from connection so the finally
            // block can disconnect both.
            url = URL(urlToRequest2)
            Log.e("PinDetailsAPIHandler", "**************urlToRequest = " + billingUrl + "api/v2/pinDetails.jsp")
            if (("" + url.protocol).lowercase().compareTo("https") == 0) {
                secondConnection = url.openConnection() as HttpsURLConnection
                secondConnection.connectTimeout = 20000
                secondConnection.readTimeout = 20000
            } else {
                secondConnection = url.openConnection() as HttpURLConnection
            }
            secondConnection.doOutput = true
            secondConnection.requestMethod = "GET"
            secondConnection.setRequestProperty(
                "Content-Type", "application/x-www-form-urlencoded"
            )
            requestOutputStr = PrintWriter(
                secondConnection.outputStream
            )
            requestOutputStr.close()
            val statusCode2 = secondConnection.responseCode
            Log.d("PinDetailsAPIHandler", "HTTP status code $statusCode2")
            if (statusCode2 == HttpURLConnection.HTTP_OK) {
                val `in` = BufferedReader(
                    InputStreamReader(secondConnection.inputStream)
                )
                var inputLine: String?
                val response = StringBuilder()
                while (`in`.readLine().also { inputLine = it } != null) {
                    response.append(inputLine)
                }
                `in`.close()
                returnPhrase = response.toString().trim { it <= ' ' }
                Log.e("PinDetailsAPIHandler", "Response before parsing $returnPhrase")
            } else {
                // A non-200 second response clears the first response's text, so the nonce JSON is
                // never returned as the result.
                returnPhrase = ""
                Log.e(
                    "PinDetailsAPIHandler",
                    "HTTP status code is not http ok!!!. status code : $statusCode2"
                )
            }
        } catch (s: SocketTimeoutException) {
            s.printStackTrace()
            // SocketTimeoutException is an Exception subclass, so it must be caught first to get
            // its own marker. Both fallbacks include a "pin" key, so onPostExecute passes the
            // marker text on as the pin.
            returnPhrase = "{\"pin\":\"SOCKET_TIMEOUT_EXCEPTION\",\"statusCode\":109}"
        } catch (e: Exception) {
            e.printStackTrace()
            returnPhrase = "{\"pin\":\"SECOND_REQUEST_FAILURE\",\"statusCode\":109}"
        } finally {
            // Both connections are null-safe here, because an exception can occur before either
            // one is opened.
            connection?.disconnect()
            secondConnection?.disconnect()
        }
        return returnPhrase
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        Log.e("PinDetailsAPIHandler", "onPostExecute" + result)

        // This same ref object is passed on to g2_2 below, so the element set here is shared with
        // whatever holds that ref.
        val pin = loginCallback.holder as Ref.ObjectRef<String?>

        val loginBtn = loginCallback.button as Button
        val progress = loginCallback.progressBar as View
        val phone = loginCallback.phoneNumber
        val listener = loginCallback.listener as LoginViewModel
        val password = loginCallback.password

        Timber.e(("PinDetailsApi Pin Details inside ") + result)
        // The "pin" key decides the branch. For example, a body such as {"pin":"1234"} leads to
        // login, while a body without that key leads to LoginCallbackRunnable.
        val jObject = JSONObject(result)
        if (jObject.has("pin")) {
            pin.element = jObject.getString("pin")
            if (pin.element != null) {
                // "2.2.7" and 6 are passed through exactly as given. The phone and password come
                // from loginCallback, not from the constructor fields.
                LoginApi.getInstance().login(
                    "2.2.7", pin.element,
                    phone,
                    g2_2(
                        listener,
                        phone, pin, password, 6
                    )
                )
            }
        } else {
            // This is reached when the parsed result has no "pin" key. The button and progress
            // view are handed to LoginCallbackRunnable along with 1.
            Gui.get().run(LoginCallbackRunnable(loginBtn, progress, 1))
        }

    }

    /**
     * This only calls the superclass, so no UI work happens before the background requests start.
     */
    override fun onPreExecute() {
        super.onPreExecute()
    }
}
