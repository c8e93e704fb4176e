/*
 * Routes DID list and picture upload callbacks to one of several view models, chosen by the kind
 * given at construction. For DID lists, kind 0 serves the add-DID screen and any other kind serves
 * roaming. For uploads, kinds 0, 1 and 2 serve ProfileViewModel (back NID, front NID, profile
 * picture) and any other kind serves MyAccountViewModel. The model is cast on each call, so the
 * caller must pair kind and view model to match or a ClassCastException follows. A front NID
 * success starts the back NID upload with a new kind 0 listener. A back NID success then starts
 * the profile picture upload.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.solnetro.base.data.api.did.api.listeners.OnDIDListResponse;
import com.solnetro.base.data.api.profile.ProfileApi;
import com.solnetro.base.data.api.profile.ProfilePictureUploadListener;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.util.DataUtil;
import com.elvalio.itelmobiledialer.base.BaseViewModel;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.profile.ProfileViewModel;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingDIdViewModel;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.SubscribedDidList;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public final class MultiResponseListener implements OnDIDListResponse, ProfilePictureUploadListener {
    // Selects which view model and callback flow this listener serves
    public final int kind;
    /**
     * Not checked at construction; each callback casts it to the class its kind expects.
     */
    public final BaseViewModel model;

    public MultiResponseListener(BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.model = baseViewModel;
    }

    @Override
    public final void onDidListResponse(List list) {
        Long expireAfterInSec;
        boolean found;
        DIDV3 didv3;
        int i = this.kind;
        BaseViewModel baseViewModel = this.model;
        switch (i) {
            case 0:
                // The add-DID flow publishes whatever arrived, including an empty or null list,
                // with no error.
                Timber.Forest.d("dids: " + list);
                ((AddDidViewModel) baseViewModel).getDidAvailableDidForPurchaseResponse().setValue(new AvailableDidsResult(list, (String) null));
                return;
            default:
                Timber.Tree logTree = Timber.Forest;
                // Logs the size, or "null" when the list itself is null.
                logTree.d("enableRoaming:2 " + String.valueOf(list != null ? Integer.valueOf(list.size()) : null));
                Collection collection = (Collection) list;
                // Having no DIDs at all falls back to loading the states of the user's country.
                if (collection == null || collection.isEmpty()) {
                    RoamingDIdViewModel roamingDIdViewModel = (RoamingDIdViewModel) baseViewModel;
                    roamingDIdViewModel.getClass();
                    roamingDIdViewModel.fetchStateList(RoamingDIdViewModel.getUserCountryIsoCode());
                    return;
                }
                // Look for the first DID that stays valid for more than an hour
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // Running past the end leaves didv3 null and found false, so the fallback
                        // below runs.
                        didv3 = null;
                        found = false;
                        break;
                    }
                    didv3 = (DIDV3) it.next();
                    // A null entry, or a null expiry, is skipped before it is unboxed.
                    if (didv3 == null) {
                        continue;
                    }
                    expireAfterInSec = didv3.getExpireAfterInSec();
                    if (expireAfterInSec == null) {
                        continue;
                    }
                    // The test is strictly greater: with entries of 3600 and 7200 seconds left,
                    // the first is skipped and the second is published.
                    if (expireAfterInSec.longValue() > 3600) {
                        found = true;
                        break;
                    }
                }
                // Only the first qualifying DID is published, flagged true; any later entries are
                // not examined.
                if (found) {
                    ((RoamingDIdViewModel) baseViewModel).getSubscribedDidListResponse().setValue(new SubscribedDidList(didv3, true));
                    return;
                } else {
                    // Every entry was null, had no expiry or expires within the hour, so the same
                    // state list fallback runs as for an empty list.
                    RoamingDIdViewModel roamingDIdViewModel = (RoamingDIdViewModel) baseViewModel;
                    roamingDIdViewModel.getClass();
                    roamingDIdViewModel.fetchStateList(RoamingDIdViewModel.getUserCountryIsoCode());
                    return;
                }
        }
    }

    @Override
    public final void onFailed(String str) {
        int i = this.kind;
        BaseViewModel baseViewModel = this.model;
        switch (i) {
            case 0:
                // The "" prefix turns a null text into "null" before parsing; status 4 yields a
                // result with neither DIDs nor a message.
                if (DataUtil.parseApiResponse("" + str).getStatusCode() == 4) {
                    ((AddDidViewModel) baseViewModel).getDidAvailableDidForPurchaseResponse().setValue(new AvailableDidsResult((List) null, (String) null));
                    return;
                }
                ((AddDidViewModel) baseViewModel).getDidAvailableDidForPurchaseResponse().setValue(new AvailableDidsResult((List) null, DataUtil.parseApiResponse("" + str).getMessage()));
                return;
            default:
                // The roaming failure publishes an empty subscription flagged false and then still
                // loads the state list for the user's country.
                RoamingDIdViewModel roamingDIdViewModel = (RoamingDIdViewModel) baseViewModel;
                ((MutableLiveData) roamingDIdViewModel.getSubscribedDidListResponse()).setValue(new SubscribedDidList((DIDV3) null, false));
                roamingDIdViewModel.fetchStateList(RoamingDIdViewModel.getUserCountryIsoCode());
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        int i = this.kind;
        BaseViewModel baseViewModel = this.model;
        switch (i) {
            case 0:
                // A null exception throws here before the failure is logged or reported.
                Intrinsics.checkNotNullParameter(exc, "e");
                Timber.Forest.e("uploadBackNIDRequest failed for Back NID %s", exc.getLocalizedMessage());
                ((ProfileViewModel) baseViewModel).getUploadBackNIDResponse().setValue(Boolean.FALSE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(exc, "e");
                Timber.Forest.e("uploadFrontNIDRequest onFailure e %s", exc.toString());
                ((ProfileViewModel) baseViewModel).getUploadFrontNIDResponse().setValue(Boolean.FALSE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(exc, "e");
                Timber.Forest.e("uploadProfilePicToServer failed for %s", exc.getLocalizedMessage());
                ((ProfileViewModel) baseViewModel).getUploadProfilePictureResponse().setValue(Boolean.FALSE);
                return;
            default:
                // The MyAccountViewModel response is a LiveData whose current value is itself the
                // MutableLiveData to set, so that inner value must already be present or this
                // throws.
                Intrinsics.checkNotNullParameter(exc, "e");
                Timber.Forest.e("uploadProfilePicToServerRequest onFailure: %s", exc.getMessage());
                ((MutableLiveData) ((MyAccountViewModel) baseViewModel).getUploadProfilePicResponse().getValue()).setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public void onProfilePictureUploaded() {
        int i = this.kind;
        BaseViewModel baseViewModel = this.model;
        switch (i) {
            case 0:
                Timber.Forest.d("uploadBackNIDRequest for Back NID");
                // Back NID upload succeeded: report true, then start the profile picture upload.
                ProfileViewModel profileViewModel = (ProfileViewModel) baseViewModel;
                ((MutableLiveData) profileViewModel.getUploadBackNIDResponse()).setValue(Boolean.TRUE);
                profileViewModel.uploadProfilePicToServer();
                return;
            case 1:
                // Front NID is done; continue with the back NID picture
                Timber.Tree logTree = Timber.Forest;
                logTree.d("uploadFrontNIDRequest for Front NID");
                ProfileViewModel profileViewModel2 = (ProfileViewModel) baseViewModel;
                profileViewModel2.getClass();
                logTree.d("uploadBackNIDRequest");
                // The file is converted to a Uri only so that its path can be passed to the upload
                // call.
                Uri uri = Uri.fromFile(ProfilePicUploadDownloadHelper.getNIDBackPictureFile(null));
                Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");
                // The kind 0 listener sends the back upload's outcome to case 0 of these
                // callbacks, which continue the chain after success.
                ProfileApi.uploadNidBackPicture(uri.getPath(), new MultiResponseListener(profileViewModel2, 0));
                return;
            case 2:
                Timber.Forest.d("uploadProfilePicToServer success");
                ((ProfileViewModel) baseViewModel).getUploadProfilePictureResponse().setValue(Boolean.TRUE);
                return;
            default:
                // As in the failure path, the outer LiveData must already hold the inner
                // MutableLiveData that receives true.
                Timber.Forest.d("uploadProfilePicToServerRequest onProfilePictureUploaded");
                ((MutableLiveData) ((MyAccountViewModel) baseViewModel).getUploadProfilePicResponse().getValue()).setValue(Boolean.TRUE);
                return;
        }
    }
}
