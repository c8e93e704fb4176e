/*
 * Collects many unrelated asynchronous callbacks in one class and picks the behaviour from the
 * integer kind together with the two captured objects. Which interface method runs depends on
 * which kind of call-site registered the instance. onComplete, onCompleted and onContactFetched
 * also branch on kind, while the other callbacks ignore it. The Firebase sign-in handler (kind 1)
 * builds a kind 2 instance to receive the ID token, so one sign-in flows through two instances of
 * this class. Slow work is passed to executors or follow-up Tasks instead of being done inline.
 */
package androidx.camera.camera2.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.alaap.app.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.apputil.utils.inappbilling.IabHelper;
import com.solnetro.base.apputil.utils.inappbilling.IabResult;
import com.solnetro.base.data.api.rates.RateApi;
import com.solnetro.base.data.api.rates.RateDataFetchResponseListener;
import com.solnetro.base.data.db.entities.Contact;
import com.elvalio.api.fileApi.CompressorThread;
import com.elvalio.api.fileApi.FileApiConfig;
import com.elvalio.api.fileApi.FileTransferRequest;
import com.elvalio.api.fileApi.imageProcessors.CompressionListener;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;
import com.elvalio.itelmobiledialer.contact.sync.ContactFetchListener;
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncApi;
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncResponse;
import com.elvalio.itelmobiledialer.provider.SignupProviderFactory;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.CreditItem;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.GoogleInAppPurchaseActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.PhoneVerificationListener;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerSyncCallback;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerViewModel;
import com.elvalio.itelmobiledialer.ui.feature.topup.mobile.MobileTopUpActivity;
import com.elvalio.itelmobiledialer.ui2.backup.DriveBackupCallback;
import com.elvalio.itelmobiledialer.ui2.backup.GoogleSignInListener;
import com.elvalio.itelmobiledialer.util.DynamicModuleLoader;

import app.dashboard.DashboardActivity;
import app.state.AppConfig;
import app.drivebackup.BackupFileInfo;
import app.drivebackup.BackupTask;
import app.drivebackup.DriveBackupManager;
import app.drivebackup.FailureCallbackListener;
import app.drivebackup.FindBackupCompleteListener;
import app.drivebackup.RestoreResultListener;
import auth.signup.ErrorResult;
import auth.signup.FirebaseSignupProvider;
import auth.signup.SuccessResult;
import auth.signup.UserIdToken;
import auth.signup.VerificationListener;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import databinding.ActivityGoogleInAppPurchaseBinding;
import drivetask.DriveFileTask;
import util.StringUtil;
import app.topup.TopUpScreenState;
import app.signup.SignupVerifier;
import com.google.android.play.core.splitinstall.SplitInstallRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code first} and {@code second}
 * hold the captured values of the selected variant.
 */
