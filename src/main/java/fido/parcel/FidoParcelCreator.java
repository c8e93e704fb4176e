/*
 * Rebuilds FIDO2 and U2F value objects from an Android Parcel, with one creator instance per
 * target type, chosen by the integer kind given at construction. createFromParcel switches on
 * kind. Every branch except kind 10 gets an end position from e0_2.R, reads int headers in a loop
 * until the parcel position reaches that end, and picks a typed e0_2 reader from each header's low
 * 16 bits. It then calls e0_2.o with the same end and passes the collected values to the target
 * constructor. Many branches read nested values through other types' CREATOR fields, and newArray
 * switches on the same kind, so both methods agree on the element type.
 */
package fido.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsCredPropsOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzax;
import com.google.android.gms.fido.fido2.api.common.zzay;
import com.google.android.gms.fido.fido2.api.common.zzf;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;

import java.util.ArrayList;

import kotlinx.coroutines.e0_2;

/** One creator for many FIDO parcelable types; {@code kind} selects which type is read. */
public final class FidoParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and read by both createFromParcel and newArray. Values 0 through
     * 28 each pick one specific type. Every other value, negative ones included, reaches the
     * default branch of both switches and so produces ChannelIdValue.
     */
    public final int kind;

    /**
     * The constructor does not check the range, so an unlisted number is accepted and quietly
     * selects ChannelIdValue in both methods instead of failing here.
     */
    public FidoParcelCreator(int i) {
        this.kind = i;
    }

    // Each field header carries its field id in the low 16 bits; unknown fields are skipped.
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Shared by the three branches that read a single boolean (kinds 9, 15 and 26). It is
        // declared without a value, so Java's definite-assignment rule forces each of those
        // branches to assign false before its loop. That is also the result when field 1 is
        // absent.
        boolean flag;
        // Holds the end position for most branches; kinds 22 and 23 use their own locals for the
        // same role. It is compared directly with parcel.dataPosition() after every field, so it
        // has to be an absolute position in the parcel, not a length.
        int end;
        // Each case returns or throws directly, so no case falls into the next. The kind numbers
        // here must stay in step with the array types chosen in newArray below.
        switch (this.kind) {
            case 0:
                // Stays null when the parcel carries no field 1, and zzai is then constructed with
                // that null.
                byte[][] byteArrays = null;
                end = e0_2.R(parcel);
                // The loop ends only when the position reaches end, so every branch inside must
                // move the position past its field. A reader that left the position where it was
                // would make the loop repeat the same header without ending.
                while (parcel.dataPosition() < end) {
                    // Reading the header moves the position forward by four bytes. The field id is
                    // the low 16 bits, so a header of 0x00050001 gives id 1, and the whole header,
                    // upper bits included, is passed on to whichever reader is chosen.
                    int header = parcel.readInt();
                    // Only field 1 is read here, and any other id is handed to e0_2.M along with
                    // its header. If field 1 appears twice, the later value overwrites the earlier
                    // one, because the assignment simply replaces it.
                    if ((65535 & header) != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        byteArrays = e0_2.e(parcel, header);
                    }
                }
                // Called with the same end once the loop has exited and before the object is
                // built. Every branch that uses a header loop finishes with this call.
                e0_2.o(parcel, end);
                return new zzai(byteArrays);
            case 1:
                end = e0_2.R(parcel);
                // Every local starts as null, so the constructor gets null for any id the parcel
                // omits. The boxed Double and Integer keep a missing value distinct from zero.
                PublicKeyCredentialRpEntity publicKeyCredentialRpEntity = null;
                PublicKeyCredentialUserEntity publicKeyCredentialUserEntity = null;
                byte[] creationBytes = null;
                ArrayList parameterList = null;
                Double d = null;
                ArrayList descriptorList = null;
                AuthenticatorSelectionCriteria authenticatorSelectionCriteria = null;
                Integer num = null;
                TokenBinding tokenBinding = null;
                String str = null;
                AuthenticationExtensions authenticationExtensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 through 12 map one to one onto the constructor's eleven arguments, in
                    // the same order. There is no field 1, so a header with id 1 falls to the
                    // default branch along with any other unlisted id.
                    switch (65535 & header) {
                        case 2:
                            publicKeyCredentialRpEntity = (PublicKeyCredentialRpEntity) e0_2.g(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            publicKeyCredentialUserEntity = (PublicKeyCredentialUserEntity) e0_2.g(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            creationBytes = e0_2.d(parcel, header);
                            break;
                        case 5:
                            // List fields take the element type's CREATOR, so id 5 yields a list
                            // built with PublicKeyCredentialParameters.CREATOR and id 7 a list
                            // built with PublicKeyCredentialDescriptor.CREATOR, the types kinds 4
                            // and 3 produce.
                            parameterList = e0_2.l(parcel, header, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            d = e0_2.C(parcel, header);
                            break;
                        case 7:
                            descriptorList = e0_2.l(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelectionCriteria = (AuthenticatorSelectionCriteria) e0_2.g(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            num = e0_2.H(parcel, header);
                            break;
                        case 10:
                            tokenBinding = (TokenBinding) e0_2.g(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            str = e0_2.h(parcel, header);
                            break;
                        case 12:
                            authenticationExtensions = (AuthenticationExtensions) e0_2.g(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        // Any id not listed is handed to e0_2.M with its header rather than ending
                        // the loop, so reading carries on until end is reached.
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                // The object is built only after the loop, so the fields may appear in the parcel
                // in any order. Each id is matched wherever it occurs, and a repeated id keeps its
                // last value.
                return new PublicKeyCredentialCreationOptions(publicKeyCredentialRpEntity, publicKeyCredentialUserEntity, creationBytes, parameterList, d, descriptorList, authenticatorSelectionCriteria, num, tokenBinding, str, authenticationExtensions);
            case 2:
                end = e0_2.R(parcel);
                // Here the ids start at 1 and run to 8 in constructor order. The three strings are
                // told apart only by their ids (1, 2 and 8), so renumbering a case would silently
                // swap which string lands in which argument.
                String credentialFirstString = null;
                String credentialSecondString = null;
                byte[] credentialBytes = null;
                // The attestation, assertion and error responses use separate ids 4, 5 and 6. Each
                // one missing from the parcel stays null, and this branch does not check how many
                // of the three are present.
                AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
                AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
                AuthenticatorErrorResponse authenticatorErrorResponse = null;
                AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
                String credentialThirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (65535 & header) {
                        case 1:
                            credentialFirstString = e0_2.h(parcel, header);
                            break;
                        case 2:
                            credentialSecondString = e0_2.h(parcel, header);
                            break;
                        case 3:
                            credentialBytes = e0_2.d(parcel, header);
                            break;
                        case 4:
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) e0_2.g(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) e0_2.g(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) e0_2.g(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) e0_2.g(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case 8:
                            credentialThirdString = e0_2.h(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new PublicKeyCredential(credentialFirstString, credentialSecondString, credentialBytes, authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, credentialThirdString);
            case 3:
                end = e0_2.R(parcel);
                String descriptorString = null;
                byte[] descriptorBytes = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The negated tests form an if-chain that works like a switch: id 2 reads the
                    // string, id 3 the bytes and id 4 the transport list, and any other id goes to
                    // e0_2.M.
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        descriptorString = e0_2.h(parcel, header);
                    } else if (fieldId != 3) {
                        if (fieldId != 4) {
                            e0_2.M(parcel, header);
                        } else {
                            transports = e0_2.l(parcel, header, Transport.CREATOR);
                        }
                    } else {
                        descriptorBytes = e0_2.d(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                // The argument order differs from the id order: the transport list from id 4 goes
                // second and the bytes from id 3 go last.
                return new PublicKeyCredentialDescriptor(descriptorString, transports, descriptorBytes);
            case 4:
                end = e0_2.R(parcel);
                // Boxed Integer, so a parcel without id 3 gives null rather than 0.
                Integer parametersInteger = null;
                String parametersString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        parametersString = e0_2.h(parcel, header);
                    } else if (fieldId != 3) {
                        e0_2.M(parcel, header);
                    } else {
                        parametersInteger = e0_2.H(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                // The string from id 2 goes first and the Integer from id 3 second, following the
                // id order.
                return new PublicKeyCredentialParameters(parametersString, parametersInteger);
            case 5:
                end = e0_2.R(parcel);
                // Every local starts as null, including the trailing Long, so any id the parcel
                // omits reaches the constructor as null.
                byte[] requestBytes = null;
                Double requestDouble = null;
                String requestFirstString = null;
                ArrayList requestDescriptors = null;
                Integer requestInteger = null;
                TokenBinding requestTokenBinding = null;
                String requestSecondString = null;
                AuthenticationExtensions requestExtensions = null;
                Long l = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 through 10 follow the constructor's nine arguments in order. As in
                    // kind 1, there is no id 1, so it falls to the default branch.
                    switch (65535 & header) {
                        case 2:
                            requestBytes = e0_2.d(parcel, header);
                            break;
                        case 3:
                            requestDouble = e0_2.C(parcel, header);
                            break;
                        case 4:
                            requestFirstString = e0_2.h(parcel, header);
                            break;
                        case 5:
                            // The descriptor list reuses PublicKeyCredentialDescriptor.CREATOR,
                            // the same type that kind 3 builds, so each element is read the way
                            // that type's creator reads it.
                            requestDescriptors = e0_2.l(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            requestInteger = e0_2.H(parcel, header);
                            break;
                        case 7:
                            requestTokenBinding = (TokenBinding) e0_2.g(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 8:
                            requestSecondString = e0_2.h(parcel, header);
                            break;
                        case 9:
                            requestExtensions = (AuthenticationExtensions) e0_2.g(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case 10:
                            l = e0_2.J(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new PublicKeyCredentialRequestOptions(requestBytes, requestDouble, requestFirstString, requestDescriptors, requestInteger, requestTokenBinding, requestSecondString, requestExtensions, l);
            case 6:
                end = e0_2.R(parcel);
                String rpFirstString = null;
                String rpSecondString = null;
                String rpThirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Three strings from ids 2, 3 and 4, passed to the constructor in that order.
                    // A missing id leaves null in its position.
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        rpFirstString = e0_2.h(parcel, header);
                    } else if (fieldId == 3) {
                        rpSecondString = e0_2.h(parcel, header);
                    } else if (fieldId != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        rpThirdString = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new PublicKeyCredentialRpEntity(rpFirstString, rpSecondString, rpThirdString);
            case 7:
                end = e0_2.R(parcel);
                String userFirstString = null;
                String userSecondString = null;
                String userThirdString = null;
                byte[] userBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    // The bytes come from id 2 but are the constructor's last argument, while the
                    // strings from ids 3, 4 and 5 fill the first three arguments in id order.
                    if (fieldId == 2) {
                        userBytes = e0_2.d(parcel, header);
                    } else if (fieldId == 3) {
                        userFirstString = e0_2.h(parcel, header);
                    } else if (fieldId == 4) {
                        userSecondString = e0_2.h(parcel, header);
                    } else if (fieldId != 5) {
                        e0_2.M(parcel, header);
                    } else {
                        userThirdString = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new PublicKeyCredentialUserEntity(userFirstString, userSecondString, userThirdString, userBytes);
            case 8:
                end = e0_2.R(parcel);
                String bindingFirstString = null;
                String bindingSecondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Two strings from ids 2 and 3, passed in that order. Any other id goes to
                    // e0_2.M, and a missing one leaves null.
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        bindingFirstString = e0_2.h(parcel, header);
                    } else if (fieldId != 3) {
                        e0_2.M(parcel, header);
                    } else {
                        bindingSecondString = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new TokenBinding(bindingFirstString, bindingSecondString);
            case 9:
                end = e0_2.R(parcel);
                // Assigned before the loop because flag has no value at its declaration. The
                // constructor therefore gets false when the parcel has no id 1.
                flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        flag = e0_2.y(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new UserVerificationMethodExtension(flag);
            case 10:
                // The only branch without a header loop or end position: one string is read
                // straight from the parcel and handed to zzay.zza, whose result is returned as is.
                String readString = parcel.readString();
                try {
                    return zzay.zza(readString);
                } catch (zzax e) {
                    throw new RuntimeException(e);
                }
            case 11:
                end = e0_2.R(parcel);
                // Null when id 1 is absent. The elements are built through UvmEntry.CREATOR, the
                // type that kind 12 produces.
                ArrayList uvmEntryList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        uvmEntryList = e0_2.l(parcel, header, UvmEntry.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new UvmEntries(uvmEntryList);
            case 12:
                end = e0_2.R(parcel);
                // Primitive locals start at 0, so a missing id puts a zero in that argument rather
                // than null.
                int uvmInt = 0;
                short uvmSecondShort = 0;
                short uvmFirstShort = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        uvmInt = e0_2.G(parcel, header);
                    } else if (fieldId == 2) {
                        // Instead of a typed helper, the value is taken with readInt right after
                        // e0_2.Y with 4, then narrowed to short. The cast keeps only the low 16
                        // bits: a stored 70000 becomes 4464 (70000 minus 65536), and 40000 becomes
                        // -25536.
                        e0_2.Y(parcel, header, 4);
                        uvmFirstShort = (short) parcel.readInt();
                    } else if (fieldId != 3) {
                        e0_2.M(parcel, header);
                    } else {
                        e0_2.Y(parcel, header, 4);
                        uvmSecondShort = (short) parcel.readInt();
                    }
                }
                e0_2.o(parcel, end);
                // Id 2 fills the second argument and id 3 the third, even though the locals are
                // declared in the opposite order.
                return new UvmEntry(uvmInt, uvmFirstShort, uvmSecondShort);
            case 13:
                end = e0_2.R(parcel);
                UvmEntries uvmEntries = null;
                zzf byteArraysOutput = null;
                AuthenticationExtensionsCredPropsOutputs authenticationExtensionsCredPropsOutputs = null;
                zzh flagOutput = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Four nested objects from ids 1 to 4, passed in id order. Each one is read
                    // with its own type's CREATOR and stays null when absent.
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        uvmEntries = (UvmEntries) e0_2.g(parcel, header, UvmEntries.CREATOR);
                    } else if (fieldId == 2) {
                        byteArraysOutput = (zzf) e0_2.g(parcel, header, zzf.CREATOR);
                    } else if (fieldId == 3) {
                        authenticationExtensionsCredPropsOutputs = (AuthenticationExtensionsCredPropsOutputs) e0_2.g(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                    } else if (fieldId != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        flagOutput = (zzh) e0_2.g(parcel, header, zzh.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new AuthenticationExtensionsClientOutputs(uvmEntries, byteArraysOutput, authenticationExtensionsCredPropsOutputs, flagOutput);
            case 14:
                end = e0_2.R(parcel);
                FidoAppIdExtension fidoAppIdExtension = null;
                zzs entryListExtension = null;
                UserVerificationMethodExtension userVerificationMethodExtension = null;
                zzz fifthExtension = null;
                zzab sixthExtension = null;
                zzad seventhExtension = null;
                zzu flagExtension = null;
                zzag ninthExtension = null;
                GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
                zzai byteArraysExtension = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 through 11 map in order onto the ten constructor arguments, and id 1
                    // falls to the default branch. Every field is a nested object, so one call
                    // here can read up to ten sub-objects, each through the CREATOR of its type.
                    switch (65535 & header) {
                        case 2:
                            fidoAppIdExtension = (FidoAppIdExtension) e0_2.g(parcel, header, FidoAppIdExtension.CREATOR);
                            break;
                        case 3:
                            entryListExtension = (zzs) e0_2.g(parcel, header, zzs.CREATOR);
                            break;
                        case 4:
                            userVerificationMethodExtension = (UserVerificationMethodExtension) e0_2.g(parcel, header, UserVerificationMethodExtension.CREATOR);
                            break;
                        case 5:
                            fifthExtension = (zzz) e0_2.g(parcel, header, zzz.CREATOR);
                            break;
                        case 6:
                            sixthExtension = (zzab) e0_2.g(parcel, header, zzab.CREATOR);
                            break;
                        case 7:
                            seventhExtension = (zzad) e0_2.g(parcel, header, zzad.CREATOR);
                            break;
                        case 8:
                            flagExtension = (zzu) e0_2.g(parcel, header, zzu.CREATOR);
                            break;
                        case 9:
                            ninthExtension = (zzag) e0_2.g(parcel, header, zzag.CREATOR);
                            break;
                        case 10:
                            googleThirdPartyPaymentExtension = (GoogleThirdPartyPaymentExtension) e0_2.g(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        case 11:
                            byteArraysExtension = (zzai) e0_2.g(parcel, header, zzai.CREATOR);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new AuthenticationExtensions(fidoAppIdExtension, entryListExtension, userVerificationMethodExtension, fifthExtension, sixthExtension, seventhExtension, flagExtension, ninthExtension, googleThirdPartyPaymentExtension, byteArraysExtension);
            case 15:
                end = e0_2.R(parcel);
                // Same single-boolean shape as kinds 9 and 26, but it builds
                // AuthenticationExtensionsCredPropsOutputs.
                flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        flag = e0_2.y(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new AuthenticationExtensionsCredPropsOutputs(flag);
            case 16:
                end = e0_2.R(parcel);
                // The locals are declared second first, but id 1 fills the first constructor
                // argument and id 2 the second.
                byte[] pairSecondBytes = null;
                byte[] pairFirstBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        pairFirstBytes = e0_2.d(parcel, header);
                    } else if (fieldId != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        pairSecondBytes = e0_2.d(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new zzf(pairFirstBytes, pairSecondBytes);
            case 17:
                end = e0_2.R(parcel);
                byte[] flaggedBytes = null;
                // Boolean from id 1 and bytes from id 2. A missing id 1 leaves false and a missing
                // id 2 leaves null.
                boolean flagValue = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        flagValue = e0_2.y(parcel, header);
                    } else if (fieldId != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        flaggedBytes = e0_2.d(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new zzh(flagValue, flaggedBytes);
            case 18:
                end = e0_2.R(parcel);
                byte[] assertionFirstBytes = null;
                byte[] assertionSecondBytes = null;
                byte[] assertionThirdBytes = null;
                byte[] assertionFourthBytes = null;
                byte[] assertionFifthBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Five byte arrays from ids 2 to 6, passed in id order. They all share one
                    // type, so only the case number tells them apart, and changing a number would
                    // silently reorder the arrays given to the constructor.
                    switch (65535 & header) {
                        case 2:
                            assertionFirstBytes = e0_2.d(parcel, header);
                            break;
                        case 3:
                            assertionSecondBytes = e0_2.d(parcel, header);
                            break;
                        case 4:
                            assertionThirdBytes = e0_2.d(parcel, header);
                            break;
                        case 5:
                            assertionFourthBytes = e0_2.d(parcel, header);
                            break;
                        case 6:
                            assertionFifthBytes = e0_2.d(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new AuthenticatorAssertionResponse(assertionFirstBytes, assertionSecondBytes, assertionThirdBytes, assertionFourthBytes, assertionFifthBytes);
            case 19:
                end = e0_2.R(parcel);
                byte[] attestationFirstBytes = null;
                byte[] attestationSecondBytes = null;
                String[] attestationStrings = null;
                byte[] attestationThirdBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2, 3 and 4 give the three byte arrays in argument order. Id 5 gives the
                    // string array, which is the last argument even though its local is declared
                    // third.
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        attestationFirstBytes = e0_2.d(parcel, header);
                    } else if (fieldId == 3) {
                        attestationSecondBytes = e0_2.d(parcel, header);
                    } else if (fieldId == 4) {
                        attestationThirdBytes = e0_2.d(parcel, header);
                    } else if (fieldId != 5) {
                        e0_2.M(parcel, header);
                    } else {
                        attestationStrings = e0_2.i(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new AuthenticatorAttestationResponse(attestationFirstBytes, attestationSecondBytes, attestationThirdBytes, attestationStrings);
            case 20:
                end = e0_2.R(parcel);
                // Both ints start at 0 and keep that value when absent. Ids 2 and 4 fill the first
                // and last arguments, with the string from id 3 between them.
                int errorFirstInt = 0;
                int errorSecondInt = 0;
                String errorString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        errorFirstInt = e0_2.G(parcel, header);
                    } else if (fieldId == 3) {
                        errorString = e0_2.h(parcel, header);
                    } else if (fieldId != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        errorSecondInt = e0_2.G(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new AuthenticatorErrorResponse(errorFirstInt, errorString, errorSecondInt);
            case 21:
                end = e0_2.R(parcel);
                // Boxed Boolean from id 3, so absent means null rather than false. It is the
                // second argument, between the string from id 2 and the strings from ids 4 and 5.
                Boolean bool = null;
                String selectionFirstString = null;
                String selectionSecondString = null;
                String selectionThirdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (65535 & header) {
                        case 2:
                            selectionFirstString = e0_2.h(parcel, header);
                            break;
                        case 3:
                            bool = e0_2.z(parcel, header);
                            break;
                        case 4:
                            selectionSecondString = e0_2.h(parcel, header);
                            break;
                        case 5:
                            selectionThirdString = e0_2.h(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new AuthenticatorSelectionCriteria(selectionFirstString, bool, selectionSecondString, selectionThirdString);
            case 22:
                // Uses its own end local in place of the shared one, for the same purpose. The
                // nested options from id 2 are built with
                // PublicKeyCredentialCreationOptions.CREATOR, the type kind 1 produces, and id 3
                // with the platform's Uri.CREATOR.
                int creationEnd = e0_2.R(parcel);
                PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
                Uri uri = null;
                byte[] browserCreationBytes = null;
                while (parcel.dataPosition() < creationEnd) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) e0_2.g(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
                    } else if (fieldId == 3) {
                        uri = (Uri) e0_2.g(parcel, header, Uri.CREATOR);
                    } else if (fieldId != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        browserCreationBytes = e0_2.d(parcel, header);
                    }
                }
                e0_2.o(parcel, creationEnd);
                return new BrowserPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions, uri, browserCreationBytes);
            case 23:
                // Mirrors kind 22: request options from id 2 (the type kind 5 produces), a Uri
                // from id 3 and bytes from id 4, passed in that order.
                int requestEnd = e0_2.R(parcel);
                PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = null;
                Uri requestUri = null;
                byte[] browserRequestBytes = null;
                while (parcel.dataPosition() < requestEnd) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) e0_2.g(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
                    } else if (fieldId == 3) {
                        requestUri = (Uri) e0_2.g(parcel, header, Uri.CREATOR);
                    } else if (fieldId != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        browserRequestBytes = e0_2.d(parcel, header);
                    }
                }
                e0_2.o(parcel, requestEnd);
                return new BrowserPublicKeyCredentialRequestOptions(publicKeyCredentialRequestOptions, requestUri, browserRequestBytes);
            case 24:
                end = e0_2.R(parcel);
                // The long from id 1 starts at 0 and the three byte arrays from ids 2 to 4 start
                // at null. All four are passed in id order.
                long j = 0;
                byte[] entryFirstBytes = null;
                byte[] entrySecondBytes = null;
                byte[] entryThirdBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 1) {
                        j = e0_2.I(parcel, header);
                    } else if (fieldId == 2) {
                        entryFirstBytes = e0_2.d(parcel, header);
                    } else if (fieldId == 3) {
                        entrySecondBytes = e0_2.d(parcel, header);
                    } else if (fieldId != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        entryThirdBytes = e0_2.d(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new zzq(j, entryFirstBytes, entrySecondBytes, entryThirdBytes);
            case 25:
                end = e0_2.R(parcel);
                // The list elements come through zzq.CREATOR, and zzq is the type that kind 24
                // builds. The list stays null when id 1 is absent.
                ArrayList entryList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        entryList = e0_2.l(parcel, header, zzq.CREATOR);
                    }
                }
                e0_2.o(parcel, end);
                return new zzs(entryList);
            case 26:
                end = e0_2.R(parcel);
                // Same single-boolean shape as kinds 9 and 15, reset to false for the same
                // definite-assignment reason, but it builds zzu.
                flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((65535 & header) != 1) {
                        e0_2.M(parcel, header);
                    } else {
                        flag = e0_2.y(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new zzu(flag);
            case 27:
                end = e0_2.R(parcel);
                String appIdString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read, while id 1 and every other id go to e0_2.M. The string is
                    // therefore null unless id 2 is present.
                    if ((65535 & header) != 2) {
                        e0_2.M(parcel, header);
                    } else {
                        appIdString = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new FidoAppIdExtension(appIdString);
            case 28:
                end = e0_2.R(parcel);
                String detailsFirstString = null;
                String detailsSecondString = null;
                byte[] detailsFirstBytes = null;
                byte[] detailsSecondBytes = null;
                boolean detailsFirstFlag = false;
                boolean detailsSecondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 6 in constructor order: two strings, then two byte arrays, then two
                    // booleans that stay false when absent.
                    switch (65535 & header) {
                        case 1:
                            detailsFirstString = e0_2.h(parcel, header);
                            break;
                        case 2:
                            detailsSecondString = e0_2.h(parcel, header);
                            break;
                        case 3:
                            detailsFirstBytes = e0_2.d(parcel, header);
                            break;
                        case 4:
                            detailsSecondBytes = e0_2.d(parcel, header);
                            break;
                        case 5:
                            detailsFirstFlag = e0_2.y(parcel, header);
                            break;
                        case 6:
                            detailsSecondFlag = e0_2.y(parcel, header);
                            break;
                        default:
                            e0_2.M(parcel, header);
                            break;
                    }
                }
                e0_2.o(parcel, end);
                return new FidoCredentialDetails(detailsFirstString, detailsSecondString, detailsFirstBytes, detailsSecondBytes, detailsFirstFlag, detailsSecondFlag);
            default:
                // Reached for kind 29 and above and for any negative kind, matching the default
                // branch of newArray. It reads an int from id 2 and strings from ids 3 and 4, with
                // the int left at 0 when absent.
                end = e0_2.R(parcel);
                int channelInt = 0;
                String channelFirstString = null;
                String channelSecondString = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = 65535 & header;
                    if (fieldId == 2) {
                        channelInt = e0_2.G(parcel, header);
                    } else if (fieldId == 3) {
                        channelFirstString = e0_2.h(parcel, header);
                    } else if (fieldId != 4) {
                        e0_2.M(parcel, header);
                    } else {
                        channelSecondString = e0_2.h(parcel, header);
                    }
                }
                e0_2.o(parcel, end);
                return new ChannelIdValue(channelInt, channelFirstString, channelSecondString);
        }
    }

    /**
     * The kind numbering here mirrors createFromParcel case for case, default included, so an
     * array made here has the element type that the same creator produces. Storing an object of
     * another type into it would throw ArrayStoreException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // i goes straight to the array constructor. Zero gives an empty array, and a negative size
        // throws NegativeArraySizeException.
        switch (this.kind) {
            case 0:
                return new zzai[i];
            case 1:
                return new PublicKeyCredentialCreationOptions[i];
            case 2:
                return new PublicKeyCredential[i];
            case 3:
                return new PublicKeyCredentialDescriptor[i];
            case 4:
                return new PublicKeyCredentialParameters[i];
            case 5:
                return new PublicKeyCredentialRequestOptions[i];
            case 6:
                return new PublicKeyCredentialRpEntity[i];
            case 7:
                return new PublicKeyCredentialUserEntity[i];
            case 8:
                return new TokenBinding[i];
            case 9:
                return new UserVerificationMethodExtension[i];
            case 10:
                return new zzay[i];
            case 11:
                return new UvmEntries[i];
            case 12:
                return new UvmEntry[i];
            case 13:
                return new AuthenticationExtensionsClientOutputs[i];
            case 14:
                return new AuthenticationExtensions[i];
            case 15:
                return new AuthenticationExtensionsCredPropsOutputs[i];
            case 16:
                return new zzf[i];
            case 17:
                return new zzh[i];
            case 18:
                return new AuthenticatorAssertionResponse[i];
            case 19:
                return new AuthenticatorAttestationResponse[i];
            case 20:
                return new AuthenticatorErrorResponse[i];
            case 21:
                return new AuthenticatorSelectionCriteria[i];
            case 22:
                return new BrowserPublicKeyCredentialCreationOptions[i];
            case 23:
                return new BrowserPublicKeyCredentialRequestOptions[i];
            case 24:
                return new zzq[i];
            case 25:
                return new zzs[i];
            case 26:
                return new zzu[i];
            case 27:
                return new FidoAppIdExtension[i];
            case 28:
                return new FidoCredentialDetails[i];
            // Covers every kind outside 0 to 28, just as the default branch of createFromParcel
            // does, so the two stay paired on ChannelIdValue.
            default:
                return new ChannelIdValue[i];
        }
    }
}
