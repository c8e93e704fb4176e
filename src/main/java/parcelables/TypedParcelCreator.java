/*
 * Rebuilds Play services parcelable objects from a Parcel. Each creator instance is bound at
 * construction to one type by an integer index. createFromParcel and newArray both switch on that
 * index: 0 to 28 select specific types and any other value selects zax, so the two switches must
 * stay aligned. Every branch but one asks e0_2.R for an end bound and reads one int header per
 * field until dataPosition reaches it. It routes each field by the header's low 16 bits to an e0_2
 * method chosen by field number, calls e0_2.o with the bound, and passes the collected values to
 * the type's constructor. Index 18 instead reads a single strong binder, and index 22 also fills
 * lookup tables on the DataHolder it builds.
 */
package parcelables;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.internal.clearcut.zzr;
import com.google.android.gms.phenotype.ExperimentTokens;

import java.util.ArrayList;

import kotlinx.coroutines.e0_2;

// Parcelable creator shared by several Play services types; the type index picks the type to read.
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Index chosen at construction that selects, in both createFromParcel and newArray, which type
     * is built. Values 0 to 28 name specific types, and any other value, negative ones included,
     * falls to the zax branch. It is final and is the only state the creator holds, so one
     * instance serves a single type for its whole life.
     */
    public final int type;

    /**
     * Takes any int without checking it. A value outside 0 to 28 is not rejected here but selects
     * the zax type in both methods.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Builds a new object starting at the parcel's current position. Fields may arrive in any
     * order. A field seen twice keeps the value read last, and a field that never appears leaves
     * its local at the initial value, which is null, 0, false or a stated default.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The branch chosen here must produce the same type as the branch with the same index in
        // newArray; otherwise arrays and elements made by this creator would disagree.
        switch (type) {
            case 0: {
                // The value returned by e0_2.R is the bound the field loop runs up to.
                // dataPosition is compared with it after each field, so each reading call below
                // must move the parcel past its field for the loop to end.
                int end = e0_2.R(parcel);
                int intAt3 = 0;
                SignInPassword signInPassword = null;
                String str = null;
                // A parcel whose position already sits at or past the bound skips the loop
                // entirely, and the object is built purely from the defaults declared above.
                while (parcel.dataPosition() < end) {
                    int n = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits, so the field number
                    // is compared on those bits while the whole header, upper bits included, is
                    // still passed to the reading call. For example, a header of 0x00040003
                    // selects field 3.
                    switch ((char) n) {
                        case 1:
                            signInPassword = (SignInPassword) e0_2.g(parcel, n, SignInPassword.CREATOR);
                            break;

                        case 2:
                            str = e0_2.h(parcel, n);
                            break;

                        case 3:
                            intAt3 = e0_2.G(parcel, n);
                            break;
                        // Field numbers other than 1, 2 and 3 are handed to e0_2.M with their full
                        // header instead of being stored, so an unknown number does not stop the
                        // loop at this point.
                        default:
                            e0_2.M(parcel, n);
                            break;
                    }
                }
                // e0_2.o receives the same bound once the loop ends and before the object is
                // built. Every branch that loops keeps this order, so any change to a loop must
                // leave this call after it.
                e0_2.o(parcel, end);
                // Argument order matches field order: field 1 is the SignInPassword, field 2 the
                // string, and field 3 the int, which stays 0 if absent.
                return new SavePasswordRequest(signInPassword, str, intAt3);
            }
            // Only field 1 is kept. It is read through the PendingIntent creator and cast, so the
            // result holds null when the parcel has no field 1.
            case 1: {
                int end = e0_2.R(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) e0_2.g(parcel, header, PendingIntent.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new SavePasswordResult(pendingIntent);
            }
            // Nine fields map one to one onto the SignInCredential constructor in field-number
            // order. Field 5 is a Uri and field 9 a PublicKeyCredential, each read through its own
            // CREATOR. The other seven are strings read with e0_2.h, and all nine default to null.
            case 2: {
                int end = e0_2.R(parcel);
                String stringAt1 = null;
                String stringAt2 = null;
                String stringAt3 = null;
                String stringAt4 = null;
                Uri uri = null;
                String stringAt6 = null;
                String stringAt7 = null;
                String stringAt8 = null;
                PublicKeyCredential credential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringAt1 = e0_2.h(parcel, header);
                            break;

                        case 2:
                            stringAt2 = e0_2.h(parcel, header);
                            break;

                        case 3:
                            stringAt3 = e0_2.h(parcel, header);
                            break;

                        case 4:
                            stringAt4 = e0_2.h(parcel, header);
                            break;

                        case 5:
                            uri = (Uri) e0_2.g(parcel, header, Uri.CREATOR);
                            break;

                        case 6:
                            stringAt6 = e0_2.h(parcel, header);
                            break;

                        case 7:
                            stringAt7 = e0_2.h(parcel, header);
                            break;

                        case 8:
                            stringAt8 = e0_2.h(parcel, header);
                            break;

                        case 9:
                            credential = (PublicKeyCredential) e0_2.g(parcel, header, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new SignInCredential(stringAt1, stringAt2, stringAt3, stringAt4, uri, stringAt6, stringAt7, stringAt8, credential);
            }
            // The locals are declared with field 2 before field 1, but the constructor takes field
            // 1 first. A parcel holding only field 2 therefore yields a null first argument.
            case 3: {
                int end = e0_2.R(parcel);
                String stringAt2 = null;
                String stringAt1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        stringAt1 = e0_2.h(parcel, header);
                    } else if (c != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        stringAt2 = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new SignInPassword(stringAt1, stringAt2);
            }
            // Field 1000 is stored in version and passed as the first constructor argument, ahead
            // of fields 1 to 5, so the argument order is 1000, 1, 2, 3, 4, 5. Field 3 is a long
            // read with e0_2.I, field 4 a byte array, and field 5 a Bundle.
            case 4: {
                int end = e0_2.R(parcel);
                String str = null;
                int version = 0;
                int n = 0;
                long p = 0L;
                byte[] bytes = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int q = parcel.readInt();
                    char c = (char) q;
                    if (c == 1) {
                        str = e0_2.h(parcel, q);
                    } else if (c == 2) {
                        n = e0_2.G(parcel, q);
                    } else if (c == 3) {
                        p = e0_2.I(parcel, q);
                    } else if (c == 4) {
                        bytes = e0_2.d(parcel, q);
                    } else if (c == 5) {
                        bundle = e0_2.c(parcel, q);
                    } else if (c != 1000) {
                        e0_2.M(parcel, q);
                    } else {
                        version = e0_2.G(parcel, q);
                    }
                }
                e0_2.o(parcel, end);
                return new ProxyRequest(version, str, n, p, bytes, bundle);
            }
            // Uses the same layout as index 4: field 1000 becomes version and leads the
            // constructor arguments. It is followed by fields 1 to 5 in order: a status int, a
            // PendingIntent, an int, a Bundle and a byte array.
            case 5: {
                int end = e0_2.R(parcel);
                int version = 0;
                int status = 0;
                int intAt3 = 0;
                PendingIntent pendingIntent = null;
                Bundle bundle = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        status = e0_2.G(parcel, header);
                    } else if (c == 2) {
                        pendingIntent = (PendingIntent) e0_2.g(parcel, header, PendingIntent.CREATOR);
                    } else if (c == 3) {
                        intAt3 = e0_2.G(parcel, header);
                    } else if (c == 4) {
                        bundle = e0_2.c(parcel, header);
                    } else if (c == 5) {
                        bytes = e0_2.d(parcel, header);
                    } else if (c != 1000) {
                        e0_2.M(parcel, header);
                    } else {
                        version = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new ProxyResponse(version, status, pendingIntent, intAt3, bundle, bytes);
            }
            // Three fields, two ints and a Bundle, passed in field order. This is the same type
            // that index 9 collects as a list at its field 9.
            case 6: {
                int end = e0_2.R(parcel);
                int intAt1 = 0;
                int n = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intAt1 = e0_2.G(parcel, header);
                    } else if (c == 2) {
                        n = e0_2.G(parcel, header);
                    } else if (c != 3) {
                        e0_2.M(parcel, header);
                    } else {
                        bundle = e0_2.c(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new GoogleSignInOptionsExtensionParcelable(intAt1, n, bundle);
            }
            // Only fields 2 and 5 are kept; numbers 1, 3 and 4 go to e0_2.M like any unknown
            // number. The constructor takes the string from field 2 first and the
            // GoogleSignInOptions from field 5 second.
            case 7: {
                int end = e0_2.R(parcel);
                String str = null;
                GoogleSignInOptions options = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 2) {
                        str = e0_2.h(parcel, header);
                    } else if (c != 5) {
                        e0_2.M(parcel, header);
                    } else {
                        options = (GoogleSignInOptions) e0_2.g(parcel, header, GoogleSignInOptions.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new SignInConfiguration(str, options);
            }
            // Twelve fields feed the GoogleSignInAccount constructor in field-number order, 1 to
            // 12, although the locals are declared in another order. Field 1 is an int, field 6 a
            // Uri, field 8 a long and field 10 a list built with the Scope creator; the rest are
            // strings.
            case 8: {
                int end = e0_2.R(parcel);
                Uri uri = null;
                String stringAt9 = null;
                String email = null;
                String idToken = null;
                String avatarUrl = null;
                String firstName = null;
                String lastName = null;
                ArrayList<Scope> scopes = null;
                String obfuscatedIdentifier = null;
                String serverAuthCode = null;
                // Defaults for absent fields: the long at field 8 and the int at field 1 stay 0,
                // and every object field stays null, including the scope list.
                long expirationTime = 0L;
                int id = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            id = e0_2.G(parcel, header);
                            break;

                        case 2:
                            obfuscatedIdentifier = e0_2.h(parcel, header);
                            break;

                        case 3:
                            email = e0_2.h(parcel, header);
                            break;

                        case 4:
                            idToken = e0_2.h(parcel, header);
                            break;

                        case 5:
                            avatarUrl = e0_2.h(parcel, header);
                            break;

                        case 6:
                            uri = (Uri) e0_2.g(parcel, header, Uri.CREATOR);
                            break;

                        case 7:
                            serverAuthCode = e0_2.h(parcel, header);
                            break;

                        case 8:
                            expirationTime = e0_2.I(parcel, header);
                            break;

                        case 9:
                            stringAt9 = e0_2.h(parcel, header);
                            break;

                        case 10:
                            scopes = e0_2.l(parcel, header, Scope.CREATOR);
                            break;

                        case 11:
                            firstName = e0_2.h(parcel, header);
                            break;

                        case 12:
                            lastName = e0_2.h(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new GoogleSignInAccount(id, obfuscatedIdentifier, email, idToken, avatarUrl, uri, serverAuthCode, expirationTime, stringAt9, scopes, firstName, lastName);
            }
            // Fields 1 to 10 are read in a single switch. Fields 4, 5 and 6 are booleans read with
            // e0_2.y that default to false, and field 3 is an Account. Fields 2 and 9 are lists
            // built with the Scope and extension creators.
            case 9: {
                int end = e0_2.R(parcel);
                boolean flagAt4 = false;
                boolean flagAt5 = false;
                boolean flagAt6 = false;
                int intAt1 = 0;
                ArrayList<Scope> scopes = null;
                Account account = null;
                String stringAt7 = null;
                String stringAt8 = null;
                String stringAt10 = null;
                ArrayList<GoogleSignInOptionsExtensionParcelable> extensions = null;
                while (parcel.dataPosition() < end) {
                    int p = parcel.readInt();
                    switch ((char) p) {
                        case 1:
                            intAt1 = e0_2.G(parcel, p);
                            break;

                        case 2:
                            scopes = e0_2.l(parcel, p, Scope.CREATOR);
                            break;

                        case 3:
                            account = (Account) e0_2.g(parcel, p, Account.CREATOR);
                            break;

                        case 4:
                            flagAt4 = e0_2.y(parcel, p);
                            break;

                        case 5:
                            flagAt5 = e0_2.y(parcel, p);
                            break;

                        case 6:
                            flagAt6 = e0_2.y(parcel, p);
                            break;

                        case 7:
                            stringAt7 = e0_2.h(parcel, p);
                            break;

                        case 8:
                            stringAt8 = e0_2.h(parcel, p);
                            break;

                        case 9:
                            extensions = e0_2.l(parcel, p, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;

                        case 10:
                            stringAt10 = e0_2.h(parcel, p);
                            break;
                        default:
                            e0_2.M(parcel, p);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // The extension list from field 9 is not passed directly. It first goes through
                // the static GoogleSignInOptions.G, and that call's result is what sits between
                // fields 8 and 10 in the argument list.
                return new GoogleSignInOptions(intAt1, scopes, account, flagAt4, flagAt5, flagAt6, stringAt7, stringAt8, GoogleSignInOptions.G(extensions), stringAt10);
            }
            // Reads only fields 4, 7 and 8. The constructor order is the field 4 string, then the
            // field 7 account, then the field 8 string.
            case 10: {
                int end = e0_2.R(parcel);
                // Unlike other branches, the two string fields start as empty strings rather than
                // null. A parcel lacking field 4 or field 8 therefore passes an empty string, not
                // null, for that argument.
                String googleSignInAccountString = "";
                String googleSignInAccount1 = "";
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 4) {
                        googleSignInAccountString = e0_2.h(parcel, header);
                    } else if (c == 7) {
                        googleSignInAccount = (GoogleSignInAccount) e0_2.g(parcel, header, GoogleSignInAccount.CREATOR);
                    } else if (c != 8) {
                        e0_2.M(parcel, header);
                    } else {
                        googleSignInAccount1 = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new SignInAccount(googleSignInAccountString, googleSignInAccount, googleSignInAccount1);
            }
            // Six fields passed in field order: an int, a long, a string, two ints and a string.
            // The long at field 2 is read with e0_2.I and defaults to 0.
            case 11: {
                int end = e0_2.R(parcel);
                int intAt1 = 0;
                long longAt2 = 0L;
                String stringAt3 = null;
                int intAt4 = 0;
                int intAt5 = 0;
                String stringAt6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intAt1 = e0_2.G(parcel, header);
                            break;

                        case 2:
                            longAt2 = e0_2.I(parcel, header);
                            break;

                        case 3:
                            stringAt3 = e0_2.h(parcel, header);
                            break;

                        case 4:
                            intAt4 = e0_2.G(parcel, header);
                            break;

                        case 5:
                            intAt5 = e0_2.G(parcel, header);
                            break;

                        case 6:
                            stringAt6 = e0_2.h(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new AccountChangeEvent(intAt1, longAt2, stringAt3, intAt4, intAt5, stringAt6);
            }
            // Four fields: two ints, a string and an Account. The constructor takes them in field
            // order 1 to 4 even though the locals are declared in reverse.
            case 12: {
                int end = e0_2.R(parcel);
                Account account = null;
                String accountName = null;
                int intAt2 = 0;
                int intAt1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intAt1 = e0_2.G(parcel, header);
                    } else if (c == 2) {
                        intAt2 = e0_2.G(parcel, header);
                    } else if (c == 3) {
                        accountName = e0_2.h(parcel, header);
                    } else if (c != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        account = (Account) e0_2.g(parcel, header, Account.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new AccountChangeEventsRequest(intAt1, intAt2, accountName, account);
            }
            // Field 1 is an int and field 2 a list built with the AccountChangeEvent creator, the
            // type index 11 builds. An absent field 2 leaves the list null.
            case 13: {
                int end = e0_2.R(parcel);
                int intAt1 = 0;
                ArrayList<AccountChangeEvent> list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intAt1 = e0_2.G(parcel, header);
                    } else if (c != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        list = e0_2.l(parcel, header, AccountChangeEvent.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new AccountChangeEventsResponse(intAt1, list);
            }
            // Seven fields passed in field order. Field 6 is a list of strings read with e0_2.j,
            // and fields 4 and 5 are booleans defaulting to false.
            case 14: {
                int end = e0_2.R(parcel);
                int intAt1 = 0;
                boolean flagAt4 = false;
                boolean flagAt5 = false;
                // Field 3 is held as a boxed Long read with e0_2.J, not the primitive long used in
                // other branches. A missing field 3 therefore reaches the TokenData constructor as
                // null rather than 0.
                Long longAt3 = null;
                String stringAt2 = null;
                ArrayList<String> strings = null;
                String stringAt7 = null;
                while (parcel.dataPosition() < end) {
                    int p = parcel.readInt();
                    switch ((char) p) {
                        case 1:
                            intAt1 = e0_2.G(parcel, p);
                            break;

                        case 2:
                            stringAt2 = e0_2.h(parcel, p);
                            break;

                        case 3:
                            longAt3 = e0_2.J(parcel, p);
                            break;

                        case 4:
                            flagAt4 = e0_2.y(parcel, p);
                            break;

                        case 5:
                            flagAt5 = e0_2.y(parcel, p);
                            break;

                        case 6:
                            strings = e0_2.j(parcel, p);
                            break;

                        case 7:
                            stringAt7 = e0_2.h(parcel, p);
                            break;
                        default:
                            e0_2.M(parcel, p);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new TokenData(intAt1, stringAt2, longAt3, flagAt4, flagAt5, strings, stringAt7);
            }
            // Field 1 is a boolean, and fields 2 and 3 are longs read with e0_2.I; all three
            // default to false or 0.
            case 15: {
                int end = e0_2.R(parcel);
                long longAt3 = 0L;
                long longAt2 = 0L;
                boolean flagAt1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        flagAt1 = e0_2.y(parcel, header);
                    } else if (c == 2) {
                        longAt2 = e0_2.I(parcel, header);
                    } else if (c != 3) {
                        e0_2.M(parcel, header);
                    } else {
                        longAt3 = e0_2.I(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                // The constructor takes the fields in reverse: field 3, then field 2, then field
                // 1. For example, a parcel with field 2 = 5 and field 3 = 9 and no field 1 yields
                // zzc(9, 5, false).
                return new zzc(longAt3, longAt2, flagAt1);
            }
            // Field numbering starts at 2 here, so a field 1 is not matched and goes to e0_2.M.
            // Fields 4 and 6 are int arrays, field 5 a string array and field 7 an array of byte
            // arrays. Field 9 is an ExperimentTokens array cast from the result of e0_2.k.
            case 16: {
                int end = e0_2.R(parcel);
                zzr payload = null;
                byte[] bytes = null;
                int[] intsAt4 = null;
                String[] strings = null;
                int[] intsAt6 = null;
                byte[][] byteArrays = null;
                ExperimentTokens[] experimentTokens = null;
                // The boolean at field 8 defaults to true, not false, so a parcel that omits field
                // 8 still passes true to zze.
                boolean flag = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            payload = (zzr) e0_2.g(parcel, header, zzr.CREATOR);
                            break;

                        case 3:
                            bytes = e0_2.d(parcel, header);
                            break;

                        case 4:
                            intsAt4 = e0_2.f(parcel, header);
                            break;

                        case 5:
                            strings = e0_2.i(parcel, header);
                            break;

                        case 6:
                            intsAt6 = e0_2.f(parcel, header);
                            break;

                        case 7:
                            byteArrays = e0_2.e(parcel, header);
                            break;

                        case 8:
                            flag = e0_2.y(parcel, header);
                            break;

                        case 9:
                            experimentTokens = (ExperimentTokens[]) e0_2.k(parcel, header, ExperimentTokens.CREATOR);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new zze(payload, bytes, intsAt4, strings, intsAt6, byteArrays, flag, experimentTokens);
            }
            // Keeps only field 1, an Intent read through Intent.CREATOR, and hands any other
            // number to e0_2.M. A parcel without field 1 gives CloudMessage a null intent.
            case 17: {
                int end = e0_2.R(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intent = (Intent) e0_2.g(parcel, header, Intent.CREATOR);
                    } else {
                        e0_2.M(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new CloudMessage(intent);
            }
            // The only branch without a field loop: it neither asks e0_2.R for a bound nor calls
            // e0_2.o. It reads one strong binder straight from the current position, so the parcel
            // is expected to hold that binder there and nothing framed around it.
            case 18: {
                IBinder binder = parcel.readStrongBinder();
                // The class is named in full because the zze imported at the top is the clearcut
                // one, which index 16 builds.
                return new com.google.android.gms.cloudmessaging.zze(binder);
            }
            // Field 1 is an int and field 2 a string. This is the Scope type that indexes 8 and 9
            // collect as lists and the default branch collects as an array.
            case 19: {
                int end = e0_2.R(parcel);
                int intAt1 = 0;
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intAt1 = e0_2.G(parcel, header);
                    } else if (c != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        str = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new Scope(intAt1, str);
            }
            // Field 1000 is read into version and passed first, followed by fields 1 to 4: an int,
            // a string, a PendingIntent and a ConnectionResult. As in index 4, field 1000 sits in
            // the final else arm.
            case 20: {
                int end = e0_2.R(parcel);
                int intAt1 = 0;
                int version = 0;
                String str = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intAt1 = e0_2.G(parcel, header);
                    } else if (c == 2) {
                        str = e0_2.h(parcel, header);
                    } else if (c == 3) {
                        pendingIntent = (PendingIntent) e0_2.g(parcel, header, PendingIntent.CREATOR);
                    } else if (c == 4) {
                        connectionResult = (ConnectionResult) e0_2.g(parcel, header, ConnectionResult.CREATOR);
                    } else if (c != 1000) {
                        e0_2.M(parcel, header);
                    } else {
                        version = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new Status(version, intAt1, str, pendingIntent, connectionResult);
            }
            // Fields 1 and 3 are ints and field 2 a ParcelFileDescriptor, passed in field order.
            // The descriptor stays null if field 2 is missing.
            case 21: {
                int end = e0_2.R(parcel);
                int intAt1 = 0;
                int intAt3 = 0;
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intAt1 = e0_2.G(parcel, header);
                    } else if (c == 2) {
                        descriptor = (ParcelFileDescriptor) e0_2.g(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (c != 3) {
                        e0_2.M(parcel, header);
                    } else {
                        intAt3 = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new BitmapTeleporter(intAt1, descriptor, intAt3);
            }
            // Field 1 is a string array and field 2 a CursorWindow array cast from e0_2.k. Field 3
            // is an int, field 4 a Bundle, and field 1000 the version, which is passed first.
            // Unlike the other branches, work continues on the built object before it is returned.
            case 22: {
                int end = e0_2.R(parcel);
                int intAt3 = 0;
                String[] columns = null;
                CursorWindow[] windows = null;
                Bundle bundle = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        columns = e0_2.i(parcel, header);
                    } else if (c == 2) {
                        windows = (CursorWindow[]) e0_2.k(parcel, header, CursorWindow.CREATOR);
                    } else if (c == 3) {
                        intAt3 = e0_2.G(parcel, header);
                    } else if (c == 4) {
                        bundle = e0_2.c(parcel, header);
                    } else if (c != 1000) {
                        e0_2.M(parcel, header);
                    } else {
                        version = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                DataHolder holder = new DataHolder(version, columns, windows, intAt3, bundle);
                // Map each column name to its index, then record the first row of every window.
                holder.c = new Bundle();
                // Puts one entry per element of holder.b into the new Bundle, keyed by that string
                // with its array index as the value. If two elements are equal, the later index
                // overwrites the earlier one, so only the last position of a repeated name is
                // kept.
                for (int index = 0; index < holder.b.length; index++) {
                    holder.c.putInt(holder.b[index], index);
                }
                // holder.g gets one slot per element of holder.d. Slot i receives the running row
                // count as it stands before element i is added.
                holder.g = new int[holder.d.length];
                int position = 0;
                for (int windowIndex = 0; windowIndex < holder.d.length; windowIndex++) {
                    holder.g[windowIndex] = position;
                    int startPosition = holder.d[windowIndex].getStartPosition();
                    // Adds only the rows of the current window that lie beyond the count so far:
                    // numRows minus the overlap (position - startPosition). Windows starting at 0
                    // with 10 rows and at 10 with 5 rows give g = {0, 10} and a final position of
                    // 15. If the second started at 8 instead, its overlap is 2 and position ends
                    // at 13. In effect, position becomes startPosition + numRows of each window in
                    // turn.
                    position += holder.d[windowIndex].getNumRows() - (position - startPosition);
                }
                return holder;
            }
            // Four fields passed in field order: ints at 1, 3 and 4 and a Uri at 2. Absent ints
            // stay 0 and an absent Uri stays null.
            case 23: {
                int end = e0_2.R(parcel);
                Uri uri = null;
                int intAt3 = 0;
                int intAt4 = 0;
                int intAt1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intAt1 = e0_2.G(parcel, header);
                    } else if (c == 2) {
                        uri = (Uri) e0_2.g(parcel, header, Uri.CREATOR);
                    } else if (c == 3) {
                        intAt3 = e0_2.G(parcel, header);
                    } else if (c != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        intAt4 = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new WebImage(intAt1, uri, intAt3, intAt4);
            }
            // Same layout as index 19: field 1 is an int and field 2 a string, passed in that
            // order.
            case 24: {
                int end = e0_2.R(parcel);
                String str = null;
                int intAt1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intAt1 = e0_2.G(parcel, header);
                    } else if (c != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        str = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new ClientIdentity(intAt1, str);
            }
            // Field 1 is an int and field 2 a list built with the MethodInvocation creator, the
            // type index 26 builds.
            case 25: {
                int end = e0_2.R(parcel);
                ArrayList<MethodInvocation> invocations = null;
                int intAt1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intAt1 = e0_2.G(parcel, header);
                    } else if (c != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        invocations = e0_2.l(parcel, header, MethodInvocation.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new TelemetryData(intAt1, invocations);
            }
            // Nine fields passed in field order: three ints, two longs read with e0_2.I, two
            // strings, then ints at fields 8 and 9.
            case 26: {
                int end = e0_2.R(parcel);
                int intAt1 = 0;
                int intAt2 = 0;
                int intAt3 = 0;
                long longAt4 = 0L;
                long longAt5 = 0L;
                String stringAt6 = null;
                String stringAt7 = null;
                // Field 9 starts at -1 rather than 0, so a parcel that omits it passes -1 to
                // MethodInvocation, while an omitted field 8 still gives 0.
                int intAt9 = -1;
                int intAt8 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intAt1 = e0_2.G(parcel, header);
                            break;

                        case 2:
                            intAt2 = e0_2.G(parcel, header);
                            break;

                        case 3:
                            intAt3 = e0_2.G(parcel, header);
                            break;

                        case 4:
                            longAt4 = e0_2.I(parcel, header);
                            break;

                        case 5:
                            longAt5 = e0_2.I(parcel, header);
                            break;

                        case 6:
                            stringAt6 = e0_2.h(parcel, header);
                            break;

                        case 7:
                            stringAt7 = e0_2.h(parcel, header);
                            break;

                        case 8:
                            intAt8 = e0_2.G(parcel, header);
                            break;

                        case 9:
                            intAt9 = e0_2.G(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new MethodInvocation(intAt1, intAt2, intAt3, longAt4, longAt5, stringAt6, stringAt7, intAt8, intAt9);
            }
            // Field 1 is an int, field 2 an Account, field 3 an int and field 4 a
            // GoogleSignInAccount read through its CREATOR. The constructor order follows the
            // field numbers.
            case 27: {
                int end = e0_2.R(parcel);
                GoogleSignInAccount googleSignInAccount = null;
                Account account = null;
                int intAt1 = 0;
                int intAt3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        intAt1 = e0_2.G(parcel, header);
                    } else if (c == 2) {
                        account = (Account) e0_2.g(parcel, header, Account.CREATOR);
                    } else if (c == 3) {
                        intAt3 = e0_2.G(parcel, header);
                    } else if (c != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        googleSignInAccount = (GoogleSignInAccount) e0_2.g(parcel, header, GoogleSignInAccount.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new zat(intAt1, account, intAt3, googleSignInAccount);
            }
            // Field 2 is the only binder read inside a field loop, through e0_2.F. Fields 4 and 5
            // are booleans defaulting to false, and field 3 is a ConnectionResult.
            case 28: {
                int end = e0_2.R(parcel);
                ConnectionResult connectionResult = null;
                IBinder binder = null;
                int intAt1 = 0;
                boolean flagAt4 = false;
                boolean flagAt5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intAt1 = e0_2.G(parcel, header);
                            break;

                        case 2:
                            binder = e0_2.F(parcel, header);
                            break;

                        case 3:
                            connectionResult = (ConnectionResult) e0_2.g(parcel, header, ConnectionResult.CREATOR);
                            break;

                        case 4:
                            flagAt4 = e0_2.y(parcel, header);
                            break;

                        case 5:
                            flagAt5 = e0_2.y(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new zav(intAt1, binder, connectionResult, flagAt4, flagAt5);
            }
            // Reached for every index outside 0 to 28, negative ones included, so any unexpected
            // index is read as zax. It takes three ints at fields 1 to 3 and a Scope array at
            // field 4, cast from e0_2.k.
            default: {
                int end = e0_2.R(parcel);
                int intAt1 = 0;
                int intAt2 = 0;
                int intAt3 = 0;
                Scope[] scopes = null;
                while (parcel.dataPosition() < end) {
                    int p = parcel.readInt();
                    switch ((char) p) {
                        case 1:
                            intAt1 = e0_2.G(parcel, p);
                            break;

                        case 2:
                            intAt2 = e0_2.G(parcel, p);
                            break;

                        case 3:
                            intAt3 = e0_2.G(parcel, p);
                            break;

                        case 4:
                            scopes = (Scope[]) e0_2.k(parcel, p, Scope.CREATOR);
                            break;
                        default:
                            e0_2.M(parcel, p);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new zax(intAt1, intAt2, intAt3, scopes);
            }
        }
    }

    /**
     * Allocates an array of length i whose runtime element type matches the branch of
     * createFromParcel for the same index; its elements all start as null. A negative i makes the
     * allocation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new SavePasswordRequest[i];
            case 1:
                return new SavePasswordResult[i];
            case 2:
                return new SignInCredential[i];
            case 3:
                return new SignInPassword[i];
            case 4:
                return new ProxyRequest[i];
            case 5:
                return new ProxyResponse[i];
            case 6:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 7:
                return new SignInConfiguration[i];
            case 8:
                return new GoogleSignInAccount[i];
            case 9:
                return new GoogleSignInOptions[i];
            case 10:
                return new SignInAccount[i];
            case 11:
                return new AccountChangeEvent[i];
            case 12:
                return new AccountChangeEventsRequest[i];
            case 13:
                return new AccountChangeEventsResponse[i];
            case 14:
                return new TokenData[i];
            case 15:
                return new zzc[i];
            case 16:
                return new zze[i];
            case 17:
                return new CloudMessage[i];
            case 18:
                return new com.google.android.gms.cloudmessaging.zze[i];
            case 19:
                return new Scope[i];
            case 20:
                return new Status[i];
            case 21:
                return new BitmapTeleporter[i];
            case 22:
                return new DataHolder[i];
            case 23:
                return new WebImage[i];
            case 24:
                return new ClientIdentity[i];
            case 25:
                return new TelemetryData[i];
            case 26:
                return new MethodInvocation[i];
            case 27:
                return new zat[i];
            case 28:
                return new zav[i];
            // As in createFromParcel, every index outside 0 to 28 yields a zax array, so the two
            // default arms must change together.
            default:
                return new zax[i];
        }
    }
}
