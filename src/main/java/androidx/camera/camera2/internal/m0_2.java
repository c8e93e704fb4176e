package androidx.camera.camera2.internal;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import com.alaap.app.R;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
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
import com.elvalio.itelmobiledialer.provider.SignupProviderFactory$ProviderTypes;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.CreditItem;
import com.elvalio.itelmobiledialer.recharge.InAppPurchase.GoogleInAppPurchaseActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpVerificationListener;
import com.elvalio.itelmobiledialer.ui.activity.sign_up.SignUpViewModel;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.ContactSyncStatusHandler;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.ContactSyncStatusListener;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerViewModel;
import com.elvalio.itelmobiledialer.ui.feature.topup.mobile.MobileTopUpActivity;
import com.elvalio.itelmobiledialer.ui2.backup.BackupListener;
import com.elvalio.itelmobiledialer.ui2.backup.RestoreListener;
import com.elvalio.itelmobiledialer.util.SplitInstallHolder;

import amounts.AmountViewHolder;
import app.ui.sheet.TaggedCallback;
import checks.NullChecks;
import completion.CompleterCallback;
import components.ComponentEntry;
import components.InstanceFactory;
import components.QualifiedKey;
import app.state.AppConfig;
import contactsync.ContactLoader;
import com.google.firebase.components.ComponentContainer;
import app.firebase.core.FirebaseApp;
import app.firebase.core.TaskDispatcher;
import defaults.CaptureDefaults;
import deferred.ProviderHandler;
import deferred.ProviderSource;
import app.drivebackup.BackupFileInfo;
import app.drivebackup.BackupTask;
import app.drivebackup.DriveBackupManager;
import app.drivebackup.FailureCallbackListener;
import app.drivebackup.FindBackupCompleteListener;
import app.drivebackup.RestoreResultListener;
import futures.FailedFuture;
import futures.FunctionAdapter;
import futures.FutureChain;
import futures.FutureUtils;
import app.common.MiscUtils;
import messaging.IntentHandler;
import messaging.TaskRegistry;
import platform.VersionEntry;
import platform.VersionSource;
import preview.TextureSurfaceView;
import processing.SettableImageProxyFuture;
import quirks.QuirkCheck;
import auth.signup.ErrorResult;
import auth.signup.FirebaseSignupProvider;
import auth.signup.SuccessResult;
import auth.signup.UserIdToken;
import auth.signup.VerificationListener;
import split.ModuleInstaller;
import storage.EventDatabase;
import streams.DataListInputStream;
import sync.GuardedAction;
import tasks.DriveSearchTask;
import tasks.ExecutorsFactory;
import util.StringUtil;
import tokens.TokenResult;
import app.topup.TopUpScreenState;
import upload.EventStore;
import app.signup.SignupVerifier;
import wrapper.TypedHolder;

import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code first} and {@code second}
 * hold the captured values of the selected variant.
 */
