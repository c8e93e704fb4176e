/*
 * Packs several unrelated roles into one class that reuses five loosely typed fields: a CTR DRBG
 * generator factory with SP800SecureRandom builders, a digest-based derivation, lookups of the
 * app's own package version, a probe of Google Play services, and a registry that limits how many
 * cameras may hold an open slot. Which role an instance plays is fixed by the constructor that
 * filled the fields. Each method casts those fields to the types its role expects, so it must be
 * called only on an instance built for that role. The camera methods share the registry's lock
 * object, log buffer and camera map, and the probe and version methods cache results in fields so
 * later calls skip the lookup.
 */
package androidx.camera.core.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import appcore.AppInstance;
import appcore.AppSettings;
import bytes.ByteArrays;
import digest.DigestFunction;
import drbg.CtrGenerator;
import drbg.Generator;
import hash.HashGeneratorFactory;
import logging.LogUtils;
import mac.MacFunction;
import math.MathChecks;
import platform.DeviceSupport;
import prng.EntropyInput;
import prng.EntropyInputFactory;
import prng.GeneratorFactory;
import prng.RandomEntropyInputFactory;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.crypto.prng.SP800SecureRandom;

public final class CtrDrbgRandom implements GeneratorFactory {
    /**
     * Holds a byte array, a digest, a camera map, a version name or an Object array, depending on
     * the constructor and on populateVersionInfo.
     */
    public Object key;
    /**
     * Meaning follows the role: requested strength in create, a counter hashed and optionally
     * bumped by derive, a cached 0/1/2 code in isGmsAvailable, or the number of free camera slots
     * in the registry.
     */
    public int reseedCount;
    /**
     * Key size in create, a counter hashed by derive, the maximum number of cameras allowed open
     * in the registry, or k in the comparator constructor.
     */
    public int securityStrength;
    public final Object source;
    public Object state;

    public CtrDrbgRandom(SecureRandom random) {
        this.securityStrength = 256;
        this.reseedCount = 256;
        this.source = random;
        this.state = new RandomEntropyInputFactory(random);
    }

    /**
     * Checks the requested strength against the cipher and key size, draws entropy, derives a seed
     * from entropy, nonce and personalization, then fills a fresh key and value through update and
     * marks the generator as seeded.
     */
    @Override
    public final Generator create(EntropyInput entropyInput) {
        Object sentinel = CtrGenerator.SENTINEL;
        org.bouncycastle.crypto.a cipher = (org.bouncycastle.crypto.a) this.source;
        int keySize = this.securityStrength;
        int strength = this.reseedCount;
        byte[] personalization = (byte[]) this.key;
        byte[] nonce = (byte[]) this.state;
        CtrGenerator generator = new CtrGenerator();
        generator.reseedCounter = 0L;
        generator.isTripleDes = false;
        generator.entropySource = entropyInput;
        generator.engine = cipher;
        generator.keySizeInBits = keySize;
        generator.securityStrength = strength;
        cipher.c();
        // seed length is the key size plus one 128-bit block
        int seedLength = generator.seedLength = 128 + keySize;
        generator.isTripleDes = cipher.a().equals("DESede") || cipher.a().equals("TDEA");
        // Strengths above 256 are rejected before any check that depends on the cipher.
        if (strength > 256) {
            throw new IllegalArgumentException("Requested security strength is not supported by the derivation function");
        }
        // The ternary yields the strength the cipher supports: 112 for a triple-DES name with a
        // 168-bit key, the key size for "AES", and otherwise -1, which fails any positive request.
        // For example AES with keySize 128 and strength 256 gives 128 < 256 and throws.
        if ((!cipher.a().equals("DESede") && !cipher.a().equals("TDEA") || keySize != 168
                ? cipher.a().equals("AES") ? keySize : -1 : 112) < strength) {
            throw new IllegalArgumentException("Requested security strength is not supported by block cipher and key size");
        }
        // The source's declared entropy is checked before anything is drawn from it.
        if (entropyInput.entropySize() < strength) {
            throw new IllegalArgumentException("Not enough entropy for security strength required");
        }
        byte[] entropy = generator.entropySource.getEntropy();
        // (strength + 7) / 8 rounds bits up to bytes, so 256 needs 32 bytes and 112 needs 14.
        if (entropy.length < (generator.securityStrength + 7) / 8) {
            throw new IllegalStateException("Insufficient entropy provided by entropy source");
        }
        // Inputs are joined in the fixed order entropy, nonce, personalization, and the seed is
        // derived to seedLength bits, 384 for a 256-bit key.
        byte[] seed = generator.deriveSeed(seedLength, ByteArrays.concatenate(entropy, nonce, personalization));
        cipher.c();
        // keySize is changed only after seedLength was taken from it. Adding 7 before dividing by
        // 8 rounds up, so 168 bits give 21 key bytes and 256 give 32.
        keySize += 7;
        // The key and a 16-byte value are allocated fresh here and filled through update from the
        // derived seed.
        generator.update(seed, generator.key = new byte[keySize / 8], generator.value = new byte[16]);
        // The counter is set to 1 only after key and value hold seeded material.
        generator.reseedCounter = 1L;
        return generator;
    }

