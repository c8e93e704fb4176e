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

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.util7.AppUtils;

/**
 * One creator serves thirty parcel types, and the type given to the constructor picks what both
 * methods produce. Any type outside 0 to 28, negative ones included, ends up as
 * LocationSettingsRequest in createFromParcel and in newArray.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * The type is fixed at construction, so one instance always yields the same class from both
     * methods.
     */
    public final int type;

    public TypedParcelCreator(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Cases 1 and 24 share this as the int they read. Both rely on it starting at 0 when that
        // field is absent.
        int i = 0;
        switch (this.type) {
            case 0:
                // Unlike every other type, this one reads a single bare int and runs no field
                // loop.
                return ErrorCode.toErrorCode(parcel.readInt());
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String message = null;
                // Fields may come in any order. The char cast keeps each header's low 16 bits as
                // the field id, so a header of 0x00050003 selects field 3. A field seen twice
                // keeps the last value read, and a field never seen keeps the default set above.
                // The loop only stops once dataPosition reaches end, so every branch has to move
                // the position past its field.
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 2) {
                        // Field 2 goes into the shared i, which becomes ErrorResponseData's first
                        // argument and stays 0 when the field is absent.
                        i = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        message = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                // It uses the same end that was taken before the loop and runs before the object
                // is built.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ErrorResponseData(ErrorCode.toErrorCode(i), message);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                byte[] keyData = null;
                String protocol = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field == 2) {
                        keyData = SafeParcelReader.createByteArray(parcel, readInt);
                    } else if (field == 3) {
                        protocol = SafeParcelReader.createString(parcel, readInt);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        transports = SafeParcelReader.createTypedList(parcel, readInt, Transport.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new KeyHandle(version, keyData, protocol, transports);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int version = 0;
                String appId = null;
                byte[] challenge = null;
                String protocol = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        version = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field == 2) {
                        protocol = SafeParcelReader.createString(parcel, readInt);
                    } else if (field == 3) {
                        challenge = SafeParcelReader.createByteArray(parcel, readInt);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        appId = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes protocol (field 2) before appId (field 4) and challenge
                // (field 3), so its argument order does not follow the field numbers.
                return new RegisterRequest(version, protocol, appId, challenge);
            }
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Integer requestId = null;
                ChannelIdValue channelIdValue = null;
                String displayHint = null;
                Uri appId = null;
                ArrayList registeredKeys = null;
                ArrayList registerRequests = null;
                Double timeout = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            // requestId and timeout are boxed, so a missing field 2 or 3 reaches
                            // the constructor as null rather than 0.
                            requestId = SafeParcelReader.readIntegerObject(parcel, readInt);
                            break;
                        case 3:
                            timeout = SafeParcelReader.readDoubleObject(parcel, readInt);
                            break;
                        case 4:
                            appId = (Uri) SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                            break;
                        case 5:
                            registerRequests = SafeParcelReader.createTypedList(parcel, readInt, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = SafeParcelReader.createTypedList(parcel, readInt, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) SafeParcelReader.createParcelable(parcel, readInt, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            displayHint = SafeParcelReader.createString(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new RegisterRequestParams(requestId, timeout, appId, registerRequests, registeredKeys, channelIdValue, displayHint);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String clientData = null;
                String protocol = null;
                byte[] registerData = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 2) {
                        registerData = SafeParcelReader.createByteArray(parcel, readInt);
                    } else if (field == 3) {
                        protocol = SafeParcelReader.createString(parcel, readInt);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        clientData = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The order here is protocol (field 3), clientData (field 4), then registerData
                // (field 2).
                return new RegisterResponseData(protocol, clientData, registerData);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                KeyHandle keyHandle = null;
                String appId = null;
                String challenge = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 2) {
                        keyHandle = (KeyHandle) SafeParcelReader.createParcelable(parcel, readInt, KeyHandle.CREATOR);
                    } else if (field == 3) {
                        challenge = SafeParcelReader.createString(parcel, readInt);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        appId = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The order here is keyHandle (field 2), challenge (field 3), then appId (field
                // 4).
                return new RegisteredKey(keyHandle, challenge, appId);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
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
                            requestId = SafeParcelReader.readIntegerObject(parcel, readInt);
                            break;
                        case 3:
                            timeout = SafeParcelReader.readDoubleObject(parcel, readInt);
                            break;
                        case 4:
                            appId = (Uri) SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                            break;
                        case 5:
                            challenge = SafeParcelReader.createByteArray(parcel, readInt);
                            break;
                        case 6:
                            registeredKeys = SafeParcelReader.createTypedList(parcel, readInt, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) SafeParcelReader.createParcelable(parcel, readInt, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            displayHint = SafeParcelReader.createString(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The fields match case 4, except that field 5 carries challenge bytes instead of
                // a list of register requests.
                return new SignRequestParams(requestId, timeout, appId, challenge, registeredKeys, channelIdValue, displayHint);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] keyHandleData = null;
                byte[] signatureData = null;
                String clientData = null;
                byte[] applicationData = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 2) {
                        keyHandleData = SafeParcelReader.createByteArray(parcel, readInt);
                    } else if (field == 3) {
                        clientData = SafeParcelReader.createString(parcel, readInt);
                    } else if (field == 4) {
                        signatureData = SafeParcelReader.createByteArray(parcel, readInt);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        applicationData = SafeParcelReader.createByteArray(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SignResponseData(keyHandleData, signatureData, clientData, applicationData);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Status status = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        status = (Status) SafeParcelReader.createParcelable(parcel, readInt, Status.CREATOR);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        locationSettingsStates = (LocationSettingsStates) SafeParcelReader.createParcelable(parcel, readInt, LocationSettingsStates.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LocationSettingsResult(status, locationSettingsStates);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean gpsUsable = false;
                boolean networkLocationUsable = false;
                boolean bleUsable = false;
                boolean gpsPresent = false;
                boolean networkLocationPresent = false;
                boolean blePresent = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            gpsUsable = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 2:
                            networkLocationUsable = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 3:
                            bleUsable = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 4:
                            gpsPresent = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            networkLocationPresent = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            blePresent = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LocationSettingsStates(gpsUsable, networkLocationUsable, bleUsable, gpsPresent, networkLocationPresent, blePresent);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // When their fields are absent, both timestamps stay at -1 and both statuses stay
                // at 1.
                long secondTimestamp = -1;
                int firstStatus = 1;
                int secondStatus = 1;
                long firstTimestamp = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field != 1) {
                        if (field == 2) {
                            secondStatus = SafeParcelReader.readInt(parcel, readInt);
                        } else if (field == 3) {
                            firstTimestamp = SafeParcelReader.readLong(parcel, readInt);
                        } else if (field != 4) {
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                        } else {
                            secondTimestamp = SafeParcelReader.readLong(parcel, readInt);
                        }
                    } else {
                        firstStatus = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field order: status 1, status 2, timestamp 3, timestamp 4.
                return new zzac(firstStatus, secondStatus, firstTimestamp, secondTimestamp);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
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
                    switch ((char) readInt) {
                        case 1:
                            timestamp = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            confidence = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            motion = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 4:
                            light = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 5:
                            noise = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 6:
                            lightDiff = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 7:
                            nightness = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 8:
                            trusted = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 9:
                            version = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The public constructor takes trusted (field 8) before version (field 9).
                return new SleepClassifyEvent(timestamp, confidence, motion, light, noise, lightDiff, nightness, trusted, version);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long startMillis = 0;
                long endMillis = 0;
                int status = 0;
                int missingCount = 0;
                int eventCount = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        startMillis = SafeParcelReader.readLong(parcel, readInt);
                    } else if (field == 2) {
                        endMillis = SafeParcelReader.readLong(parcel, readInt);
                    } else if (field == 3) {
                        status = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field == 4) {
                        missingCount = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        eventCount = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The public constructor takes the times first, then status and the two counts.
                return new SleepSegmentEvent(startMillis, endMillis, status, missingCount, eventCount);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int requestType = 0;
                ArrayList preferences = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        preferences = SafeParcelReader.createTypedList(parcel, readInt, zzaj.CREATOR);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        requestType = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // preferences come from field 1 and requestType from field 2, and the constructor
                // takes them in that order.
                return new SleepSegmentRequest(preferences, requestType);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int option = 0;
                int endValue = 0;
                int startValue = 0;
                int kind = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        kind = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field == 2) {
                        startValue = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field == 3) {
                        endValue = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        option = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzaj(kind, startValue, endValue, option);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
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
                            intervalMillis = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 2:
                            triggerUpdate = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 3:
                            workSource = (WorkSource) SafeParcelReader.createParcelable(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 4:
                            tag = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 5:
                            activityTypes = SafeParcelReader.createIntArray(parcel, readInt);
                            break;
                        case 6:
                            requestSensorData = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            accountName = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 8:
                            maxReportLatency = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        // Character literals in these switches are plain field numbers: '\b' is 8,
                        // '\t' is 9, '\n' is 10, '\f' is 12 and '\r' is 13.
                        case '\t':
                            contextTag = SafeParcelReader.createString(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzb(intervalMillis, triggerUpdate, workSource, tag, activityTypes, requestSensorData, accountName, maxReportLatency, contextTag);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int detectorInfo = 0;
                long timeMillis = 0;
                long elapsedRealtimeMillis = 0;
                Bundle extras = null;
                ArrayList activities = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        activities = SafeParcelReader.createTypedList(parcel, readInt, DetectedActivity.CREATOR);
                    } else if (field == 2) {
                        timeMillis = SafeParcelReader.readLong(parcel, readInt);
                    } else if (field == 3) {
                        elapsedRealtimeMillis = SafeParcelReader.readLong(parcel, readInt);
                    } else if (field == 4) {
                        detectorInfo = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        extras = SafeParcelReader.createBundle(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The checks run only after the whole record has been read. A missing or empty
                // field 1, or either time at 0 or below, fails them. Detector info and extras can
                // still be 0 and null.
                ActivityRecognitionResult activityRecognitionResult;
                boolean hasActivities = activities != null && activities.size() > 0;
                AppUtils.checkArgumentWithMessage(hasActivities, "Must have at least 1 detected activity");
                AppUtils.checkArgumentWithMessage(timeMillis > 0 && elapsedRealtimeMillis > 0, "Must set times");
                activityRecognitionResult = new ActivityRecognitionResult(activities, timeMillis, elapsedRealtimeMillis, detectorInfo, extras);
                return activityRecognitionResult;
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int transitionType = 0;
                int activityType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        activityType = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        transitionType = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransition.Builder().setActivityType(activityType).setActivityTransition(transitionType).build();
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long elapsedNanos = 0;
                int activityType = 0;
                int transitionType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        activityType = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field == 2) {
                        transitionType = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        elapsedNanos = SafeParcelReader.readLong(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransitionEvent(activityType, transitionType, elapsedNanos);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String contextTag = null;
                ArrayList clients = null;
                String tag = null;
                ArrayList transitions = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        transitions = SafeParcelReader.createTypedList(parcel, readInt, ActivityTransition.CREATOR);
                    } else if (field == 2) {
                        tag = SafeParcelReader.createString(parcel, readInt);
                    } else if (field == 3) {
                        clients = SafeParcelReader.createTypedList(parcel, readInt, ClientIdentity.CREATOR);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        contextTag = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransitionRequest(transitions, tag, clients, contextTag);
            }
            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle extras = null;
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        events = SafeParcelReader.createTypedList(parcel, readInt, ActivityTransitionEvent.CREATOR);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        extras = SafeParcelReader.createBundle(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ActivityTransitionResult(events, extras);
            }
            case 22: {
                // It starts as an empty WorkSource, so the request still has one when field 6 is
                // absent.
                WorkSource workSource = new WorkSource();
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // maxAgeMillis and durationMillis default to Long.MAX_VALUE and priority to 102
                // when their fields are absent.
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
                            maxAgeMillis = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 2:
                            granularity = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            priority = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 4:
                            durationMillis = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 5:
                            bypass = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            workSource = (WorkSource) SafeParcelReader.createParcelable(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 7:
                            throttle = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case '\b':
                            moduleId = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case '\t':
                            clientInfo = (zzd) SafeParcelReader.createParcelable(parcel, readInt, zzd.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CurrentLocationRequest(maxAgeMillis, granularity, priority, durationMillis, bypass, throttle, moduleId, workSource, clientInfo);
            }
            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int confidence = 0;
                int activityType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        activityType = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        confidence = SafeParcelReader.readInt(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The values are set straight on the instance after reading, and no range check is
                // applied to activityType or confidence.
                DetectedActivity detectedActivity = new DetectedActivity(activityType, confidence);
                return detectedActivity;
            }
            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // tag defaults to the empty string, not null, unlike contextTag.
                String tag = "";
                String contextTag = null;
                ArrayList geofences = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        geofences = SafeParcelReader.createTypedList(parcel, readInt, zzdh.CREATOR);
                    } else if (field == 2) {
                        // Field 2 goes into the shared i, so a record without field 2 passes 0.
                        i = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field == 3) {
                        tag = SafeParcelReader.createString(parcel, readInt);
                    } else if (field != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        contextTag = SafeParcelReader.createString(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The shared i carries field 2 into the constructor here.
                return new GeofencingRequest(geofences, i, tag, contextTag);
            }
            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean bypass = false;
                String moduleId = null;
                zzd clientInfo = null;
                int granularity = 0;
                // When absent, maxAgeMillis stays at Long.MAX_VALUE, granularity at 0 and bypass
                // at false.
                long maxAgeMillis = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        maxAgeMillis = SafeParcelReader.readLong(parcel, readInt);
                    } else if (field == 2) {
                        granularity = SafeParcelReader.readInt(parcel, readInt);
                    } else if (field == 3) {
                        bypass = SafeParcelReader.readBoolean(parcel, readInt);
                    } else if (field == 4) {
                        moduleId = SafeParcelReader.createString(parcel, readInt);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        clientInfo = (zzd) SafeParcelReader.createParcelable(parcel, readInt, zzd.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LastLocationRequest(maxAgeMillis, granularity, bypass, moduleId, clientInfo);
            }
            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long timestamp = 0;
                // When absent, availability defaults to 1000 and both statuses to 1.
                int availability = 1000;
                int firstStatus = 1;
                int secondStatus = 1;
                zzac[] statuses = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            firstStatus = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            secondStatus = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            timestamp = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 4:
                            availability = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 5:
                            // This is the only array field in this creator. The cast needs a
                            // zzac[], which is the type newArray returns for type 11.
                            statuses = (zzac[]) SafeParcelReader.createTypedArray(parcel, readInt, zzac.CREATOR);
                            break;
                        case 6:
                            // read and discarded
                            SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field 6 has no matching constructor argument, so its value never reaches the
                // result.
                return new LocationAvailability(availability, firstStatus, secondStatus, timestamp, statuses);
            }
            case 27: {
                // It starts as an empty WorkSource, so the request still has one when field 16 is
                // absent.
                WorkSource workSource = new WorkSource();
                int end = SafeParcelReader.validateObjectHeader(parcel);
                long expireAtMillis = -1;
                // The defaults when fields are absent are an interval of 3600000 ms (one hour), a
                // minimum update interval of 600000 ms (ten minutes), a maximum update delay of 0
                // and an expiry of -1. Duration and maximum update age default to Long.MAX_VALUE,
                // maxUpdates to Integer.MAX_VALUE and minUpdateDistance to 0.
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
                            priority = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            intervalMillis = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 3:
                            minUpdateIntervalMillis = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        // Field 4 is not stored anywhere; it takes the same path as an unknown
                        // field id.
                        case 4:
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readInt);
                            break;
                        case 5:
                            durationMillis = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 6:
                            maxUpdates = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 7:
                            minUpdateDistance = SafeParcelReader.readFloat(parcel, readInt);
                            break;
                        case '\b':
                            maxUpdateDelayMillis = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case '\t':
                            waitForAccurate = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case '\n':
                            maxUpdateAgeMillis = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case 11:
                            expireAtMillis = SafeParcelReader.readLong(parcel, readInt);
                            break;
                        case '\f':
                            granularity = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case '\r':
                            throttle = SafeParcelReader.readInt(parcel, readInt);
                            break;
                        case 14:
                            moduleId = SafeParcelReader.createString(parcel, readInt);
                            break;
                        case 15:
                            bypass = SafeParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 16:
                            workSource = (WorkSource) SafeParcelReader.createParcelable(parcel, readInt, WorkSource.CREATOR);
                            break;
                        case 17:
                            clientInfo = (zzd) SafeParcelReader.createParcelable(parcel, readInt, zzd.CREATOR);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // maxUpdateDelayMillis (field 8) is the fourth argument, and expireAtMillis (field
                // 11) comes after waitForAccurate (field 9). Keep this order when fields change.
                return new LocationRequest(priority, intervalMillis, minUpdateIntervalMillis, maxUpdateDelayMillis, durationMillis, maxUpdateAgeMillis, maxUpdates, minUpdateDistance, waitForAccurate, expireAtMillis, granularity, throttle, moduleId, bypass, workSource, clientInfo);
            }
            case 28: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // The list keeps this starting value when field 1 is absent, so the result is
                // never built from a null list on that path.
                List list = java.util.Collections.emptyList();
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        list = SafeParcelReader.createTypedList(parcel, readInt, Location.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return LocationResult.create(list);
            }
            // Type 29 lands here, and so does every value not listed above, negative values
            // included.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean needBle = false;
                boolean alwaysShow = false;
                ArrayList requests = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char field = (char) readInt;
                    if (field == 1) {
                        requests = SafeParcelReader.createTypedList(parcel, readInt, LocationRequest.CREATOR);
                    } else if (field == 2) {
                        alwaysShow = SafeParcelReader.readBoolean(parcel, readInt);
                    } else if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        needBle = SafeParcelReader.readBoolean(parcel, readInt);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(alwaysShow).setNeedBle(needBle).build();
            }
        }
    }

    /**
     * i is the array length, so a negative value throws NegativeArraySizeException. Each type must
     * map to the same class here as in createFromParcel.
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
            // This is the same fallback as the default branch of createFromParcel, so the two stay
            // consistent for unknown types.
            default:
                return new LocationSettingsRequest[i];
        }
    }
}
