/*
 * Adapts one target object to seven callback interfaces, each method casting target to the type it
 * needs. onStatusChanged, onContactFetched and onFailure switch on kind to pick that type; the
 * other methods ignore kind. A mismatched kind and target fails with ClassCastException only when
 * the callback fires. Results end up in LiveData, in activity fields, in another component's
 * static handler, or are posted to the main thread.
 */
package app.ui.sheet;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;
import com.solnetro.base.apputil.face.FaceAnalyzeCompletionListener;
import com.solnetro.base.apputil.face.FaceAnalyzer;
import com.solnetro.base.data.api.login.LoginApi;
import com.solnetro.base.data.api.login.PasswordListener;
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.NonceCallback;
import com.elvalio.api.fileApi.NonceFailureNotifier;
import com.elvalio.api.fileApi.ResponseDispatcher;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;
import com.elvalio.itelmobiledialer.contact.directorysearch.DirectorySearchFetchListener;
import com.elvalio.itelmobiledialer.contact.directorysearch.DirectorySearchResponse;
import com.elvalio.itelmobiledialer.contact.directorysearch.DirectorySearchViewModel;
import com.elvalio.itelmobiledialer.contact.list.ContactListViewModel;
import com.elvalio.itelmobiledialer.ims.LocationSendActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.EditMyAccountAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountActivity;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.MyAccountViewModel;
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.StatusChangeListener;
import com.elvalio.itelmobiledialer.ui.activity.settings_call_record.CallRecordingSettingsViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.util7.AppUtils;
import callback.ResultCallback;

import java.util.ArrayList;

import timber.log.Timber;

/*
 * Shared callback for many interfaces. The kind selects what a method with
 * several cases does; the target is the object the callback works on.
 */
