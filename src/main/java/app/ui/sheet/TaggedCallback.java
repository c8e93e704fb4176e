package app.ui.sheet;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.o0_2;

import com.alaap.app.R;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.sessions.x_2;
import com.google.gson.Gson;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.koushikdutta.async.future.k_2;
import com.koushikdutta.async.future.l_2;
import com.koushikdutta.async.future.m_2;
import com.koushikdutta.async.p_2;
import com.koushikdutta.async.q_2;
import com.koushikdutta.async.y_2;
import com.koushikdutta.ion.t_2;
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
import com.elvalio.itelmobiledialer.base.CredentialActivityCompanion;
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

import events.FinishListener;
import events.ViewActionHandler;

import helpers.CursorColumnHelper;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks.CompletionCallback;
import app.util7.AppUtils;
import callback.ResultCallback;
import checks.Checks;
import components.ResultListener;
import components.ValueProvider;
import crash.CrashLogger;
import crash.NativeComponent;
import crash.NativeComponentProxy;
import guards.TypeGuard;
import logging.LocationLog;
import maps.MapController;
import maps.OnLocationTapListener;
import runnables.TaggedRunnable;
import streams.EmitterInputStream;
import tokens.AccessToken;
import transport.PayloadTransformer;
import vdr.VdrVersionStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/*
 * Shared callback for many interfaces. The kind selects what a method with
 * several cases does; the target is the object the callback works on.
 */
