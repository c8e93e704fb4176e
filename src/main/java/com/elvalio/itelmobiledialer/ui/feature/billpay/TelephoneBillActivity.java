/*
 * Telephone bill screen that starts with an invoice id form and a bill list.
 * TelephoneBillSubmitListener sends the typed id, and PendingBillsResponseListener fills
 * billAdapter, hides billInputLayout and shows billList. Progress is a view in this layout toggled
 * by showProgress and dismissProgress.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewKt;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.KeyBoard;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import toolbar.ToolbarHelper;

import java.util.Locale;

import kotlin.Unit;

public class TelephoneBillActivity extends BaseDialerActivity {

    public RecyclerView billList;

    /**
     * Created anew by PendingBillsResponseListener for each successful lookup; null until then.
     */
    public BillAdapter billAdapter;

    public EditText invoiceInput;
    public Button submitButton;
    /**
     * Trimmed invoice id stored at submit time and passed to the adapter with the fetched bills.
     */
    public String invoiceId;
    /**
     * Hidden once bills are shown, so the form and list do not appear together.
     */
    public LinearLayout billInputLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telephone_bill);

        ToolbarHelper.setupToolbar(this, getString(R.string.telephone_bill), true);

        invoiceInput = findViewById(R.id.etInvoiceID);
        billInputLayout = findViewById(R.id.bill_input_layout);
        billList = findViewById(R.id.telephone_bill_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A vertical linear layout manager, which the RecyclerView needs before it can show any
        // rows.
        billList.setLayoutManager(layoutManager);
        billList.setItemAnimator(new DefaultItemAnimator());

        submitButton = findViewById(R.id.billPaySubmit);

        // Disabled at start so an empty invoice id cannot be submitted before any text is typed.
        submitButton.setEnabled(false);

        // Submit stays off until an invoice id is typed.
        TextViewKt.doAfterTextChanged(invoiceInput, text -> {
            submitButton.setEnabled(text != null && text.length() > 0);
            return Unit.INSTANCE;
        });

        submitButton.setOnClickListener(new TelephoneBillSubmitListener(this));

        ((TextView) findViewById(R.id.balance_text)).setText(String.format(Locale.US, "%s %s", PreferenceDataManager.getBalance(), PreferenceDataManager.getCurrency()));

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void showProgress(String message) {
        // The message is ignored; only the progress view's visibility changes.
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Override
    public final void dismissProgress() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen. Every item returns true, so the superclass never
        // handles any menu item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen loses focus.
        KeyBoard.hideKeyboard(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
