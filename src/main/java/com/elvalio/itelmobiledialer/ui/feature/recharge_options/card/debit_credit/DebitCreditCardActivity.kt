/*
 * Collects a recharge amount or voucher card number and sends the user on to the payment page. The
 * intent extras set the payment type and title, and they choose the labels, hints and logo shown.
 * A handler bound to the layout submits the request through the view model. When the view model
 * later posts a nonce response, the activity builds the payment URL, opens it in a WebView or a
 * browser tab, and then finishes. It can also derive the payment API address from the SIP billing
 * URL before any request is made.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DebitCreditCardBinding
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardViewModel.Companion.buildPaymentUri
import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.KeyBoard
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.config.ITelPaymentApiType
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity
import java.net.URL
import androidx.browser.customtabs.CustomTabsIntent
import app.state.AppConfig
import timber.log.Timber
import toolbar.ToolbarHelper

class DebitCreditCardActivity : BaseDialerActivity() {
    lateinit var paymentTitle: String
    lateinit var binding: DebitCreditCardBinding

    lateinit var viewModel: DebitCreditCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(DebitCreditCardViewModel::class.java)

        // The layout gets both the view model and a submit handler, and it observes LiveData with
        // this activity as its lifecycle owner.
        binding = DataBindingUtil.setContentView<DebitCreditCardBinding>(this, R.layout.activity_debit_credit_card).apply {
            viewModel = this@DebitCreditCardActivity.viewModel
            setHandler(CardRechargeSubmitter(this@DebitCreditCardActivity, this.viewModel))
            lifecycleOwner = this@DebitCreditCardActivity
        }

        // Missing extras become empty strings, so the later type comparisons fall through to their
        // default branches.
        val type = intent.getStringExtra("paymentType") ?: ""
        var title = intent.getStringExtra("paymentTitle") ?: ""

        viewModel.apply {
            // When no title is passed, a voucher type gets the recharge card text. Otherwise, with
            // paymentTitleFromType set, the matching enum name is formatted, using "Recharge" when
            // no enum matches. In all other cases the plain recharge text is used.
            if (TextUtils.isEmpty(title)) {
                if (type.equals(ITelPaymentApiType.ITelCodeVoucher.type, ignoreCase = true)) {
                    title = Supplier.getString(R.string.recharge_card)!!
                } else if (AppConfig.paymentTitleFromType) {
                    val itelPaymentApiType = ITelPaymentApiType.values().firstOrNull { t -> t.type == type }
                    title = Util.createFormattedTitle(itelPaymentApiType?.name ?: "Recharge")
                } else {
                    title = Supplier.getString(R.string.recharge)!!
                }
            }
            // The title is kept in a field because the response observer later passes it on to
            // WebViewActivity.
            paymentTitle = title
        }

        ToolbarHelper.setupToolbar(this, title, true)

        // An empty type leaves the view model's existing payment type unchanged.
        if (!TextUtils.isEmpty(type)) {
            viewModel.paymentType.setValue(type)
        }

        viewModel.apply {
            // For a voucher the field asks for a card number; for every other type it asks for a
            // money amount.
            amountTitleText.value.setValue(
                if (type.equals(ITelPaymentApiType.ITelCodeVoucher.type, ignoreCase = true)) {
                    Supplier.getString(R.string.card_number)
                } else {
                    Supplier.getString(R.string.amount_taka)
                }
            )

            amountHintText.value.setValue(
                if (type.equals(ITelPaymentApiType.ITelCodeVoucher.type, ignoreCase = true)) {
                    Supplier.getString(R.string.enter_card_number)
                } else {
                    Supplier.getString(R.string.enterRechargeAmountText)
                }
            )

            // A null response is ignored, and a response with an empty nonce only dismisses the
            // progress and shows a server error.
            makeNonceResponse.value.observe(this@DebitCreditCardActivity, Observer { response ->
                if (response == null)
                    return@Observer

                val urlForRecharge = response.rechargeUrl
                val nonce = response.nonce
                val amount = response.amount

                Timber.d("urlForRecharge: %s", urlForRecharge)

                if (nonce.isNotEmpty()) {
                    // For PayPal REST the URL is passed unchanged and the credentials go in a
                    // separate parameter string: the user name, a password hashed from the nonce,
                    // user name and stored password, then the nonce, type and amount.
                    if (AppConfig.paypalRestPayment) {
                        var urlParameters = ""
                        urlParameters += "user=" + PreferenceDataManager.getUserName()
                        urlParameters += "&password=" + Util.createMD5Password(nonce, PreferenceDataManager.getUserName(), PreferenceDataManager.getUserPassword())
                        urlParameters += "&nonce=$nonce"
                        urlParameters += "&type=paypalRest"
                        urlParameters += "&amount=$amount"

                        val bankIntent = Intent(this@DebitCreditCardActivity, WebViewActivity::class.java).apply {
                            putExtra("url", urlForRecharge)
                            putExtra("title", paymentTitle)
                            putExtra("zoomEnable", false)
                            putExtra("urlParameters", urlParameters)
                        }

                        startActivity(bankIntent)
                        // The amount is cleared and the activity finished so that going back from
                        // the payment page does not return to a filled-in form.
                        binding.amountInput.setText("")
                        finish()
                    } else {
                        // A null payment type becomes the text "null", which matches no type here
                        // and so leads to the WebView branch.
                        val paymentType: String = viewModel.paymentType.getValue().toString()

                        if (paymentType == ITelPaymentApiType.GooglePay.type) {
                            try {
                                // Google Pay opens in Chrome as a custom tab; if that launch
                                // throws, for example when Chrome is missing, the same URI is sent
                                // to any app that can view it.
                                val customTabIntent = CustomTabsIntent.Builder().build().intent
                                customTabIntent.data = Uri.parse(buildPaymentUri(urlForRecharge, nonce, paymentType, amount))
                                customTabIntent.`package` = "com.android.chrome"
                                startActivity(customTabIntent)
                            } catch (e: Exception) {
                                startActivity(Intent(Intent.ACTION_VIEW,
                                    Uri.parse(buildPaymentUri(urlForRecharge, nonce, paymentType, amount))))
                            }
                        } else {
                            val bankIntent = Intent(this@DebitCreditCardActivity, WebViewActivity::class.java).apply {
                                putExtra("url", buildPaymentUri(urlForRecharge, nonce, paymentType, amount))
                                putExtra("title", paymentTitle)
                                putExtra("zoomEnable", false)
                                putExtra("overrideBackPressed", false)
                            }
                            startActivity(bankIntent)
                        }
                        binding.amountInput.setText("")
                        finish()
                    }
                } else {
                    dismissProgress()
                    alert(R.string.error_response_from_server)
                }
            })

            if (visiblePaymentDrawable.value.getValue() == true) { // Could be 'null'; hence checking for 'true' only.
                // The logo is picked by comparing the type without regard to case, so "paypal" and
                // "PayPal" both show the PayPal icon, and an unknown type shows the recharge card
                // icon.
                paymentDrawable.value.setValue(getDrawable(
                    if (type.equals(ITelPaymentApiType.ITelCodeVoucher.type, ignoreCase = true)) {
                        R.drawable.ic_recharge_card_icon
                    } else if (type.equals(ITelPaymentApiType.SSLCOMMERZ.type, ignoreCase = true)) {
                        R.drawable.ic_online_payment_icon
                    } else if (type.equals(ITelPaymentApiType.PayPal.type, ignoreCase = true)) {
                        R.drawable.ic_paypal
                    } else if (type.equals(ITelPaymentApiType.GooglePay.type, ignoreCase = true)) {
                        R.drawable.ic_google_pay
                    } else if (type.equals(ITelPaymentApiType.Stripe.type, ignoreCase = true)) {
                        R.drawable.ic_stripe_logo__revised_2016
                    } else if (type.equals(ITelPaymentApiType.Nagad.type, ignoreCase = true)) {
                        R.drawable.ic_nagad
                    } else if (type.equals(ITelPaymentApiType.Bkash.type, ignoreCase = true)) {
                        R.drawable.ic_bkash
                    } else {
                        R.drawable.ic_recharge_card_icon
                    }))
            }

            if (AppConfig.paymentApiFromBillingHost) {
                // Only the protocol and host of the billing URL are kept, and the path from the
                // billing URL is replaced by the fixed payment API path.
                val urlForRecharge = try {
                   val url = URL(SIPProvider.getInstance().billingUrl.toString())
                    "${url.protocol}://${url.host}/paymentGateway/api/v2/paymentAPI.jsp?"
                } catch (e: Exception) {
                    Timber.d("route error: ${e.message}")
                    // If the billing URL cannot be parsed, the API path is added straight onto its
                    // raw text.
                    SIPProvider.getInstance().billingUrl.toString() + "paymentGateway/api/v2/paymentAPI.jsp?"
                }
                Timber.d("urlForRecharge: $urlForRecharge")
                paymentApiUrl = urlForRecharge
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The keyboard is hidden before menu actions such as up navigation leave the screen.
        hideKeyboard(this)
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // The keyboard and any progress dialog are dismissed so that neither stays on screen once
        // the activity is paused.
        KeyBoard.hideKeyboard(this)
        dismissProgress()
        super.onPause()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
