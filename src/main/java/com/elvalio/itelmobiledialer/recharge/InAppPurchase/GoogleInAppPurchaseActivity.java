/*
 * Screen for buying account credit with Google Play in-app billing. onCreate reads the stored SIP
 * credentials, starts an IabHelper with the app's public key, builds a random developer payload,
 * sets the loading layout and requests the purchasable amounts from the billing URL with Ion. The
 * buy button, through PurchaseClickListener, launches a purchase for the credit item at
 * selectedIndex. PurchaseFinishedListener checks the payload and consumes the purchase,
 * InventoryFinishedListener consumes an owned item, and ConsumeFinishedListener starts the
 * recharge. These listeners share this activity's public fields, and onDestroy disposes the helper
 * and sets it to null.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.m0_2;
import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.koushikdutta.ion.Ion;
import com.solnetro.base.apputil.utils.inappbilling.IabHelper;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import databinding.ActivityGoogleInAppPurchaseBinding;
import app.helper.AppUtils;
import toolbar.ToolbarHelper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoogleInAppPurchaseActivity extends BaseDialerActivity implements PurchaseListener, PurchaseMarker {

    /**
     * Evaluated once at class initialisation from SIPProvider's billing URL, so SIPProvider.I()
     * must be usable by then; ConsumeFinishedListener passes it to RechargeTask.
     */
    public static final String RECHARGE_URL = SIPProvider.I().billingUrl.toString() + "api/v2/rechargeByAPI.jsp?";
    /**
     * Stored SIP credentials, read in onCreate and sent with each recharge task.
     */
    public String userName, userPassword;

    public m0_2 balanceReceiver;

    // The helper object
    public IabHelper billingHelper;

    public InAppPurchaseConstants rechargeHelper;

    public ActivityGoogleInAppPurchaseBinding binding;

    public PurchaseListAdapter adapter;
    /**
     * Read by the click listener and the three billing listeners, which look up items by
     * selectedIndex or by product id.
     */
    public List<CreditItem> creditItems = new ArrayList<>();

    // Characters used for the developer payload
    public static final char[] PAYLOAD_CHARS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j',
            'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
            'u', 'v', 'w', 'x', 'y', 'z'
    };

    /**
     * Index of the item the buy button purchases; onCreate sets it to half the list size by
     * integer division, so 5 items give index 2.
     */
    public int selectedIndex = 0;
    /**
     * Replaced in onCreate by the random payload; PurchaseFinishedListener compares the payload
     * returned with the purchase against it, ignoring case.
     */
    public String developerPayload = "";

    /**
     * Takes a View so it can serve as a click handler, and defers to handleBackPressed.
     */
    public void onBack(View view) {
        handleBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows a toast and finishes the screen when no network is available.
        if (!AppUtils.isNetworkAvailable(this)) {
            toastShort(getString(R.string.you_need_internet_connection_to_see_this_report));
            finish();
        }

        rechargeHelper = new InAppPurchaseConstants();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_google_in_app_purchase);

        ToolbarHelper.setupToolbar(this, getString(R.string.title_activity_google_iap), true);
        userName = PreferenceDataManager.getUserName();
        userPassword = PreferenceDataManager.getUserPassword();

        adapter = new PurchaseListAdapter(this, 0);

        String base64EncodedPublicKey = getResources().getString(R.string.google_in_app_purchase_key);
        // Sanity checks that the sample's placeholders were replaced
        if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
        }
        if (getPackageName().startsWith("com.example")) {
            throw new RuntimeException("Please change the sample's package name! See README.");
        }

        // Create the helper, passing it our context and the public key to verify signatures with
        Timber.d("Creating IAB helper.");
        billingHelper = new IabHelper(this, base64EncodedPublicKey);

        // enable debug logging
        billingHelper.enableDebugLogging(true);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Timber.d("Starting setup.");
        billingHelper.startSetup(new androidx.camera.camera2.internal.m0_2(21, this, billingHelper));

        // Fill the random developer payload used to verify the purchase
        // The holder that carried the buffer is not in the tree; 32 characters.
        char[] buffer = new char[32];
        // SecureRandom draws each of the 32 characters uniformly from the 36 digits and lowercase
        // letters.
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = PAYLOAD_CHARS[random.nextInt(PAYLOAD_CHARS.length)];
        }
        developerPayload = new String(buffer);
        Timber.d("Payload:%s", developerPayload);

        // Initial layout: the loading indicator and purchase panel are visible, while the status
        // panel, empty view, amount list, details and buy button are hidden.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        binding.loadingText.setVisibility(View.VISIBLE);
        binding.purchaseLayout.setVisibility(View.VISIBLE);
        binding.statusLayout.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.amountList.setVisibility(View.GONE);
        binding.detailsLayout.setVisibility(View.GONE);
        binding.buyButton.setVisibility(View.GONE);

        binding.amountList.setAdapter(adapter);

        // Action id 0 launches a purchase; the back button's id 1 falls to the listener's back
        // action.
        binding.buyButton.setOnClickListener(new PurchaseClickListener(this, 0));
        binding.backButton.setOnClickListener(new PurchaseClickListener(this,1));
        // Buying needs the terms accepted.
        binding.termsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> binding.buyButton.setEnabled(isChecked));

        // make the links in the terms text clickable
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // Starts disabled; the checkbox listener above mirrors the checked state, so only a ticked
        // box enables buying.
        binding.buyButton.setEnabled(false);

        // Fetch the possible recharge amounts
        String amountUrl = SIPProvider.I().billingUrl.toString() + "api/v2/rechargeByAPI.jsp?paymentType=getPossibleAmount";
        // The request runs asynchronously, and its response goes to the callback object together
        // with creditItems and the binding.
        Ion.with(this).load(amountUrl).asString().withResponse()
                .setCallback(new androidx.camera.camera2.internal.m0_2(22, creditItems, binding));
        selectedIndex = creditItems.size() / 2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(balanceReceiver != null) {
            unregisterReceiver(balanceReceiver);
        }
        Timber.d("Destroying helper.");
        // The helper is set to null even when dispose throws; the billing listeners and
        // onActivityResult test for null, so callbacks after this point end early.
        if (billingHelper != null) {
            try {
                billingHelper.dispose();
            } catch (Exception e) {
                Timber.e("Failed to Destroy Helper for\n%s", Log.getStackTraceString(e));
            }
            billingHelper = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Once onDestroy has cleared the helper, results are ignored and not passed to the
        // superclass.
        if (billingHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Timber.d("onActivityResult handled by IABUtil.");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    public final InventoryFinishedListener inventoryListener = new InventoryFinishedListener(this);

    // Callback for when a purchase is finished
    public final PurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);

    // Called when consumption is complete
    public final ConsumeFinishedListener consumeListener = new ConsumeFinishedListener(this);

    @Override
    public void onResume() {
        super.onResume();
        // Hides the loading indicator when credit items are already present, as when returning to
        // the screen.
        if (creditItems != null && !creditItems.isEmpty()) {
            binding.loadingProgress.setVisibility(View.GONE);
            binding.loadingText.setVisibility(View.GONE);
        }

    }
}