public final class m0_2
        implements com.koushikdutta.async.future.FutureCallback,
        CompressionListener,
        IabHelper.OnIabSetupFinishedListener,
        ContactFetchListener,
        ContactPickedListener,
        OnSuccessListener,
        OnFailureListener,
        OnCompleteListener {
    /**
     * Selects the branch inside onComplete, onCompleted and onContactFetched, with any unlisted
     * value going to that method's default branch. The remaining callback methods never read it.
     */
    public final int kind;
    /**
     * first and second are cast to types that depend on the method and on kind, so an instance
     * built with the wrong pairing fails with ClassCastException only when the callback fires.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the three values without checks, and none of them is reassigned afterwards.
     */
    public m0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onCompressionDone(File result) {
        // For compression, first is the thread that owns the upload queue and second is the
        // request whose file was compressed.
        CompressorThread this$0 = (CompressorThread) first;
        FileTransferRequest entity = (FileTransferRequest) second;
        int i = CompressorThread.DEFAULT_MODE;
        // The listener hears status 0 (compression over) before the request goes on the upload queue.
        entity.responseListener.onStatusCode(0);
        if (FileApiConfig.loggingEnabled) {
            Timber.tag("FileApi").i("CompressorThread: compressionDone adding to request queue");
        }
        // offer returns false instead of blocking when the queue refuses the request. The refusal
        // goes to the request's own listener, after status 0 was already sent.
        if (!this$0.compressedQueue.offer(entity)) {
            entity.responseListener.onError(new IllegalStateException("Upload queue is full"));
        }
    }

    @Override
    public void onComplete(Task task) {
        // Kinds 1 to 5 have their own branches, and every other value uses the default branch,
        // which expects a backup manager and a token string.
        switch (kind) {
            case 1: {
                FirebaseSignupProvider this$0 = (FirebaseSignupProvider) first;
                VerificationListener listener = (VerificationListener) second;
                // These Kotlin intrinsics throw NullPointerException naming the parameter when a
                // captured value or the task is null.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNull(task);
                // If the sign-in task failed, there is no current user, or the token task is null,
                // the method returns without calling the listener.
                if (task.isSuccessful()) {
                    FirebaseUser firUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (firUser != null) {
                        // Passing false to getIdToken lets Firebase return a cached token unless
                        // it has expired, and the kind 2 instance receives the user and listener
                        // it needs to build the result.
                        Task tokenTask = firUser.getIdToken(false);
                        if (tokenTask != null) {
                            tokenTask.addOnCompleteListener(new m0_2(2, firUser, listener));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }

            case 2: {
                FirebaseUser user = (FirebaseUser) first;
                VerificationListener listener = (VerificationListener) second;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    GetTokenResult tokenResult = (GetTokenResult) task.getResult();
                    String token = tokenResult != null ? tokenResult.getToken() : null;
                    // A successful task with no result or a null token throws here, so the
                    // listener is then never called.
                    Intrinsics.checkNotNull(token);
                    Timber.Tree tree = Timber.Forest;
                    tree.d("onComplete: token: ".concat(token));
                    tree.d("onComplete: uid: %s number %s", user.getUid(), user.getPhoneNumber());
                    String K = user.getUid();
                    Intrinsics.checkNotNullExpressionValue(K, "getUid(...)");
                    String H = user.getPhoneNumber();
                    // The phone number goes into the token object as it is and may be null, unlike
                    // the uid, which is checked above.
                    UserIdToken userIdToken = new UserIdToken(K, H, token);
                    SuccessResult result = new SuccessResult(userIdToken);
                    listener.onVerificationCompleted(result);
                    return;
                }
                // On failure, the task's exception, which may be null, is wrapped in ErrorResult
                // and reported.
                Exception exception = task.getException();
                ErrorResult errorResult = new ErrorResult(exception);
                listener.onVerificationFailed(errorResult);
                return;
            }

            case 3: {
                FirebaseUser user = (FirebaseUser) first;
                SignUpViewModel this$0 = (SignUpViewModel) second;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.isSuccessful()) {
                    String token = ((GetTokenResult) task.getResult()).getToken();
                    // A null token becomes an empty string, so verifyUser always receives a
                    // non-null value.
                    if (token == null) {
                        token = "";
                    }
                    String finalToken = token;
                    SignupVerifier signupVerifier = SignupVerifier.getInstance();
                    // If no SignupVerifier instance exists, verification is silently skipped.
                    if (signupVerifier != null) {
                        SignupProviderFactory.ProviderTypes providerType = SignupProviderFactory.ProviderTypes.FIREBASE_AUTH;
                        String F = user.getPhoneNumber();
                        // Every "@" in the phone number becomes "_", so "a@b" is sent as "a_b",
                        // and a missing number is sent as an empty string.
                        String number = F != null ? F.replace("@", "_") : "";
                        String iu = user.getUid();
                        Intrinsics.checkNotNullExpressionValue(iu, "getUid(...)");
                        PhoneVerificationListener signUpVerificationListener = new PhoneVerificationListener(this$0);
                        signupVerifier.verifyUser(providerType, number, iu, finalToken, signUpVerificationListener);
                        return;
                    }
                    return;
                }
                return;
            }

            case 4: {
                com.koushikdutta.async.v_2 backupManager = (com.koushikdutta.async.v_2) first;
                DriveBackupCallback callback = (DriveBackupCallback) second;
                backupManager.getClass();
                // The task must produce a String token. Calling getResult on a failed task throws
                // instead of reaching the callback.
                String tokenResult = (String) task.getResult();
                // The backup work runs on the database executor through i_2 variant 21, which
                // receives the manager, the token and the callback.
                com.solnetro.base.data.db.Executor.ex(new i_2(backupManager, 21, tokenResult, callback));
                return;
            }

            case 5: {
                com.koushikdutta.async.v_2 backupManager = (com.koushikdutta.async.v_2) first;
                GoogleSignInListener restoreListener = (GoogleSignInListener) second;
                backupManager.getClass();
                String tokenResult = (String) task.getResult();
                // The manager's b field holds the DriveBackupManager that runs the search.
                DriveBackupManager manager = (DriveBackupManager) backupManager.b;
                manager.getClass();
                BackupTask backupTask = new BackupTask(manager, 2);
                // The backup search (BackupTask variant 2) runs on the manager's executor.
                // Completion goes to FindBackupCompleteListener with the token captured here, and
                // failure goes to FailureCallbackListener variant 1 for the same listener.
                Tasks.call(manager.executor, backupTask).addOnCompleteListener(new FindBackupCompleteListener(backupManager, restoreListener, tokenResult)).addOnFailureListener(new FailureCallbackListener(restoreListener, 1));
                return;
            }

            default: {
                com.koushikdutta.async.v_2 backupManager = (com.koushikdutta.async.v_2) first;
                String tokenResult = (String) second;
                backupManager.getClass();
                BackupFileInfo backupFileInfo = (BackupFileInfo) task.getResult();
                // A restore starts only when the result exists, reports found, and carries a file
                // id. In every other case nothing happens and no one is notified.
                if (backupFileInfo != null && backupFileInfo.found && backupFileInfo.fileId != null) {
                    DriveBackupManager manager = (DriveBackupManager) backupManager.b;
                    manager.getClass();
                    DriveFileTask searchByNameTask = new DriveFileTask(3, manager, tokenResult);
                    // DriveFileTask variant 3 uses the captured token. Success and failure go to
                    // RestoreResultListener variants 2 and 3 on the same backup manager.
                    Tasks.call(manager.executor, searchByNameTask).addOnSuccessListener(new RestoreResultListener(backupManager, 2)).addOnFailureListener(new RestoreResultListener(backupManager, 3));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onCompleted(Exception e, Object o) {
        // Kind 19 handles a rate fetch, and every other kind fills the credit list for the
        // purchase screen.
        switch (kind) {
            case 19: {
                RateDataFetchResponseListener listener = (RateDataFetchResponseListener) first;
                String key = (String) second;
                // The raw result is cast to an Ion Response before being handed on together with
                // the error and the rate key.
                RateApi.handleRateResponse(listener, key, e, (com.koushikdutta.ion.Response) o);
                return;
            }

            default: {
                List possibleAmount = (List) first;
                ActivityGoogleInAppPurchaseBinding holder = (ActivityGoogleInAppPurchaseBinding) second;
                com.koushikdutta.ion.Response result = (com.koushikdutta.ion.Response) o;
                // When there is an error or no response, nothing below runs, so the screen keeps
                // whatever loading state it already shows.
                if (e == null && result != null) {
                    try {
                        Timber.d("getPossibleAmount response: %s", new Object[]{(String) result.getResult()});
                        String response = (String) result.getResult();
                        // Two response formats are accepted: a JSON object whose "data" array
                        // holds id and amount fields, or plain lines separated by "<br/>", each
                        // formatted as "id,amount".
                        if (Util.isValidJson(response)) {
                            Timber.d("isValidJson: yes");
                            JSONArray json = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < json.length(); i++) {
                                JSONObject jsonObject = json.getJSONObject(i);
                                double tempAmount = jsonObject.getDouble("amount");
                                // Narrowing to float keeps only float precision, so 4.99 is stored
                                // as the nearest float value.
                                float amount = (float) tempAmount;
                                String itemId = jsonObject.getString("id");
                                Timber.d("ID: %s, Amount: %s", itemId, Float.valueOf(amount));
                                possibleAmount.add(new CreditItem(itemId, amount));
                            }
                        } else {
                            Timber.d("isValidJson: no");
                            for (String line : response.split("<br/>")) {
                                String creditItem = line.trim();
                                // The first blank line ends parsing, so "a,1<br/><br/>b,2" yields
                                // only item "a".
                                if (creditItem.equalsIgnoreCase("")) {
                                    break;
                                }
                                String[] s = line.trim().split(",");
                                // A line whose second field contains "amount", such as a header
                                // "id,amount", is skipped. The line "c1,5" becomes
                                // CreditItem("c1", 5.0).
                                if (!s[1].contains("amount")) {
                                    possibleAmount.add(new CreditItem(s[0], Float.parseFloat(s[1])));
                                }
                            }
                        }
                        // Collections.sort on this raw list relies on CreditItem being Comparable.
                        // An exception thrown earlier skips the sort, but items already added stay
                        // in the list.
                        Collections.sort(possibleAmount);
                    } catch (Exception best) {
                        Timber.e("Failed to getPossibleAmount: %s", best.getMessage());
                    }
                    // These view changes come after the catch, so the purchase layout replaces the
                    // loading views whether or not parsing succeeded.
                    holder.loadingProgress.setVisibility(View.GONE);
                    holder.loadingText.setVisibility(View.GONE);
                    holder.statusLayout.setVisibility(View.GONE);
                    holder.purchaseLayout.setVisibility(View.VISIBLE);
                    // With no items, only the empty view shows, while the details and buy button
                    // keep their previous visibility.
                    if (possibleAmount.isEmpty()) {
                        holder.emptyView.setVisibility(View.VISIBLE);
                        holder.amountList.setVisibility(View.GONE);
                    } else {
                        holder.emptyView.setVisibility(View.GONE);
                        holder.amountList.setVisibility(View.VISIBLE);
                        holder.detailsLayout.setVisibility(View.VISIBLE);
                        holder.buyButton.setVisibility(View.VISIBLE);
                        // A global flag can keep the buy button visible but disabled and show the
                        // in-app purchase notice instead.
                        if (AppConfig.purchaseDisabled) {
                            holder.buyButton.setEnabled(false);
                            holder.tvInAppPurchase.setVisibility(View.VISIBLE);
                        } else {
                            holder.buyButton.setEnabled(true);
                            holder.tvInAppPurchase.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onContactFetched(Exception response, ContactSyncResponse result) {
        // Kind 23 serves the prepare-dialer view model, and every other kind serves the dashboard
        // activity. Both branches follow the same sync steps.
        switch (kind) {
            case 23: {
                PrepareDialerSyncCallback contactSyncStatusListener = (PrepareDialerSyncCallback) first;
                PrepareDialerViewModel this$0 = (PrepareDialerViewModel) second;
                Intrinsics.checkNotNullParameter(contactSyncStatusListener, "$contactSyncStatusListener");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The result must be non-null even when an error is reported, or this check throws
                // before the error is logged.
                Intrinsics.checkNotNullParameter(result, "response");
                if (response == null) {
                    // The current page is read but discarded here, whereas the dashboard branch
                    // stores it.
                    result.getCurrentPage();
                    // The sync time is saved before the contacts are examined, so it is recorded
                    // even when the list is empty or null.
                    ContactSyncApi.getInstance().saveLastSyncTime(result.getSyncTime());
                    List<Contact> contacts = result.getContacts();
                    if (contacts != null) {
                        Timber.Forest.d(StringUtil.join("loadAndSave got ", contacts.size(), " contacts"));
                        // An empty page finishes the sync with the server's sync time, while a
                        // non-empty page is saved on the database executor by t_2 variant 18.
                        if (contacts.size() == 0) {
                            long sf = result.getSyncTime();
                            contactSyncStatusListener.onSyncDone(sf);
                        } else {
                            com.solnetro.base.data.db.Executor.ex(new t_2(contacts, result, this$0, contactSyncStatusListener, 18));
                        }
                    } else {
                        // A null contact list ends the sync with time 0 instead of the saved sync
                        // time.
                        contactSyncStatusListener.onSyncDone(0L);
                    }
                } else {
                    // On error the exception is only logged, and the status listener is not
                    // called.
                    Timber.Forest.e(response);
                }
                return;
            }

            default: {
                DashboardActivity loader = (DashboardActivity) first;
                PrepareDialerSyncCallback contactSyncStatusListener = (PrepareDialerSyncCallback) second;
                loader.getClass();
                if (response == null) {
                    // The activity keeps the returned page number in pageNumber.
                    loader.pageNumber = result.getCurrentPage();
                    ContactSyncApi.getInstance().saveLastSyncTime(result.getSyncTime());
                    List contacts = result.getContacts();
                    if (contacts != null) {
                        Timber.i("loadAndSave got " + contacts.size() + " contacts");
                        if (contacts.size() == 0) {
                            long syncTime = result.getSyncTime();
                            contactSyncStatusListener.onSyncDone(syncTime);
                        } else {
                            // Saving uses t_2 variant 23, which receives the activity as well as
                            // the contacts, the response and the listener.
                            com.solnetro.base.data.db.Executor.ex(new t_2(loader, contacts, result, contactSyncStatusListener, 23));
                        }
                    } else {
                        contactSyncStatusListener.onSyncDone(0L);
                    }
                } else {
                    Timber.e(response);
                }
                return;
            }
        }
    }

    @Override
    public void onContactPicked(List contactNumbers, List contactUris) {
        // The second object is cast to MobileTopUpActivity but held as its base type, which is
        // enough for toastShort.
        TopUpScreenState this$0 = (TopUpScreenState) first;
        BaseWithoutCredentialActivity this_apply = (MobileTopUpActivity) second;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        String pickedNumber = null;
        if (!contactNumbers.isEmpty()) {
            // Only the first picked number is used, the list is assumed to be an ArrayList, and
            // the URIs are ignored.
            pickedNumber = (String) ((ArrayList) contactNumbers).get(0);
        }
        if (pickedNumber != null) {
            // A number without a leading "+" gets one. For example, "123" becomes "+123".
            String number = pickedNumber.startsWith("+") ? pickedNumber : "+".concat(pickedNumber);
            // The normalised number is written to the view model's countryText value.
            this$0.viewModel.countryText.setValue(number);
        } else {
            // An empty pick shows a short "no number found" toast instead of changing the field.
            this_apply.toastShort(R.string.no_number_found);
        }
    }

    @Override
    public void onFailure(Exception it) {
        // When a split install fails, the failure is logged and the same request is started again.
        DynamicModuleLoader this$0 = (DynamicModuleLoader) first;
        SplitInstallRequest next = (SplitInstallRequest) second;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(next, "$request");
        Intrinsics.checkNotNullParameter(it, "it");
        Timber.Tree tree = Timber.Forest;
        Object[] logArgs = new Object[1];
        String localizedMessage = it.getLocalizedMessage();
        // A null localized message is logged as an empty string.
        if (localizedMessage == null) {
            localizedMessage = "";
        }
        logArgs[0] = localizedMessage;
        tree.d("im installation failed: %s", logArgs);
        SplitInstallManager splitInstallManager = this$0.splitInstallManager;
        if (splitInstallManager != null) {
            splitInstallManager.startInstall(next);
        } else {
            // This call always throws when the lateinit manager was never set, so the throw after
            // it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("splitInstallManager");
            throw null;
        }
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        GoogleInAppPurchaseActivity this$0 = (GoogleInAppPurchaseActivity) first;
        IabHelper tempMIabHelper = (IabHelper) second;
        String rechargeUrl = GoogleInAppPurchaseActivity.RECHARGE_URL;
        this$0.getClass();
        Timber.d("Setup finished.");
        // If setup fails or the helper is null, nothing is registered and no inventory query runs.
        if (result.isSuccess() && tempMIabHelper != null) {
            // The receiver is stored on the activity before registration, so the activity keeps
            // the same instance it registered.
            this$0.balanceReceiver = new androidx.appcompat.app.m0_2(this$0, 17, 0);
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The receiver listens for the billing PURCHASES_UPDATED broadcast before the
            // inventory query starts.
            SimpleBroadcaster.registerReceiver(this$0, this$0.balanceReceiver, intentFilter);
            Timber.d("Setup successful. Querying inventory.");
            // The inventory result goes to the activity's inventoryListener.
            tempMIabHelper.queryInventoryAsync(this$0.inventoryListener);
        }
    }

    @Override
    public void onSuccess(Object o) {
        com.koushikdutta.async.v_2 restoreProgressDialog = (com.koushikdutta.async.v_2) first;
        GoogleSignInListener callback = (GoogleSignInListener) second;
        // The success value must be a Pair whose second element is a String, and the first element
        // is ignored.
        androidx.core.util.Pair result = (androidx.core.util.Pair) o;
        restoreProgressDialog.getClass();
        String secondValue = (String) result.second;
        // The remaining work runs on the database executor through i_2 variant 22, which receives
        // the manager, the callback and that string.
        com.solnetro.base.data.db.Executor.ex(new i_2(restoreProgressDialog, 22, callback, secondValue));
    }

}