    public static String getDigestName(org.bouncycastle.crypto.f_2 digest) {
        String name = digest.a();
        // Removes only the first '-' unless it is at index 0 or the name starts with "SHA3":
        // "SHA-256" becomes "SHA256", "A-B-C" becomes "AB-C", and "SHA3-256" stays unchanged.
        int indexOf = name.indexOf(45);
        return (indexOf <= 0 || name.startsWith("SHA3")) ? name : CommonUtils.appendSubstring(name, indexOf + 1, new StringBuilder().append(name.substring(0, indexOf)));
    }

    // Hashes the seed, both counters, a 0xFF marker and the second input into the target.
    public final void derive(int offset, byte[] target, boolean incrementCounter) {
        // The target is rejected before anything is fed to the digest, so a short array leaves the
        // digest untouched.
        if (target.length < ((org.bouncycastle.crypto.f_2) this.key).f()) {
            throw new IllegalArgumentException("target length is less than digest size.");
        }
        org.bouncycastle.crypto.f_2 digest = (org.bouncycastle.crypto.f_2) this.key;
        byte[] seed = (byte[]) this.source;
        // Byte layout is fixed: the seed, then securityStrength as four big-endian bytes, then
        // only the low two bytes of reseedCount. With securityStrength 1 and reseedCount 258 the
        // counter bytes are 00 00 00 01 and 01 02.
        digest.c(seed, 0, seed.length);
        ((org.bouncycastle.crypto.f_2) this.key).d((byte) (this.securityStrength >>> 24));
        ((org.bouncycastle.crypto.f_2) this.key).d((byte) (this.securityStrength >>> 16));
        ((org.bouncycastle.crypto.f_2) this.key).d((byte) (this.securityStrength >>> 8));
        ((org.bouncycastle.crypto.f_2) this.key).d((byte) this.securityStrength);
        ((org.bouncycastle.crypto.f_2) this.key).d((byte) (this.reseedCount >>> 8));
        ((org.bouncycastle.crypto.f_2) this.key).d((byte) this.reseedCount);
        ((org.bouncycastle.crypto.f_2) this.key).d((byte) -1);
        org.bouncycastle.crypto.f_2 finalDigest = (org.bouncycastle.crypto.f_2) this.key;
        byte[] info = (byte[]) this.state;
        finalDigest.c(info, 0, info.length);
        ((org.bouncycastle.crypto.f_2) this.key).b(offset, target);
        // Without incrementCounter the counter stays put, so repeated calls feed the digest the
        // same input.
        if (incrementCounter) {
            this.reseedCount++;
        }
    }

