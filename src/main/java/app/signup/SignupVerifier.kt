/*
 * Sends a phone-number signup check to a billing server, turns the JSON reply into stored
 * credentials, and reports the result through an OnSignupVerifyListener. verifyUser builds a form
 * POST with Ion, using the URL from billingUrlFor. Its asynchronous callback passes the error or
 * response to handleVerifyResponse, together with two strings that also act as XOR keys.
 * handleVerifyResponse uses xorWithKey with those keys to decode the returned password and saves
 * the credentials in PreferenceDataManager before calling onVerifySuccess. Each failure inside it
 * calls onVerifyFailed with a formatted reason. The companion also holds a lazily created shared
 * instance and two screen helpers.
 */
package app.signup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import app.startup.AppSpecificChecks
import app.state.AppFlags
import app.state.FeatureFlags2
import app.ui.binding.PackItemBaseBinding
import app.util5.initMediaUpload
import com.alaap.app.R
import com.koushikdutta.ion.Ion
import com.koushikdutta.ion.Response
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.api.signup.OnSignupVerifyListener
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.provider.SignupProviderFactory.ProviderTypes
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.signalling.ContextKeyProvider
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.types.SignUpType
import com.elvalio.itelmobiledialer.ui.activity.back_up_first_run.BackupInFirstRunActivity
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONObject
import timber.log.Timber

class SignupVerifier {

    constructor() {}

