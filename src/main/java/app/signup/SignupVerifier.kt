package app.signup

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.n0_2
import androidx.cardview.widget.CardView
import androidx.sqlite.db.framework.f_2
import androidx.work.o_2
import app.http.RequestWrapper
import app.http2.SslConnection
import app.startup.AppSpecificChecks
import app.state.AppFlags
import app.state.FeatureFlags2
import app.ui.binding.PackItemBaseBinding
import app.util5.ProtocolUtils
import auth.AuthScheme
import auth.AuthScopeState
import auth.Credentials
import cardholder.CardHolder
import cardshadow.CardDrawable
import cardshadow.CardMath
import checks.Args
import client.PrincipalProvider
import com.alaap.app.R
import com.koushikdutta.ion.g_2
import com.koushikdutta.ion.t_2
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.api.signup.OnSignupVerifyListener
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.http.Header
import com.elvalio.http.HttpConnection
import com.elvalio.http.HttpMessage
import com.elvalio.http.HttpVersion
import com.elvalio.http.ProtocolException
import com.elvalio.itelmobiledialer.provider.SignupProviderFactory.ProviderTypes
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.signalling.ContextKeyProvider
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.types.SignUpType
import com.elvalio.itelmobiledialer.ui.activity.back_up_first_run.BackupInFirstRunActivity
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity
import entity.ContentLengthParser
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.Principal
import javax.net.ssl.SSLSession
import org.json.JSONObject
import protocol.HttpRequestContext
import sqlite.SqliteConfiguration
import sqlite.SqliteOpenHelper
import sqlite.SqliteOpenHelperFactory
import timber.log.Timber

class SignupVerifier : SqliteOpenHelperFactory, ContentLengthParser, PrincipalProvider {

    constructor() {}

    // Returns -2 for chunked transfer coding and -1 for identity coding or an unknown length.
    @Throws(ProtocolException::class)
    override fun determineLength(message: HttpMessage): Long {
        Args.requireNotNull(message, "HTTP message")
        val headerFirst = message as n0_2
        var hdr: Header? = headerFirst.h("Transfer-Encoding")
        if (hdr != null) {
            val s = hdr.value
            if ("chunked".equals(s, ignoreCase = true)) {
                return if (message.protocolVersion.lessEquals(HttpVersion.HTTP_1_0)
                ) {
                    throw ProtocolException("Chunked transfer encoding not allowed for " +
                            message.protocolVersion)
                } else -2L
            } else if ("identity".equals(s, ignoreCase = true)) {
                return -1L
            } else {
                throw ProtocolException("Unsupported transfer encoding: $s")
            }
        }
        hdr = headerFirst.h("Content-Length")
        if (hdr != null) {
            val s = hdr.value
            try {
                val len: Long = s.toLong()
                if (len < 0) {
                    throw ProtocolException("Negative content length: $s")
                }
                return len
            } catch (ex: NumberFormatException) {
                throw ProtocolException("Invalid content length: $s")
            }
        }
        return -1L
    }

