/*
 * Runs text detection on one image through a chosen TextDetector delegate and records metrics for
 * every attempt. The constructor picks either a k_2 instance or a detection.ModelTextDetector,
 * based on the installed Play services APK version and on whether the bundled model is requested.
 * The load, release and run methods are synchronized and forward to that delegate. The run method
 * times each call and hands the duration, error type and image to recordMetrics, whether detection
 * succeeds or throws MlKitException.
 */
package ocr.text;

import android.content.Context;
import android.os.SystemClock;

import app.telephony.ClearcutLogger;
import com.google.android.gms.internal.mlkit_vision_text.zzdq;
import com.google.android.gms.internal.mlkit_vision_text.zzdr;
import com.google.android.gms.internal.mlkit_vision_text.zzir;
import com.google.android.gms.internal.mlkit_vision_text.zzis;
import com.google.android.gms.internal.mlkit_vision_text.zzkw;
import com.google.android.gms.internal.mlkit_vision_text.zzky;
import com.google.android.gms.internal.mlkit_vision_text.zzlh;
import com.google.android.gms.internal.mlkit_vision_text.zzp;
import com.google.mlkit.common.MlKitException;

public final class OnDeviceTextDetector extends task.ModelTask {
    /**
     * Static, so all instances share it. It starts true, is cleared after a successful run, is set
     * again by any release, and is reported with each aggregated event.
     */
    public static boolean firstRunPending;
    public static final ClearcutLogger CLEARCUT_LOGGER = ClearcutLogger.INSTANCE;
    public final zzkw metricsLogger;
    public final TextDetector delegate;
    public final zzky latencyRecorder;
    /**
     * One of two fixed values chosen only by isBundledModel, and passed to the latency recorder
     * with every result.
     */
    public final int modelVersion;

    static {
        firstRunPending = true;
    }

    public OnDeviceTextDetector(com.google.mlkit.common.sdkinternal.h_2 sdkComponent, textrecognition.ModelOptions modelOptions) {
        super(3, 0);
        textrecognition.LocalModelOptions options = (textrecognition.LocalModelOptions) modelOptions;
        zzkw metricsLogger = zzlh.zzb(options.getLibraryName());
        Context context = sdkComponent.b();
        playservices.ApiAvailability.INSTANCE.getClass();
        TextDetector delegate;
        // Play services below this version use the legacy recognizer unless the bundled model is requested
        if (playservices.ApiAvailability.getApkVersion(context) < 204700000 && !options.isBundledModel()) {
            // The context and a zzp are assigned after the instance is stored in delegate; this
            // branch never receives the options object.
            com.bumptech.glide.k_2 legacyDetector = new com.bumptech.glide.k_2();
            delegate = legacyDetector;
            legacyDetector.c = new zzp(null);
            legacyDetector.b = context;
        } else {
            delegate = new detection.ModelTextDetector(context, options);
        }
        // Set to 24317 when the bundled model is requested, otherwise 24306, independent of which
        // delegate branch ran.
        int modelVersion = options.isBundledModel() ? 24317 : 24306;
        this.metricsLogger = metricsLogger;
        this.delegate = delegate;
        this.latencyRecorder = zzky.zza(com.google.mlkit.common.sdkinternal.h_2.c().b());
        this.modelVersion = modelVersion;
    }

    @Override // task.ModelTask
    public final synchronized void load() throws MlKitException {
        this.delegate.loadModel();
    }

    @Override // task.ModelTask
    public final synchronized void release() {
        firstRunPending = true;
        this.delegate.release();
    }

    @Override // task.ModelTask
    public final synchronized textrecognition.RecognizedText run(vision.SourceImage image) throws MlKitException {
        textrecognition.RecognizedText detect;
        // The start time is taken just before detect, and recordMetrics measures the duration
        // before doing any logging, so the logged time covers only the delegate call.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        try {
            detect = this.delegate.detect(image);
            recordMetrics(elapsedRealtime, zzir.NO_ERROR, image);
            // Cleared only after metrics are recorded, so the first successful run since release
            // still logs the flag as true.
            firstRunPending = false;
        } catch (MlKitException e) {
            // Error code 14 maps to MODEL_NOT_DOWNLOADED and every other code to UNKNOWN_ERROR.
            // The exception is rethrown unchanged, and non-MlKitException failures skip metrics
            // entirely.
            zzir errorType = e.getErrorCode() == 14 ? zzir.MODEL_NOT_DOWNLOADED : zzir.UNKNOWN_ERROR;
            recordMetrics(elapsedRealtime, errorType, image);
            throw e;
        }
        return detect;
    }

    public final void recordMetrics(long startTime, zzir errorType, vision.SourceImage image) {
        // Despite its name, this holds the duration: a start of 1000 ms and a clock reading of
        // 1250 ms gives 250.
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        DetectionMetrics detectionMetrics = new DetectionMetrics(elapsedRealtime, errorType, image);
        // The same duration and error type feed three sinks: a per-call DetectionMetrics event, an
        // aggregated zzdr event with MetricsTransformer, and the latency recorder.
        this.metricsLogger.zze(detectionMetrics, zzis.ON_DEVICE_TEXT_DETECT);
        zzdq eventBuilder = new zzdq();
        eventBuilder.zza(errorType);
        // Reports whether this call came before any successful run since class load or the last
        // release.
        eventBuilder.zzb(firstRunPending);
        zzdr event = eventBuilder.zzc();
        MetricsTransformer transformer = MetricsTransformer.INSTANCE;
        this.metricsLogger.zzf(event, elapsedRealtime, zzis.AGGREGATED_ON_DEVICE_TEXT_DETECTION, transformer);
        long currentTimeMillis = System.currentTimeMillis();
        // The start wall time is rebuilt as current time minus duration; at 50000 ms and a
        // duration of 250, the recorder gets 49750 and 50000.
        this.latencyRecorder.zzc(this.modelVersion, errorType.zza(), currentTimeMillis - elapsedRealtime, currentTimeMillis);
    }
}