    /**
     * Loads lazily under the instance lock. If package info is not found, state stays null and
     * each later call tries again; populateVersionInfo takes the same lock, which Java lets the
     * holder re-enter.
     */
    public final synchronized String getVersionCode() {
        if ((String) this.state == null) {
            populateVersionInfo();
        }
        return (String) this.state;
    }

    /**
     * Prefers senderId. Otherwise it returns applicationId unless that starts with "1:", in which
     * case it returns the second colon-separated part. A null applicationId throws at startsWith.
     */
    public static String getVersionName(AppInstance app) {
        app.ensureActive();
        AppSettings settings = app.options;
        String senderId = settings.senderId;
        if (senderId != null) {
            return senderId;
        }
        app.ensureActive();
        String appId = settings.applicationId;
        if (!appId.startsWith("1:")) {
            return appId;
        }
        // split drops trailing empty parts, so "1:" gives only ["1"] and returns null, "1::x"
        // yields an empty segment and returns null, and "1:42:x" returns "42".
        String[] parts = appId.split(":");
        if (parts.length < 2) {
            return null;
        }
        String segment = parts[1];
        if (segment.isEmpty()) {
            return null;
        }
        return segment;
    }

    /**
     * The source SecureRandom is combined with an entropy input that the state factory makes for
     * reseedCount. A new instance built from mac, nonce, this key and securityStrength serves as
     * the generator factory, and prediction resistance is off.
     */
    public final SP800SecureRandom buildHMac(MacFunction mac, byte[] nonce) {
        return new SP800SecureRandom((SecureRandom) this.source, ((EntropyInputFactory) this.state).get(this.reseedCount),
                new CtrDrbgRandom(mac, nonce, (byte[]) this.key, this.securityStrength), false);
    }

    /**
     * Same wiring as buildHMac, but with a digest-based generator factory and the caller's
     * prediction-resistance flag.
     */
    public final SP800SecureRandom buildHash(DigestFunction digest, byte[] nonce, boolean predictionResistant) {
        return new SP800SecureRandom((SecureRandom) this.source, ((EntropyInputFactory) this.state).get(this.reseedCount),
                new HashGeneratorFactory(digest, nonce, (byte[]) this.key, this.securityStrength, 7), predictionResistant);
    }

    @Override
    public final String getAlgorithm() {
        // The cipher's a() text sits between the prefix and securityStrength, with no separator
        // before the number.
        return "CTR-DRBG-" + ((org.bouncycastle.crypto.a) this.source).a() + this.securityStrength;
    }

    public final PackageInfo getPackageInfo(String packageName) {
        try {
            // Flags 0 request no extra package details; an unknown package is logged and yields
            // null instead of throwing.
            return ((Context) this.source).getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("FirebaseMessaging", "Failed to find package " + e);
            return null;
        }
    }

