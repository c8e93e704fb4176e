/*
 * Rebuilds parcelled objects for 22 different classes from one Parcelable.Creator, where the int
 * fixed at construction picks the layout: values 0 to 20 each map to one class, and any other
 * value falls through to LinkProperties. Types 0 to 4 use the SafeParcel format, which reads an
 * object header and then tagged fields in any order up to an end offset, skipping unknown tags.
 * The other types read raw values in a fixed order that must mirror the matching writer exactly.
 * newArray uses the same numbering, so its switch must stay in step with the one in
 * createFromParcel.
 */
package app.parcel2;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzags;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.zzd;
import com.google.firebase.messaging.RemoteMessage;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;
import com.huawei.location.base.activity.entity.ClientInfo;
import com.huawei.location.base.activity.entity.MovementEvent;
import com.huawei.location.lite.common.http.response.ResponseInfo;
import com.huawei.location.lite.common.util.filedownload.DownloadFileParam;
import com.huawei.location.req.LocationRequestInfo;
import com.huawei.location.resp.Vw;
import com.huawei.location.resp.yn_2;
import com.elvalio.itelmobiledialer.dialer.CallUserInfo;
import com.elvalio.itelmobiledialer.processor.contactsearch.ContactEntry;
import com.elvalio.itelmobiledialer.processor.contactsearch.SearchContactUtil;
import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.OutcallPackageModel;
import com.elvalio.itelmobiledialer.ui2.roamingpackage.RoamingPackageModel;
import com.theartofdev.edmodo.cropper.CropImage$ActivityResult;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BranchContentSchema;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ProductCategory;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable creator shared by several types; {@link #type} selects which one is built.
 */

public final class ParcelableCreator
    implements Parcelable.Creator {

    /**
     * Selects the layout for both createFromParcel and newArray; since it is final, one instance
     * always builds the same class.
     */
    public final int type;

    /**
     * Any int is accepted here; a value outside 0 to 20 is not rejected and later selects
     * LinkProperties.
     */
    public ParcelableCreator(int type) {
        this.type = type;

    }

    /**
     * Reads from the parcel's current position and leaves it just past the object, so a caller
     * reading several objects in sequence relies on each branch consuming exactly what its writer
     * wrote.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // validateObjectHeader reads the SafeParcel header and returns the absolute offset
                // where this object ends, and the loop below stops at that offset.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Fields missing from the parcel stay null, so a writer that omits a tag still
                // produces an object.
                String first = null;
                String second = null;
                String third = null;
                zzags nested = null;
                String fourth = null;
                String fifth = null;
                String sixth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits, which hold the field id, while the
                    // high bits carry the size; for example, a header of 0x00100004 selects case
                    // 4.
                    switch ((char) header) {
                        case 1:
                            first = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            second = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            third = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            // The nested object is read through zzags.CREATOR, so its layout is
                            // defined by that class and not here.
                            nested = (zzags) SafeParcelReader.createParcelable(parcel, header, zzags.CREATOR);
                            break;
                        case 5:
                            fourth = SafeParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            fifth = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            sixth = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped by their encoded size, so a parcel that
                            // carries extra fields can still be read.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // ensureAtEnd throws unless the read position equals the end offset, which turns a
                // layout mismatch into an exception instead of a half-read object.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new zzd(first, second, third, nested, fourth, fifth, sixth);
            case 1:
                int emailEnd = SafeParcelReader.validateObjectHeader(parcel);
                // Field 5 is the only boolean, and it stays false when absent.
                boolean emailFlag = false;
                String emailFirst = null;
                String emailSecond = null;
                String emailThird = null;
                String emailFourth = null;
                while (parcel.dataPosition() < emailEnd) {
                    int emailHeader = parcel.readInt();
                    char field = (char) emailHeader;
                    if (field == 1) {
                        emailFirst = SafeParcelReader.createString(parcel, emailHeader);
                    } else if (field == 2) {
                        emailSecond = SafeParcelReader.createString(parcel, emailHeader);
                    } else if (field == 3) {
                        emailThird = SafeParcelReader.createString(parcel, emailHeader);
                    } else if (field == 4) {
                        emailFourth = SafeParcelReader.createString(parcel, emailHeader);
                    } else if (field != 5) {
                        SafeParcelReader.skipUnknownField(parcel, emailHeader);
                    } else {
                        emailFlag = SafeParcelReader.readBoolean(parcel, emailHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, emailEnd);
                return new EmailAuthCredential(emailFirst, emailSecond, emailThird, emailFourth, emailFlag);
            case 2:
                int facebookEnd = SafeParcelReader.validateObjectHeader(parcel);
                String facebookValue = null;
                while (parcel.dataPosition() < facebookEnd) {
                    int facebookHeader = parcel.readInt();
                    // Only id 1 is kept, and a repeated id 1 overwrites the earlier value, so the
                    // last occurrence wins.
                    if (((char) facebookHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, facebookHeader);
                    } else {
                        facebookValue = SafeParcelReader.createString(parcel, facebookHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, facebookEnd);
                return new FacebookAuthCredential(facebookValue);
            case 3:
                int messageEnd = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < messageEnd) {
                    int messageHeader = parcel.readInt();
                    // The bundle lives at id 2; id 1 and every other id are skipped.
                    if (((char) messageHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, messageHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, messageHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, messageEnd);
                return new RemoteMessage(bundle);
            case 4:
                // Missing numeric fields default to 0 rather than null.
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fifthInt = 0;
                long longValue = 0;
                int metadataEnd = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < metadataEnd) {
                    int metadataHeader = parcel.readInt();
                    char metadataField = (char) metadataHeader;
                    if (metadataField == 1) {
                        firstInt = SafeParcelReader.readInt(parcel, metadataHeader);
                    } else if (metadataField == 2) {
                        secondInt = SafeParcelReader.readInt(parcel, metadataHeader);
                    } else if (metadataField == 3) {
                        thirdInt = SafeParcelReader.readInt(parcel, metadataHeader);
                    } else if (metadataField == 4) {
                        // Id 4 carries the only long, which is passed fourth to the constructor,
                        // ahead of the int from id 5.
                        longValue = SafeParcelReader.readLong(parcel, metadataHeader);
                    } else if (metadataField != 5) {
                        SafeParcelReader.skipUnknownField(parcel, metadataHeader);
                    } else {
                        fifthInt = SafeParcelReader.readInt(parcel, metadataHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, metadataEnd);
                return new VisionImageMetadataParcel(firstInt, secondInt, thirdInt, longValue, fifthInt);
            case 5:
                // The parcel is handed to the class's own constructor, which then owns the field
                // order; the same holds for types 7, 8, 9, 14, 15 and 16.
                return new ClientInfo(parcel);
            case 6:
                // Java evaluates arguments left to right, so the string is read before the int,
                // matching the order the writer must use.
                return new MovementEvent(parcel.readString(), parcel.readInt());
            case 7:
                return new ResponseInfo(parcel);
            case 8:
                return new DownloadFileParam(parcel);
            case 9:
                return new LocationRequestInfo(parcel);
            case 10:
                Vw vw = new Vw();
                // createTypedArrayList reads an element count and then builds each element through
                // yn_2.CREATOR.
                vw.a = parcel.createTypedArrayList(yn_2.CREATOR);
                return vw;
            case 11:
                yn_2 locationResult = new yn_2();
                // A Location is created only while the field is still null, and the first string
                // read becomes its provider name.
                if (locationResult.a == null) {
                    locationResult.a = new Location(parcel.readString());
                }
                locationResult.a.setTime(parcel.readLong());
                locationResult.a.setElapsedRealtimeNanos(parcel.readLong());
                // One byte is read and discarded so that the doubles that follow line up with what
                // the writer produced.
                parcel.readByte();
                locationResult.a.setLatitude(parcel.readDouble());
                locationResult.a.setLongitude(parcel.readDouble());
                locationResult.a.setAltitude(parcel.readDouble());
                locationResult.a.setSpeed(parcel.readFloat());
                locationResult.a.setBearing(parcel.readFloat());
                locationResult.a.setAccuracy(parcel.readFloat());
                // The three accuracy floats are read only on API 26 and above, so the writer must
                // apply the same check for the extras bundle read to line up.
                if (Build.VERSION.SDK_INT >= 26) {
                    locationResult.a.setVerticalAccuracyMeters(parcel.readFloat());
                    locationResult.a.setSpeedAccuracyMetersPerSecond(parcel.readFloat());
                    locationResult.a.setBearingAccuracyDegrees(parcel.readFloat());
                }
                // The extras bundle is unmarshalled with this class's loader so that custom values
                // inside it can be resolved.
                locationResult.a.setExtras(parcel.readBundle(yn_2.class.getClassLoader()));
                return locationResult;
            case 12:
                CallUserInfo callUserInfo = new CallUserInfo();
                callUserInfo.location = "Dhaka";
                // Seven values follow in a fixed order: four strings, two longs, then the call
                // type string.
                callUserInfo.name = parcel.readString();
                callUserInfo.number = parcel.readString();
                callUserInfo.photoUri = parcel.readString();
                callUserInfo.location = parcel.readString();
                callUserInfo.startTime = parcel.readLong();
                callUserInfo.endTime = parcel.readLong();
                callUserInfo.callType = parcel.readString();
                return callUserInfo;
            case 13:
                ContactEntry contactEntry = new ContactEntry();
                contactEntry.contactId = "";
                contactEntry.name = "";
                contactEntry.number = "";
                contactEntry.normalizedNumber = "";
                contactEntry.photoUri = "";
                contactEntry.lookupKey = "";
                contactEntry.label = "";
                contactEntry.numberType = "";
                // Eight strings are read in field order; any of them written as null comes back as
                // null.
                contactEntry.contactId = parcel.readString();
                contactEntry.name = parcel.readString();
                contactEntry.number = parcel.readString();
                contactEntry.normalizedNumber = parcel.readString();
                contactEntry.photoUri = parcel.readString();
                contactEntry.lookupKey = parcel.readString();
                contactEntry.label = parcel.readString();
                contactEntry.numberType = parcel.readString();
                return contactEntry;
            case 14:
                return new SearchContactUtil(parcel);
            case 15:
                return new OutcallPackageModel(parcel);
            case 16:
                return new RoamingPackageModel(parcel);
            case 17:
                // The order is uri, serialized exception, float array, rect, then two ints, and
                // the constructor receives them in that same order.
                Uri resultUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                Exception resultError = (Exception) parcel.readSerializable();
                float[] resultPoints = parcel.createFloatArray();
                Rect resultRect = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                int resultFirstInt = parcel.readInt();
                int resultSecondInt = parcel.readInt();
                return new CropImage$ActivityResult(resultUri, resultError, resultPoints, resultRect,
                        resultFirstInt, resultSecondInt);
            case 18:
                // The object is built with constructor argument 0, and each field assigned below
                // is then overwritten from the parcel in a fixed order.
                CropImageOptions cropImageOptions = new CropImageOptions(0);
                // Enums travel as ordinals that index values(), so reordering the enum constants
                // changes what existing parcels decode to, and an index past the end throws
                // ArrayIndexOutOfBoundsException.
                cropImageOptions.a = CropImageView.CropShape.values()[parcel.readInt()];
                cropImageOptions.b = parcel.readFloat();
                cropImageOptions.c = parcel.readFloat();
                cropImageOptions.d = CropImageView.Guidelines.values()[parcel.readInt()];
                cropImageOptions.e = CropImageView.ScaleType.values()[parcel.readInt()];
                // Each boolean travels as one byte, and any nonzero byte reads as true.
                cropImageOptions.f = parcel.readByte() != 0;
                cropImageOptions.g = parcel.readByte() != 0;
                cropImageOptions.h = parcel.readByte() != 0;
                cropImageOptions.i = parcel.readByte() != 0;
                cropImageOptions.j = parcel.readInt();
                cropImageOptions.k = parcel.readFloat();
                cropImageOptions.l = parcel.readByte() != 0;
                cropImageOptions.m = parcel.readInt();
                cropImageOptions.n = parcel.readInt();
                cropImageOptions.o = parcel.readFloat();
                cropImageOptions.p = parcel.readInt();
                cropImageOptions.q = parcel.readFloat();
                cropImageOptions.r = parcel.readFloat();
                cropImageOptions.s = parcel.readFloat();
                cropImageOptions.t = parcel.readInt();
                cropImageOptions.u = parcel.readFloat();
                cropImageOptions.v = parcel.readInt();
                cropImageOptions.w = parcel.readInt();
                cropImageOptions.x = parcel.readInt();
                cropImageOptions.y = parcel.readInt();
                cropImageOptions.z = parcel.readInt();
                cropImageOptions.A = parcel.readInt();
                cropImageOptions.B = parcel.readInt();
                cropImageOptions.C = parcel.readInt();
                cropImageOptions.H = parcel.readString();
                cropImageOptions.I = parcel.readInt();
                cropImageOptions.L = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                // The compress format travels by name; valueOf throws IllegalArgumentException for
                // an unknown name and NullPointerException for null.
                cropImageOptions.M = Bitmap.CompressFormat.valueOf(parcel.readString());
                cropImageOptions.N = parcel.readInt();
                cropImageOptions.P = parcel.readInt();
                cropImageOptions.Q = parcel.readInt();
                cropImageOptions.X = CropImageView.RequestSizeOptions.values()[parcel.readInt()];
                cropImageOptions.Y = parcel.readByte() != 0;
                cropImageOptions.Z = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                cropImageOptions.k0 = parcel.readInt();
                cropImageOptions.a1 = parcel.readByte() != 0;
                cropImageOptions.b1 = parcel.readByte() != 0;
                cropImageOptions.k1 = parcel.readInt();
                return cropImageOptions;
            case 19:
                BranchUniversalObject branchUniversalObject = new BranchUniversalObject();
                // The first long goes straight into field k, and the strings after it reach the
                // setters in this order: identifier, url, title, description, image url.
                branchUniversalObject.k = parcel.readLong();
                branchUniversalObject.setCanonicalIdentifier(parcel.readString());
                branchUniversalObject.setCanonicalUrl(parcel.readString());
                branchUniversalObject.setTitle(parcel.readString());
                branchUniversalObject.setContentDescription(parcel.readString());
                branchUniversalObject.setContentImageUrl(parcel.readString());
                // The expiration travels as epoch milliseconds and is wrapped in a new Date.
                branchUniversalObject.setContentExpiration(new java.util.Date(parcel.readLong()));
                // Both index modes are ordinals of the same enum, read at this point and again
                // after the metadata.
                branchUniversalObject.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.values()[parcel.readInt()]);
                // Keywords are added only when the list is non-null, so a null written here leaves
                // keywords as the constructor set them.
                ArrayList objectList = (ArrayList) parcel.readSerializable();
                if (objectList != null) {
                    branchUniversalObject.addKeyWords(objectList);
                }
                branchUniversalObject.setContentMetadata((ContentMetadata) parcel.readParcelable(ContentMetadata.class.getClassLoader()));
                branchUniversalObject.setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.values()[parcel.readInt()]);
                return branchUniversalObject;
            case 20:
                ContentMetadata contentMetadata = new ContentMetadata();
                // Schema, currency, category and condition travel as strings and are mapped back
                // by each type's getValue lookup.
                contentMetadata.setContentSchema(BranchContentSchema.getValue(parcel.readString()));
                // The numeric fields travel boxed through serialization, so a null written for
                // them is read back as null.
                contentMetadata.quantity = (Double) parcel.readSerializable();
                contentMetadata.price = (Double) parcel.readSerializable();
                contentMetadata.currencyType = CurrencyType.getValue(parcel.readString());
                contentMetadata.sku = parcel.readString();
                contentMetadata.productName = parcel.readString();
                contentMetadata.productBrand = parcel.readString();
                contentMetadata.productCategory = ProductCategory.getValue(parcel.readString());
                contentMetadata.condition = ContentMetadata.CONDITION.getValue(parcel.readString());
                contentMetadata.productVariant = parcel.readString();
                contentMetadata.rating = (Double) parcel.readSerializable();
                contentMetadata.ratingAverage = (Double) parcel.readSerializable();
                contentMetadata.ratingCount = (Integer) parcel.readSerializable();
                contentMetadata.ratingMax = (Double) parcel.readSerializable();
                contentMetadata.addressStreet = parcel.readString();
                contentMetadata.addressCity = parcel.readString();
                contentMetadata.addressRegion = parcel.readString();
                contentMetadata.addressCountry = parcel.readString();
                contentMetadata.addressPostalCode = parcel.readString();
                contentMetadata.latitude = (Double) parcel.readSerializable();
                contentMetadata.longitude = (Double) parcel.readSerializable();
                ArrayList metadataList = (ArrayList) parcel.readSerializable();
                // Captions and custom metadata are merged into the collections returned by the new
                // object's getters rather than replacing them.
                contentMetadata.getImageCaptions().addAll(metadataList);
                HashMap metadataMap = (HashMap) parcel.readSerializable();
                contentMetadata.getCustomMetadata().putAll(metadataMap);
                return contentMetadata;
            default:
                // Five strings are read in the order feature, alias, stage, channel, campaign,
                // followed by the duration as an int.
                LinkProperties linkProperties = new LinkProperties();
                linkProperties.setFeature(parcel.readString());
                linkProperties.setAlias(parcel.readString());
                linkProperties.setStage(parcel.readString());
                linkProperties.setChannel(parcel.readString());
                linkProperties.setCampaign(parcel.readString());
                linkProperties.setDuration(parcel.readInt());
                ArrayList propertiesList = (ArrayList) parcel.readSerializable();
                linkProperties.getTags().addAll(propertiesList);
                // Control parameters are a count followed by that many key and value pairs; for
                // example, a count of 2 reads four strings as key1, value1, key2, value2, and a
                // count of 0 or less reads none.
                int count = parcel.readInt();
                for (int index = 0; index < count; index++) {
                    // Left-to-right argument evaluation guarantees the key is read before its
                    // value.
                    linkProperties.addControlParameter(parcel.readString(), parcel.readString());
                }
                return linkProperties;
        }
    }

    /**
     * Returns an array typed by the same numbering as createFromParcel, so type 11 gives yn_2[]
     * and any unmapped type gives LinkProperties[]; a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zzd[i];
            case 1:
                return new EmailAuthCredential[i];
            case 2:
                return new FacebookAuthCredential[i];
            case 3:
                return new RemoteMessage[i];
            case 4:
                return new VisionImageMetadataParcel[i];
            case 5:
                return new ClientInfo[i];
            case 6:
                return new MovementEvent[i];
            case 7:
                return new ResponseInfo[i];
            case 8:
                return new DownloadFileParam[i];
            case 9:
                return new LocationRequestInfo[i];
            case 10:
                return new Vw[i];
            case 11:
                return new yn_2[i];
            case 12:
                return new CallUserInfo[i];
            case 13:
                return new ContactEntry[i];
            case 14:
                return new SearchContactUtil[i];
            case 15:
                return new OutcallPackageModel[i];
            case 16:
                return new RoamingPackageModel[i];
            case 17:
                return new CropImage$ActivityResult[i];
            case 18:
                return new CropImageOptions[i];
            case 19:
                return new BranchUniversalObject[i];
            case 20:
                return new ContentMetadata[i];
            default:
                return new LinkProperties[i];
        }
    }
}