    override fun create(configuration: SqliteConfiguration): SqliteOpenHelper {
        return f_2(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    fun getPeerPrincipal(context: HttpRequestContext): Principal? {
        val httpContext = RequestWrapper.wrap(context)
        val authState: AuthScopeState? = httpContext.getAttribute(
            "http.auth.target-scope",
            AuthScopeState::class.java
        )
        var principal: Principal? = null
        if (authState != null) {
            val authScheme: AuthScheme? = authState.authScheme
            if (authScheme != null && authScheme.isComplete()
                && authScheme.isConnectionBased()
            ) {
                val credentials: Credentials? = authState.credentials
                if (credentials != null) {
                    principal = credentials.userPrincipal
                }
            }
            if (principal == null) {
                val authState2 = httpContext.getAttribute(
                    "http.auth.proxy-scope",
                    AuthScopeState::class.java
                )
                val authScheme2: AuthScheme? = authState2!!.authScheme
                if (authScheme2 != null && authScheme2.isComplete()
                    && authScheme2.isConnectionBased()
                ) {
                    val credentials2: Credentials? = authState2.credentials
                    if (credentials2 != null) {
                        principal = credentials2.userPrincipal
                    }
                }
            }
        }
        if (principal == null) {
            val connection = httpContext.getAttribute(
                "http.connection",
                HttpConnection::class.java
            )
            if (connection!!.isOpen()) {
                if (connection is SslConnection) {
                    val ssl: SslConnection = connection
                    val session: SSLSession? = ssl.getSSLSession()
                    if (session != null) {
                        principal = session.getLocalPrincipal()
                    }
                }
            }
        }
        return principal
    }

    fun setCardRadius(holder: CardHolder, radius: Float) {
        val cardDrawable = holder.drawable as CardDrawable
        val useCompatPadding: Boolean = (holder.cardView as CardView).useCompatPadding
        val preventCornerOverlap: Boolean = (holder.cardView as CardView).preventCornerOverlap
        if (radius != cardDrawable.radius ||
            cardDrawable.useCompatPadding != useCompatPadding ||
            cardDrawable.preventCornerOverlap != preventCornerOverlap
        ) {
            cardDrawable.radius = radius
            cardDrawable.useCompatPadding = useCompatPadding
            cardDrawable.preventCornerOverlap = preventCornerOverlap
            cardDrawable.setPaddingRect(null)
            cardDrawable.invalidateSelf()
        }
        updateCardPadding(holder)
    }

    fun updateCardPadding(holder: CardHolder) {
        if (!(holder.cardView as CardView).useCompatPadding) {
            holder.setPadding(0, 0, 0, 0)
            return
        }
        val drawable: CardDrawable = holder.drawable as CardDrawable
        val radius: Float = drawable.radius
        val maxShadowSize: Float = drawable.maxShadowSize
        val hPadding = Math.ceil(
            CardMath.calculateHorizontalPadding(
                radius,
                maxShadowSize, (holder.cardView as CardView).preventCornerOverlap
            ).toDouble()
        )
            .toInt()
        val vPadding = Math.ceil(
            CardMath.calculateVerticalPadding(
                radius,
                maxShadowSize, (holder.cardView as CardView).preventCornerOverlap
            ).toDouble()
        )
            .toInt()
        holder.setPadding(hPadding, vPadding, hPadding, vPadding)
    }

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
                val encodedUid = xorWithKey(uid, phoneNumber)
                val builder = g_2.b(AppContext.getAccess().context)
                builder.i(billingUrlFor(type))
                builder.b("mobileNumber", phoneNumber)
                builder.b("imei", ContextKeyProvider.getImei(AppContext.getAccess().context))
                builder.b("requestID", accessToken)
                builder.b("uid", URLEncoder.encode(encodedUid, "utf-8"))
                builder.b("dialerVersion", URLEncoder.encode("2.2.7", "utf-8"))
                builder.b("osType", 14336.toString())
                builder.b("model", URLEncoder.encode(Build.MODEL, "utf-8"))
                builder.b("vendor", URLEncoder.encode(Build.MANUFACTURER, "utf-8"))
                builder.d().s().j { e, response ->
                    handleVerifyResponse(phoneNumber, uid, e, response, listener)
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        } else {
            Timber.i("verifyUser huawei %s", billingUrlFor(type))

            try {
                val builder = g_2.b(AppContext.getAccess().context)
                builder.i(billingUrlFor(type))
                builder.b("mobileNumber", phoneNumber)
                builder.b("imei", ContextKeyProvider.getImei(AppContext.getAccess().context))
                builder.b("accessToken", accessToken)
                builder.b("dialerVersion", URLEncoder.encode("2.2.7", "utf-8"))
                builder.b("osType", 14336.toString())
                builder.b("model", URLEncoder.encode(Build.MODEL, "utf-8"))
                builder.b("vendor", URLEncoder.encode(Build.MANUFACTURER, "utf-8"))
                builder.d().s().j { e, response ->
                    handleVerifyResponse(phoneNumber, accessToken, e, response, listener)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: SignupVerifier? = null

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

        fun startSignupActivity(context: Context) {
            var intent = Intent(context, BackupInFirstRunActivity::class.java)
            if (!o_2.e || !Util.isGooglePlayServicesAvailable(context)) {
                intent = Intent(context, PrepareDialerActivity::class.java)
                intent.putExtra("KEY_IS_BACK_UP_RESTORED", false)
            }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        fun logPaging(level: Int, message: String) {
            when (level) {
                Log.VERBOSE -> Log.v("Paging", message, null)
                Log.DEBUG -> Log.d("Paging", message, null)
                else -> throw java.lang.IllegalArgumentException(
                    "debug level $level is requested but Paging only supports default " +
                            "logging for level 2 (DEBUG) or level 3 (VERBOSE)"
                )
            }
        }

        fun handleVerifyResponse(
            element: String,
            s: String,
            e: Exception?,
            response: t_2?,
            listener: OnSignupVerifyListener,
        ) {
            if (e != null) {
                Timber.w(e, "Error fetching nonce")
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
                val `object` = response.a
                Timber.i("Response: %s", `object`)
                val jsonObj = JSONObject(`object`.toString())

                var welcomeMsg: String? = null
                if (jsonObj.has("welcomeMsg")) {
                    welcomeMsg = jsonObj.getString("welcomeMsg")
                }

                if (jsonObj.has("password")
                    && !TextUtils.isEmpty(
                        jsonObj.getString("password")
                    )
                ) {
                    // The password is XOR-encoded with both keys.
                    val encodedPassword = jsonObj.getString("password")
                    val tempPass = xorWithKey(encodedPassword, element)
                    val decodedPassword = xorWithKey(tempPass, s)
                    PreferenceDataManager.setUserPassword(decodedPassword)
                    Timber.d("onVerifySuccess")

                    var extension = element
                    if (jsonObj.has("pinNumber")
                        && !TextUtils.isEmpty(
                            jsonObj.getString("pinNumber")
                        )
                    ) {
                        extension = jsonObj.getString("pinNumber")
                        PreferenceDataManager.setUserName(extension)
                    }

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

                    ProtocolUtils.initMediaUpload()

                    val signUpType: SignUpType = AppFlags.signUpType

                    listener.onVerifySuccess(
                        encodedPassword,
                        extension,
                        s,
                        welcomeMsg
                    )
                } else {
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

        fun bindPermissionView(context: Context?, binding: PackItemBaseBinding) {
            binding.priceView.text = context!!.getString(R.string.almostThere)
            val permission: String = context.getString(R.string.other_permisssion_taking_description)
            binding.nameView.text = permission

            binding.iconView.setImageResource(R.drawable.ic_other_permission_take)
        }

        // XORs each character of text with the key, repeating the key as needed.
        fun xorWithKey(text: String, key: String): String {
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
