/*
 * Runs an M-Pesa recharge screen that binds DebitCreditCardViewModel to its layout and fills an
 * amount spinner from a string array resource. It then wires its buttons to listener objects. The
 * submit button gets a listener holding the binding, the number 2, the activity and a
 * non-cancelable failure dialog builder whose Ok button is handled by DialogClickListener with the
 * number 14. Both copy buttons get a MpesaClickListener holding the system clipboard, built with
 * opposite argument orders.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.mpesa

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.MpesaRechargeDialog
import com.alaap.app.R
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardViewModel
import app.listeners2.ActionClickListener
import app.listeners2.DialogClickListener
import app.mpesa.MpesaClickListener
import toolbar.ToolbarHelper

class MpesaRechargeActivity :
    BaseDialerActivity() {
    /**
     * Assigned first thing in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DebitCreditCardViewModel

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same instance comes back after a configuration change.
        viewModel = ViewModelProvider(this)[DebitCreditCardViewModel::class.java]
        val binding: MpesaRechargeDialog =
            DataBindingUtil.setContentView(this, R.layout.activity_mpesa_recharge)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner the layout would not observe the view model's LiveData fields.
        binding.setLifecycleOwner(this)
        ToolbarHelper.setupToolbar(this, getString(R.string.mpesa), true)
        val spinnerAdapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(
            this,
            R.array.recharge_value_array_mpesa,
            android.R.layout.simple_spinner_item
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.amountSpinner.setAdapter(spinnerAdapter)
        // Hidden at start, so it shows only if a listener makes it visible.
        binding.progressBar.setVisibility(View.GONE)
        // Only configured here, not shown; the builder is handed to the submit listener.
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setTitle(R.string.failed)
        alertDialog.setCancelable(false).setMessage("This Recharge Request Failed. Try Another One?")
            .setPositiveButton("Ok", DialogClickListener(this, 14))
        // The mpesa_text3 format string gets the stored user name put into its placeholder.
        binding.instructionText.setText(
            String.format(
                getString(R.string.mpesa_text3),
                PreferenceDataManager.getUserName()
            )
        )
        binding.submitButton.setOnClickListener(
            ActionClickListener(
                binding,
                2, this,
                alertDialog
            )
        )

        val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        binding.firstCopyButton.setOnClickListener(
            MpesaClickListener(
                this,
                clipboard
            )
        )
        binding.secondCopyButton.setOnClickListener(MpesaClickListener(clipboard, this))
    }
}
