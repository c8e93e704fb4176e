/*
 * Routes the results of three kinds of server request back to the screens that started them, and
 * callbackType picks the handling. Type 0 parses a JSON array of rate entries into the lowest SMS,
 * mobile and landline rates on a RatesViewModel, then flags loading as done. Type 1 takes a nonce
 * from a JSON object and publishes it, with the amount string, for the card screen. Any other type
 * hands a DIDV3 to a RoamingFragment on success. What owner and data hold differs per type, so the
 * casts only succeed when the creator passes the matching objects.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardViewModel;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.MakeNonceData;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment;

import callback.ResultCallback;
import util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class ApiResponseCallback implements ResultCallback {

    /**
     * Selects the branch in onFailed and onSuccess: 0 for rates, 1 for the nonce request, and any
     * other value for the DID purchase.
     */
    public final int callbackType;
    /**
     * For type 0 an Activity used only to read string resources, for type 1 the
     * DebitCreditCardViewModel, and otherwise the RoamingFragment.
     */
    public final Object owner;
    /**
     * For type 0 the RatesViewModel, for type 1 the entered amount string, and otherwise the DIDV3
     * being bought.
     */
    public final Object data;

    public ApiResponseCallback(int callbackType, Object owner, Object data) {
        this.callbackType = callbackType;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onFailed(String s) {
        switch (callbackType) {
            case 0: // getAllRates.onFailed
                // ratesLoaded still becomes true on failure, so the screen stops waiting, and the
                // rate fields keep whatever they held.
                Timber.Forest.e("getAllRates onFailed: %s", s);
                ((RatesViewModel) data).ratesLoaded.setValue(Boolean.TRUE);
                break;
            case 1: // makeNonceRequest.onFailed
                Timber.Forest.e("makeNonceRequest onFailed s %s", s);
                // No nonce: the screen dismisses its progress and shows the server error.
                publishNonce((DebitCreditCardViewModel) owner, "");
                break;
            default: // buyDID.onFailed
                // A failed DID purchase is only logged; nothing is passed back to the fragment.
                Timber.Forest.d(StringUtil.concat("buyDID onFailed: ", s));
                break;
        }
    }

    @Override
    public void onSuccess(String s) {
        switch (callbackType) {
            case 0: {
                // ===== getAllRates.onSuccess =====
                ArrayList smsList = new ArrayList();
                ArrayList mobileList = new ArrayList();
                ArrayList landlineList = new ArrayList();
                RatesViewModel ratesViewModel = (RatesViewModel) data;
                // An empty body skips parsing but still reaches the ratesLoaded update below.
                if (s.length() > 0) {
                    try {
                        JSONArray arr = new JSONArray(s);
                        int len = arr.length();
                        // Each category text stays at the placeholder unless at least one entry of
                        // that category appears.
                        String smsText = "Not Assigned";
                        String mobileText = "Not Assigned";
                        String landlineText = "Not Assigned";
                        for (int i = 0; i < len; i++) {
                            JSONObject item = arr.getJSONObject(i);
                            String catName = item.getString("name");
                            // Matching ignores case and is tried in the order SMS, Mobile,
                            // Landline, so a name containing both "SMS" and "Mobile" counts as
                            // SMS.
                            if (StringsKt.contains(catName, "SMS", true)) {
                                smsList.add(item.getDouble("rate"));
                                // Shows the lowest rate seen so far in the category; for example,
                                // SMS rates 0.05 then 0.03 show 0.03 followed by the stored
                                // currency, placed in the unit_per_min format string.
                                Object[] args = {Collections.min(smsList) + " " + PreferenceDataManager.getCurrency()};
                                Locale loc = Locale.getDefault();
                                String fmt = ((Activity) owner).getString(R.string.unit_per_min);
                                smsText = String.format(loc, fmt, Arrays.copyOf(args, 1));
                            } else if (StringsKt.contains(catName, "Mobile", true)) {
                                mobileList.add(item.getDouble("rate"));
                                Object[] args = {Collections.min(mobileList) + " " + PreferenceDataManager.getCurrency()};
                                Locale loc = Locale.getDefault();
                                String fmt = ((Activity) owner).getString(R.string.unit_per_min);
                                mobileText = String.format(loc, fmt, Arrays.copyOf(args, 1));
                            } else if (StringsKt.contains(catName, "Landline", true)) {
                                landlineList.add(item.getDouble("rate"));
                                Object[] args = {Collections.min(landlineList) + " " + PreferenceDataManager.getCurrency()};
                                Locale loc = Locale.getDefault();
                                String fmt = ((Activity) owner).getString(R.string.unit_per_min);
                                landlineText = String.format(loc, fmt, Arrays.copyOf(args, 1));
                            } else {
                                // Entries that match no category are counted as mobile rates.
                                mobileList.add(item.getDouble("rate"));
                                Object[] args = {Collections.min(mobileList) + " " + PreferenceDataManager.getCurrency()};
                                Locale loc = Locale.getDefault();
                                String fmt = ((Activity) owner).getString(R.string.unit_per_min);
                                mobileText = String.format(loc, fmt, Arrays.copyOf(args, 1));
                                // The landline text copies the mobile text only while no landline
                                // entry has been seen; a later landline entry overwrites it.
                                if (landlineList.isEmpty()) {
                                    landlineText = mobileText;
                                }
                            }
                            // The LiveData values are set after every entry, so a parse error
                            // partway through leaves the values from the entries already
                            // processed.
                            ratesViewModel.smsRate.setValue(smsText);
                            ratesViewModel.mobileRate.setValue(mobileText);
                            ratesViewModel.landlineRate.setValue(landlineText);
                        }
                    } catch (Exception e) {
                        Timber.Forest.e("getAllRates error: %s", e.getMessage());
                    }
                } else {
                    Timber.Forest.e("getAllRates error: empty response");
                }
                // Set last on every path, so observers see the rates before the loaded flag turns
                // true.
                ratesViewModel.ratesLoaded.setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                // ===== makeNonceRequest.onSuccess =====
                DebitCreditCardViewModel viewModel = (DebitCreditCardViewModel) owner;
                // A body without a nonce key, or one that fails to parse, publishes an empty
                // nonce, the same as the failure path.
                String nonce = "";
                try {
                    JSONObject jObject = new JSONObject(s);
                    if (jObject.has("nonce")) {
                        nonce = jObject.getString("nonce");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Timber.Forest.d("makeNonceRequest onSuccess: %s", nonce);
                publishNonce(viewModel, nonce);
                return;
            }
            default: {
                // ===== buyDID.onSuccess =====
                RoamingFragment fragment = (RoamingFragment) owner;
                DIDV3 didv3 = (DIDV3) this.data;
                fragment.activateRoaming(didv3);
                return;
            }
        }
    }

    /**
     * Sets the MutableLiveData held inside getMakeNonceResponse, pairing the nonce with the amount
     * string carried in data and the view model's payment URL; LiveData.setValue must be called on
     * the main thread.
     */
    private void publishNonce(DebitCreditCardViewModel viewModel, String nonce) {
        ((MutableLiveData) viewModel.getMakeNonceResponse().getValue()).setValue(
                new MakeNonceData(nonce, (String) this.data, viewModel.getPaymentApiUrl()));
    }
}