    /**
     * The call returns at once, and the outcome comes only through the listener. FIREBASE_AUTH
     * sends a requestID and an encoded uid, while any other type sends accessToken; both send the
     * same device fields. The second string given to handleVerifyResponse differs in the same way
     * (uid or accessToken), and it becomes a password-decoding key and the third argument of
     * onVerifySuccess.
     */
    fun verifyUser(
        type: ProviderTypes, phoneNumber: String, uid: String, accessToken: String,
        listener: OnSignupVerifyListener
    ) {
        Timber.i(
            "verifyUser number : $phoneNumber uid : $uid type: $type"
        )

        if (type == ProviderTypes.FIREBASE_AUTH) {
            Timber.i("verifyUser firebase : %s", billingUrlFor(type))

            try {
                // phoneNumber is the repeating key, so it must be non-empty because xorWithKey
                // takes the index modulo its length. The result can hold non-printable characters,
                // which is why it is URL-encoded below.
                val encodedUid = xorWithKey(uid, phoneNumber)
                val builder = Ion.with(AppContext.getAccess().context).load(billingUrlFor(type))
                builder.setBodyParameter("mobileNumber", phoneNumber)
                builder.setBodyParameter("imei", ContextKeyProvider.getImei(AppContext.getAccess().context))
                builder.setBodyParameter("requestID", accessToken)
                builder.setBodyParameter("uid", URLEncoder.encode(encodedUid, "utf-8"))
                builder.setBodyParameter("dialerVersion", URLEncoder.encode("2.2.7", "utf-8"))
                builder.setBodyParameter("osType", 14336.toString())
                builder.setBodyParameter("model", URLEncoder.encode(Build.MODEL, "utf-8"))
                builder.setBodyParameter("vendor", URLEncoder.encode(Build.MANUFACTURER, "utf-8"))
                // The plain uid, not encodedUid, is passed on as the second decoding key.
                builder.asString().withResponse().setCallback { e, response ->
                    handleVerifyResponse(phoneNumber, uid, e, response, listener)
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        } else {
            Timber.i("verifyUser huawei %s", billingUrlFor(type))

            try {
                val builder = Ion.with(AppContext.getAccess().context).load(billingUrlFor(type))
                builder.setBodyParameter("mobileNumber", phoneNumber)
                builder.setBodyParameter("imei", ContextKeyProvider.getImei(AppContext.getAccess().context))
                builder.setBodyParameter("accessToken", accessToken)
                builder.setBodyParameter("dialerVersion", URLEncoder.encode("2.2.7", "utf-8"))
                builder.setBodyParameter("osType", 14336.toString())
                builder.setBodyParameter("model", URLEncoder.encode(Build.MODEL, "utf-8"))
                builder.setBodyParameter("vendor", URLEncoder.encode(Build.MANUFACTURER, "utf-8"))
                // Here accessToken serves as the second decoding key.
                builder.asString().withResponse().setCallback { e, response ->
                    handleVerifyResponse(phoneNumber, accessToken, e, response, listener)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Volatile lets the double-checked lock in getInstance see a fully built object from other
         * threads; JvmField makes it a public static field that Java code can also set directly.
         */
        @Volatile
        @JvmField
        var instance: SignupVerifier? = null

        /**
         * Starts from the SIP provider's billingUrl and uses a fixed base only when that text is
         * empty. It then appends a "?"-terminated path for either of the two known provider types,
         * and any other type gets the bare base. The parameters travel in the POST body, so
         * nothing follows the "?".
         */
        fun billingUrlFor(types: ProviderTypes): String {
            var updateUrl = SIPProvider.getInstance().billingUrl.toString()
            if (TextUtils.isEmpty(updateUrl)) {
                val dialerVariant: DialerService.DialerVariant = AppSpecificChecks.dialerVariant
                updateUrl = "https://server.example/"
            }
            if (types == ProviderTypes.FIREBASE_AUTH) {
                updateUrl += "api/v2/signupWithFirebase.jsp?"
            } else if (types == ProviderTypes.HUAWEI_AUTH) {
                updateUrl += "api/v2/signupWithHuawei.jsp?"
            }
            return updateUrl
        }

        /**
         * The first null check skips the lock once the object exists, and the second, inside the
         * lock, stops two threads that both saw null from creating two instances.
         */
        @JvmStatic
        fun getInstance(): SignupVerifier? {
            if (instance == null) {
                synchronized(SignupVerifier::class.java) {
                    if (instance == null) {
                        instance = SignupVerifier()
                    }
                }
            }
            return instance
        }

        /**
         * Opens the backup-restore screen by default. It switches to PrepareDialerActivity with
         * KEY_IS_BACK_UP_RESTORED set to false when chat backup is off or Google Play Services is
         * unavailable. Either intent gets FLAG_ACTIVITY_CLEAR_TOP.
         */
        @JvmStatic
        fun startSignupActivity(context: Context) {
            var intent = Intent(context, BackupInFirstRunActivity::class.java)
            if (!FeatureFlags2.enableChatBackup || !Util.isGooglePlayServicesAvailable(context)) {
                intent = Intent(context, PrepareDialerActivity::class.java)
                intent.putExtra("KEY_IS_BACK_UP_RESTORED", false)
            }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        /**
         * element is the phone number and s is the second key. The checks run in this order:
         * transport error, null response, then JSON parsing. Success requires a non-empty
         * "password".
         */
        @JvmStatic
        fun handleVerifyResponse(
            element: String,
            s: String,
            e: Exception?,
            response: Response<String>?,
            listener: OnSignupVerifyListener,
        ) {
            if (e != null) {
                Timber.w(e, "Error fetching nonce")
                // The exception message fills the placeholder of the login_failed_with_reason
                // format string.
                val errorMsg = String.format(
                    Supplier.getString(R.string.login_failed_with_reason),
                    e.message.toString()
                )
                listener.onVerifyFailed(errorMsg)
                return
            }

            if (response == null) {
                val errorMsg = String.format(
                    Supplier.getString(R.string.login_failed_with_reason),
                    "Null response found"
                )
                listener.onVerifyFailed(errorMsg)
                return
            }

            try {
                val `object` = response.result
                Timber.i("Response: %s", `object`)
                // A null result turns into the text "null", which JSONObject rejects, so the catch
                // at the end reports it.
                val jsonObj = JSONObject(`object`.toString())

                var welcomeMsg: String? = null
                if (jsonObj.has("welcomeMsg")) {
                    welcomeMsg = jsonObj.getString("welcomeMsg")
                }

                // A missing or empty password counts as a failed verification and goes to the else
                // branch.
                if (jsonObj.has("password")
                    && !TextUtils.isEmpty(
                        jsonObj.getString("password")
                    )
                ) {
                    // The password is XOR-encoded with both keys.
                    val encodedPassword = jsonObj.getString("password")
                    // XOR per character is order-free and self-inverse, so stripping both keys
                    // recovers the password. Example: code 112 xor 49 gives 65, and then 65 xor 50
                    // gives 115.
                    val tempPass = xorWithKey(encodedPassword, element)
                    val decodedPassword = xorWithKey(tempPass, s)
                    // Only the decoded password is stored, while the listener receives
                    // encodedPassword.
                    PreferenceDataManager.setUserPassword(decodedPassword)
                    Timber.d("onVerifySuccess")

                    // The extension defaults to the phone number; the user name is written only
                    // when the server sends a pinNumber.
                    var extension = element
                    if (jsonObj.has("pinNumber")
                        && !TextUtils.isEmpty(
                            jsonObj.getString("pinNumber")
                        )
                    ) {
                        extension = jsonObj.getString("pinNumber")
                        PreferenceDataManager.setUserName(extension)
                    }

                    // callerID becomes the stored phone number only when the callerIdEnabled flag
                    // is on; otherwise the extension (pinNumber or phone number) is stored.
                    if (jsonObj.has("callerID")
                        && !TextUtils.isEmpty(
                            jsonObj.getString("callerID")
                        )
                        && FeatureFlags2.callerIdEnabled
                    ) {
                        PreferenceDataManager.setUserPhoneNo(jsonObj.getString("callerID"))
                    } else {
                        PreferenceDataManager.setUserPhoneNo(extension)
                    }

                    // Runs after the credentials are saved and before the listener learns of
                    // success.
                    initMediaUpload()

                    val signUpType: SignUpType = AppFlags.signUpType

                    listener.onVerifySuccess(
                        encodedPassword,
                        extension,
                        s,
                        welcomeMsg
                    )
                } else {
                    // Used when the server omits "reason".
                    var reason = "Number verification failed"
                    if (jsonObj.has("reason")) {
                        reason = jsonObj.getString("reason")
                    }
                    val errorMsg = String.format(
                        Supplier.getString(R.string.login_failed_with_reason),
                        reason
                    )
                    listener.onVerifyFailed(errorMsg)
                }
            } catch (ex: Exception) {
                Timber.w(ex)
                val errorMsg = String.format(
                    Supplier.getString(R.string.login_failed_with_reason),
                    ex.message.toString()
                )
                listener.onVerifyFailed(errorMsg)
            }
        }

        /**
         * context must be non-null, because !! throws a NullPointerException otherwise. The price
         * view shows the heading text and the name view shows the description.
         */
        @JvmStatic
        fun bindPermissionView(context: Context?, binding: PackItemBaseBinding) {
            binding.priceView.text = context!!.getString(R.string.almostThere)
            val permission: String = context.getString(R.string.other_permisssion_taking_description)
            binding.nameView.text = permission

            binding.iconView.setImageResource(R.drawable.ic_other_permission_take)
        }

        // XORs each character of text with the key, repeating the key as needed.
        fun xorWithKey(text: String, key: String): String {
            // The output is as long as text. Applying the same key twice returns the original
            // string. An empty key throws ArithmeticException from i % 0.
            val output = StringBuilder()
            var i = 0
            val len = text.length
            while (i < len) {
                output.append((text[i].code xor key[i % key.length].code).toChar())
                i += 1
            }
            return output.toString()
        }
    }
}
