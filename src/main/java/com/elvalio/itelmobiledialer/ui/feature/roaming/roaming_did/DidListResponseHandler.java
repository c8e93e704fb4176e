/*
 * Second step of the roaming DID search. It takes the DID list for a country and, when the first
 * entry exists, asks DIDApiV3 whether that DID's prefix is available, passing the result to
 * AvailabilityResponseHandler. Otherwise, and on failure, it posts an AvailableDidForPurchase to
 * the view model, with isSuccess true for an empty result and false for an error.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.did.api.DIDApiV3;
import com.solnetro.base.data.api.did.api.listeners.OnDIDListResponse;
import com.solnetro.base.data.model.did.DIDV3;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import timber.log.Timber;

public final class DidListResponseHandler implements OnDIDListResponse {
    public final RoamingDIdViewModel viewModel;
    public final String countryName;

    public DidListResponseHandler(RoamingDIdViewModel roamingDIdViewModel, String countryName) {
        this.viewModel = roamingDIdViewModel;
        this.countryName = countryName;
    }

    @Override // com.solnetro.base.data.api.did.api.listeners.OnDIDListResponse
    public final void onDidListResponse(List list) {
        Timber.Tree logTree = Timber.Forest;
        logTree.d("GetRoamingDID", "Size of didList: " + String.valueOf(list != null ? Integer.valueOf(list.size()) : null));
        List<DIDV3> list2 = list;
        RoamingDIdViewModel roamingDIdViewModel = this.viewModel;
        if (list2 != null && !list2.isEmpty()) {
            // Only the first DID is examined, and a null first entry is treated the same as an
            // empty list.
            if (list.get(0) == null) {
                roamingDIdViewModel.getAvailableDidForPurchaseResponse().setValue(new AvailableDidForPurchase("", true));
                return;
            }
            DIDV3 did = (DIDV3) list.get(0);
            Objects.requireNonNull(did);
            String str = this.countryName;
            roamingDIdViewModel.getClass();
            logTree.d("CheckAvailabilityWithDidPrefix called with "+str+" and "+did);
            // String.valueOf turns a null prefix into the text null, and countryName goes through
            // unchanged. The same DID object is handed to the handler, which later fills in its
            // service type and number.
            DIDApiV3.Companion.getAccess().checkAvailabilityWithDidPrefix(String.valueOf(did.getDidPrefix()), DIDApiV3.DID_TYPE.ROAMING_DID, str, "", new AvailabilityResponseHandler(roamingDIdViewModel, did));
            return;
        }
        roamingDIdViewModel.getAvailableDidForPurchaseResponse().setValue(new AvailableDidForPurchase("", true));
    }

    @Override // com.solnetro.base.data.api.did.api.listeners.OnDIDListResponse
    public final void onFailed(String str) {
        RoamingDIdViewModel roamingDIdViewModel = this.viewModel;
        if (str != null) {
            try {
                // If the failure text is JSON with a reason field, that reason becomes the
                // message; anything else, including unparsable text, gives an empty message.
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject.has("reason")) {
                    MutableLiveData<AvailableDidForPurchase> value = roamingDIdViewModel.getAvailableDidForPurchaseResponse();
                    String string = jSONObject.getString("reason");
                    value.setValue(new AvailableDidForPurchase(string, false));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        roamingDIdViewModel.getAvailableDidForPurchaseResponse().setValue(new AvailableDidForPurchase("", false));
    }
}