public final class TaggedCallback
        implements OnFailureListener, FutureCallback, NonceCallback, DirectorySearchFetchListener,
        GoogleMap.OnMapClickListener, StatusChangeListener, PasswordListener {

    /**
     * Selects the behaviour of the methods that serve several callers.
     */
    public final int kind;
    /**
     * Receiver of every callback, cast per method, so its runtime type must match what kind
     * implies.
     */
    public final Object target;

    /**
     * Arguments are the target first, then the kind. Nothing is checked here.
     */
    public TaggedCallback(Object obj, int type) {
        this.kind = type;
        this.target = obj;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // Replaces any earlier selection: the map is cleared, one titled marker is added at the
        // tapped point, and the camera jumps without animation to zoom 14. selectedLocation stores
        // the same point.
        LocationSendActivity locationSendActivity = (LocationSendActivity) this.target;
        locationSendActivity.map.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title(locationSendActivity.getString(R.string.selected_location));
        locationSendActivity.map.addMarker(markerOptions);
        locationSendActivity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        locationSendActivity.selectedLocation = latLng;
    }

    /*
     * Posts the result to the callback on the main thread;
     * a null result is reported as a failure.
     */
    @Override
    public final void onNonce(String str) {
        // A new main-looper Handler is made on each call, so onNonce may be called from any
        // thread.
        ResultCallback resultCallback = (ResultCallback) this.target;
        if (str == null) {
            new Handler(Looper.getMainLooper()).post(new NonceFailureNotifier(resultCallback, 0));
        } else {
            new Handler(Looper.getMainLooper()).post(new ResponseDispatcher(resultCallback, str, 0));
        }
    }

    @Override
    public final void onStatusChanged() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 26 reloads the edit-account screen's view model. Every other kind treats target as
        // MyAccountActivity.
        switch (i) {
            case 26:
                ((EditMyAccountAccountActivity) obj).viewModel.reload();
                return;
            default:
                MyAccountActivity myAccountActivity = (MyAccountActivity) obj;
                int defaultValue = MyAccountActivity.DEFAULT_VALUE;
                // Fails at once if target is null, before the view model is touched.
                Intrinsics.checkNotNullParameter(myAccountActivity, "this$0");
                MyAccountViewModel viewModel = myAccountActivity.getViewModel();
                viewModel.reload();
                return;
        }
    }

    @Override
    public final void onCompleted(Exception exception, Object obj) {
        // Ion gives either an exception or a response, and both go unchanged to LoginApi with
        // target as the PasswordListener. The cast assumes the future produced a Response<String>.
        LoginApi.onLoginResponse((PasswordListener) this.target, exception, (Response<String>) obj);
    }

    @Override // com.elvalio.itelmobiledialer.contact.directorysearch.DirectorySearchFetchListener
    public final void onContactFetched(Exception exception, DirectorySearchResponse directorySearchResponse) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 23 hands the result to the directory-search view model. Any other kind filters the
        // contacts into ContactListViewModel.
        switch (i) {
            case 23:
                DirectorySearchViewModel.onSearchResultFetched((DirectorySearchViewModel) obj, exception, directorySearchResponse);
                return;
            default:
                ContactListViewModel contactListViewModel = (ContactListViewModel) obj;
                // On failure only the exception is logged and neither LiveData changes.
                if (exception == null) {
                    Timber.d("ContactSyncResponse response size: %s", Integer.valueOf(directorySearchResponse.getContacts().size()));
                    ArrayList arrayList = new ArrayList();
                    for (DirectorySearchContact directorySearchContact : directorySearchResponse.getContacts()) {
                        // Blank fields are filled from processedNumber in place, on the response's
                        // own objects. A contact with an empty name and processedNumber P gets
                        // name P, and later logs show the filled value.
                        if (TextUtils.isEmpty(directorySearchContact.name)) {
                            directorySearchContact.name = directorySearchContact.processedNumber;
                        }
                        if (TextUtils.isEmpty(directorySearchContact.phoneNumber)) {
                            directorySearchContact.phoneNumber = directorySearchContact.processedNumber;
                        }
                        // keep contacts that are not deleted and are not the user's own number
                        if (directorySearchContact.isDeleted.equals("0")) {
                            // isDeleted must equal "0" exactly. A contact whose processedNumber
                            // matches the stored user name is left out.
                            if (!PreferenceDataManager.getUserName().equals(directorySearchContact.processedNumber)) {
                                arrayList.add(directorySearchContact);
                            }
                        }
                        // Every contact is logged, including the ones that were left out.
                        Timber.d("ContactSyncResponse: contact %s", directorySearchContact.toString());
                    }
                    Timber.d("ContactSyncResponse: contact size %s", Integer.valueOf(arrayList.size()));
                    // setValue requires the main thread and updates at once, while postValue on
                    // totalCount is delivered later. With 10 contacts, 2 deleted and 1 being the
                    // user's own, both receive 7.
                    contactListViewModel.refreshTrigger.setValue(arrayList);
                    contactListViewModel.totalCount.postValue(arrayList.size());
                    return;
                }
                Timber.e("exception: %s", exception.toString());
                return;
        }
    }

    @Override
    public final void onDone(Exception exception, boolean success) {
        // The exception is ignored and only success is forwarded. logoutResponse holds a
        // MutableLiveData, and the flag is posted to that inner LiveData, so this may run off the
        // main thread.
        MyAccountViewModel viewModel = (MyAccountViewModel) this.target;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        ((MutableLiveData) viewModel.logoutResponse.getValue()).postValue(success);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Kind 19 forwards to the face analyzer and kind 22 handles location-settings failures.
        // Any other kind reports a sign-in failure for call-recording settings.
        switch (this.kind) {
            case 19:
                FaceAnalyzer.forwardFailure((FaceAnalyzeCompletionListener) this.target, exc);
                return;
            case 22:
                BaseWithoutCredentialActivity baseWithoutCredentialActivity = (BaseWithoutCredentialActivity) this.target;
                BaseWithoutCredentialActivity.Companion companion = BaseWithoutCredentialActivity.Companion;
                Intrinsics.checkNotNullParameter(baseWithoutCredentialActivity, "this$0");
                Intrinsics.checkNotNullParameter(exc, "exception");
                Timber.Tree logTree = Timber.Forest;
                logTree.e("ACTION_LOCATION_SOURCE_SETTINGS addOnFailureListener Exception: %s", exc.getMessage());
                // A resolvable failure shows the system resolution dialog. Its result comes back
                // to the activity's onActivityResult with request code 111.
                if (exc instanceof ResolvableApiException) {
                    try {
                        logTree.e("ACTION_LOCATION_SOURCE_SETTINGS addOnFailureListener ResolvableApiException");
                        ((ResolvableApiException) exc).startResolutionForResult(baseWithoutCredentialActivity, 111);
                        return;
                    } catch (IntentSender.SendIntentException unused) {
                        Timber.Forest.e("ACTION_LOCATION_SOURCE_SETTINGS addOnFailureListener SendIntentException");
                        return;
                    }
                }
                int defaultMode = AppUtils.DEFAULT_MODE;
                try {
                    // Other failures open the system location settings screen directly. An
                    // exception here, such as no activity to handle the intent, is only logged.
                    baseWithoutCredentialActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                } catch (Exception e) {
                    Timber.e("ACTION_LOCATION_SOURCE_SETTINGS Exception: %s", e.getMessage());
                    return;
                }
            default:
                CallRecordingSettingsViewModel callRecordingSettingsViewModel = (CallRecordingSettingsViewModel) this.target;
                Intrinsics.checkNotNullParameter(callRecordingSettingsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(exc, "exception");
                Timber.Forest.e(exc);
                // Posting false lets observers of the sign-in result treat it as unsuccessful,
                // from any thread.
                callRecordingSettingsViewModel.getGoogleSingInResultResponse().postValue(Boolean.FALSE);
                return;
        }
    }

}
