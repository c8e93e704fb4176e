/*
 * Rebuilds one of 30 location, activity, sleep, geofencing and U2F classes from a Parcel, choosing
 * the class by the integer fixed at construction. Type 0 reads a single int. Every other branch of
 * createFromParcel first gets an end bound from e0_2.R. It then loops reading header ints and uses
 * the low 16 bits of each header as a field number, storing each value in a local that starts at a
 * default. When the parcel position reaches the bound, it passes that bound to e0_2.o and calls
 * the target constructor. newArray switches on the same integer to make a typed array, so both
 * switches must map each number to the same class.
 */
package app.parcel;

import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzac;
import com.google.android.gms.location.zzaj;
import com.google.android.gms.location.zzb;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.e0_2;

import app.util7.AppUtils;

/**
 * The type number picks one of 30 target classes. Values 0 through 28 each have their own branch,
 * and every other value, negative ones included, takes the default branch in both methods.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Final, so it is set once by the constructor. Every createFromParcel and newArray call reads
     * it, and no code writes it afterwards.
     */
    public final int type;

    /**
     * No range check is made here. A value outside 0 to 28 is accepted and later handled as the
     * default LocationSettingsRequest type by both switches.
     */
    public TypedParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Returns one new object per call, typed only as Object, so the caller must cast it to the
     * class that matches type. The parcel is read from its current position, and each branch reads
     * forward from there.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Scratch int shared by case 1 and case 24 for their field 2. It starts at 0, and since a
        // call runs exactly one case, neither branch ever sees a value left by the other.
        int i = 0;
        switch (this.type) {
            case 0:
                // Unlike every other branch, type 0 reads one bare int, with no header, no end
                // bound and no field loop, and hands it to ErrorCode.toErrorCode.
                return ErrorCode.toErrorCode(parcel.readInt());
            case 1: {
                // end bounds this object's data: the loop below keeps reading headers until
                // dataPosition reaches it, and the same value is passed to e0_2.o once the loop
                // finishes. Every branch except type 0 follows this pattern.
                int end = e0_2.R(parcel);
                String message = null;
                // Fields can arrive in any order. A field that appears twice overwrites the
                // earlier value, and a field that never appears leaves its local at the default
                // set above.
                while (parcel.dataPosition() < end) {
                    // The whole header int is passed to the e0_2 reader calls, while only its low
                    // bits choose which local receives the value.
                    int readInt = parcel.readInt();
                    // Casting to char keeps the low 16 bits. For example, a header of 0x00040003
                    // gives 3 and selects message, while 0x00040002 gives 2 and selects the shared
                    // i.
                    char field = (char) readInt;
                    if (field == 2) {
                        // Field 2 lands in the method-level i, which stays 0 if the parcel never
                        // carries it.
                        i = e0_2.G(parcel, readInt);
                    } else if (field != 3) {
                        // Any field number other than 2 and 3 goes to e0_2.M with its header
                        // instead of being stored.
                        e0_2.M(parcel, readInt);
                    } else {
                        message = e0_2.h(parcel, readInt);
                    }
                }
                // Runs only after the loop has ended, with the same end bound that limited it;
                // every branch below repeats this call before constructing its result.
                e0_2.o(parcel, end);
                // A parcel carrying neither field yields ErrorResponseData(0, null).
                return new ErrorResponseData(i, message);
            }
            case 2: {
                int end = e0_2.R(parcel);
                int version = 0;
                byte[] keyData = null;
                String protocol = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = e0_2.G(parcel, readInt);
                    } else if (field == 2) {
                        keyData = e0_2.d(parcel, readInt);
                    } else if (field == 3) {
                        protocol = e0_2.h(parcel, readInt);
                    } else if (field != 4) {
                        e0_2.M(parcel, readInt);
                    } else {
                        // Field 4 is read as a list through Transport.CREATOR. If the field is
                        // absent, transports stays null rather than becoming an empty list.
                        transports = e0_2.l(parcel, readInt, Transport.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                // All four locals start at 0 or null. A parcel holding only field 2, for instance,
                // produces KeyHandle(0, keyData, null, null).
                return new KeyHandle(version, keyData, protocol, transports);
            }
            case 3: {
                int end = e0_2.R(parcel);
                int version = 0;
                String appId = null;
                byte[] challenge = null;
                String protocol = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = e0_2.G(parcel, readInt);
                    } else if (field == 2) {
                        // Field 2 is the protocol string and field 4 the appId. Both use the same
                        // string reader, so exchanging these two branches would silently swap the
                        // values without any error.
                        protocol = e0_2.h(parcel, readInt);
                    } else if (field == 3) {
                        challenge = e0_2.d(parcel, readInt);
                    } else if (field != 4) {
                        e0_2.M(parcel, readInt);
                    } else {
                        appId = e0_2.h(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // The constructor takes protocol before appId and the challenge last, so the
                // arguments come from fields 1, 2, 4, 3 in that order.
                return new RegisterRequest(version, protocol, appId, challenge);
            }
            case 4: {
                int end = e0_2.R(parcel);
                Integer requestId = null;
                ChannelIdValue channelIdValue = null;
                String displayHint = null;
                Uri appId = null;
                ArrayList registeredKeys = null;
                ArrayList registerRequests = null;
                Double timeout = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Switches on the low 16 bits of the header. Labels 2 to 8 are the field
                    // numbers, and field 1 or any number above 8 falls to default.
                    switch ((char) readInt) {
                        case 2:
                            // requestId and timeout are boxed, so a missing field 2 or 3 leaves
                            // null rather than 0 or 0.0.
                            requestId = e0_2.H(parcel, readInt);
                            break;
                        case 3:
                            timeout = e0_2.C(parcel, readInt);
                            break;
                        case 4:
                            // Nested objects are decoded through their own class's CREATOR and
                            // then cast to the expected type.
                            appId = (Uri) e0_2.g(parcel, readInt, Uri.CREATOR);
                            break;
                        case 5:
                            // Field 5 here holds a list of RegisterRequest entries; case 7 uses
                            // the same number for a byte array instead.
                            registerRequests = e0_2.l(parcel, readInt, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = e0_2.l(parcel, readInt, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) e0_2.g(parcel, readInt, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            displayHint = e0_2.h(parcel, readInt);
                            break;
                        default:
                            e0_2.M(parcel, readInt);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow field order 2 through 8, with registerRequests passed before
                // registeredKeys.
                return new RegisterRequestParams(requestId, timeout, appId, registerRequests, registeredKeys, channelIdValue, displayHint);
            }
            case 5: {
                int end = e0_2.R(parcel);
                String clientData = null;
                String protocol = null;
                byte[] registerData = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 2) {
                        registerData = e0_2.d(parcel, readInt);
                    } else if (field == 3) {
                        protocol = e0_2.h(parcel, readInt);
                    } else if (field != 4) {
                        e0_2.M(parcel, readInt);
                    } else {
                        // Field 4 is clientData; fields 2 and 3 hold the register bytes and the
                        // protocol string.
                        clientData = e0_2.h(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Field 4 (clientData) is passed second and field 2 (registerData) last, so the
                // argument order is fields 3, 4, 2.
                return new RegisterResponseData(protocol, clientData, registerData);
            }
            case 6: {
                int end = e0_2.R(parcel);
                KeyHandle keyHandle = null;
                String appId = null;
                String challenge = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 2) {
                        // Field 2 holds a nested KeyHandle decoded through KeyHandle.CREATOR; case
                        // 2 shows how this class builds a KeyHandle from fields 1 to 4.
                        keyHandle = (KeyHandle) e0_2.g(parcel, readInt, KeyHandle.CREATOR);
                    } else if (field == 3) {
                        challenge = e0_2.h(parcel, readInt);
                    } else if (field != 4) {
                        e0_2.M(parcel, readInt);
                    } else {
                        appId = e0_2.h(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow fields 2, 3, 4 as keyHandle, challenge, appId. Any missing
                // field passes null.
                return new RegisteredKey(keyHandle, challenge, appId);
            }
            case 7: {
                int end = e0_2.R(parcel);
                Integer requestId = null;
                ChannelIdValue channelIdValue = null;
                String displayHint = null;
                Uri appId = null;
                ArrayList registeredKeys = null;
                Double timeout = null;
                byte[] challenge = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            requestId = e0_2.H(parcel, readInt);
                            break;
                        case 3:
                            timeout = e0_2.C(parcel, readInt);
                            break;
                        case 4:
                            appId = (Uri) e0_2.g(parcel, readInt, Uri.CREATOR);
                            break;
                        case 5:
                            // Differs from case 4 only at field 5, which here is a byte array
                            // challenge. The other field numbers carry the same kinds of values as
                            // in case 4.
                            challenge = e0_2.d(parcel, readInt);
                            break;
                        case 6:
                            registeredKeys = e0_2.l(parcel, readInt, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) e0_2.g(parcel, readInt, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            displayHint = e0_2.h(parcel, readInt);
                            break;
                        default:
                            e0_2.M(parcel, readInt);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow field order 2 through 8; a missing boxed field passes null, as
                // in case 4.
                return new SignRequestParams(requestId, timeout, appId, challenge, registeredKeys, channelIdValue, displayHint);
            }
            case 8: {
                int end = e0_2.R(parcel);
                byte[] keyHandleData = null;
                byte[] signatureData = null;
                String clientData = null;
                byte[] applicationData = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 2) {
                        keyHandleData = e0_2.d(parcel, readInt);
                    } else if (field == 3) {
                        clientData = e0_2.h(parcel, readInt);
                    } else if (field == 4) {
                        signatureData = e0_2.d(parcel, readInt);
                    } else if (field != 5) {
                        e0_2.M(parcel, readInt);
                    } else {
                        // Field 5 fills applicationData, which stays null when the parcel omits
                        // it.
                        applicationData = e0_2.d(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Both byte arrays from fields 2 and 4 come before the clientData string from
                // field 3, so the order is fields 2, 4, 3, 5.
                return new SignResponseData(keyHandleData, signatureData, clientData, applicationData);
            }
            case 9: {
                int end = e0_2.R(parcel);
                Status status = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        status = (Status) e0_2.g(parcel, readInt, Status.CREATOR);
                    } else if (field != 2) {
                        e0_2.M(parcel, readInt);
                    } else {
                        // Both nested objects default to null. A parcel without field 1 therefore
                        // yields a result whose status argument is null.
                        locationSettingsStates = (LocationSettingsStates) e0_2.g(parcel, readInt, LocationSettingsStates.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new LocationSettingsResult(status, locationSettingsStates);
            }
            case 10: {
                int end = e0_2.R(parcel);
                boolean gpsUsable = false;
                boolean networkLocationUsable = false;
                boolean bleUsable = false;
                boolean gpsPresent = false;
                boolean networkLocationPresent = false;
                boolean blePresent = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Six boolean fields, numbered 1 to 6, map one to one onto the constructor
                    // arguments in the same order, and each stays false when absent.
                    switch ((char) readInt) {
                        case 1:
                            gpsUsable = e0_2.y(parcel, readInt);
                            break;
                        case 2:
                            networkLocationUsable = e0_2.y(parcel, readInt);
                            break;
                        case 3:
                            bleUsable = e0_2.y(parcel, readInt);
                            break;
                        case 4:
                            gpsPresent = e0_2.y(parcel, readInt);
                            break;
                        case 5:
                            networkLocationPresent = e0_2.y(parcel, readInt);
                            break;
                        case 6:
                            blePresent = e0_2.y(parcel, readInt);
                            break;
                        default:
                            e0_2.M(parcel, readInt);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new LocationSettingsStates(gpsUsable, networkLocationUsable, bleUsable, gpsPresent, networkLocationPresent, blePresent);
            }
            case 11: {
                int end = e0_2.R(parcel);
                // Defaults differ from zero here. Both timestamps start at -1 and both status ints
                // at 1, and these are exactly what the constructor receives for any missing field.
                long secondTimestamp = -1;
                int firstStatus = 1;
                int secondStatus = 1;
                long firstTimestamp = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    // The test is inverted: field 1 is handled in the outer else, while fields 2,
                    // 3 and 4 and unknown numbers go through the inner chain.
                    if (field != 1) {
                        if (field == 2) {
                            secondStatus = e0_2.G(parcel, readInt);
                        } else if (field == 3) {
                            firstTimestamp = e0_2.I(parcel, readInt);
                        } else if (field != 4) {
                            e0_2.M(parcel, readInt);
                        } else {
                            secondTimestamp = e0_2.I(parcel, readInt);
                        }
                    } else {
                        firstStatus = e0_2.G(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow fields 1, 2, 3, 4.
                return new zzac(firstStatus, secondStatus, firstTimestamp, secondTimestamp);
            }
            case 12: {
                int end = e0_2.R(parcel);
                boolean trusted = false;
                int nightness = 0;
                int lightDiff = 0;
                int noise = 0;
                int light = 0;
                int motion = 0;
                int confidence = 0;
                int timestamp = 0;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Fields 1 to 7 and 9 are ints, and field 8 is the only boolean in this
                    // branch.
                    switch ((char) readInt) {
                        case 1:
                            timestamp = e0_2.G(parcel, readInt);
                            break;
                        case 2:
                            confidence = e0_2.G(parcel, readInt);
                            break;
                        case 3:
                            motion = e0_2.G(parcel, readInt);
                            break;
                        case 4:
                            light = e0_2.G(parcel, readInt);
                            break;
                        case 5:
                            noise = e0_2.G(parcel, readInt);
                            break;
                        case 6:
                            lightDiff = e0_2.G(parcel, readInt);
                            break;
                        case 7:
                            nightness = e0_2.G(parcel, readInt);
                            break;
                        case 8:
                            trusted = e0_2.y(parcel, readInt);
                            break;
                        case 9:
                            version = e0_2.G(parcel, readInt);
                            break;
                        default:
                            e0_2.M(parcel, readInt);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // Field 9 (version) is passed before field 8 (trusted), so the constructor order
                // is fields 1 to 7, then 9, then 8.
                return new SleepClassifyEvent(timestamp, confidence, motion, light, noise, lightDiff, nightness, version, trusted);
            }
            case 13: {
                int end = e0_2.R(parcel);
                long startMillis = 0;
                long endMillis = 0;
                int status = 0;
                int missingCount = 0;
                int eventCount = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        startMillis = e0_2.I(parcel, readInt);
                    } else if (field == 2) {
                        endMillis = e0_2.I(parcel, readInt);
                    } else if (field == 3) {
                        status = e0_2.G(parcel, readInt);
                    } else if (field == 4) {
                        missingCount = e0_2.G(parcel, readInt);
                    } else if (field != 5) {
                        e0_2.M(parcel, readInt);
                    } else {
                        eventCount = e0_2.G(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // endMillis, read from field 2, is passed last, so the argument order is fields 1,
                // 3, 4, 5, 2.
                return new SleepSegmentEvent(startMillis, status, missingCount, eventCount, endMillis);
            }
            case 14: {
                int end = e0_2.R(parcel);
                int requestType = 0;
                ArrayList preferences = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        // Field 1 is a list decoded through zzaj.CREATOR; case 15 builds a zzaj
                        // from fields 1 to 4.
                        preferences = e0_2.l(parcel, readInt, zzaj.CREATOR);
                    } else if (field != 2) {
                        e0_2.M(parcel, readInt);
                    } else {
                        requestType = e0_2.G(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // The list comes first and requestType second. With no field 1 the list argument
                // is null, and with no field 2 the type is 0.
                return new SleepSegmentRequest(preferences, requestType);
            }
            case 15: {
                int end = e0_2.R(parcel);
                int option = 0;
                int endValue = 0;
                int startValue = 0;
                int kind = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        kind = e0_2.G(parcel, readInt);
                    } else if (field == 2) {
                        startValue = e0_2.G(parcel, readInt);
                    } else if (field == 3) {
                        endValue = e0_2.G(parcel, readInt);
                    } else if (field != 4) {
                        e0_2.M(parcel, readInt);
                    } else {
                        option = e0_2.G(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow fields 1 to 4, and all four ints default to 0.
                return new zzaj(kind, startValue, endValue, option);
            }
            case 16: {
                int end = e0_2.R(parcel);
                long intervalMillis = 0;
                long maxReportLatency = 0;
                String contextTag = null;
                String accountName = null;
                int[] activityTypes = null;
                String tag = null;
                WorkSource workSource = null;
                boolean triggerUpdate = false;
                boolean requestSensorData = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            intervalMillis = e0_2.I(parcel, readInt);
                            break;
                        case 2:
                            triggerUpdate = e0_2.y(parcel, readInt);
                            break;
                        case 3:
                            workSource = (WorkSource) e0_2.g(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 4:
                            tag = e0_2.h(parcel, readInt);
                            break;
                        case 5:
                            // Field 5 is the only int array read anywhere in this method, obtained
                            // through e0_2.f.
                            activityTypes = e0_2.f(parcel, readInt);
                            break;
                        case 6:
                            requestSensorData = e0_2.y(parcel, readInt);
                            break;
                        case 7:
                            accountName = e0_2.h(parcel, readInt);
                            break;
                        case 8:
                            maxReportLatency = e0_2.I(parcel, readInt);
                            break;
                        // '\t' is char 9, so this label is field 9, contextTag.
                        case '\t':
                            contextTag = e0_2.h(parcel, readInt);
                            break;
                        default:
                            e0_2.M(parcel, readInt);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow fields 1 to 9 in order. workSource stays null when field 3 is
                // absent, unlike cases 22 and 27, which start from a new WorkSource.
                return new zzb(intervalMillis, triggerUpdate, workSource, tag, activityTypes, requestSensorData, accountName, maxReportLatency, contextTag);
            }
            case 17: {
                int end = e0_2.R(parcel);
                int detectorInfo = 0;
                long timeMillis = 0;
                long elapsedRealtimeMillis = 0;
                Bundle extras = null;
                ArrayList activities = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        activities = e0_2.l(parcel, readInt, DetectedActivity.CREATOR);
                    } else if (field == 2) {
                        timeMillis = e0_2.I(parcel, readInt);
                    } else if (field == 3) {
                        elapsedRealtimeMillis = e0_2.I(parcel, readInt);
                    } else if (field == 4) {
                        detectorInfo = e0_2.G(parcel, readInt);
                    } else if (field != 5) {
                        e0_2.M(parcel, readInt);
                    } else {
                        // Field 5 is read as a Bundle through e0_2.c; case 21 reads its field 2
                        // the same way.
                        extras = e0_2.c(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Built with the no-argument constructor and filled member by member after the two
                // checks below, rather than through a constructor taking the values.
                ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
                boolean hasActivities = activities != null && activities.size() > 0;
                // Both checks use the decoded locals. A null or empty activity list makes the
                // first condition false, and because both times default to 0, a parcel missing
                // field 2 or 3 makes the second condition false.
                AppUtils.checkArgumentWithMessage(hasActivities, "Must have at least 1 detected activity");
                AppUtils.checkArgumentWithMessage(timeMillis > 0 && elapsedRealtimeMillis > 0, "Must set times");
                // Members a to e receive fields 1 to 5 in order: activities, timeMillis,
                // elapsedRealtimeMillis, detectorInfo, extras.
                activityRecognitionResult.a = activities;
                activityRecognitionResult.b = timeMillis;
                activityRecognitionResult.c = elapsedRealtimeMillis;
                activityRecognitionResult.d = detectorInfo;
                activityRecognitionResult.e = extras;
                return activityRecognitionResult;
            }
            case 18: {
                int end = e0_2.R(parcel);
                int transitionType = 0;
                int activityType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        activityType = e0_2.G(parcel, readInt);
                    } else if (field != 2) {
                        e0_2.M(parcel, readInt);
                    } else {
                        transitionType = e0_2.G(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Field 1 becomes the first argument and field 2 the second, and both default to
                // 0.
                return new ActivityTransition(activityType, transitionType);
            }
            case 19: {
                int end = e0_2.R(parcel);
                long elapsedNanos = 0;
                int activityType = 0;
                int transitionType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        activityType = e0_2.G(parcel, readInt);
                    } else if (field == 2) {
                        transitionType = e0_2.G(parcel, readInt);
                    } else if (field != 3) {
                        e0_2.M(parcel, readInt);
                    } else {
                        elapsedNanos = e0_2.I(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow fields 1, 2, 3. elapsedNanos is the only long and defaults to
                // 0.
                return new ActivityTransitionEvent(activityType, transitionType, elapsedNanos);
            }
            case 20: {
                int end = e0_2.R(parcel);
                String contextTag = null;
                ArrayList clients = null;
                String tag = null;
                ArrayList transitions = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        transitions = e0_2.l(parcel, readInt, ActivityTransition.CREATOR);
                    } else if (field == 2) {
                        tag = e0_2.h(parcel, readInt);
                    } else if (field == 3) {
                        // Field 3 is a list decoded through ClientIdentity.CREATOR; it stays null
                        // when absent.
                        clients = e0_2.l(parcel, readInt, ClientIdentity.CREATOR);
                    } else if (field != 4) {
                        e0_2.M(parcel, readInt);
                    } else {
                        contextTag = e0_2.h(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // The constructor takes transitions, clients, tag, contextTag, so the fields are
                // passed in the order 1, 3, 2, 4.
                return new ActivityTransitionRequest(transitions, clients, tag, contextTag);
            }
            case 21: {
                int end = e0_2.R(parcel);
                Bundle extras = null;
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        events = e0_2.l(parcel, readInt, ActivityTransitionEvent.CREATOR);
                    } else if (field != 2) {
                        e0_2.M(parcel, readInt);
                    } else {
                        extras = e0_2.c(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow fields 1 and 2. Either may be null when the parcel omits it.
                return new ActivityTransitionResult(events, extras);
            }
            case 22: {
                // A fresh WorkSource is made before reading, so the constructor gets one even when
                // field 6 is absent; field 6 replaces it when present.
                WorkSource workSource = new WorkSource();
                int end = e0_2.R(parcel);
                // These starting values reach the constructor whenever their fields are missing:
                // Long.MAX_VALUE for fields 1 and 4, 102 for field 3, and 0 or false for the rest.
                long maxAgeMillis = Long.MAX_VALUE;
                long durationMillis = Long.MAX_VALUE;
                String moduleId = null;
                zzd clientInfo = null;
                boolean bypass = false;
                int throttle = 0;
                int priority = 102;
                int granularity = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            maxAgeMillis = e0_2.I(parcel, readInt);
                            break;
                        case 2:
                            granularity = e0_2.G(parcel, readInt);
                            break;
                        case 3:
                            priority = e0_2.G(parcel, readInt);
                            break;
                        case 4:
                            durationMillis = e0_2.I(parcel, readInt);
                            break;
                        case 5:
                            bypass = e0_2.y(parcel, readInt);
                            break;
                        case 6:
                            workSource = (WorkSource) e0_2.g(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 7:
                            throttle = e0_2.G(parcel, readInt);
                            break;
                        // '\b' is char 8 and '\t' is char 9, so these two labels are fields 8 and
                        // 9.
                        case '\b':
                            moduleId = e0_2.h(parcel, readInt);
                            break;
                        case '\t':
                            clientInfo = (zzd) e0_2.g(parcel, readInt, zzd.CREATOR);
                            break;
                        default:
                            e0_2.M(parcel, readInt);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // workSource, field 6, is moved after moduleId, so the argument order is fields 1,
                // 2, 3, 4, 5, 7, 8, 6, 9.
                return new CurrentLocationRequest(maxAgeMillis, granularity, priority, durationMillis, bypass, throttle, moduleId, workSource, clientInfo);
            }
            case 23: {
                int end = e0_2.R(parcel);
                int confidence = 0;
                int activityType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        activityType = e0_2.G(parcel, readInt);
                    } else if (field != 2) {
                        e0_2.M(parcel, readInt);
                    } else {
                        confidence = e0_2.G(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Like case 17 this builds an empty object and fills its members directly, but no
                // checks run first, so a missing field simply leaves 0.
                DetectedActivity detectedActivity = new DetectedActivity();
                // Field 1 goes to member a and field 2 to member b.
                detectedActivity.a = activityType;
                detectedActivity.b = confidence;
                return detectedActivity;
            }
            case 24: {
                int end = e0_2.R(parcel);
                // tag is the only string local in this method that starts non-null. An absent
                // field 3 therefore passes "" rather than null.
                String tag = "";
                String contextTag = null;
                ArrayList geofences = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        geofences = e0_2.l(parcel, readInt, zzdh.CREATOR);
                    } else if (field == 2) {
                        // Field 2 reuses the method-level i, which starts at 0.
                        i = e0_2.G(parcel, readInt);
                    } else if (field == 3) {
                        tag = e0_2.h(parcel, readInt);
                    } else if (field != 4) {
                        e0_2.M(parcel, readInt);
                    } else {
                        contextTag = e0_2.h(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow fields 1, 2, 3, 4; geofences is null when field 1 is absent.
                return new GeofencingRequest(geofences, i, tag, contextTag);
            }
            case 25: {
                int end = e0_2.R(parcel);
                boolean bypass = false;
                String moduleId = null;
                zzd clientInfo = null;
                int granularity = 0;
                // maxAgeMillis defaults to Long.MAX_VALUE, the same starting value as in case 22.
                long maxAgeMillis = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        maxAgeMillis = e0_2.I(parcel, readInt);
                    } else if (field == 2) {
                        granularity = e0_2.G(parcel, readInt);
                    } else if (field == 3) {
                        bypass = e0_2.y(parcel, readInt);
                    } else if (field == 4) {
                        moduleId = e0_2.h(parcel, readInt);
                    } else if (field != 5) {
                        e0_2.M(parcel, readInt);
                    } else {
                        clientInfo = (zzd) e0_2.g(parcel, readInt, zzd.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow fields 1 to 5 in order.
                return new LastLocationRequest(maxAgeMillis, granularity, bypass, moduleId, clientInfo);
            }
            case 26: {
                int end = e0_2.R(parcel);
                long timestamp = 0;
                // availability starts at 1000 and both status ints at 1. These are the values the
                // constructor receives whenever fields 4, 1 or 2 are missing.
                int availability = 1000;
                int firstStatus = 1;
                int secondStatus = 1;
                zzac[] statuses = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstStatus = e0_2.G(parcel, readInt);
                            break;
                        case 2:
                            secondStatus = e0_2.G(parcel, readInt);
                            break;
                        case 3:
                            timestamp = e0_2.I(parcel, readInt);
                            break;
                        case 4:
                            availability = e0_2.G(parcel, readInt);
                            break;
                        case 5:
                            // Field 5 is read as an array rather than a list, through e0_2.k and
                            // zzac.CREATOR. The cast to zzac[] throws ClassCastException if
                            // another array type comes back.
                            statuses = (zzac[]) e0_2.k(parcel, readInt, zzac.CREATOR);
                            break;
                        case 6:
                            // read and discarded
                            e0_2.y(parcel, readInt);
                            break;
                        default:
                            e0_2.M(parcel, readInt);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // availability (field 4) is passed first, so the order is fields 4, 1, 2, 3, 5;
                // field 6 never reaches the constructor.
                return new LocationAvailability(availability, firstStatus, secondStatus, timestamp, statuses);
            }
            case 27: {
                // As in case 22, a new WorkSource is the starting value, and field 16 may replace
                // it.
                WorkSource workSource = new WorkSource();
                int end = e0_2.R(parcel);
                // Each starting value here is what the constructor gets when its field is missing.
                // For example, a parcel holding only field 1 yields intervalMillis 3600000 and
                // minUpdateIntervalMillis 600000.
                long expireAtMillis = -1;
                long intervalMillis = 3600000;
                long minUpdateIntervalMillis = 600000;
                long maxUpdateDelayMillis = 0;
                long durationMillis = Long.MAX_VALUE;
                long maxUpdateAgeMillis = Long.MAX_VALUE;
                int priority = 102;
                int maxUpdates = Integer.MAX_VALUE;
                float minUpdateDistance = 0.0f;
                boolean waitForAccurate = false;
                boolean bypass = false;
                int granularity = 0;
                int throttle = 0;
                String moduleId = null;
                zzd clientInfo = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            priority = e0_2.G(parcel, readInt);
                            break;
                        case 2:
                            intervalMillis = e0_2.I(parcel, readInt);
                            break;
                        case 3:
                            minUpdateIntervalMillis = e0_2.I(parcel, readInt);
                            break;
                        // Field 4 shares the default label, so its header goes to e0_2.M exactly
                        // like an unknown field and no local changes.
                        case 4:
                        default:
                            e0_2.M(parcel, readInt);
                            break;
                        case 5:
                            durationMillis = e0_2.I(parcel, readInt);
                            break;
                        case 6:
                            maxUpdates = e0_2.G(parcel, readInt);
                            break;
                        case 7:
                            // Field 7 is the only float read in this method, obtained through
                            // e0_2.D.
                            minUpdateDistance = e0_2.D(parcel, readInt);
                            break;
                        // Character labels stand for numbers: '\b' is 8, '\t' 9, '\n' 10, '\f' 12
                        // and '\r' 13. Labels 11 and 14 to 17 are written as plain ints.
                        case '\b':
                            maxUpdateDelayMillis = e0_2.I(parcel, readInt);
                            break;
                        case '\t':
                            waitForAccurate = e0_2.y(parcel, readInt);
                            break;
                        case '\n':
                            maxUpdateAgeMillis = e0_2.I(parcel, readInt);
                            break;
                        case 11:
                            expireAtMillis = e0_2.I(parcel, readInt);
                            break;
                        case '\f':
                            granularity = e0_2.G(parcel, readInt);
                            break;
                        case '\r':
                            throttle = e0_2.G(parcel, readInt);
                            break;
                        case 14:
                            moduleId = e0_2.h(parcel, readInt);
                            break;
                        case 15:
                            bypass = e0_2.y(parcel, readInt);
                            break;
                        case 16:
                            workSource = (WorkSource) e0_2.g(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 17:
                            clientInfo = (zzd) e0_2.g(parcel, readInt, zzd.CREATOR);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // The argument order is fields 1, 2, 3, 8, 5, 10, 6, 7, 9, 11, 12, 13, 14, 15, 16,
                // 17, so field 8 comes fourth and field 10 sixth.
                return new LocationRequest(priority, intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis, durationMillis, maxUpdateAgeMillis, maxUpdates, minUpdateDistance, waitForAccurate, expireAtMillis, granularity, throttle, moduleId, bypass, workSource, clientInfo);
            }
            case 28: {
                int end = e0_2.R(parcel);
                // The list starts as LocationResult.b and is replaced only if field 1 appears; any
                // other field number leaves it unchanged.
                List list = LocationResult.b;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // A single known field, so one comparison replaces the chain used elsewhere;
                    // the char cast still keeps only the low 16 bits.
                    if (((char) readInt) != 1) {
                        e0_2.M(parcel, readInt);
                    } else {
                        list = e0_2.l(parcel, readInt, Location.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                // Receives either LocationResult.b or the list decoded through Location.CREATOR.
                return new LocationResult(list);
            }
            default: {
                // Reached for any type outside 0 to 28, including negative values, and builds a
                // LocationSettingsRequest.
                int end = e0_2.R(parcel);
                boolean needBle = false;
                boolean alwaysShow = false;
                ArrayList requests = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        // Field 1 is a list decoded through LocationRequest.CREATOR; case 27 shows
                        // how this class builds a LocationRequest.
                        requests = e0_2.l(parcel, readInt, LocationRequest.CREATOR);
                    } else if (field == 2) {
                        alwaysShow = e0_2.y(parcel, readInt);
                    } else if (field != 3) {
                        e0_2.M(parcel, readInt);
                    } else {
                        needBle = e0_2.y(parcel, readInt);
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow fields 1, 2, 3. Both booleans default to false and the list to
                // null.
                return new LocationSettingsRequest(requests, alwaysShow, needBle);
            }
        }
    }

    /**
     * Mirrors the switch in createFromParcel, returning an array of the class each branch builds,
     * so adding or renumbering a type means changing both switches together. The length goes
     * straight into the array creation, so 0 gives an empty array and a negative value throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ErrorCode[i];
            case 1:
                return new ErrorResponseData[i];
            case 2:
                return new KeyHandle[i];
            case 3:
                return new RegisterRequest[i];
            case 4:
                return new RegisterRequestParams[i];
            case 5:
                return new RegisterResponseData[i];
            case 6:
                return new RegisteredKey[i];
            case 7:
                return new SignRequestParams[i];
            case 8:
                return new SignResponseData[i];
            case 9:
                return new LocationSettingsResult[i];
            case 10:
                return new LocationSettingsStates[i];
            case 11:
                return new zzac[i];
            case 12:
                return new SleepClassifyEvent[i];
            case 13:
                return new SleepSegmentEvent[i];
            case 14:
                return new SleepSegmentRequest[i];
            case 15:
                return new zzaj[i];
            case 16:
                return new zzb[i];
            case 17:
                return new ActivityRecognitionResult[i];
            case 18:
                return new ActivityTransition[i];
            case 19:
                return new ActivityTransitionEvent[i];
            case 20:
                return new ActivityTransitionRequest[i];
            case 21:
                return new ActivityTransitionResult[i];
            case 22:
                return new CurrentLocationRequest[i];
            case 23:
                return new DetectedActivity[i];
            case 24:
                return new GeofencingRequest[i];
            case 25:
                return new LastLocationRequest[i];
            case 26:
                return new LocationAvailability[i];
            case 27:
                return new LocationRequest[i];
            case 28:
                return new LocationResult[i];
            // Any type outside 0 to 28 gets a LocationSettingsRequest array, matching the default
            // branch of createFromParcel.
            default:
                return new LocationSettingsRequest[i];
        }
    }
}
