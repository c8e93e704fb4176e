/*
 * Turns the server's DID availability answer into an AvailabilityWithDidPrefix posted on the view
 * model's checkAvailabilityWithDidPrefixResponse LiveData. On an available result it changes the
 * DID passed in, filling in its service type and, when the server lists numbers, the first listed
 * number. It then posts that same object in a one-element list. Registration-required or
 * unavailable results post no list. Failures post the server's reason when it can be read from
 * JSON.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.did.api.listeners.OnAvailabilityResponse;
import com.solnetro.base.data.api.did.api.models.CheckAvailabilityOfDid;
import com.solnetro.base.data.model.did.DIDV3;


import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

import org.json.JSONObject;

public final class AvailabilityResponseHandler implements OnAvailabilityResponse {
    public final RoamingDIdViewModel viewModel;
    public final DIDV3 did;

    public AvailabilityResponseHandler(RoamingDIdViewModel roamingDIdViewModel, DIDV3 did) {
        this.viewModel = roamingDIdViewModel;
        this.did = did;
    }

    @Override // com.solnetro.base.data.api.did.api.listeners.OnAvailabilityResponse
    public final void onAvailable(CheckAvailabilityOfDid checkAvailabilityOfDid) {
        List trimmedDids;
        boolean needsRegistration = Objects.equals(checkAvailabilityOfDid.getNeedRegistration(), Boolean.TRUE);
        RoamingDIdViewModel roamingDIdViewModel = this.viewModel;
        // Both blocked cases still post isSuccess true, so observers must tell them apart from a
        // real offer by the null didList.
        if (needsRegistration || !checkAvailabilityOfDid.isAvailable()) {
            roamingDIdViewModel.getCheckAvailabilityWithDidPrefixResponse().setValue(new AvailabilityWithDidPrefix("", null, true));
            return;
        }
        String features = checkAvailabilityOfDid.getFeatures();
        DIDV3 did = this.did;
        did.setDidServiceType(features);
        String availableDids = checkAvailabilityOfDid.getAvailableDids();
        if (availableDids != null && availableDids.length() > 0) {
            // Kotlin's Regex.split with limit 0 keeps trailing empty strings, e.g. "123,456,,"
            // yields ["123","456","",""], which the block below trims.
            List<String> split = new Regex(",").split(availableDids, 0);
            // drop trailing empty entries
            trim:
            {
                if (!split.isEmpty()) {
                    ListIterator<String> listIterator = split.listIterator(split.size());
                    while (listIterator.hasPrevious()) {
                        // previous() steps back onto the element it returns, so nextIndex() is
                        // that element's index; in the example the last non-empty entry is at
                        // index 1, and take(2) keeps ["123","456"].
                        if (listIterator.previous().length() != 0) {
                            trimmedDids = CollectionsKt.take((Iterable) split, listIterator.nextIndex() + 1);
                            break trim;
                        }
                    }
                }
                // Reached only when every entry is empty, for example the input ",", which leaves
                // no element for the get(0) below.
                trimmedDids = EmptyList.INSTANCE;
            }
            String[] strArr = (String[]) ((Collection) trimmedDids).toArray(new String[0]);
            did.setDidNumber(kotlin.collections.ArraysKt.toList(Arrays.copyOf(strArr, strArr.length)).get(0));
        }
        roamingDIdViewModel.getCheckAvailabilityWithDidPrefixResponse().setValue(new AvailabilityWithDidPrefix("", kotlin.collections.CollectionsKt.listOf(did), true));
    }

    @Override // com.solnetro.base.data.api.did.api.listeners.OnAvailabilityResponse
    public final void onFailed(String str) {
        RoamingDIdViewModel roamingDIdViewModel = this.viewModel;
        if (str != null) {
            try {
                // Text that is not valid JSON throws JSONException, which is caught and falls
                // through to the empty-message result.
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject.has("reason")) {
                    MutableLiveData<AvailabilityWithDidPrefix> value = roamingDIdViewModel.getCheckAvailabilityWithDidPrefixResponse();
                    String string = jSONObject.getString("reason");
                    value.setValue(new AvailabilityWithDidPrefix(string, null, false));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        roamingDIdViewModel.getCheckAvailabilityWithDidPrefixResponse().setValue(new AvailabilityWithDidPrefix("", null, false));
    }
}