public final class m0_2
        implements androidx.concurrent.futures.i_2,
        androidx.core.os.g_2,
        GuardedAction,
        ProviderHandler,
        Continuation,
        com.koushikdutta.async.future.j_2,
        com.koushikdutta.async.future.l_2,
        com.koushikdutta.async.future.FutureCallback,
        CompressionListener,
        IabHelper.OnIabSetupFinishedListener,
        ContactFetchListener,
        ContactPickedListener,
        OnSuccessListener,
        OnFailureListener,
        InstanceFactory,
        OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Nothing checks that kind matches the types of first and second. A mismatch fails with
     * ClassCastException when the variant runs.
     */
    public m0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(Exception entity, Object o, com.koushikdutta.async.y_2 cancellable) {
        switch (kind) {
            case 14: {
                com.koushikdutta.async.future.k_2 ret = (com.koushikdutta.async.future.k_2) first;
                com.koushikdutta.async.future.m_2 then = (com.koushikdutta.async.future.m_2) second;
                // An upstream error skips then and reaches ret with a null result.
                if (entity != null) {
                    ret.n(entity, null, cancellable);
                    return;
                }
                try {
                    o = then.then(o);
                } catch (Exception e) {
                    ret.n(e, null, cancellable);
                    return;
                }
                // The value returned by then is cast to k_2 outside the try. A then that returns
                // anything else throws here instead of failing ret.
                ret.l((com.koushikdutta.async.future.k_2) o, cancellable);
                return;
            }

            case 15: {
                com.koushikdutta.async.future.k_2 kRet = (com.koushikdutta.async.future.k_2) first;
                TaggedCallback callback = (TaggedCallback) second;
                // A success passes straight through. Only an error reaches the callback, and once
                // the callback accepts it, ret is completed from a fresh future built with null.
                if (entity == null) {
                    kRet.n(entity, o, cancellable);
                } else {
                    com.koushikdutta.async.future.k_2 exc;
                    try {
                        ((com.koushikdutta.async.future.c_2) callback.target).a(entity);
                        exc = new com.koushikdutta.async.future.k_2((Object) null);
                    } catch (Exception e) {
                        // If the callback itself throws, that exception replaces the original
                        // error.
                        kRet.n(e, null, cancellable);
                        return;
                    }
                    kRet.l(exc, cancellable);
                }
                return;
            }

            default: {
                com.koushikdutta.async.future.f_2 source = (com.koushikdutta.async.future.f_2) first;
                com.koushikdutta.async.future.k_2 ret = (com.koushikdutta.async.future.k_2) second;
                // On success, the source's own future is completed first. If that throws, the
                // exception becomes ret's error, but o is still passed along with it.
                if (entity == null) {
                    try {
                        source.a.n(null, o, null);
                    } catch (Exception e) {
                        entity = e;
                    }
                }
                // ret is always completed, with either the original error or the one thrown above.
                ret.n(entity, o, cancellable);
                return;
            }
        }
    }

    @Override
    public void handle(ProviderSource dependencyInfo) {
        ProviderHandler a_1 = (ProviderHandler) first;
        ProviderHandler a_2 = (ProviderHandler) second;
        // Both handlers get the same source, first then second. If the first throws, the second is
        // not called.
        a_1.handle(dependencyInfo);
        a_2.handle(dependencyInfo);
    }

    @Override
    public void onCompressionDone(File result) {
        CompressorThread this$0 = (CompressorThread) first;
        FileTransferRequest entity = (FileTransferRequest) second;
        int i = CompressorThread.DEFAULT_MODE;
        // The status is updated before the request goes back on the queue. A consumer taking it
        // from the queue sees the new status.
        entity.status.update(0);
        if (FileApiConfig.loggingEnabled) {
            Timber.tag("FileApi").i("CompressorThread: compressionDone adding to request queue");
        }
        this$0.requestQueue.offer(entity);
    }

    @Override
    public Object create(ComponentContainer viewHelper) {
        switch (kind) {
            case 0: {
                QualifiedKey uiExecutor = (QualifiedKey) first;
                QualifiedKey lightWeightExecutor = (QualifiedKey) second;
                return new ExecutorsFactory((FirebaseApp) viewHelper.get(FirebaseApp.class), (Executor) viewHelper.get(uiExecutor), (Executor) viewHelper.get(lightWeightExecutor));
            }

            case 1: {
                String str = (String) first;
                VersionSource heartBeatInfo = (VersionSource) second;
                Context context = (Context) viewHelper.get(Context.class);
                PackageManager packageManager = context.getPackageManager();
                // This stays empty when no branch below assigns it.
                String minSdkVersion = "";
                // The dispatcher's kind picks the value. 0 gives targetSdkVersion, 1 gives
                // minSdkVersion, 2 gives the device type, and any other kind gives the installer.
                // A null ApplicationInfo leaves the value empty.
                switch (((TaskDispatcher) heartBeatInfo).kind) {
                    case 0: {
                        ApplicationInfo info = context.getApplicationInfo();
                        if (info != null) {
                            minSdkVersion = String.valueOf(info.targetSdkVersion);
                        }
                        break;
                    }
                    case 1: {
                        ApplicationInfo info = context.getApplicationInfo();
                        if (info != null) {
                            minSdkVersion = String.valueOf(info.minSdkVersion);
                        }
                        break;
                    }
                    case 2: {
                        int currentSdk = Build.VERSION.SDK_INT;
                        // The first matching feature wins, checked in the order tv, watch, auto,
                        // embedded. Embedded is tested only on SDK 26 and above.
                        if (packageManager.hasSystemFeature("android.hardware.type.television")) {
                            minSdkVersion = "tv";
                            break;
                        } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            minSdkVersion = "watch";
                            break;
                        } else if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                            minSdkVersion = "auto";
                            break;
                        } else if (currentSdk >= 26 && packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                            minSdkVersion = "embedded";
                            break;
                        }
                        break;
                    }
                    default: {
                        // A null installer name leaves the value empty.
                        String string = packageManager.getInstallerPackageName(context.getPackageName());
                        if (string != null) {
                            minSdkVersion = FirebaseCommonRegistrar.a(string);
                        }
                        break;
                    }
                }
                return new VersionEntry(str, minSdkVersion);
            }

            default: {
                String str = (String) first;
                ComponentEntry componentRuntime = (ComponentEntry) second;
                try {
                    // endSection is in finally, so the section is closed even when the factory
                    // throws. Android's Trace also throws for section names longer than 127
                    // characters.
                    Trace.beginSection(str);
                    return componentRuntime.factory.create(viewHelper);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 10: {
                EventStore eventStore = (EventStore) first;
                Iterable iterable = (Iterable) second;
                EventDatabase database = (EventDatabase) eventStore.eventDatabase;
                database.getClass();
                // No statement is compiled when there are no ids.
                if (iterable.iterator().hasNext()) {
                    String replace = "DELETE FROM events WHERE _id in " + EventDatabase.toInClause(iterable);
                    database.getDatabase().compileStatement(replace).execute();
                }
                return null;
            }

            default: {
                EventStore eventStore = (EventStore) first;
                Map dropEvents = (Map) second;
                eventStore.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) dropEvents.entrySet()) {
                    // Map values must be Integer. Each count is widened to long.
                    long count = ((Integer) entry.getValue()).intValue();
                    // Every entry is recorded with the same reason, whatever its backend.
                    LogEventDropped$Reason code = LogEventDropped$Reason.INVALID_PAYLOD;
                    String backendName = (String) entry.getKey();
                    EventDatabase metrics = (EventDatabase) eventStore.metricsDatabase;
                    metrics.getClass();
                    metrics.recordDropped(new u1_2(backendName, count, code));
                }
                return null;
            }
        }
    }

    @Override
    public Object f(androidx.concurrent.futures.h_2 completer) {
        switch (kind) {
            case 0: {
                o0_2 stillCaptureController = (o0_2) first;
                androidx.camera.core.n1_2 processor = (androidx.camera.core.n1_2) second;
                stillCaptureController.getClass();
                // Each case hands the completer to its work and returns a label string.
                processor.j(new m_2(stillCaptureController, completer));
                return "submitStillCapture";
            }

            case 1: {
                l2_2 zoomController = (l2_2) first;
                androidx.camera.core.o2_2 zoomState = (androidx.camera.core.o2_2) second;
                ((Executor) zoomController.a_3).execute(new i_2(zoomController, 1, completer, zoomState));
                return "setZoomRatio";
            }

            case 3: {
                androidx.camera.core.o_2 cameraX = (androidx.camera.core.o_2) first;
                Context context = (Context) second;
                Executor executor = cameraX.d;
                // elapsedRealtime is used, not wall-clock time, so the start time is unaffected by
                // clock changes and includes any time spent queued.
                long currentTimeMillis = SystemClock.elapsedRealtime();
                executor.execute(new androidx.camera.camera2.internal.compat.g_2(cameraX, context, executor, completer, currentTimeMillis, 1));
                return "CameraX initInternal";
            }

            case 4: {
                androidx.camera.core.u0_2 imageCapture = (androidx.camera.core.u0_2) first;
                androidx.camera.core.o0_2 imageCaptureRequest = (androidx.camera.core.o0_2) second;
                // The completion listener is attached before H and the requests are issued.
                imageCapture.A.g(new g_2(completer, 2), com.bumptech.glide.f_2.o());
                imageCapture.H();
                MiscUtils.logDebug("ImageCapture", "issueTakePicture");
                ArrayList arrayList = new ArrayList();
                com.google.common.util.concurrent.k0_2 future;
                // Builds the capture requests; a rejected capture bundle leaves a failed future instead.
                buildRequests:
                {
                    androidx.camera.core.q_2 captureBundle;
                    String tagBundleKey;
                    // With B set, several stages are allowed only if x is non-null and the count
                    // is at most w. Without B, at most one stage is accepted. For example, three
                    // stages with x null fail; three stages with x set and w equal to 2 also fail.
                    if (imageCapture.B != null) {
                        captureBundle = imageCapture.B(CaptureDefaults.defaultBundle());
                        List captureStages = captureBundle.a;
                        if (captureStages == null) {
                            IllegalArgumentException exception = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            future = new FailedFuture(exception);
                            break buildRequests;
                        }
                        if (imageCapture.x == null && captureStages.size() > 1) {
                            IllegalArgumentException exception = new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.");
                            future = new FailedFuture(exception);
                            break buildRequests;
                        }
                        if (captureStages.size() > imageCapture.w) {
                            IllegalArgumentException exception = new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size");
                            future = new FailedFuture(exception);
                            break buildRequests;
                        }
                        imageCapture.B.i(captureBundle);
                        androidx.camera.core.k1_2 imageCaptureResource = imageCapture.B;
                        androidx.camera.core.impl.utils.executor.a backgroundExecutor = com.bumptech.glide.f_2.e();
                        g_2 callback = new g_2(imageCaptureRequest, 8);
                        // The executor and the callback are written together under the resource's
                        // lock. A reader holding the same lock never sees one of them without the
                        // other.
                        synchronized (imageCaptureResource.a) {
                            imageCaptureResource.u = backgroundExecutor;
                            imageCaptureResource.t = callback;
                        }
                        tagBundleKey = imageCapture.B.p;
                    } else {
                        captureBundle = imageCapture.B(CaptureDefaults.defaultBundle());
                        List captureStages = captureBundle.a;
                        if (captureStages == null) {
                            IllegalArgumentException exception = new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages");
                            future = new FailedFuture(exception);
                            break buildRequests;
                        }
                        if (captureStages.size() > 1) {
                            IllegalArgumentException exception = new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.");
                            future = new FailedFuture(exception);
                            break buildRequests;
                        }
                        tagBundleKey = null;
                    }
                    // One request is built per stage, in stage order.
                    for (androidx.camera.core.impl.w_2 stage : (List<androidx.camera.core.impl.w_2>) captureBundle.a) {
                        androidx.camera.core.n1_2 builder = new androidx.camera.core.n1_2();
                        androidx.camera.core.impl.u_2 imgCaptureConfig = imageCapture.u;
                        builder.a = imgCaptureConfig.c;
                        builder.k(imgCaptureConfig.b);
                        builder.i((List) Collections.unmodifiableList((List) imageCapture.z_3.f));
                        builder.l(imageCapture.E);
                        // JPEG quality is added only for input format 256. Rotation is added only
                        // when the quirk check also requires it.
                        if (imageCapture.f.getInputFormat() == 256) {
                            androidx.camera.core.u0_2.I.getClass();
                            if (QuirkCheck.isRequired()) {
                                Integer rotationDegrees = imageCaptureRequest.a_3;
                                ((androidx.camera.core.impl.m0_2) builder.d).m(androidx.camera.core.impl.u_2.h, rotationDegrees);
                            }
                            Integer jpegQuality = imageCaptureRequest.b;
                            ((androidx.camera.core.impl.m0_2) builder.d).m(androidx.camera.core.impl.u_2.i, jpegQuality);
                        }
                        builder.k(stage.a.b);
                        // Only the path with B set tags requests, always with the value 0.
                        if (tagBundleKey != null) {
                            Integer num = 0;
                            ((androidx.camera.core.impl.n0_2) builder.f).a.put(tagBundleKey, num);
                        }
                        builder.j(imageCapture.D);
                        arrayList.add(builder.m());
                    }
                    com.bumptech.glide.e_2.h();
                    com.google.common.util.concurrent.k0_2 captureFuture = imageCapture.b().r(imageCapture.o, imageCapture.q, arrayList);
                    h0_2 resultMapper = new h0_2(7);
                    androidx.camera.core.impl.utils.executor.a backgroundExecutor2 = com.bumptech.glide.f_2.e();
                    future = FutureUtils.transformAsync(captureFuture, new FunctionAdapter(resultMapper), backgroundExecutor2);
                }
                // The callback runs on imageCapture.t for both built and failed futures.
                FutureUtils.addCallback(future, new TypedHolder(imageCapture, completer, 3), imageCapture.t);
                androidx.camera.core.k0_2 cancelListener = new androidx.camera.core.k0_2(future, 0);
                androidx.camera.core.impl.utils.executor.a backgroundExecutor3 = com.bumptech.glide.f_2.e();
                androidx.concurrent.futures.g_2 completionListener = completer.c;
                // The cancel listener is registered only when c is non-null.
                if (completionListener != null) {
                    completionListener.a(cancelListener, backgroundExecutor3);
                }
                return "takePictureInternal";
            }

            case 5: {
                SettableImageProxyFuture settableImageProxyFuture = (SettableImageProxyFuture) first;
                Size size = (Size) second;
                // This stores the completer so the future can be finished later from outside,
                // replacing any earlier completer.
                settableImageProxyFuture.completer = completer;
                Size itemSize = size;
                return "SettableFuture size: " + itemSize + " hashCode: " + settableImageProxyFuture.hashCode();
            }

            case 6: {
                androidx.camera.lifecycle.c_2 processCameraProvider = (androidx.camera.lifecycle.c_2) first;
                androidx.camera.core.o_2 cameraX = (androidx.camera.core.o_2) second;
                // The whole initialization chain is built while holding processCameraProvider.a.
                synchronized (processCameraProvider.a) {
                    FutureChain future = FutureChain.from(processCameraProvider.c);
                    g_2 resultAdapter = new g_2(cameraX, 2);
                    androidx.camera.core.impl.utils.executor.a backgroundExecutor = com.bumptech.glide.f_2.e();
                    future.getClass();
                    com.google.common.util.concurrent.k0_2 initFuture = FutureUtils.transformAsync(future, resultAdapter, backgroundExecutor);
                    com.google.common.reflect.v_2 listener = new com.google.common.reflect.v_2(processCameraProvider, 10, completer, cameraX);
                    androidx.camera.core.impl.utils.executor.a backgroundExecutor2 = com.bumptech.glide.f_2.e();
                    FutureUtils.addCallback(initFuture, listener, backgroundExecutor2);
                    return "ProcessCameraProvider-initializeCameraX";
                }
            }

            case 7: {
                TextureSurfaceView surfaceProvider = (TextureSurfaceView) first;
                Surface surface = (Surface) second;
                surfaceProvider.getClass();
                MiscUtils.logDebug("TextureViewImpl", "Surface set on Preview.");
                surfaceProvider.surfaceRequest.a(surface, com.bumptech.glide.f_2.e(), new CompleterCallback(completer, 3));
                return "provideSurface[request=" + surfaceProvider.surfaceRequest + " surface=" + surface + "]";
            }

            default: {
                kotlinx.coroutines.h0_2 deferred = (kotlinx.coroutines.h0_2) first;
                Object tag = second;
                androidx.privacysandbox.ads.adservices.java.internal.a.a(deferred, tag, completer);
                // The tag itself is returned as this completer's label.
                return tag;
            }
        }
    }

    @Override
    public void onCancel() {
        Animator anim = (Animator) first;
        androidx.fragment.app.t1_2 operation = (androidx.fragment.app.t1_2) second;
        NullChecks.checkParameterNotNull(operation, "$operation");
        // The animator is ended rather than left running. The message is logged only at verbose
        // level.
        anim.end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0: {
                IntentHandler intentHandler = (IntentHandler) first;
                Intent intent = (Intent) second;
                // The task's outcome is ignored, and the intent is handled either way.
                intentHandler.handleIntent(intent);
                return;
            }

            case 1: {
                FirebaseSignupProvider this$0 = (FirebaseSignupProvider) first;
                VerificationListener listener = (VerificationListener) second;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                NullChecks.checkParameterNotNull(listener, "$listener");
                NullChecks.checkNotNull(task);
                // The listener is notified only through kind 2. A failed task, a missing current
                // user or a null token task all return without calling it.
                if (task.isSuccessful()) {
                    FirebaseUser firUser = FirebaseAuth.getInstance().f;
                    if (firUser != null) {
                        FirebaseAuth auth = FirebaseAuth.getInstance(firUser.N());
                        Task tokenTask = auth.c(firUser);
                        if (tokenTask != null) {
                            // The token result is handled by kind 2 with the same user and
                            // listener.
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
                NullChecks.checkParameterNotNull(listener, "$listener");
                NullChecks.checkParameterNotNull(task, "task");
                if (task.isSuccessful()) {
                    TokenResult tokenResult = (TokenResult) task.getResult();
                    String token = tokenResult != null ? tokenResult.token : null;
                    // A missing token throws here instead of going to onVerificationFailed.
                    NullChecks.checkNotNull(token);
                    Timber.Tree tree = Timber.Forest;
                    tree.d("onComplete: token: ".concat(token));
                    tree.d("onComplete: uid: %s number %s", user.K(), user.H());
                    String K = user.K();
                    NullChecks.checkExpressionNotNull(K, "getUid(...)");
                    String H = user.H();
                    UserIdToken userIdToken = new UserIdToken(K, H, token);
                    SuccessResult result = new SuccessResult(userIdToken);
                    listener.onVerificationCompleted(result);
                    return;
                }
                // The failure path forwards the task's exception, which may be null.
                Exception exception = task.getException();
                ErrorResult errorResult = new ErrorResult(exception);
                listener.onVerificationFailed(errorResult);
                return;
            }

            case 3: {
                FirebaseUser user = (FirebaseUser) first;
                SignUpViewModel this$0 = (SignUpViewModel) second;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                NullChecks.checkParameterNotNull(task, "it");
                if (task.isSuccessful()) {
                    String token = ((TokenResult) task.getResult()).token;
                    // A missing token is turned into an empty string so that verify still runs.
                    if (token == null) {
                        token = "";
                    }
                    String finalToken = token;
                    SignupVerifier signupVerifier = SignupVerifier.getInstance();
                    // Verification runs only when a SignupVerifier instance exists. Otherwise this
                    // completion is dropped.
                    if (signupVerifier != null) {
                        SignupProviderFactory$ProviderTypes providerType = SignupProviderFactory$ProviderTypes.FIREBASE_AUTH;
                        String F = user.F();
                        String number = F != null ? kotlin.text.r_2.g0(F, "@", "_") : "";
                        String iu = user.K();
                        NullChecks.checkExpressionNotNull(iu, "getUid(...)");
                        SignUpVerificationListener signUpVerificationListener = new SignUpVerificationListener(this$0);
                        signupVerifier.verify(providerType, number, iu, finalToken, signUpVerificationListener);
                        return;
                    }
                    return;
                }
                return;
            }

            case 4: {
                com.koushikdutta.async.v_2 backupManager = (com.koushikdutta.async.v_2) first;
                BackupListener callback = (BackupListener) second;
                backupManager.getClass();
                // Task.getResult throws if the task failed, so this branch, like the other backup
                // branches, relies on the task having succeeded.
                String tokenResult = (String) task.getResult();
                com.solnetro.base.data.db.Executor.ex(new i_2(backupManager, 21, tokenResult, callback));
                return;
            }

            case 5: {
                com.koushikdutta.async.v_2 backupManager = (com.koushikdutta.async.v_2) first;
                RestoreListener restoreListener = (RestoreListener) second;
                backupManager.getClass();
                String tokenResult = (String) task.getResult();
                DriveBackupManager manager = (DriveBackupManager) backupManager.b;
                manager.getClass();
                BackupTask backupTask = new BackupTask(manager, 2);
                // Both listeners are attached to the same task, so a failure reaches the complete
                // listener as well as the failure listener.
                Tasks.call(manager.executor, backupTask).addOnCompleteListener(new FindBackupCompleteListener(backupManager, restoreListener, tokenResult)).addOnFailureListener(new FailureCallbackListener(restoreListener, 1));
                return;
            }

            default: {
                com.koushikdutta.async.v_2 backupManager = (com.koushikdutta.async.v_2) first;
                String tokenResult = (String) second;
                backupManager.getClass();
                BackupFileInfo backupFileInfo = (BackupFileInfo) task.getResult();
                // The restore search starts only when a backup was found with a non-null file id.
                // Otherwise nothing is reported.
                if (backupFileInfo != null && backupFileInfo.found && backupFileInfo.fileId != null) {
                    DriveBackupManager manager = (DriveBackupManager) backupManager.b;
                    manager.getClass();
                    DriveSearchTask searchByNameTask = new DriveSearchTask(3, manager, tokenResult);
                    Tasks.call(manager.executor, searchByNameTask).addOnSuccessListener(new RestoreResultListener(backupManager, 2)).addOnFailureListener(new RestoreResultListener(backupManager, 3));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onCompleted(Exception e, Object o) {
        switch (kind) {
            case 19: {
                RateDataFetchResponseListener listener = (RateDataFetchResponseListener) first;
                String key = (String) second;
                RateApi.handleRateResponse(listener, key, e, (com.koushikdutta.ion.t_2) o);
                return;
            }

            default: {
                List possibleAmount = (List) first;
                AmountViewHolder holder = (AmountViewHolder) second;
                com.koushikdutta.ion.t_2 result = (com.koushikdutta.ion.t_2) o;
                // An error or a null result leaves the holder's views untouched, so the loading
                // state stays visible.
                if (e == null && result != null) {
                    try {
                        Timber.d("getPossibleAmount response: %s", new Object[]{(String) result.a});
                        String response = (String) result.a;
                        // The JSON format is an object whose "data" array holds elements with "id"
                        // and "amount". Amounts are narrowed from double to float.
                        if (Util.isValidJson(response)) {
                            Timber.d("isValidJson: yes");
                            JSONArray json = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < json.length(); i++) {
                                JSONObject jsonObject = json.getJSONObject(i);
                                double tempAmount = jsonObject.getDouble("amount");
                                float amount = (float) tempAmount;
                                String itemId = jsonObject.getString("id");
                                Timber.d("ID: %s, Amount: %s", itemId, Float.valueOf(amount));
                                possibleAmount.add(new CreditItem(itemId, amount));
                            }
                        } else {
                            Timber.d("isValidJson: no");
                            // The non-JSON format is one "id,amount" entry per "<br/>". For
                            // example, "A1,4.99<br/>A2,9.99" gives two items. A line whose second
                            // field contains "amount" is skipped.
                            for (String line : response.split("<br/>")) {
                                String creditItem = line.trim();
                                if (creditItem.equalsIgnoreCase("")) {
                                    // This is break, not continue, so every line after the first
                                    // blank one is ignored.
                                    break;
                                }
                                String[] s = line.trim().split(",");
                                // A line with fewer than two comma-separated fields throws here.
                                // The catch below stops parsing, but items added before that point
                                // stay in the list, unsorted, because the sort is skipped.
                                if (!s[1].contains("amount")) {
                                    possibleAmount.add(new CreditItem(s[0], Float.parseFloat(s[1])));
                                }
                            }
                        }
                        // CreditItem must be Comparable for this sort to work.
                        Collections.sort(possibleAmount);
                    } catch (Exception best) {
                        Timber.e("Failed to getPossibleAmount: %s", best.getMessage());
                    }
                    // The views switch to content after any parse outcome, including a failed one.
                    // An empty list shows the empty view.
                    holder.progressBar.setVisibility(View.GONE);
                    holder.loadingText.setVisibility(View.GONE);
                    holder.loadingOverlay.setVisibility(View.GONE);
                    holder.contentLayout.setVisibility(View.VISIBLE);
                    if (possibleAmount.isEmpty()) {
                        holder.emptyView.setVisibility(View.VISIBLE);
                        holder.amountList.setVisibility(View.GONE);
                    } else {
                        holder.emptyView.setVisibility(View.GONE);
                        holder.amountList.setVisibility(View.VISIBLE);
                        holder.amountHeader.setVisibility(View.VISIBLE);
                        holder.purchaseButton.setVisibility(View.VISIBLE);
                        if (AppConfig.purchaseDisabled) {
                            holder.purchaseButton.setEnabled(false);
                            holder.disabledNotice.setVisibility(View.VISIBLE);
                        } else {
                            holder.purchaseButton.setEnabled(true);
                            holder.disabledNotice.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onContactFetched(Exception response, ContactSyncResponse result) {
        switch (kind) {
            case 23: {
                ContactSyncStatusListener contactSyncStatusListener = (ContactSyncStatusListener) first;
                PrepareDialerViewModel this$0 = (PrepareDialerViewModel) second;
                NullChecks.checkParameterNotNull(contactSyncStatusListener, "$contactSyncStatusListener");
                NullChecks.checkParameterNotNull(this$0, "this$0");
                NullChecks.checkParameterNotNull(result, "response");
                // A fetch error is only logged, and the listener is not told that the sync
                // stopped.
                if (response == null) {
                    result.getCurrentPage();
                    ContactSyncApi.getInstance().saveLastSyncTime(result.getSyncTime());
                    List<Contact> contacts = result.getContacts();
                    if (contacts != null) {
                        Timber.Forest.d(StringUtil.join("loadAndSave got ", contacts.size(), " contacts"));
                        // An empty page finishes the sync with the server's sync time, while a
                        // null list finishes it with 0. A non-empty page is saved on the database
                        // executor.
                        if (contacts.size() == 0) {
                            long sf = result.getSyncTime();
                            ((ContactSyncStatusHandler) contactSyncStatusListener).onSyncFinished(sf);
                        } else {
                            com.solnetro.base.data.db.Executor.ex(new t_2(contacts, result, this$0, contactSyncStatusListener, 18));
                        }
                    } else {
                        ((ContactSyncStatusHandler) contactSyncStatusListener).onSyncFinished(0L);
                    }
                } else {
                    Timber.Forest.e(response);
                }
                return;
            }

            default: {
                ContactLoader loader = (ContactLoader) first;
                ContactSyncStatusListener contactSyncStatusListener = (ContactSyncStatusListener) second;
                loader.getClass();
                if (response == null) {
                    // Unlike kind 23, this variant stores the current page on the loader.
                    loader.currentPage = result.getCurrentPage();
                    ContactSyncApi.getInstance().saveLastSyncTime(result.getSyncTime());
                    List contacts = result.getContacts();
                    if (contacts != null) {
                        Timber.i("loadAndSave got " + contacts.size() + " contacts");
                        if (contacts.size() == 0) {
                            long syncTime = result.getSyncTime();
                            ((ContactSyncStatusHandler) contactSyncStatusListener).onSyncFinished(syncTime);
                        } else {
                            com.solnetro.base.data.db.Executor.ex(new t_2(loader, contacts, result, contactSyncStatusListener, 23));
                        }
                    } else {
                        ((ContactSyncStatusHandler) contactSyncStatusListener).onSyncFinished(0L);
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
        TopUpScreenState this$0 = (TopUpScreenState) first;
        BaseWithoutCredentialActivity this_apply = (MobileTopUpActivity) second;
        NullChecks.checkParameterNotNull(this$0, "this$0");
        NullChecks.checkParameterNotNull(this_apply, "$this_apply");
        String pickedNumber = null;
        // Only the first picked number is used. The cast requires the picker to pass an ArrayList.
        if (!contactNumbers.isEmpty()) {
            pickedNumber = (String) ((ArrayList) contactNumbers).get(0);
        }
        if (pickedNumber != null) {
            // When i0 is false the number gets a leading "+". For example, "123" becomes "+123".
            String number = kotlin.text.r_2.i0(pickedNumber, "+", false) ? pickedNumber : "+".concat(pickedNumber);
            this$0.viewModel.phoneInput.setNumber(number);
        } else {
            // An empty pick shows a toast instead of changing the input.
            this_apply.toastShort(R.string.no_number_found);
        }
    }

    @Override
    public void onFailure(Exception it) {
        SplitInstallHolder this$0 = (SplitInstallHolder) first;
        TypedHolder next = (TypedHolder) second;
        NullChecks.checkParameterNotNull(this$0, "this$0");
        NullChecks.checkParameterNotNull(next, "$request");
        NullChecks.checkParameterNotNull(it, "it");
        Timber.Tree tree = Timber.Forest;
        Object[] logArgs = new Object[1];
        String localizedMessage = it.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "";
        }
        logArgs[0] = localizedMessage;
        tree.d("im installation failed: %s", logArgs);
        ModuleInstaller splitInstallManager = this$0.splitInstallManager;
        // After logging, the same request is passed to startInstall again.
        if (splitInstallManager != null) {
            splitInstallManager.startInstall(next);
        } else {
            // throwUninitialized always throws, so the throw null below is never reached.
            NullChecks.throwUninitialized("splitInstallManager");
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
        // The purchase receiver is registered and the inventory queried only after a successful
        // setup with a non-null helper. A failed setup only logs.
        if (result.isSuccess() && tempMIabHelper != null) {
            this$0.purchasesReceiver = new androidx.appcompat.app.m0_2(this$0, 17, 0);
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            SimpleBroadcaster.registerReceiver(this$0, this$0.purchasesReceiver, intentFilter);
            Timber.d("Setup successful. Querying inventory.");
            tempMIabHelper.queryInventoryAsync(this$0.inventoryListener);
        }
    }

    @Override
    public void onSuccess(Object o) {
        com.koushikdutta.async.v_2 restoreProgressDialog = (com.koushikdutta.async.v_2) first;
        RestoreListener callback = (RestoreListener) second;
        androidx.core.util.c_2 result = (androidx.core.util.c_2) o;
        restoreProgressDialog.getClass();
        // Only the second value of the result pair is used.
        String secondValue = (String) result.b;
        com.solnetro.base.data.db.Executor.ex(new i_2(restoreProgressDialog, 22, callback, secondValue));
    }

    @Override
    public Object then_2(Object o) throws UnsupportedEncodingException {
        switch (kind) {
            case 17: {
                androidx.appcompat.app.d0_2 callback = (androidx.appcompat.app.d0_2) first;
                String charset = (String) second;
                com.koushikdutta.async.q_2 stream = (com.koushikdutta.async.q_2) o;
                Charset result = (Charset) callback.b;
                // A Charset already held by the callback takes precedence over the name.
                // Charset.forName throws for an unsupported name. If both are null, null is passed
                // on.
                if (result == null && charset != null) {
                    result = Charset.forName(charset);
                }
                return stream.l(result);
            }

            default: {
                com.koushikdutta.ion.k_2 builder = (com.koushikdutta.ion.k_2) first;
                String charset = (String) second;
                com.koushikdutta.async.q_2 stream = (com.koushikdutta.async.q_2) o;
                builder.getClass();
                JsonParser parser = new JsonParser();
                DataListInputStream inputStream = new DataListInputStream(stream);
                InputStreamReader inputStreamReader;
                // The reader's charset is chosen in this order: the builder's Charset, then the
                // named charset, then the platform default. The named form throws
                // UnsupportedEncodingException for an unknown name, which is why the method
                // declares it.
                if ((Charset) builder.a != null) {
                    Charset builderCharset = (Charset) builder.a;
                    inputStreamReader = new InputStreamReader(inputStream, builderCharset);
                } else if (charset != null) {
                    inputStreamReader = new InputStreamReader(inputStream, charset);
                } else {
                    inputStreamReader = new InputStreamReader(inputStream);
                }
                InputStreamReader reader = inputStreamReader;
                com.google.gson.stream.b_2 jsonReader = new com.google.gson.stream.b_2(reader);
                JsonElement parsed = parser.parse(jsonReader);
                // JSON null and primitives are rejected. An object or array is returned only if it
                // is an instance of the class held in builder.b.
                if (parsed.isJsonNull()) {
                    throw new JsonParseException("unable to parse json");
                } else if (parsed.isJsonPrimitive()) {
                    throw new JsonParseException("unable to parse json");
                } else if (((Class) builder.b).isInstance(parsed)) {
                    return parsed;
                } else {
                    // A top-level JSON type that doesn't match builder.b fails with
                    // ClassCastException rather than JsonParseException.
                    throw new ClassCastException(parsed.getClass().getCanonicalName() + " can not be casted to " + ((Class) builder.b).getCanonicalName());
                }
            }
        }
    }

    @Override
    public Object then(Task task) {
        TaskRegistry this$0 = (TaskRegistry) first;
        String str = (String) second;
        // The pending entry is removed under the registry's lock whatever the task's outcome.
        // Returning the same task keeps its result or failure for the next step of the chain.
        synchronized (this$0) {
            this$0.pendingRequests.remove(str);
        }
        return task;
    }
}