    /**
     * Caches the outcome in reseedCount: 0 means not yet probed, 1 means a registration service
     * was found or chosen, and 2 means a token broadcast receiver was found or chosen. Probing
     * happens only while the code is 0.
     */
    public final boolean isGmsAvailable() {
        int current;
        boolean available;
        // The probe runs under the instance lock, so concurrent first callers do not probe twice
        // or overwrite each other's code.
        synchronized (this) {
            current = this.reseedCount;
            available = true;
            if (current == 0) {
                PackageManager packageManager = ((Context) this.source).getPackageManager();
                // -1 is PackageManager.PERMISSION_DENIED. This early return caches nothing, so the
                // next call probes again.
                if (packageManager.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms")
                        == -1) {
                    Log.e("FirebaseMessaging", "Google Play services missing or without correct permission.");
                    return false;
                }
                // The service lookup is skipped on devices that use broadcast; they go straight to
                // the receiver lookup.
                if (!DeviceSupport.usesBroadcast()) {
                    Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
                    intent.setPackage("com.google.android.gms");
                    List<ResolveInfo> list = packageManager.queryIntentServices(intent, 0);
                    if (list != null && list.size() > 0) {
                        this.reseedCount = 1;
                        return available;
                    }
                }
                Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
                intent.setPackage("com.google.android.gms");
                List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 0);
                if (list != null && list.size() > 0) {
                    this.reseedCount = 2;
                    return available;
                }
                // When neither lookup finds anything, a code is still chosen from the platform
                // mode. reseedCount then becomes nonzero and every later call returns true without
                // probing.
                Log.w("FirebaseMessaging", "Failed to resolve IID implementation package, falling back");
                if (DeviceSupport.usesBroadcast()) {
                    this.reseedCount = 2;
                } else {
                    this.reseedCount = 1;
                }
                current = this.reseedCount;
            }
        }
        if (current != 0) {
            return available;
        }
        return false;
    }

    /**
     * Flags 0 are enough for versionCode and versionName. When info is null both fields keep their
     * old values.
     */
    public final synchronized void populateVersionInfo() {
        PackageInfo info = getPackageInfo(((Context) this.source).getPackageName());
        if (info != null) {
            this.state = Integer.toString(info.versionCode);
            this.key = info.versionName;
        }
    }

    /**
     * Counts entries whose state holds a camera slot and stores max(allowed - open, 0) as the free
     * slots. With 1 allowed, two open cameras still give 0, not -1. The log buffer and counter are
     * written without locking here, so callers hold the registry lock, as tryOpenCamera does.
     */
    public final void recalculateAvailableCameras() {
        boolean debug = LogUtils.isDebugEnabled("CameraStateRegistry");
        Object log = this.source;
        if (debug) {
            StringBuilder builder = (StringBuilder) log;
            // The shared log buffer is cleared first so text from an earlier call does not leak
            // into this report.
            builder.setLength(0);
            builder.append("Recalculating open cameras:\n")
                    .append(String.format(Locale.US, "%-45s%-22s\n", "Camera", "State"))
                    .append("-------------------------------------------------------------------\n");
        }
        int openCount = 0;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.key).entrySet()) {
            if (LogUtils.isDebugEnabled("CameraStateRegistry")) {
                String stateName = ((CameraStateEntry) entry.getValue()).state != null
                        ? ((CameraStateEntry) entry.getValue()).state.toString() : "UNKNOWN";
                ((StringBuilder) log)
                        .append(String.format(Locale.US, "%-45s%-22s\n",
                        ((androidx.camera.core.i_2) entry.getKey()).toString(), stateName));
            }
            // A null state counts as not holding a slot, matching the "UNKNOWN" label in the log.
            CameraInternal$State cameraState = ((CameraStateEntry) entry.getValue()).state;
            if (cameraState != null && cameraState.holdsCameraSlot()) {
                openCount++;
            }
        }
        if (LogUtils.isDebugEnabled("CameraStateRegistry")) {
            LogUtils.debug("CameraStateRegistry",
                    ((StringBuilder) log).append("-------------------------------------------------------------------\n")
                    .append(String.format(Locale.US, "Open count: %d (Max allowed: %d)", Integer.valueOf(openCount),
                    Integer.valueOf(this.securityStrength))).toString());
        }
        this.reseedCount = Math.max(this.securityStrength - openCount, 0);
    }

    /**
     * Under the registry lock, a camera may open while free slots remain. When none remain, it
     * succeeds only if its current state already holds a slot. For example, with 1 allowed and
     * camera A open, a new camera B fails while A reopening succeeds.
     */
    public final boolean tryOpenCamera(androidx.camera.core.i_2 camera) {
        boolean opened;
        synchronized (this.state) {
            CameraStateEntry entry = (CameraStateEntry) ((Map) this.key).get(camera);
            com.bumptech.glide.d_2.f(entry, "Camera must first be registered with registerCamera()");
            if (LogUtils.isDebugEnabled("CameraStateRegistry")) {
                ((StringBuilder) this.source).setLength(0);
                StringBuilder log = (StringBuilder) this.source;
                Locale locale = Locale.US;
                Object[] args = new Object[4];
                args[0] = camera;
                args[1] = this.reseedCount;
                CameraInternal$State previous = entry.state;
                args[2] = previous != null && previous.holdsCameraSlot();
                args[3] = entry.state;
                log.append(String.format(locale,
                        "tryOpenCamera(%s) [Available Cameras: %d, Already Open: %b (Previous state: %s)]", args));
            }
            if (this.reseedCount <= 0) {
                CameraInternal$State current = entry.state;
                // A failed attempt leaves the entry's state unchanged.
                if (current == null || !current.holdsCameraSlot()) {
                    opened = false;
                } else {
                    entry.state = CameraInternal$State.OPENING;
                    opened = true;
                }
            } else {
                entry.state = CameraInternal$State.OPENING;
                opened = true;
            }
            if (LogUtils.isDebugEnabled("CameraStateRegistry")) {
                ((StringBuilder) this.source).append(String.format(Locale.US, " --> %s", opened ? "SUCCESS" : "FAIL"));
                LogUtils.debug("CameraStateRegistry", ((StringBuilder) this.source).toString());
            }
            // Free slots are recounted only on success, since a failure changed no state.
            if (opened) {
                recalculateAvailableCameras();
            }
        }
        return opened;
    }

    /**
     * Builds the generator factory passed by buildHMac: securityStrength is fixed at 256 and
     * reseedCount takes the caller's strength.
     */
    public CtrDrbgRandom(MacFunction mac, byte[] nonce, byte[] personalization, int strength) {
        this.source = mac;
        this.securityStrength = 256;
        this.state = nonce;
        this.key = personalization;
        this.reseedCount = strength;
    }

    /**
     * Stores only the entropy factory, with both counters at 256.
     */
    public CtrDrbgRandom(EntropyInputFactory entropyFactory) {
        this.securityStrength = 256;
        this.reseedCount = 256;
        this.source = null;
        this.state = entropyFactory;
    }

    /**
     * Both counters keep Java's default 0, so the first derive hashes zero counter bytes.
     */
    public CtrDrbgRandom(byte[] seed, byte[] info, org.bouncycastle.crypto.g_2 digest) {
        this.source = seed;
        this.state = info;
        this.key = digest;
    }

    /**
     * Sets up the camera registry: a reusable log buffer, a separate lock object, a map from
     * camera to CameraStateEntry, at most one open camera, and one free slot to start.
     */
    public CtrDrbgRandom() {
        this.source = new StringBuilder();
        this.state = new Object();
        this.key = new HashMap<>();
        this.securityStrength = 1;
        synchronized ("mLock") {
            this.reseedCount = this.securityStrength;
        }
    }

    /**
     * reseedCount 0 marks the probe as not yet run.
     */
    public CtrDrbgRandom(Context context) {
        this.reseedCount = 0;
        this.source = context;
    }

    /**
     * The conditions passed below require 0 <= count <= 1073741823, so the doubled size fits an
     * int; count 1073741823 gives an array of 2147483646 slots.
     */
    public CtrDrbgRandom(int count, Comparator comparator) {
        com.google.common.base.a0_2.m(comparator, "comparator");
        this.source = comparator;
        this.securityStrength = count;
        com.google.common.base.a0_2.e(count, "k (%s) must be >= 0", count >= 0);
        com.google.common.base.a0_2.e(count, "k (%s) must be <= Integer.MAX_VALUE / 2", count <= 1073741823);
        long product = (long) count * 2;
        int size = (int) product;
        // The long product is compared with its int cast, which differ only if doubling
        // overflowed.
        MathChecks.checkNoOverflow(count, 2, "checkedMultiply", product == size);
        this.key = new Object[size];
        this.reseedCount = 0;
        this.state = null;
    }
}
