/*
 * Screen for sending balance to another account. It picks a layout from
 * AppConfig3.getBalanceTransferGuiType(), shows the current balance, and takes a receiver (typed,
 * picked from app contacts, or passed in the "number" extra) and an amount. ReceiverAmountWatcher
 * shows the transfer button only while both fields hold non-blank text. Tapping the button rejects
 * the user's own account number and amounts that are not positive numbers. It then swaps the
 * button for the progress bar and calls BalanceTransferService.transfer, whose result message ends
 * up in a snackbar given a listener that finishes the activity.
 */
package com.elvalio.itelmobiledialer.balanceTransfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alaap.app.R
import com.google.android.material.snackbar.Snackbar
import com.elvalio.itelmobiledialer.Config.AppConfig3
import com.elvalio.itelmobiledialer.types.GuiType
import com.elvalio.itelmobiledialer.balanceTransfer.service.BalanceTransferService
import com.elvalio.itelmobiledialer.balanceTransfer.service.TransferCallback
import com.elvalio.itelmobiledialer.contact.list.ContactItem
import com.elvalio.itelmobiledialer.types.ContactType
import com.elvalio.itelmobiledialer.contact.picker.ContactPickListener
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity
import com.elvalio.itelmobiledialer.data.UserSession
import com.elvalio.itelmobiledialer.util.BaseActivity
import com.elvalio.itelmobiledialer.util.IntentUtil
import com.elvalio.itelmobiledialer.util.KeyboardUtil
import com.elvalio.itelmobiledialer.util.StringUtils
import com.elvalio.itelmobiledialer.util.ToolbarHelper

class BalanceTransferActivity : BaseActivity() {

    /**
     * This is the snackbar anchor for the transfer checks and result, and the picker callback
     * reaches it through getRootView.
     */
    private lateinit var root: View

    private lateinit var etReceiver: EditText
    private lateinit var etAmount: EditText
    private lateinit var bPickFromContact: View
    private lateinit var bTransfer: View
    private lateinit var progress: ProgressBar
    /**
     * A single watcher is attached to both fields, so an edit in either one re-evaluates the
     * button.
     */
    private val receiverAmountWatcher = ReceiverAmountWatcher()
    private lateinit var balanceText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout = when (AppConfig3.getBalanceTransferGuiType()) {
            GuiType.Amber -> R.layout.activity_balance_transfer_amber
            GuiType.Alaap -> R.layout.activity_balance_transfer_base_alaap
            else -> R.layout.activity_balance_transfer_base
        }
        setContentView(layout)



        root = findViewById(R.id.root)


        etReceiver = findViewById(R.id.etReceiver)
        etAmount = findViewById(R.id.etAmount)
        bPickFromContact = findViewById(R.id.bPickFromContact)
        bTransfer = findViewById(R.id.bTransfer)
        progress = findViewById(R.id.progress)
        balanceText = findViewById(R.id.balance_text);

        etReceiver.addTextChangedListener(receiverAmountWatcher)
        etAmount.addTextChangedListener(receiverAmountWatcher)
        // The button starts hidden; after this only the watcher or hideProgress makes it visible.
        bTransfer.visibility = View.GONE

        val balance: String? = UserSession.getBalance()
        val sb = StringBuilder()
        val balanceText = sb.append("\u09F3").append(balance).toString()
        this.balanceText.text = balanceText



        ToolbarHelper.setupToolbar(this as AppCompatActivity, getString(R.string.balanceTransfer))

        bPickFromContact.setOnClickListener {
            ContactPickerActivity.startPicker(this@BalanceTransferActivity, ContactType.APP, null, 1, false, false,
                    object : ContactPickListener {
                        override fun onContactPicked(numbers: MutableList<String>?, attachments: MutableList<ContactItem>?) {
                            // Only a pick of exactly one number is used; any other count,
                            // including zero, leaves the receiver field unchanged.
                            if (numbers!!.size == 1) {
                                val number = numbers[0]
                                // The picked number is compared raw, unlike the button path, which
                                // normalizes the typed text first.
                                if (UserSession.getAccountNumber() == number) {
                                    Snackbar.a(getRootView(this@BalanceTransferActivity), R.string.cannotTransferToOwnAccount, Snackbar.LENGTH_LONG).b()

                                    return
                                }
                                etReceiver.setText(number)
                                // Puts the cursor after the inserted number 200 ms later.
                                etReceiver.postDelayed({ etReceiver.setSelection(etReceiver.length()) }, 200)
                            }
                        }
                    })
        }