public final class TaggedCallback
        implements ViewActionHandler, FinishListener, SuccessContinuation, OnFailureListener, ResultListener,
        Continuation, PayloadTransformer, com.huawei.location.lite.common.util.filedownload.e_2,
        CompletionCallback, com.koushikdutta.async.future.j_2, m_2, l_2,
        com.koushikdutta.async.future.e_2, NonceCallback, DirectorySearchFetchListener,
        OnLocationTapListener, StatusChangeListener, PasswordListener {

    /**
     * Selects the behaviour of the methods that serve several callers.
     */
    public final int kind;
    /**
     * Each method casts this to the type it expects for its kind, so a mismatched kind and target
     * fails with ClassCastException.
     */
    public final Object target;

    /**
     * The target comes first and the kind second.
     */
    public TaggedCallback(Object obj, int type) {
        this.kind = type;
        this.target = obj;
    }

    /**
     * Forwards the result to the target's onCompleted and drops the source.
     */
    @Override
    public final void a(Exception exception, Object object, y_2 source) {
        com.koushikdutta.async.future.e_2 responseHandler = (com.koushikdutta.async.future.e_2) this.target;
        int i = k_2.i;
        responseHandler.onCompleted(exception, object);
    }

    /**
     * Encodes the session event as text, logs it and returns it as bytes; both the text and the
     * bytes are checked for null.
     */
    @Override
    public final Object apply_2(Object obj) {
        String sessionEvent = com.google.firebase.sessions.y_2.b.u((x_2) obj);
        Intrinsics.checkNotNullExpressionValue(sessionEvent, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(sessionEvent));
        byte[] bytes = sessionEvent.getBytes(kotlin.text.c_2.a_3);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final void onAvailable(ValueProvider provider) {
        // Kind 7 publishes the native component through the proxy's reference once it becomes
        // available.
        switch (this.kind) {
            case 7:
                NativeComponentProxy componentProxy = (NativeComponentProxy) this.target;
                CrashLogger.DEFAULT.debug("Crashlytics native component now available.", null);
                NativeComponent component = (NativeComponent) provider.get();
                componentProxy.componentRef.set(component);
                return;
            default:
                TypeGuard.check(provider.get());
                throw null;
        }
    }

    @Override
    public final void onLocationTapped(LatLng latLng) {
        LocationSendActivity locationSendActivity = (LocationSendActivity) this.target;
        MapController mapWrapper = locationSendActivity.map;
        // Fails at once with NullPointerException if the map has not been set.
        mapWrapper.getClass();
        try {
            // remote call 14 on the map delegate
            zza delegate = mapWrapper.delegate;
            delegate.zzc(14, delegate.zza());
        } catch (RemoteException e) {
            // The checked RemoteException is rethrown unchecked, because this callback cannot
            // declare it.
            throw new RuntimeRemoteException(e);
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.F(latLng);
        markerOptions.b = locationSendActivity.getString(R.string.selected_location);
        locationSendActivity.map.addMarker(markerOptions);
        // Zoom level 14 centred on the tapped point.
        locationSendActivity.map.moveCamera(CursorColumnHelper.zoomTo(latLng, 14.0f));
        // This is set last, so it changes only after the marker and the camera move have
        // succeeded.
        locationSendActivity.selectedLocation = latLng;
    }

    /*
     * Posts the result to the callback on the main thread;
     * a null result is reported as a failure.
     */
    @Override
    public final void onResult(String str) {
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
        switch (i) {
            // Kind 26 reloads the edit screen; every other kind treats the target as
            // MyAccountActivity.
            case 26:
                ((EditMyAccountAccountActivity) obj).viewModel.reload();
                return;
            default:
                MyAccountActivity myAccountActivity = (MyAccountActivity) obj;
                int defaultValue = MyAccountActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(myAccountActivity, "this$0");
                MyAccountViewModel viewModel = myAccountActivity.getViewModel();
                viewModel.reload();
                return;
        }
    }

    /**
     * Returns true when the file should be downloaded. If the version check is off, it always
     * returns true.
     */
    @Override
    public final boolean f(DownLoadFileBean downLoadFileBean) {
        VdrVersionStore versionStore = (VdrVersionStore) this.target;
        String version = downLoadFileBean.getFileAccessInfo().getVersion();
        if (VdrVersionStore.isVersionCheckEnabled()) {
            LocationLog.print("VdrFileManager", "versionNumFromServer is: " + version + ", versionNumSp is: " + versionStore.storedVersion);
            // Versions are compared as strings, not as numbers. For example, "10".compareTo("9")
            // is negative, so server version 10 counts as not newer than stored version 9. The
            // server version must be non-null here.
            if (version.compareTo(versionStore.storedVersion) <= 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onViewAction(View view) {
        BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) this.target;
        int i = BottomSheetDragHandleView.m;
        // The handle's own a() result decides whether the view action is handled.
        return handleView.a();
    }

    @Override
    public final void onCompleted(Exception exception, Object obj) {
        // The response must be a t_2.
        LoginApi.onLoginResponse((PasswordListener) this.target, exception, (t_2) obj);
    }

    @Override // com.elvalio.itelmobiledialer.contact.directorysearch.DirectorySearchFetchListener
    public final void onContactFetched(Exception exception, DirectorySearchResponse directorySearchResponse) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 23 hands the raw result to the directory search model; other kinds filter it
            // into the contact list.
            case 23:
                DirectorySearchViewModel.onSearchResultFetched((DirectorySearchViewModel) obj, exception, directorySearchResponse);
                return;
            default:
                ContactListViewModel contactListViewModel = (ContactListViewModel) obj;
                // The response is read only when there is no exception. On failure this branch
                // only logs, and the published list and count stay as they were.
                if (exception == null) {
                    Timber.d("ContactSyncResponse response size: %s", Integer.valueOf(directorySearchResponse.getContacts().size()));
                    ArrayList arrayList = new ArrayList();
                    for (DirectorySearchContact directorySearchContact : directorySearchResponse.getContacts()) {
                        // Empty name and phone are filled from processedNumber before filtering.
                        // This also changes contacts that are dropped, because they are the
                        // objects in the response.
                        if (TextUtils.isEmpty(directorySearchContact.name)) {
                            directorySearchContact.name = directorySearchContact.processedNumber;
                        }
                        if (TextUtils.isEmpty(directorySearchContact.phoneNumber)) {
                            directorySearchContact.phoneNumber = directorySearchContact.processedNumber;
                        }
                        // keep contacts that are not deleted and are not the user's own number
                        if (directorySearchContact.isDeleted.equals("0")) {
                            // Drops the contact whose processedNumber equals the logged-in user
                            // name.
                            if (!PreferenceDataManager.getUserName().equals(directorySearchContact.processedNumber)) {
                                arrayList.add(directorySearchContact);
                            }
                        }
                        Timber.d("ContactSyncResponse: contact %s", directorySearchContact.toString());
                    }
                    Timber.d("ContactSyncResponse: contact size %s", Integer.valueOf(arrayList.size()));
                    // An empty result is still published, with a total count of 0.
                    contactListViewModel.refreshTrigger.l(arrayList);
                    contactListViewModel.totalCount.i(arrayList.size());
                    return;
                }
                Timber.e("exception: %s", exception.toString());
                return;
        }
    }

    @Override
    public final void onDone(Exception exception, boolean success) {
        MyAccountViewModel viewModel = (MyAccountViewModel) this.target;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        ((o0_2) viewModel.logoutResponse.getValue()).i(success);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 6:
                com.google.firebase.appcheck.internal.f_2 refresher = (com.google.firebase.appcheck.internal.f_2) this.target;
                refresher.a();
                // retry after 30 seconds, then double the delay up to 960 seconds
                long delay = refresher.e == -1 ? 30L : Math.min(refresher.e * 2, 960L);
                // Stored before scheduling so that the next failure doubles from this delay.
                refresher.e = delay;
                refresher.d = refresher.c.schedule(new com.google.firebase.appcheck.internal.e_2(refresher, 1), delay, TimeUnit.SECONDS);
                return;
            case 19:
                FaceAnalyzer.forwardFailure((FaceAnalyzeCompletionListener) this.target, exc);
                return;
            case 22:
                BaseWithoutCredentialActivity baseWithoutCredentialActivity = (BaseWithoutCredentialActivity) this.target;
                CredentialActivityCompanion companion = BaseWithoutCredentialActivity.Companion;
                Intrinsics.checkNotNullParameter(baseWithoutCredentialActivity, "this$0");
                Intrinsics.checkNotNullParameter(exc, "exception");
                Timber.Tree logTree = Timber.Forest;
                logTree.e("ACTION_LOCATION_SOURCE_SETTINGS addOnFailureListener Exception: %s", exc.getMessage());
                // A resolvable failure asks the user to fix the location settings in place. The
                // result returns to the activity with request code 111.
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
                    // Otherwise the system location settings screen is opened. If it cannot be
                    // launched, the error is only logged.
                    baseWithoutCredentialActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    return;
                } catch (Exception e) {
                    Timber.e("ACTION_LOCATION_SOURCE_SETTINGS Exception: %s", e.getMessage());
                    return;
                }
            default:
                // Any other kind reports that Google sign-in failed.
                CallRecordingSettingsViewModel callRecordingSettingsViewModel = (CallRecordingSettingsViewModel) this.target;
                Intrinsics.checkNotNullParameter(callRecordingSettingsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(exc, "exception");
                Timber.Forest.e(exc);
                ((o0_2) callRecordingSettingsViewModel.googleSignInResponse.getValue()).i(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onFinish() {
        ((p_2) this.target).c();
    }

    @Override
    public final k_2 then(Object obj) throws UnsupportedEncodingException {
        l_2 thenCallback = (l_2) this.target;
        // Wraps the value returned by the target's then_2 in a k_2.
        return new k_2(thenCallback.then_2(obj));
    }

    @Override
    public final Object then_2(Object obj) {
        com.koushikdutta.async.http.d_2 parser = (com.koushikdutta.async.http.d_2) this.target;
        EmitterInputStream inputStream = new EmitterInputStream((q_2) obj);
        // Reads JSON from the emitter stream into the type held in parser.c, using the Gson
        // instance in parser.b.
        return ((Gson) parser.b).fromJson(new com.google.gson.stream.b_2(new InputStreamReader(inputStream)), (Type) parser.c);
    }

    @Override
    public final Task then_3(Object obj) {
        com.google.firebase.appcheck.internal.d_2 tokenManager = (com.google.firebase.appcheck.internal.d_2) this.target;
        AccessToken token = (AccessToken) obj;
        tokenManager.i.execute(new TaggedRunnable(26, tokenManager, token));
        // The new token is kept as current on the manager before the refresh time is computed.
        tokenManager.m = token;
        com.google.firebase.appcheck.internal.l_2 refreshPolicy = tokenManager.f;
        com.google.firebase.appcheck.internal.b_2 defaultToken = token instanceof com.google.firebase.appcheck.internal.b_2
                ? (com.google.firebase.appcheck.internal.b_2) token
                : com.google.firebase.appcheck.internal.b_2.a(((com.google.firebase.appcheck.internal.b_2) token).a);
        // next refresh: halfway through the validity plus five minutes;
        // if that passes the end, one minute before the end
        long halfway = ((long) (defaultToken.c * 0.5d)) + defaultToken.b;
        // Times are in milliseconds. Start 0 with a validity of 3,600,000 gives 1,800,000 +
        // 300,000 = 2,100,000, which is kept.
        refreshPolicy.a = halfway + 300000L;
        long tokenDuration = defaultToken.c;
        long tokenStart = defaultToken.b;
        // Start 0 with a validity of 400,000 gives 500,000, which is past the end at 400,000, so
        // the refresh is moved to 340,000.
        if (refreshPolicy.a > tokenStart + tokenDuration) {
            refreshPolicy.a = (tokenStart + tokenDuration) - 60000L;
        }
        Iterator it = tokenManager.d.iterator();
        if (it.hasNext()) {
            TypeGuard.check(it.next());
            throw null;
        }
        Checks.notNull(token);
        new com.google.firebase.appcheck.internal.c_2(((com.google.firebase.appcheck.internal.b_2) token).a, null);
        Iterator it2 = tokenManager.c.iterator();
        if (it2.hasNext()) {
            TypeGuard.check(it2.next());
            throw null;
        }
        // The chain continues with the same token it received.
        return Tasks.forResult(token);
    }

    @Override
    public final Object then(Task task) {
        try {
            Object result;
            boolean enqueued;
            switch (this.kind) {
                case 9:
                    // Kind 9 returns TRUE only when the report was enqueued.
                    boolean successful = task.isSuccessful();
                    CrashLogger logger = CrashLogger.DEFAULT;
                    if (successful) {
                        com.google.firebase.crashlytics.internal.common.a report = (com.google.firebase.crashlytics.internal.common.a) task.getResult();
                        logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.b, null);
                        File file = report.c;
                        // The report file is deleted only after the report is enqueued. If
                        // deletion fails, this only logs a warning and still returns TRUE.
                        if (file.delete()) {
                            logger.debug("Deleted report file: " + file.getPath(), null);
                        } else {
                            logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                        }
                        enqueued = true;
                    } else {
                        logger.warn("Crashlytics report could not be enqueued to DataTransport", task.getException());
                        enqueued = false;
                    }
                    result = Boolean.valueOf(enqueued);
                    break;
                case 10:
                    CountDownLatch lockedLatch = (CountDownLatch) this.target;
                    ExecutorService executorService = com.google.firebase.crashlytics.internal.common.y_2.a;
                    // Kind 10 releases the waiting thread whatever the task outcome, and returns
                    // null.
                    lockedLatch.countDown();
                    return null;
                default:
                    // An IOException from the task is rethrown as it is.
                    Bundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle != null) {
                        // A registration_id is preferred, then an unregistered value.
                        String string = bundle.getString("registration_id");
                        result = string;
                        if (string == null) {
                            String unregistered = bundle.getString("unregistered");
                            result = unregistered;
                            if (unregistered == null) {
                                String error = bundle.getString("error");
                                // RST is reported as INSTANCE_ID_RESET. Any other error text
                                // becomes the exception message.
                                if ("RST".equals(error)) {
                                    throw new IOException("INSTANCE_ID_RESET");
                                }
                                if (error != null) {
                                    throw new IOException(error);
                                }
                                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                                // A bundle with none of the known keys counts as the service being
                                // unavailable, and so does a null bundle.
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            }
                        }
                    } else {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave this method unchanged, even though then
            // does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes as it is. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
