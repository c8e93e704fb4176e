/*
 * Builds Parcelable objects, and typed arrays of them, for one of many classes, with the class
 * fixed by the integer passed at construction. createFromParcel switches on that integer. Cases 0
 * to 12 pass the parcel to a constructor or read a single value. Cases 13 to 28 and the default
 * read int headers until the parcel reaches an end position from e0_2.R, fill local fields keyed
 * by each header's low 16 bits, and pass them to the target constructor. newArray switches on the
 * same integer, so both methods of one instance name the same class, and the immutable type is the
 * only shared state.
 */
package androidx.activity.result;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ObservableShort;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader$ParseException;

import java.util.ArrayList;
import java.util.HashSet;

import app.chat.util.ChatCoreUtils;
import util.StringUtil;
import kotlinx.coroutines.e0_2;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object and callers must cast to
 * the class that matches type. One instance serves one target class; create a separate instance
 * for each type value.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * Any int is accepted without a range check. Each value from 0 to 28 selects its own branch,
     * and every other value, including negatives, selects the SaveAccountLinkingTokenResult branch
     * in both methods.
     */
    public ParcelableCreator(int type) {
        this.type = type;
    }

    /**
     * Reads from the parcel's current position, so the caller must have the parcel positioned at
     * the start of this object's data. Each branch consumes a different shape of data, which must
     * match the way the object was written, or later reads from the same parcel go wrong.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Boxed ids are added to presentFields in cases 13, 15 and 16. They are created on every
        // call, whichever branch runs.
        Integer five = 5;
        Integer four = 4;
        Integer three = 3;
        Integer two = 2;
        Integer one = 1;
        switch (this.type) {
            // The ActivityResult constructor does all the reading itself, so no data is read here.
            case 0:
                return new ActivityResult(parcel);
            case 1: {
                // The parcel is passed with the label "inParcel" to checkNotNullParam before
                // anything is read from it.
                ChatCoreUtils.checkNotNullParam(parcel, "inParcel");
                // The sender is loaded with IntentSender's class loader and passed to
                // checkNotNullValue before the cast. The Intent below gets no such check, so it
                // may reach the constructor as null.
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                ChatCoreUtils.checkNotNullValue(readParcelable);
                // Java evaluates arguments left to right, so the reads run in a fixed order:
                // sender, Intent, first int, second int. The first int always becomes the third
                // argument. Swapping the two int positions would exchange their values.
                return new IntentSenderRequest((IntentSender) readParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
            case 2:
                // The boolean is stored as an int and only 1 maps to true. For example, 0 and 2
                // both give false.
                return new ObservableBoolean(parcel.readInt() == 1);
            case 3:
                return new ObservableByte(parcel.readByte());
            case 4:
                // The char is stored as an int and the cast keeps only the low 16 bits. For
                // example, 65 gives 'A'.
                return new ObservableChar((char) parcel.readInt());
            case 5:
                return new ObservableDouble(parcel.readDouble());
            case 6:
                return new ObservableFloat(parcel.readFloat());
            case 7:
                return new ObservableInt(parcel.readInt());
            case 8:
                return new ObservableLong(parcel.readLong());
            case 9:
                // The nested value is loaded with this creator class's own class loader rather
                // than the loader of the value's class.
                return new ObservableParcelable(parcel.readParcelable(ParcelableCreator.class.getClassLoader()));
            case 10:
                // The short is stored as an int and the cast keeps the low 16 bits. For example,
                // 70000 becomes 70000 - 65536 = 4464.
                return new ObservableShort((short) parcel.readInt());
            case 11:
                ChatCoreUtils.checkNotNullParam(parcel, "inParcel");
                // The parcel gets the same "inParcel" check as case 1 before the
                // NavBackStackEntryState constructor reads from it.
                return new NavBackStackEntryState(parcel);
            case 12:
                return new ParcelImpl(parcel);
            case 13: {
                // The end value returned by e0_2.R bounds every header read below. The loop stops
                // once dataPosition reaches or passes it.
                int end = e0_2.R(parcel);
                // Collects the id of each field met in the data. The set is handed to zzo
                // alongside the values because, in this method, an absent field and a field read
                // as 0 or null are otherwise indistinguishable.
                HashSet presentFields = new HashSet();
                int field1 = 0;
                int field3 = 0;
                zzs field4 = null;
                ArrayList field2 = null;
                // Fields can arrive in any order. A repeated id overwrites the earlier value, and
                // adding it to the set again has no effect.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the header's low 16 bits as the field id. For example,
                    // header 0x00100002 gives id 2, and the upper bits are left for the e0_2 calls
                    // that take the full header.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = e0_2.G(parcel, header);
                        presentFields.add(one);
                    } else if (fieldId == 2) {
                        field2 = e0_2.l(parcel, header, zzu.CREATOR);
                        presentFields.add(two);
                    } else if (fieldId != 3) {
                        if (fieldId != 4) {
                            // Ids without a branch, such as 5, are passed with their header to
                            // e0_2.M instead of causing an error here.
                            e0_2.M(parcel, header);
                        } else {
                            field4 = (zzs) e0_2.g(parcel, header, zzs.CREATOR);
                            presentFields.add(four);
                        }
                    } else {
                        field3 = e0_2.G(parcel, header);
                        presentFields.add(three);
                    }
                }
                // The position must land exactly on end; a position past it means the reads
                // consumed more than the object's allowed size. For example, with end 120 and
                // position 124, this throws a ParseException whose message ends with "end=120".
                if (parcel.dataPosition() == end) {
                    return new zzo(presentFields, field1, field2, field3, field4);
                }
                String message = StringUtil.concat("Overread allowed size end=", end);
                throw new SafeParcelReader$ParseException(message, parcel);
            }
            case 14: {
                // This class has no presence set, so absent fields arrive at zzs as 0 or null. The
                // end position is checked by passing it to e0_2.o after the loop, instead of
                // inline.
                int end = e0_2.R(parcel);
                ArrayList field2 = null;
                ArrayList field3 = null;
                ArrayList field4 = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 is the only int field. Ids 2 to 6 are all read with the same
                            // e0_2.j call into separate lists.
                            field1 = e0_2.G(parcel, header);
                            break;
                        case 2:
                            field2 = e0_2.j(parcel, header);
                            break;
                        case 3:
                            field3 = e0_2.j(parcel, header);
                            break;
                        case 4:
                            field4 = e0_2.j(parcel, header);
                            break;
                        case 5:
                            field5 = e0_2.j(parcel, header);
                            break;
                        case 6:
                            field6 = e0_2.j(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // Constructor arguments follow id order 1 to 6.
                return new zzs(field1, field2, field3, field4, field5, field6);
            }
            case 15: {
                // Same pattern as case 13: a presence set of ids plus an exact end check before
                // construction.
                int end = e0_2.R(parcel);
                HashSet presentFields = new HashSet();
                String field3 = null;
                zzw field2 = null;
                String field4 = null;
                String field5 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // The nested ifs are equivalent to a switch on ids 1 to 5, and any other id
                    // falls through to e0_2.M.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        e0_2.M(parcel, header);
                                    } else {
                                        field5 = e0_2.h(parcel, header);
                                        presentFields.add(five);
                                    }
                                } else {
                                    field4 = e0_2.h(parcel, header);
                                    presentFields.add(four);
                                }
                            } else {
                                field3 = e0_2.h(parcel, header);
                                presentFields.add(three);
                            }
                        } else {
                            // The nested zzw object is read through zzw.CREATOR, which is the case
                            // 16 branch of a creator like this one if zzw.CREATOR is such an
                            // instance.
                            field2 = (zzw) e0_2.g(parcel, header, zzw.CREATOR);
                            presentFields.add(two);
                        }
                    } else {
                        field1 = e0_2.G(parcel, header);
                        presentFields.add(one);
                    }
                }
                if (parcel.dataPosition() == end) {
                    // Presence set first, then ids 1 to 5 in order, matching what the set records.
                    return new zzu(presentFields, field1, field2, field3, field4, field5);
                }
                String message = StringUtil.concat("Overread allowed size end=", end);
                throw new SafeParcelReader$ParseException(message, parcel);
            }
            case 16: {
                int end = e0_2.R(parcel);
                // The presence set for six fields.
                HashSet presentFields = new HashSet();
                byte[] bytes = null;
                PendingIntent pendingIntent = null;
                DeviceMetaData deviceMetaData = null;
                String field2 = null;
                int field1 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = e0_2.G(parcel, header);
                            presentFields.add(one);
                            break;
                        case 2:
                            field2 = e0_2.h(parcel, header);
                            presentFields.add(two);
                            break;
                        case 3:
                            field3 = e0_2.G(parcel, header);
                            presentFields.add(three);
                            break;
                        case 4:
                            bytes = e0_2.d(parcel, header);
                            presentFields.add(four);
                            break;
                        case 5:
                            pendingIntent = (PendingIntent) e0_2.g(parcel, header, PendingIntent.CREATOR);
                            presentFields.add(five);
                            break;
                        case 6:
                            deviceMetaData = (DeviceMetaData) e0_2.g(parcel, header, DeviceMetaData.CREATOR);
                            // Id 6 is added as an autoboxed literal rather than a shared constant.
                            // Integer equality still makes it match a 6 from any other source.
                            presentFields.add(6);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                if (parcel.dataPosition() == end) {
                    // Byte array, PendingIntent and DeviceMetaData stay null when their ids are
                    // absent, and the two ints stay 0.
                    return new zzw(presentFields, field1, field2, field3, bytes, pendingIntent, deviceMetaData);
                }
                String message = StringUtil.concat("Overread allowed size end=", end);
                throw new SafeParcelReader$ParseException(message, parcel);
            }
            case 17: {
                int end = e0_2.R(parcel);
                long field3 = 0;
                boolean field2 = false;
                boolean field4 = false;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = e0_2.G(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = e0_2.y(parcel, header);
                    } else if (fieldId == 3) {
                        // Id 3 is the only long field here and uses e0_2.I. Ids 2 and 4 are
                        // booleans read with e0_2.y.
                        field3 = e0_2.I(parcel, header);
                    } else if (fieldId != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        field4 = e0_2.y(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                // No presence set: a missing boolean is passed as false and a missing number as 0.
                return new DeviceMetaData(field1, field2, field3, field4);
            }
            case 18: {
                int end = e0_2.R(parcel);
                String field1 = null;
                String field2 = null;
                Uri uri = null;
                ArrayList idTokens = null;
                String field5 = null;
                String field6 = null;
                String field9 = null;
                String field10 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 9 and 10 are handled as well as 1 to 6. The char literals '\t' and '\n'
                    // are simply 9 and 10.
                    switch ((char) header) {
                        case 1:
                            field1 = e0_2.h(parcel, header);
                            break;
                        case 2:
                            field2 = e0_2.h(parcel, header);
                            break;
                        case 3:
                            uri = (Uri) e0_2.g(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            idTokens = e0_2.l(parcel, header, IdToken.CREATOR);
                            break;
                        case 5:
                            field5 = e0_2.h(parcel, header);
                            break;
                        case 6:
                            field6 = e0_2.h(parcel, header);
                            break;
                        case 7:
                        // Ids 7 and 8 have no field here and share the default branch with every
                        // unlisted id.
                        case '\b':
                        default:
                            e0_2.M(parcel, header);
                            break;
                        case '\t':
                            field9 = e0_2.h(parcel, header);
                            break;
                        case '\n':
                            field10 = e0_2.h(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // Constructor arguments follow ids 1, 2, 3, 4, 5, 6, 9, 10. The list of IdToken
                // objects is read through IdToken.CREATOR, which case 22 serves if that creator is
                // such an instance.
                return new Credential(field1, field2, uri, idTokens, field5, field6, field9, field10);
            }
            case 19: {
                int end = e0_2.R(parcel);
                boolean field1 = false;
                boolean field2 = false;
                int field4 = 0;
                boolean field3 = false;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = e0_2.y(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = e0_2.y(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = e0_2.y(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = e0_2.G(parcel, header);
                    } else if (fieldId != 1000) {
                        e0_2.M(parcel, header);
                    } else {
                        field1000 = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                // The argument order differs from id order: 1000, then 4, then the booleans 1, 2
                // and 3. Reordering these arguments would silently shift values between parameters
                // of the same type.
                return new CredentialPickerConfig(field1000, field4, field1, field2, field3);
            }
            case 20: {
                int end = e0_2.R(parcel);
                boolean field5 = false;
                String field6 = null;
                String field7 = null;
                String[] accountTypes = null;
                CredentialPickerConfig firstConfig = null;
                CredentialPickerConfig secondConfig = null;
                boolean field8 = false;
                boolean field1 = false;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1000 is tested before the switch, so the switch only needs cases for the
                    // small ids.
                    if (fieldId == 1000) {
                        field1000 = e0_2.G(parcel, header);
                    } else {
                        switch (fieldId) {
                            case 1:
                                field1 = e0_2.y(parcel, header);
                                // Inside the switch, continue jumps to the next loop test. Because
                                // nothing follows the switch in the loop body, this acts like
                                // break.
                                continue;
                            case 2:
                                accountTypes = e0_2.i(parcel, header);
                                continue;
                            case 3:
                                // Ids 3 and 4 both hold a CredentialPickerConfig read through its
                                // CREATOR. Their order decides which becomes the first and which
                                // the second config argument.
                                firstConfig = (CredentialPickerConfig) e0_2.g(parcel, header, CredentialPickerConfig.CREATOR);
                                continue;
                            case 4:
                                secondConfig = (CredentialPickerConfig) e0_2.g(parcel, header, CredentialPickerConfig.CREATOR);
                                continue;
                            case 5:
                                field5 = e0_2.y(parcel, header);
                                continue;
                            case 6:
                                field6 = e0_2.h(parcel, header);
                                continue;
                            case 7:
                                field7 = e0_2.h(parcel, header);
                                continue;
                            case '\b':
                                field8 = e0_2.y(parcel, header);
                                continue;
                            default:
                                e0_2.M(parcel, header);
                                continue;
                        }
                    }
                }
                e0_2.o(parcel, end);
                // Id 1000 is passed first, then ids 1 to 8 in order.
                return new CredentialRequest(field1000, field1, accountTypes, firstConfig, secondConfig, field5, field6, field7, field8);
            }
            case 21: {
                int end = e0_2.R(parcel);
                boolean field2 = false;
                boolean field3 = false;
                boolean field5 = false;
                String[] accountTypes = null;
                CredentialPickerConfig pickerConfig = null;
                String field6 = null;
                String field7 = null;
                int field1000 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1000) {
                        field1000 = e0_2.G(parcel, header);
                    } else {
                        switch (fieldId) {
                            case 1:
                                // Here the picker config has id 1, not 3 as in case 20, so the
                                // same type is keyed differently in each class.
                                pickerConfig = (CredentialPickerConfig) e0_2.g(parcel, header, CredentialPickerConfig.CREATOR);
                                continue;
                            case 2:
                                field2 = e0_2.y(parcel, header);
                                continue;
                            case 3:
                                field3 = e0_2.y(parcel, header);
                                continue;
                            case 4:
                                accountTypes = e0_2.i(parcel, header);
                                continue;
                            case 5:
                                field5 = e0_2.y(parcel, header);
                                continue;
                            case 6:
                                field6 = e0_2.h(parcel, header);
                                continue;
                            case 7:
                                field7 = e0_2.h(parcel, header);
                                continue;
                            default:
                                e0_2.M(parcel, header);
                                continue;
                        }
                    }
                }
                e0_2.o(parcel, end);
                // Argument order is 1000, 1, 2, 3, 4, 5, 6, 7. The string array for id 4 sits
                // between the booleans 3 and 5.
                return new HintRequest(field1000, pickerConfig, field2, field3, accountTypes, field5, field6, field7);
            }
            case 22: {
                int end = e0_2.R(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Only ids 1 and 2 are read. If both are missing, IdToken receives two nulls.
                    if (fieldId == 1) {
                        field1 = e0_2.h(parcel, header);
                    } else if (fieldId != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        field2 = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new IdToken(field1, field2);
            }
            case 23: {
                int end = e0_2.R(parcel);
                ArrayList scopes = null;
                String field2 = null;
                Account account = null;
                String field6 = null;
                String field7 = null;
                boolean field3 = false;
                boolean field4 = false;
                boolean field8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The list for id 1 is built through Scope.CREATOR, and the Account
                            // for id 5 through Account.CREATOR from the platform.
                            scopes = e0_2.l(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            field2 = e0_2.h(parcel, header);
                            break;
                        case 3:
                            field3 = e0_2.y(parcel, header);
                            break;
                        case 4:
                            field4 = e0_2.y(parcel, header);
                            break;
                        case 5:
                            account = (Account) e0_2.g(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            field6 = e0_2.h(parcel, header);
                            break;
                        case 7:
                            field7 = e0_2.h(parcel, header);
                            break;
                        case '\b':
                            field8 = e0_2.y(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow ids 1 to 8 in order. Booleans 3, 4 and 8 default to false when
                // absent.
                return new AuthorizationRequest(scopes, field2, field3, field4, account, field6, field7, field8);
            }
            case 24: {
                int end = e0_2.R(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                ArrayList field4 = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = e0_2.h(parcel, header);
                            break;
                        case 2:
                            field2 = e0_2.h(parcel, header);
                            break;
                        case 3:
                            field3 = e0_2.h(parcel, header);
                            break;
                        case 4:
                            // Id 4 is read with e0_2.j, like the lists in case 14, rather than
                            // with e0_2.l and a creator.
                            field4 = e0_2.j(parcel, header);
                            break;
                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) e0_2.g(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pendingIntent = (PendingIntent) e0_2.g(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // Arguments follow ids 1 to 6. A missing account or PendingIntent is passed as
                // null.
                return new AuthorizationResult(field1, field2, field3, field4, googleSignInAccount, pendingIntent);
            }
            case 25: {
                int end = e0_2.R(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read. If the data holds no field with id 1, BeginSignInResult
                    // receives null.
                    if (((char) header) != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) e0_2.g(parcel, header, PendingIntent.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new BeginSignInResult(pendingIntent);
            }
            case 26: {
                int end = e0_2.R(parcel);
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        // If id 1 is absent, the constructor receives 0.
                        field1 = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new GetPhoneNumberHintIntentRequest(field1);
            }
            case 27: {
                int end = e0_2.R(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                int field6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = e0_2.h(parcel, header);
                            break;
                        case 2:
                            field2 = e0_2.h(parcel, header);
                            break;
                        case 3:
                            field3 = e0_2.h(parcel, header);
                            break;
                        case 4:
                            field4 = e0_2.h(parcel, header);
                            break;
                        case 5:
                            field5 = e0_2.y(parcel, header);
                            break;
                        case 6:
                            // Id 5 is a boolean and id 6 an int. The rest are strings, passed in
                            // id order.
                            field6 = e0_2.G(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new GetSignInIntentRequest(field1, field2, field3, field4, field5, field6);
            }
            case 28: {
                int end = e0_2.R(parcel);
                PendingIntent pendingIntent = null;
                String field2 = null;
                String field3 = null;
                ArrayList field4 = null;
                String field5 = null;
                int field6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The PendingIntent comes first here as id 1, unlike case 24, where it
                            // is id 6.
                            pendingIntent = (PendingIntent) e0_2.g(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 2:
                            field2 = e0_2.h(parcel, header);
                            break;
                        case 3:
                            field3 = e0_2.h(parcel, header);
                            break;
                        case 4:
                            field4 = e0_2.j(parcel, header);
                            break;
                        case 5:
                            field5 = e0_2.h(parcel, header);
                            break;
                        case 6:
                            field6 = e0_2.G(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new SaveAccountLinkingTokenRequest(pendingIntent, field2, field3, field4, field5, field6);
            }
            default: {
                // This branch runs for every type other than 0 to 28, including negative values.
                // It reads a single PendingIntent with id 1, as case 25 does.
                int end = e0_2.R(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) e0_2.g(parcel, header, PendingIntent.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new SaveAccountLinkingTokenResult(pendingIntent);
            }
        }
    }

    /**
     * Returns an array of length i, with every element null, whose element class matches the one
     * createFromParcel builds for the same type. A negative i makes the array creation throw
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ActivityResult[i];
            case 1:
                return new IntentSenderRequest[i];
            case 2:
                return new ObservableBoolean[i];
            case 3:
                return new ObservableByte[i];
            case 4:
                return new ObservableChar[i];
            case 5:
                return new ObservableDouble[i];
            case 6:
                return new ObservableFloat[i];
            case 7:
                return new ObservableInt[i];
            case 8:
                return new ObservableLong[i];
            case 9:
                return new ObservableParcelable[i];
            case 10:
                return new ObservableShort[i];
            case 11:
                return new NavBackStackEntryState[i];
            case 12:
                return new ParcelImpl[i];
            case 13:
                return new zzo[i];
            case 14:
                return new zzs[i];
            case 15:
                return new zzu[i];
            case 16:
                return new zzw[i];
            case 17:
                return new DeviceMetaData[i];
            case 18:
                return new Credential[i];
            case 19:
                return new CredentialPickerConfig[i];
            case 20:
                return new CredentialRequest[i];
            case 21:
                return new HintRequest[i];
            case 22:
                return new IdToken[i];
            case 23:
                return new AuthorizationRequest[i];
            case 24:
                return new AuthorizationResult[i];
            case 25:
                return new BeginSignInResult[i];
            case 26:
                return new GetPhoneNumberHintIntentRequest[i];
            case 27:
                return new GetSignInIntentRequest[i];
            case 28:
                return new SaveAccountLinkingTokenRequest[i];
            // The default mirrors createFromParcel's default, so out-of-range types still give
            // arrays of the class that method builds.
            default:
                return new SaveAccountLinkingTokenResult[i];
        }
    }
}