        bTransfer.setOnClickListener(View.OnClickListener { view ->
            run {
                KeyboardUtil.hideKeyBoard(view)

                // Both the own-account check and the transfer call use this normalized value, not
                // the raw field text.
                val receiver = StringUtils.normalizeNumber(etReceiver.text.toString())
                if (UserSession.getAccountNumber() == receiver) {
                    Snackbar.a(root, R.string.cannotTransferToOwnAccount, Snackbar.LENGTH_LONG).b()

                    return@OnClickListener
                }

                val amount = etAmount.text.toString()

                // See isPositiveAmount: "0", "-5" and "abc" are refused here before any service
                // call.
                if (!isValidAmount(amount)) {
                    Snackbar.a(root, R.string.invalidAmount, Snackbar.LENGTH_LONG).b()

                    return@OnClickListener
                }

                // This hides the button and shows the spinner, so no second tap can start another
                // transfer while this one is pending.
                showProgress(this@BalanceTransferActivity)

                val balanceTransferService = BalanceTransferService.getInstance()
                balanceTransferService.transfer(receiver, amount, object : TransferCallback {
                    override fun onResult(message: String) {
                        IntentUtil.broadcastSendRegistration(applicationContext)
                        hideProgress(this@BalanceTransferActivity)
                        // hideProgress has just made the button visible again. Hiding it here
                        // leaves the button gone after a result, until an edit to either field
                        // lets the watcher show it again.
                        bTransfer.visibility = View.GONE
                        Snackbar.a(root, message, Snackbar.LENGTH_INDEFINITE).a(View.OnClickListener {
                            finish()
                        }).b()
                    }
                })
            }
        })

        // The receiver is set after the watcher is attached. A pre-filled receiver therefore still
        // leaves the button hidden, because the amount is empty.
        val receiver = intent.getStringExtra("number")
        if (receiver != null) {
            etReceiver.setText(receiver)
        }
    }

    private inner class ReceiverAmountWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            val receiver = getEtReceiver(this@BalanceTransferActivity).text.toString().trim()
            val amount = getEtAmount(this@BalanceTransferActivity).text.toString().trim()

            // Both values are trimmed, so whitespace-only input counts as empty. For example,
            // receiver "12345" with amount "  " keeps the button hidden.
            if (receiver.isNotEmpty() && amount.isNotEmpty()) {
                getTransferButton(this@BalanceTransferActivity).visibility = View.VISIBLE
            } else {
                getTransferButton(this@BalanceTransferActivity).visibility = View.GONE
            }
        }

        override fun afterTextChanged(editable: Editable?) {

        }
    }

    /**
     * Home finishes the activity; all other items are also reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                finish(); true
            }
            else -> {
                true
            }
        }
    }

    /**
     * Copies the tapped view's text into the amount field and moves the cursor to its end 200 ms
     * later. The view must be a TextView, or the cast fails.
     */
    fun requestAmount(view: View) {
        val amount = (view as TextView).text.toString()
        etAmount.setText(amount)
        etAmount.postDelayed({ getEtAmount(this@BalanceTransferActivity).setSelection(getEtAmount(this@BalanceTransferActivity).length()) }, 200)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BalanceTransferActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * onCreate reads the "number" extra to pre-fill the receiver field.
         */
        fun startWithNumber(context: Context, number: String) {
            val intent = Intent(context, BalanceTransferActivity::class.java)
            intent.putExtra("number", number)
            context.startActivity(intent)
        }

        internal fun getRootView(activity: BalanceTransferActivity): View {
            return activity.root
        }

        internal fun isValidAmount(amount: String): Boolean {
            return isPositiveAmount(amount)
        }

        /**
         * Accepts any text that Double.parseDouble reads as a value above zero: "10" and "0.5"
         * pass, while "0" and "-3" fail. Unparseable text prints its stack trace and also yields
         * false.
         */
        private fun isPositiveAmount(amount: String): Boolean {
            try {
                val value = java.lang.Double.parseDouble(amount)
                return value > 0.0
            } catch (nfe: NumberFormatException) {
                nfe.printStackTrace()
            }

            return false
        }


        internal fun getEtReceiver(activity: BalanceTransferActivity): EditText {
            return activity.etReceiver
        }

        internal fun getEtAmount(activity: BalanceTransferActivity): EditText {
            return activity.etAmount
        }

        internal fun getTransferButton(activity: BalanceTransferActivity): View {
            return activity.bTransfer
        }

        /**
         * This pairs with hideProgress: exactly one of the transfer button and the progress bar is
         * visible after either call.
         */
        internal fun showProgress(activity: BalanceTransferActivity) {
            activity.bTransfer.visibility = View.GONE
            activity.progress.visibility = View.VISIBLE
        }

        internal fun hideProgress(activity: BalanceTransferActivity) {
            activity.bTransfer.visibility = View.VISIBLE
            activity.progress.visibility = View.GONE
        }
    }
}
