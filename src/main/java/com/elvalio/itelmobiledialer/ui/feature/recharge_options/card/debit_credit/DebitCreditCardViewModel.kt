/*
 * Holds the observable state of a card recharge form and builds the signed payment request URL.
 * Most form fields are MutableLiveData wrapped in Lazy, so each LiveData and its starting value
 * are created only on first access to the Lazy's value. The @JvmField ones are plain fields for
 * Java callers. The companion's buildPaymentUri combines a route, a nonce, a payment type and an
 * amount with the stored user name and an MD5 digest of the credentials. When the app config
 * enables it, it also adds a Base64 JSON payload.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.alaap.app.R
import com.google.gson.Gson
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.model.CustomParam
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.config.ITelPaymentApiType
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import io.MediaExtensionUtil
import java.util.Locale
import app.state.AppConfig
import timber.log.Timber

class DebitCreditCardViewModel : BaseViewModel() {


    @JvmField
    val termChecked : Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    /**
     * Not lazy, so it exists with the PayPal type string as soon as the view model is constructed.
     */
    val paymentType : MutableLiveData<String> = MutableLiveData(ITelPaymentApiType.PayPal.type)
    @JvmField
    val amountTitleText : Lazy<MutableLiveData<String?>> = lazy { MutableLiveData(Supplier.getString(R.string.amount_taka)) }
    @JvmField
    val amountHintText : Lazy<MutableLiveData<String?>> = lazy { MutableLiveData(Supplier.getString(R.string.enterAmountText)) }
    @JvmField
    val amountText : Lazy<MutableLiveData<String?>> = lazy { MutableLiveData("") }
    @JvmField
    val paymentDrawable : Lazy<MutableLiveData<Drawable?>> = lazy { MutableLiveData(MediaExtensionUtil.getDrawable(R.drawable.ic_online_payment_icon)) }
    /**
     * AppConfig.isPaymentVisible is read when this Lazy is first accessed, not when the view model
     * is built.
     */
    val visiblePaymentDrawable : Lazy<MutableLiveData<Boolean?>> = lazy { MutableLiveData(AppConfig.isPaymentVisible) }
    @JvmField
    val enableSubmitButton : Lazy<MutableLiveData<Boolean?>> = lazy { MutableLiveData(false) }
    /**
     * Evaluated once at construction; the trimmed billing URL is joined to the path with no
     * separator, so a slash must already end billingUrl.
     */
    var paymentApiUrl = SIPProvider
        .getInstance().billingUrl.toString().trim() +
                "api/v2/paymentAPI.jsp?"
    /**
     * Stays null until a caller posts a MakeNonceData into it.
     */
    val makeNonceResponse = lazy { MutableLiveData<MakeNonceData?>(null) }

    companion object {
        @JvmStatic
        fun formatBalance(): String {
            val balance = PreferenceDataManager.getBalance()
            // An empty balance gives "0.0" with no currency; otherwise balance "12.5" with
            // currency "USD" gives " 12.5 USD", with a leading space.
            return if (balance.isEmpty()) {
                "0.0"
            } else String.format(
                Locale.US,
                " %s %s",
                balance,
                PreferenceDataManager.getCurrency()
            )
        }

        @JvmStatic
        fun buildPaymentUri(route: String, nonce: String?, type: String, amount: String) : String {
            // Parameters are added in order user, password, nonce, type, amount, and Uri.Builder
            // percent-encodes each value; password is an MD5 digest of nonce, user name and stored
            // password, not the password itself.
            val uriBuilder =
                Uri
                    .parse(route)
                    .buildUpon()

                    .appendQueryParameter(
                        "user",
                        PreferenceDataManager.getUserName(),
                    )

                    .appendQueryParameter(
                        "password",
                        Util.createMD5Password(
                            nonce,
                            PreferenceDataManager.getUserName(),
                            PreferenceDataManager.getUserPassword(),
                        ),
                    )

                    .appendQueryParameter(
                        "nonce",
                        nonce,
                    )

                    .appendQueryParameter(
                        "type",
                        type,
                    )

                    .appendQueryParameter(
                        "amount",
                        amount,
                    )
            // The custom payload is added only when this config flag is set.
            if (AppConfig.isCustomParamEnabled) {
                val customParam = CustomParam(
                    "recharge",
                    amount,
                    type,
                    PreferenceDataManager.getUserName(),
                )
                val jsonString: String = Gson().toJson(customParam)
                Timber.d("jsonString: $jsonString")
                // UTF-8 bytes keep the Base64 result independent of the device's default charset.
                val data = jsonString.toByteArray(Charsets.UTF_8)
                // NO_WRAP stops Base64 from inserting line breaks into the query value.
                val base64Str: String =
                    Base64.encodeToString(data, Base64.NO_WRAP)
                uriBuilder.appendQueryParameter("custom", base64Str)
            }

            return uriBuilder
                    .build()
                    .toString()
                    // the full URI carries the password digest, so only the route is logged
                    .also { Timber.d("PaymentUri: $route") }
        }
    }

}
