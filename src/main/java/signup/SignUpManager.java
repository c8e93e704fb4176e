/*
 * Builds and parses the binary datagrams a SIP dialer exchanges with its signup server. Each
 * builder fills a caller-supplied byte array with a 4-byte header (a two-byte message type and a
 * two-byte length), then type-length-value attributes, and returns the number of bytes written.
 * processSignUpResponse is the single entry point for incoming packets: it reads the message type
 * and either handles signup, verification, sign-out and log-out replies itself or passes contact
 * search, block list, config, callback, key and privacy packets to other handlers. The
 * passwordNonce field links the two directions: replies store the server's nonce there, and later
 * builders copy it and a digest of it taken with the username and a secret. Requests go out as UDP
 * datagrams to sipProvider.serverAddress, either directly or through threads started by
 * sendSignUpRequest and startSignupRetransmission, whose volatile flags stop a second thread of
 * the same kind from starting.
 */
package signup;

import util.StringUtil;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;


import app.state.AppFlags;

import com.google.android.gms.measurement.internal.g7_2;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.processor.SignUpConstants$REQUEST_TYPE;
import com.elvalio.itelmobiledialer.processor.SignUpManager$SMS_OTP_TYPE;
import com.elvalio.itelmobiledialer.processor.contactsearch.ContactEntry;
import com.elvalio.itelmobiledialer.processor.contactsearch.SearchContactUtil;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.ContextKeyProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.types.SignUpType;

import app.dialer.task.SignupCallback;
import app.dialer.task.DialerCallEvents;
import app.dialer.task.RegistrationInfoProvider;
import app.dialer.task.DialerSignalHandler;
import app.dialer.task.CallActionTask;

import app.interop.CallbackHub;
import app.history.ConfigPacketHandler;
import block.task.BlockListManager;
import e2e.KeyPacketHandler;
import privacy.PrivacyStatusHandler;
import app.util5.ProtocolUtils;
import app.util7.AppUtils;
import app.settings.SharedSettings;
import app.util6.HexDigest;
import app.util6.MiscUtils;
import io.MediaExtensionUtil;
import logging.DebugLog;

import java.io.ObjectOutputStream;
import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

import callbacks.DialerCallbacks;

import timber.log.Timber;

/**
 * Holds the mutable state of one signup session for a SIPProvider. Account data is not stored
 * here: every builder reads it from the static SIPProvider.signupConfig at call time, so each
 * packet reflects whatever registration info is current when it is built.
 */
public final class SignUpManager {

    public final DebugLog logger;
    /**
     * Collects every ACTUAL_PIN value (attribute 40) seen in search and missing-contact replies,
     * with duplicates dropped by the set. It is static, so all managers share it, and the
     * constructor of any new manager empties it for every instance.
     */
    public static final HashSet receivedPins;

    /**
     * Guard for startSignupRetransmission: while it is true, a further call only logs and returns
     * instead of starting a second RetransmitTask in mode 1.
     */
    public volatile boolean retransmitting;
    public long lastRetransmitTime;
    public final SIPProvider sipProvider;
    /**
     * sendSignUpRequest clears this just before it starts the nonce thread, and any message of
     * type 213 sets it. It therefore shows whether a nonce reply has arrived since the latest
     * nonce request.
     */
    public volatile boolean nonceReceived;
    /**
     * Holds the server's latest nonce (attribute 5), capacity 100. buildNonceSignUpPacket and the
     * 211 and 50 reply handlers reset it, and any reply carrying attribute 5 overwrites it. The
     * verification, sign-out, log-out, search and password-send-by builders add it, and a digest
     * over it, only when it is non-empty.
     */
    public final ByteArray passwordNonce;
    /**
     * Set by replies of type 4 and 5. sendSignUpRequest clears it just before it starts the
     * verification thread.
     */
    public volatile boolean responseReceived;
    /**
     * Set to true by buildNonceSignUpPacket and buildPasswordSendByPacket whenever the
     * provisioning info lists signup numbers. No method here sets it back to false, and because it
     * is static it outlives any one manager. While true, those two builders leave out the username
     * attribute.
     */
    public static boolean hasSignupNumbers;
    /**
     * Set together with hasSignupNumbers and never cleared here. While true, every builder that
     * checks it appends the five-byte attribute of type 7 with a one-byte value of 1.
     */
    public static boolean extendedPacketFlag;
    /**
     * Holds the decimal text of attribute 214, capacity 10. Integer.parseInt turns it into the int
     * passed to sendSmsAck; if the text is not numeric, the exception is logged and 0 is passed.
     * It is reset at the start of every sendSignUpRequest and startSignupRetransmission, so only a
     * value received after the latest request can choose the sendSmsAck outcome.
     */
    public final ByteArray otpRetryDelay;
    /**
     * Chosen by sendSignUpRequest from the request type; it starts as SEND_SMS_BY_SMS_GATEWAY.
     */
    public SignUpManager$SMS_OTP_TYPE smsOtpType;
    /**
     * Set by messages of type 5, 6 and 28, and cleared by startSignupRetransmission before its
     * thread starts.
     */
    public volatile boolean ackReceived;
    /**
     * Guard for the nonce thread that sendSignUpRequest starts when signupConfig.nonceRequired is
     * set: a second request only logs while it is true.
     */
    public volatile boolean nonceRetransmitting;
    /**
     * Guard for the verification thread that sendSignUpRequest starts for
     * REGISTRATION_VERIFICATION_REQUEST.
     */
    public volatile boolean verificationRetransmitting;
    /**
     * Stored by buildSignOutPacket so the 211 reply handler can rebuild the same sign-out packet
     * once a fresh nonce arrives.
     */
    public String signOutNumber;
    /**
     * sendSignUpRequest sets this to 1 for SIGN_UP_BY_OTP_IN_CALL_REQUEST and to 0 for the other
     * three signup request types.
     */
    public int otpSendBy;
    /**
     * Stored by buildSignOutPacket next to signOutNumber and replayed by the 211 handler as the
     * two-byte flag attribute.
     */
    public boolean signOutRequested;
    /**
     * The comparator passed to Collections.sort over searchContactUtil.contacts each time a search
     * or missing-contact packet sequence is first marked as received.
     */
    public final androidx.camera.core.impl.utils.a contactComparator;
    /**
     * Interrupted by the search handlers after each newly marked packet while more packets are
     * still expected.
     */
    public Thread retransmitThread;
    /**
     * Its pending flag is set to true while search packets remain outstanding and to false once
     * the count of marked packets reaches the total.
     */
    public SearchRetransmitTask callbackHandler;
    /**
     * Search session state. processMissingContacts always dereferences it, and
     * processSearchContactResponse does so once search is enabled, so it must be assigned before a
     * reply of type 34 or 36 arrives.
     */
    public SearchContactUtil searchContactUtil;
    /**
     * Sent again by processSearchContactResponse when the server answers a search with a new
     * nonce.
     */
    public String searchKey;
    public String pendingSearchKey;

    static {
        hasSignupNumbers = false;
        extendedPacketFlag = false;
        receivedPins = new HashSet();
    }

    /**
     * Starts with an empty nonce and delay, every retransmission and receipt flag false, and the
     * SMS gateway as the OTP type.
     */
    public SignUpManager(final SIPProvider sipProvider) {
        this.logger = new DebugLog("SignUpManager", 0);
        this.nonceReceived = false;
        this.passwordNonce = new ByteArray(100);
        this.otpRetryDelay = new ByteArray(10);
        this.smsOtpType = SignUpManager$SMS_OTP_TYPE.SEND_SMS_BY_SMS_GATEWAY;
        this.otpSendBy = 0;
        this.ackReceived = false;
        this.retransmitting = false;
        this.responseReceived = false;
        this.nonceRetransmitting = false;
        this.verificationRetransmitting = false;
        this.signOutNumber = "";
        this.signOutRequested = false;
        // Builds the contact comparator with this manager and the argument 6.
        this.contactComparator = new androidx.camera.core.impl.utils.a(this, 6);
        this.sipProvider = sipProvider;
        new Handler(Looper.getMainLooper());
        // receivedPins is static, so constructing a manager also drops every PIN gathered by
        // earlier instances.
        SignUpManager.receivedPins.clear();
    }

    /**
     * Writes an email signup message (type 51) and returns its total length. After the header come
     * the username (attribute 1), the nonce (5), the handset language (0x00CD), the manufacturer
     * (0x00CB), the model (0x00CC), the username in SIP URI form (38), the operator code (4), the
     * optional attribute 7, attribute 11, the client id (9) and the client version (0x9011). The
     * array must be large enough for all of them.
     */
    public static int buildEmailSignUpPacket(final SignUpManager signUpManager, final byte[] array) {
        DebugLog.log("buildPacketForEmailSignUp called");
        final byte[] bytes = SIPProvider.signupConfig.operatorCode.getBytes();
        final byte[] bytes2 = ((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username.getBytes();
        final byte[] bytes3 = MiscUtils.toSipUri(((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username).getBytes();
        // Locale.getLanguage returns an empty string when no language is set; "en" is sent in that
        // case so the attribute is never empty.
        String s = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(s)) {
            s = "en";
        }
        final StringBuilder sb = new StringBuilder("buildPacketForEmailSignUp handsetLanguageISO = ");
        sb.append(s);
        final String string = sb.toString();
        DebugLog.log(string);
        final byte[] bytes4 = s.getBytes();
        final StringBuilder sb2 = new StringBuilder("buildPacketForEmailSignUp proper email = ");
        sb2.append(MiscUtils.toSipUri(((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username));
        final String string2 = sb2.toString();
        DebugLog.log(string2);
        final StringBuilder sb3 = new StringBuilder("buildPacketForEmailSignUp formatted email = ");
        sb3.append(((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username);
        final String string3 = sb3.toString();
        DebugLog.log(string3);
        final ByteArray byteArray = new ByteArray(signUpManager.sipProvider.clientId);
        Timber.d("buildPacketForSignUp", new Object[0]);
        // Bytes 2 and 3 are left for the length, which is filled in at the end once the size is
        // known.
        array[0] = 0;
        array[1] = 51;
        array[4] = 0;
        array[5] = 1;
        array[6] = 0;
        // String attributes carry a high length byte of 0 and the length in one byte, so only
        // values of up to 255 bytes are described exactly.
        array[7] = (byte)bytes2.length;
        int i = 8;
        for (int j = 0; j < bytes2.length; ++j, ++i) {
            array[i] = bytes2[j];
        }
        // passwordNonce is final and set in the constructor, so this branch runs on every call.
        // With an empty nonce it writes a four-byte attribute of length 0.
        if (signUpManager.passwordNonce != null) {
            array[i] = 0;
            array[i + 1] = 5;
            array[i + 2] = 0;
            array[i + 3] = (byte)signUpManager.passwordNonce.length;
            i += 4;
            for (int k = 0; k < signUpManager.passwordNonce.length; ++k, ++i) {
                array[i] = signUpManager.passwordNonce.getCharacterAt(k);
            }
        }
        array[i] = 0;
        // -51 as an unsigned byte is 0xCD, so the type field reads 0x00CD. In the same way, -53
        // and -52 below give 0x00CB and 0x00CC.
        array[i + 1] = -51;
        array[i + 2] = 0;
        array[i + 3] = (byte)bytes4.length;
        int i2 = i + 4;
        for (int l = 0; l < bytes4.length; ++l, ++i2) {
            array[i2] = bytes4[l];
        }
        array[i2] = 0;
        array[i2 + 1] = -53;
        final String manufacturer = Build.MANUFACTURER;
        array[i2 + 2] = 0;
        array[i2 + 3] = (byte)manufacturer.getBytes().length;
        int n = i2 + 4;
        for (int n2 = 0; n2 < manufacturer.getBytes().length; ++n2, ++n) {
            array[n] = manufacturer.getBytes()[n2];
        }
        array[n] = 0;
        array[n + 1] = -52;
        final String model = Build.MODEL;
        array[n + 2] = 0;
        array[n + 3] = (byte)model.getBytes().length;
        n += 4;
        for (int n3 = 0; n3 < model.getBytes().length; ++n3, ++n) {
            array[n] = model.getBytes()[n3];
        }
        array[n] = 0;
        array[n + 1] = 38;
        array[n + 2] = 0;
        array[n + 3] = (byte)bytes3.length;
        int n4 = n + 4;
        for (int n5 = 0; n5 < bytes3.length; ++n5, ++n4) {
            array[n4] = bytes3[n5];
        }
        array[n4] = 0;
        array[n4 + 1] = 4;
        array[n4 + 2] = 0;
        array[n4 + 3] = (byte)bytes.length;
        int n6 = n4 + 4;
        for (int n7 = 0; n7 < bytes.length; ++n7, ++n6) {
            array[n6] = bytes[n7];
        }
        // Added only after a nonce or password-send-by build has seen signup numbers. It takes
        // five bytes: type 7, length 1 and value 1.
        if (SignUpManager.extendedPacketFlag) {
            array[n6] = 0;
            array[n6 + 1] = 7;
            array[n6 + 2] = 0;
            array[n6 + 3] = 1;
            array[n6 + 4] = 1;
            n6 += 5;
        }
        // Attribute 11 with a two-byte value of 0x38 0x00. Every signup builder writes it in the
        // same way.
        array[n6++] = 0;
        array[n6++] = 11;
        array[n6++] = 0;
        array[n6++] = 2;
        array[n6++] = 56;
        array[n6++] = 0;
        array[n6++] = 0;
        array[n6++] = 9;
        // Unlike the string attributes above, the client id length is stored as two bytes, high
        // byte first, so values longer than 255 bytes are described correctly.
        array[n6++] = (byte)(byteArray.length >> 8 & 0xFF);
        array[n6++] = (byte)(byteArray.length & 0xFF);
        for (int n8 = 0; n8 < byteArray.length; ++n8, ++n6) {
            array[n6] = byteArray.getCharacterAt(n8);
        }
        // Uses the configured client version when one is set and SIPProvider.getVersion()
        // otherwise.
        final ByteArray character_VendorName_VendorVersion = TextUtils.isEmpty(SIPProvider.signupConfig.clientVersion) ? new ByteArray(SIPProvider.getVersion()) : new ByteArray(SIPProvider.signupConfig.clientVersion);
        // The attribute type is 0x90 0x11, also with a two-byte length.
        array[n6++] = -112;
        array[n6++] = 17;
        array[n6++] = (byte)(character_VendorName_VendorVersion.length >> 8 & 0xFF);
        array[n6++] = (byte)(character_VendorName_VendorVersion.length & 0xFF);
        for (int n9 = 0; n9 < character_VendorName_VendorVersion.length; ++n9, ++n6) {
            array[n6] = character_VendorName_VendorVersion.getCharacterAt(n9);
        }
        // The stored length leaves out the 4 header bytes: a packet that ends at offset 60 stores
        // 56, written as 0x00 0x38.
        array[2] = (byte)((n6 - 4) >> 8 & 0xFF);
        array[3] = (byte)((n6 - 4) & 0xFF);
        return n6;
    }

    /**
     * Writes the nonce request (message type bytes 0x00 0xD4) and returns its total length.
     * passwordNonce is reset first, so a nonce from an earlier exchange is not used after a new
     * one has been asked for; a reply of type 213 fills it again.
     */
    public static int buildNonceSignUpPacket(final SignUpManager signUpManager, final byte[] array) {
        signUpManager.passwordNonce.reset();
        final byte[] bytes = SIPProvider.signupConfig.operatorCode.getBytes();
        final byte[] bytes2 = ((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username.getBytes();
        final String sipUri = MiscUtils.toSipUri(((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username);
        byte[] bytes3;
        // Attribute 38 is added only when the SIP URI form of the username matches the Android
        // Patterns.EMAIL_ADDRESS pattern. Otherwise bytes3 stays null and the attribute is left
        // out.
        if (sipUri != null && Patterns.EMAIL_ADDRESS.matcher(sipUri).matches()) {
            bytes3 = MiscUtils.toSipUri(((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username).getBytes();
        }
        else {
            bytes3 = null;
        }
        String s = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(s)) {
            s = "en";
        }
        final byte[] bytes4 = s.getBytes();
        final String string = "buildPacketForSignUp handsetLanguageISO = ".concat(s);
        DebugLog.log(string);
        final ByteArray byteArray = new ByteArray(signUpManager.sipProvider.clientId);
        Timber.d("buildPacketForNonce for mobile number: %s", new String(bytes2));
        array[0] = 0;
        array[1] = -44;
        // Has a side effect on the static flags: once any signup numbers are provisioned, both
        // flags turn true for this and every later build.
        if (SIPProvider.getProvisioningInfo().signupNumbers.size() > 0) {
            SignUpManager.hasSignupNumbers = true;
            SignUpManager.extendedPacketFlag = true;
        }
        int i = 4;
        // With signup numbers present, the username attribute is left out and the operator code
        // follows the header directly at offset 4.
        if (!SignUpManager.hasSignupNumbers) {
            array[4] = 0;
            array[5] = 1;
            array[6] = 0;
            array[7] = (byte)bytes2.length;
            i = 8;
            for (int j = 0; j < bytes2.length; ++j, ++i) {
                array[i] = bytes2[j];
            }
        }
        if (bytes3 != null) {
            array[i] = 0;
            array[i + 1] = 38;
            array[i + 2] = 0;
            array[i + 3] = (byte)bytes3.length;
            int k = i + 4;
            for (int l = 0; l < bytes3.length; ++l, ++k) {
                array[k] = bytes3[l];
            }
            i = k;
        }
        array[i] = 0;
        array[i + 1] = 4;
        array[i + 2] = 0;
        array[i + 3] = (byte)bytes.length;
        int n = i + 4;
        for (int n2 = 0; n2 < bytes.length; ++n2, ++n) {
            array[n] = bytes[n2];
        }
        array[n] = 0;
        array[n + 1] = -51;
        array[n + 2] = 0;
        array[n + 3] = (byte)bytes4.length;
        int n3 = n + 4;
        for (int n4 = 0; n4 < bytes4.length; ++n4, ++n3) {
            array[n3] = bytes4[n4];
        }
        array[n3] = 0;
        array[n3 + 1] = -53;
        final String manufacturer = Build.MANUFACTURER;
        array[n3 + 2] = 0;
        array[n3 + 3] = (byte)manufacturer.getBytes().length;
        int n5 = n3 + 4;
        for (int n6 = 0; n6 < manufacturer.getBytes().length; ++n6, ++n5) {
            array[n5] = manufacturer.getBytes()[n6];
        }
        array[n5] = 0;
        array[n5 + 1] = -52;
        final String model = Build.MODEL;
        array[n5 + 2] = 0;
        array[n5 + 3] = (byte)model.getBytes().length;
        n5 += 4;
        for (int n7 = 0; n7 < model.getBytes().length; ++n7, ++n5) {
            array[n5] = model.getBytes()[n7];
        }
        // The same five-byte attribute 7 as in the email builder; it can be present only because
        // the check just above may have set the flag.
        if (SignUpManager.extendedPacketFlag) {
            array[n5] = 0;
            array[n5 + 1] = 7;
            array[n5 + 2] = 0;
            array[n5 + 3] = 1;
            array[n5 + 4] = 1;
            n5 += 5;
        }
        array[n5++] = 0;
        array[n5++] = 11;
        array[n5++] = 0;
        array[n5++] = 2;
        array[n5++] = 56;
        array[n5++] = 0;
        array[n5++] = 0;
        array[n5++] = 9;
        array[n5++] = (byte)(byteArray.length >> 8 & 0xFF);
        array[n5++] = (byte)(byteArray.length & 0xFF);
        for (int n8 = 0; n8 < byteArray.length; ++n8, ++n5) {
            array[n5] = byteArray.getCharacterAt(n8);
        }
        final ByteArray character_VendorName_VendorVersion = TextUtils.isEmpty(SIPProvider.signupConfig.clientVersion) ? new ByteArray(SIPProvider.getVersion()) : new ByteArray(SIPProvider.signupConfig.clientVersion);
        array[n5++] = -112;
        array[n5++] = 17;
        array[n5++] = (byte)(character_VendorName_VendorVersion.length >> 8 & 0xFF);
        array[n5++] = (byte)(character_VendorName_VendorVersion.length & 0xFF);
        for (int n9 = 0; n9 < character_VendorName_VendorVersion.length; ++n9, ++n5) {
            array[n5] = character_VendorName_VendorVersion.getCharacterAt(n9);
        }
        // As in the email builder, the length leaves out the header, so the server reads n5 - 4
        // bytes of attributes.
        array[2] = (byte)((n5 - 4) >> 8 & 0xFF);
        array[3] = (byte)((n5 - 4) & 0xFF);
        return n5;
    }

    /**
     * Writes the OTP verification message (type 3) for the code s and returns its total length.
     * With a stored nonce, it adds the nonce (attribute 5) and, under attribute 6, a digest of
     * nonce + username + code. Without a nonce, the packet carries only the username and any
     * attributes for the SMS type.
     */
    public static int buildVerificationPacket(final SignUpManager signUpManager, final byte[] array, final String s, final SignUpManager$SMS_OTP_TYPE signUpManager$SMS_OTP_TYPE) {
        final byte[] bytes = ((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username.getBytes();
        Timber.d("buildPacketForRegistrationVerification", new Object[0]);
        array[0] = 0;
        array[1] = 3;
        array[4] = 0;
        array[5] = 1;
        array[6] = 0;
        array[7] = (byte)bytes.length;
        int i = 8;
        for (int j = 0; j < bytes.length; ++j, ++i) {
            array[i] = bytes[j];
        }
        // This builder checks isEmpty rather than null, so no nonce attribute is written until a
        // reply has supplied one.
        if (!signUpManager.passwordNonce.isEmpty()) {
            array[i] = 0;
            array[i + 1] = 5;
            array[i + 2] = 0;
            array[i + 3] = (byte)signUpManager.passwordNonce.length;
            i += 4;
            for (int k = 0; k < signUpManager.passwordNonce.length; ++k, ++i) {
                array[i] = signUpManager.passwordNonce.getCharacterAt(k);
            }
            final ByteArray byteArray = new ByteArray(100);
            final ByteArray byteArray2 = new ByteArray();
            byteArray2.append(signUpManager.passwordNonce).append(((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username).append(s);
            // HexDigest.digestToHex fills byteArray from the concatenation, and its resulting
            // length becomes the attribute length.
            HexDigest.digestToHex(byteArray, byteArray2);
            array[i] = 0;
            array[i + 1] = 6;
            array[i + 2] = 0;
            array[i + 3] = (byte)byteArray.length;
            i += 4;
            for (int l = 0; l < byteArray.length; ++l, ++i) {
                array[i] = byteArray.getCharacterAt(l);
            }
        }
        // Only for SEND_SMS_BY_SMS_HUAWEI does the packet also carry the normalized phone number
        // (type bytes 1, 47, that is 0x012F) and the plain code (0x012E).
        if (signUpManager$SMS_OTP_TYPE == SignUpManager$SMS_OTP_TYPE.SEND_SMS_BY_SMS_HUAWEI) {
            final String normalizePhoneNumber = MiscUtils.normalizePhoneNumber(((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username);
            final byte[] bytes2 = normalizePhoneNumber.getBytes();
            Timber.d("Huawei number: ".concat(normalizePhoneNumber), new Object[0]);
            array[i] = 1;
            array[i + 1] = 47;
            array[i + 2] = 0;
            array[i + 3] = (byte)bytes2.length;
            i += 4;
            for (int n2 = 0; n2 < bytes2.length; ++n2, ++i) {
                array[i] = bytes2[n2];
            }
            final byte[] bytes3 = s.getBytes();
            array[i] = 1;
            array[i + 1] = 46;
            array[i + 2] = 0;
            array[i + 3] = (byte)bytes3.length;
            i += 4;
            for (int n4 = 0; n4 < bytes3.length; ++n4, ++i) {
                array[i] = bytes3[n4];
            }
        }
        // The stored length again leaves out the header; writing (byte) n5 keeps the same low 8
        // bits as masking with 0xFF.
        final int n5 = i - 4;
        array[2] = (byte)(n5 >> 8 & 0xFF);
        array[3] = (byte)n5;
        return i;
    }

    /**
     * Writes the password-send-by message (type 1) and returns its total length. It carries the
     * username (unless signup numbers are provisioned), the operator code, the delivery choice,
     * any non-empty nonce and the same device and client trailer as the other signup builders.
     */
    public static int buildPasswordSendByPacket(final SignUpManager signUpManager, final byte[] array, final int n, final SignUpManager$SMS_OTP_TYPE signUpManager$SMS_OTP_TYPE) {
        Timber.d("passwordSendBy %s, SMS_OTP_TYPE %s", new Object[] { n, signUpManager$SMS_OTP_TYPE });
        final byte[] bytes = SIPProvider.signupConfig.operatorCode.getBytes();
        final byte[] bytes2 = ((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username.getBytes();
        final String s = Locale.getDefault().getLanguage();
        final byte[] bytes3 = (TextUtils.isEmpty(s) ? "en" : s).getBytes();
        Timber.d("buildPacketForSignUp", new Object[0]);
        array[0] = 0;
        array[1] = 1;
        // As in buildNonceSignUpPacket, provisioned signup numbers switch both static flags on for
        // good.
        if (SIPProvider.getProvisioningInfo().signupNumbers.size() > 0) {
            SignUpManager.hasSignupNumbers = true;
            SignUpManager.extendedPacketFlag = true;
        }
        int n2 = 4;
        if (!SignUpManager.hasSignupNumbers) {
            array[n2] = 0;
            array[n2 + 1] = 1;
            array[n2 + 2] = 0;
            array[n2 + 3] = (byte)bytes2.length;
            n2 += 4;
            for (int i = 0; i < bytes2.length; ++i, ++n2) {
                array[n2] = bytes2[i];
            }
        }
        array[n2] = 0;
        array[n2 + 1] = 4;
        array[n2 + 2] = 0;
        array[n2 + 3] = (byte)bytes.length;
        int n3 = n2 + 4;
        for (int n4 = 0; n4 < bytes.length; ++n4, ++n3) {
            array[n3] = bytes[n4];
        }
        // n == 1 adds attribute 10 with the text "1". Any other n sends the OTP type's getValue()
        // text under 0x012D instead, and for SEND_SMS_BY_SMS_HUAWEI also the normalized phone
        // number under 0x012F.
        if (n == 1) {
            final byte[] bytes4 = "1".getBytes();
            array[n3] = 0;
            array[n3 + 1] = 10;
            array[n3 + 2] = 0;
            array[n3 + 3] = (byte)bytes4.length;
            n3 += 4;
            for (int j = 0; j < bytes4.length; ++j, ++n3) {
                array[n3] = bytes4[j];
            }
        }
        else {
            final byte[] bytes5 = signUpManager$SMS_OTP_TYPE.getValue().getBytes();
            array[n3] = 1;
            array[n3 + 1] = 45;
            array[n3 + 2] = 0;
            array[n3 + 3] = (byte)bytes5.length;
            n3 += 4;
            for (int k = 0; k < bytes5.length; ++k, ++n3) {
                array[n3] = bytes5[k];
            }
            if (signUpManager$SMS_OTP_TYPE == SignUpManager$SMS_OTP_TYPE.SEND_SMS_BY_SMS_HUAWEI) {
                final String normalizePhoneNumber = MiscUtils.normalizePhoneNumber(((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username);
                final byte[] bytes6 = normalizePhoneNumber.getBytes();
                Timber.d("Huawei number: ".concat(normalizePhoneNumber), new Object[0]);
                array[n3] = 1;
                array[n3 + 1] = 47;
                array[n3 + 2] = 0;
                array[n3 + 3] = (byte)bytes6.length;
                n3 += 4;
                for (int l = 0; l < bytes6.length; ++l, ++n3) {
                    array[n3] = bytes6[l];
                }
            }
        }
        // The nonce is written only when it is non-empty, so a first request made before any reply
        // has no attribute 5.
        if (signUpManager.passwordNonce != null && !signUpManager.passwordNonce.isEmpty()) {
            array[n3] = 0;
            array[n3 + 1] = 5;
            array[n3 + 2] = 0;
            array[n3 + 3] = (byte)signUpManager.passwordNonce.length;
            n3 += 4;
            for (int n5 = 0; n5 < signUpManager.passwordNonce.length; ++n5, ++n3) {
                array[n3] = signUpManager.passwordNonce.getCharacterAt(n5);
            }
        }
        array[n3] = 0;
        array[n3 + 1] = -51;
        array[n3 + 2] = 0;
        array[n3 + 3] = (byte)bytes3.length;
        int n6 = n3 + 4;
        for (int n7 = 0; n7 < bytes3.length; ++n7, ++n6) {
            array[n6] = bytes3[n7];
        }
        array[n6] = 0;
        array[n6 + 1] = -53;
        final String manufacturer = Build.MANUFACTURER;
        array[n6 + 2] = 0;
        array[n6 + 3] = (byte)manufacturer.getBytes().length;
        int n8 = n6 + 4;
        for (int n9 = 0; n9 < manufacturer.getBytes().length; ++n9, ++n8) {
            array[n8] = manufacturer.getBytes()[n9];
        }
        array[n8] = 0;
        array[n8 + 1] = -52;
        final String model = Build.MODEL;
        array[n8 + 2] = 0;
        array[n8 + 3] = (byte)model.getBytes().length;
        n8 += 4;
        for (int n10 = 0; n10 < model.getBytes().length; ++n10, ++n8) {
            array[n8] = model.getBytes()[n10];
        }
        if (SignUpManager.extendedPacketFlag) {
            array[n8] = 0;
            array[n8 + 1] = 7;
            array[n8 + 2] = 0;
            array[n8 + 3] = 1;
            array[n8 + 4] = 1;
            n8 += 5;
        }
        array[n8++] = 0;
        array[n8++] = 11;
        array[n8++] = 0;
        array[n8++] = 2;
        array[n8++] = 56;
        array[n8++] = 0;
        array[n8++] = 0;
        array[n8++] = 9;
        // The client id is read straight from sipProvider.clientId, not from a copy.
        array[n8++] = (byte)(signUpManager.sipProvider.clientId.length >> 8 & 0xFF);
        array[n8++] = (byte)(signUpManager.sipProvider.clientId.length & 0xFF);
        for (int n11 = 0; n11 < signUpManager.sipProvider.clientId.length; ++n11, ++n8) {
            array[n8] = signUpManager.sipProvider.clientId.getCharacterAt(n11);
        }
        final ByteArray character_VendorName_VendorVersion = TextUtils.isEmpty(SIPProvider.signupConfig.clientVersion) ? new ByteArray(SIPProvider.getVersion()) : new ByteArray(SIPProvider.signupConfig.clientVersion);
        array[n8++] = -112;
        array[n8++] = 17;
        array[n8++] = (byte)(character_VendorName_VendorVersion.length >> 8 & 0xFF);
        array[n8++] = (byte)(character_VendorName_VendorVersion.length & 0xFF);
        for (int n12 = 0; n12 < character_VendorName_VendorVersion.length; ++n12, ++n8) {
            array[n8] = character_VendorName_VendorVersion.getCharacterAt(n12);
        }
        // For example, a packet that ends at offset 120 stores 116 (0x00 0x74) in bytes 2 and 3.
        array[2] = (byte)((n8 - 4) >> 8 & 0xFF);
        array[3] = (byte)((n8 - 4) & 0xFF);
        return n8;
    }

    /**
     * Writes a request (type 35) for packet sequence n of a search and returns its length. The
     * optional attribute 20 carries the search key, followed by attribute 33 with the two-byte
     * sequence. No nonce or digest is included.
     */
    public static int buildMissingContactRequest(final int n, final String s, final byte[] array) {
        array[0] = 0;
        array[1] = 35;
        int n2 = 4;
        // s must not be null. An empty s leaves out attribute 20, and attribute 33 then starts at
        // offset 4.
        if (s.length() > 0) {
            array[4] = 0;
            array[5] = 20;
            final byte[] bytes = s.getBytes();
            array[6] = 0;
            array[7] = (byte)bytes.length;
            n2 = 8;
            for (int i = 0; i < bytes.length; ++i, ++n2) {
                array[n2] = bytes[i];
            }
        }
        array[n2] = 0;
        array[n2 + 1] = 33;
        array[n2 + 2] = 0;
        array[n2 + 3] = 2;
        // n is split high byte first, so only sequences up to 65535 are sent exactly.
        array[n2 + 4] = (byte)(n >> 8 & 0xFF);
        n2 += 6;
        array[n2 - 1] = (byte)(n & 0xFF);
        // Here the stored length counts the header. With s = "ab", the attributes end at 4 + 6 + 6
        // = 16, and bytes 2 and 3 read 0x00 0x10.
        array[2] = (byte)(n2 >> 8 & 0xFF);
        array[3] = (byte)(n2 & 0xFF);
        return n2;
    }

    /**
     * Writes a voice-call request (type 2) holding only the username attribute, and returns its
     * length.
     */
    public static int buildVoiceCallPacket(final byte[] array) {
        final byte[] bytes = ((RegistrationInfoProvider) SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username.getBytes();
        Timber.d("buildPacketForVoiceCall", new Object[0]);
        array[0] = 0;
        array[1] = 2;
        array[2] = 0;
        // The length is the username bytes plus the 4-byte attribute header and leaves out the
        // message header. A 10-byte username gives 14 here and a returned length of 18. Only one
        // byte is written, so the sum must stay below 256.
        array[3] = (byte)(bytes.length + 4);
        array[4] = 0;
        array[5] = 1;
        array[6] = 0;
        array[7] = (byte)bytes.length;
        int i = 8;
        for (int j = 0; j < bytes.length; ++j, ++i) {
            array[i] = bytes[j];
        }
        return i;
    }

    /**
     * Writes a sign-out request (type bytes 0x00 0xD2) for signOutNumber and returns its length.
     * It also stores both arguments in fields, so a 211 reply carrying a nonce can rebuild the
     * same packet.
     */
    public final int buildSignOutPacket(final String signOutNumber, final boolean signOutRequested, final byte[] array) {
        final String password = ((RegistrationInfoProvider) SIPProvider.signupConfig.registrationInfo).buildAccountInfo().password;
        final String pin = ((RegistrationInfoProvider) SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username;
        final byte[] bytes = pin.getBytes();
        this.signOutNumber = signOutNumber;
        this.signOutRequested = signOutRequested;
        final byte[] bytes2 = signOutNumber.getBytes();
        Timber.d("buildPacketForSignOut for: ".concat(new String(bytes)), new Object[0]);
        new ByteArray(ContextKeyProvider.getKey(this.sipProvider.context));
        array[0] = 0;
        array[1] = -46;
        array[4] = 0;
        array[5] = 1;
        array[6] = 0;
        array[7] = (byte)bytes.length;
        int i = 8;
        for (int j = bytes.length, k = 0; k < j; ++k, ++i) {
            array[i] = bytes[k];
        }
        // -34 and -33 give types 0x00DE (the number) and 0x00DF (a two-byte flag: 0x0001 when
        // sign-out is requested, 0x0000 otherwise).
        array[i] = 0;
        array[i + 1] = -34;
        array[i + 2] = 0;
        array[i + 3] = (byte)bytes2.length;
        i += 4;
        for (int l = 0; l < bytes2.length; ++l, ++i) {
            array[i] = bytes2[l];
        }
        array[i] = 0;
        array[i + 1] = -33;
        array[i + 2] = 0;
        array[i + 3] = 2;
        int n;
        if (signOutRequested) {
            array[i + 4] = 0;
            n = i + 6;
            array[n - 1] = 1;
        }
        else {
            array[i + 4] = 0;
            n = i + 6;
            array[n - 1] = 0;
        }
        // Authentication is added only when both a nonce and the account password are non-empty.
        // The first sign-out, sent without a nonce, gets a 211 reply that supplies one.
        if (!this.passwordNonce.isEmpty() && !TextUtils.isEmpty((CharSequence)password)) {
            array[n] = 0;
            array[n + 1] = 5;
            array[n + 2] = 0;
            array[n + 3] = (byte)this.passwordNonce.length;
            n += 4;
            for (int n2 = 0; n2 < this.passwordNonce.length; ++n2, ++n) {
                array[n] = this.passwordNonce.getCharacterAt(n2);
            }
            final ByteArray byteArray2 = new ByteArray(100);
            final ByteArray byteArray3 = new ByteArray(100);
            byteArray3.reset();
            // The digest covers nonce + username + password and goes under attribute 2. The
            // log-out and verification builders use attribute 6 for the same kind of digest.
            byteArray3.append(this.passwordNonce).append(pin).append(password);
            HexDigest.digestToHex(byteArray2, byteArray3);
            array[n] = 0;
            array[n + 1] = 2;
            array[n + 2] = 0;
            array[n + 3] = (byte)byteArray2.length;
            n += 4;
            for (int n3 = 0; n3 < byteArray2.length; ++n3, ++n) {
                array[n] = byteArray2.getCharacterAt(n3);
            }
        }
        // The stored length includes the 4 header bytes here, unlike the signup builders.
        array[2] = (byte)(n >> 8 & 0xFF);
        array[3] = (byte)(n & 0xFF);
        Timber.d("Signup Packet: ".concat(new String(array)), new Object[0]);
        return n;
    }

    /**
     * Writes a contact search request (type 33) for the key s and returns its length. When a nonce
     * is stored, it first adds the nonce and a digest of nonce + username + password. It then adds
     * the username (attribute 40) and, if s is non-empty, the key (attribute 20).
     */
    public final int buildSearchContactRequest(final String s, final byte[] array) {
        array[0] = 0;
        array[1] = 33;
        int i;
        if (!this.passwordNonce.isEmpty()) {
            array[4] = 0;
            array[5] = 5;
            array[6] = 0;
            array[7] = (byte)this.passwordNonce.length;
            int n = 8;
            for (int j = 0; j < this.passwordNonce.length; ++j, ++n) {
                array[n] = this.passwordNonce.getCharacterAt(j);
            }
            final ByteArray byteArray = new ByteArray(100);
            final ByteArray byteArray2 = new ByteArray(100);
            Timber.d("buildPacketForSearchContactRequest: keyAutoSignUp = " + this.passwordNonce + " sign up pin = " + ((RegistrationInfoProvider) SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username, new Object[0]);
            byteArray2.append(this.passwordNonce).append(((RegistrationInfoProvider) SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username).append(((RegistrationInfoProvider) SIPProvider.signupConfig.registrationInfo).buildAccountInfo().password);
            HexDigest.digestToHex(byteArray, byteArray2);
            array[n] = 0;
            array[n + 1] = 2;
            array[n + 2] = 0;
            array[n + 3] = (byte)byteArray.length;
            n += 4;
            for (int k = 0; k < byteArray.length; ++k, ++n) {
                array[n] = byteArray.getCharacterAt(k);
            }
            i = n;
        } else {
            // Without a nonce the request goes out unauthenticated. When the server answers with
            // attribute 5, processSearchContactResponse stores that nonce and sends this request
            // again, now with the digest.
            Timber.d("buildPacketForSearchContactRequest: empty key", new Object[0]);
            i = 4;
        }
        array[i++] = 0;
        array[i++] = 40;
        final byte[] bytes = ((RegistrationInfoProvider) SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username.getBytes();
        array[i++] = 0;
        array[i++] = (byte)bytes.length;
        for (int l = 0; l < bytes.length; ++l, ++i) {
            array[i] = bytes[l];
        }
        if (s.length() > 0) {
            array[i] = 0;
            array[i + 1] = 20;
            final byte[] bytes2 = s.getBytes();
            array[i + 2] = 0;
            array[i + 3] = (byte)bytes2.length;
            i += 4;
            for (int n2 = 0; n2 < bytes2.length; ++n2, ++i) {
                array[i] = bytes2[n2];
            }
        }
        // The stored length includes the header, as in the sign-out builder.
        array[2] = (byte)(i >> 8 & 0xFF);
        array[3] = (byte)(i & 0xFF);
        return i;
    }

    /**
     * Writes a log-out request (type 49) and returns its length. s is the secret used for the
     * digest: when a type 50 reply carries a nonce, processSignUpResponse passes the account
     * password here.
     */
    public final int buildLogOutPacket(final String s, final byte[] array) {
        final byte[] bytes = ((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username.getBytes();
        Timber.d("buildPacketForSignOut for: " + new String(bytes), new Object[0]);
        final ByteArray byteArray = new ByteArray(this.sipProvider.clientId);
        array[0] = 0;
        array[1] = 49;
        array[4] = 0;
        array[5] = 1;
        array[6] = 0;
        array[7] = (byte)bytes.length;
        int i = 8;
        for (int j = bytes.length, k = 0; k < j; ++k, ++i) {
            array[i] = bytes[k];
        }
        // The client id goes under attribute 9 with a two-byte length, before any nonce.
        array[i] = 0;
        array[i + 1] = 9;
        array[i + 2] = (byte)(byteArray.length >> 8 & 0xFF);
        array[i + 3] = (byte)(byteArray.length & 0xFF);
        i += 4;
        for (int l = 0; l < byteArray.length; ++l, ++i) {
            array[i] = byteArray.getCharacterAt(l);
        }
        // The nonce and the digest of nonce + username + s (attribute 6) are added only when both
        // are non-empty.
        if (!this.passwordNonce.isEmpty() && !TextUtils.isEmpty((CharSequence)s)) {
            array[i] = 0;
            array[i + 1] = 5;
            array[i + 2] = 0;
            array[i + 3] = (byte)this.passwordNonce.length;
            i += 4;
            for (int n = 0; n < this.passwordNonce.length; ++n, ++i) {
                array[i] = this.passwordNonce.getCharacterAt(n);
            }
            final ByteArray byteArray2 = new ByteArray(100);
            final ByteArray byteArray3 = new ByteArray(100);
            byteArray3.reset();
            byteArray3.append(this.passwordNonce).append(((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username).append(s);
            HexDigest.digestToHex(byteArray2, byteArray3);
            array[i] = 0;
            array[i + 1] = 6;
            array[i + 2] = 0;
            array[i + 3] = (byte)byteArray2.length;
            i += 4;
            for (int n2 = 0; n2 < byteArray2.length; ++n2, ++i) {
                array[i] = byteArray2.getCharacterAt(n2);
            }
        }
        array[2] = (byte)(i >> 8 & 0xFF);
        array[3] = (byte)(i & 0xFF);
        Timber.d("Signup Packet: ".concat(new String(array)), new Object[0]);
        return i;
    }

    /**
     * Decodes the encrypted password in byteArray3 in place and stores the user name, phone number
     * and password through PreferenceDataManager. The arguments are: byteArray, the phone number
     * or ACTUAL_PIN used as the second key; byteArray2, the nonce; byteArray4, the SIP user name;
     * byteArray5, the caller id. Both callers pass fresh copies, so the in-place XOR leaves their
     * own buffers untouched.
     */
    public final void onSignUpPinReceived(final ByteArray byteArray, final ByteArray byteArray2, final ByteArray byteArray3, final ByteArray byteArray4, final ByteArray byteArray5) {
        final byte[] arr;
        // With no phone number or PIN from the server, the account username becomes the second XOR
        // key.
        if (byteArray.isEmpty()) {
            arr = ((RegistrationInfoProvider)SIPProvider.signupConfig.registrationInfo).buildAccountInfo().username.getBytes();
        }
        else {
            arr = byteArray.arr;
        }
        // decode the password with the nonce, then with the phone number
        for (int i = 0; i < byteArray3.length; ++i) {
            final byte[] array = byteArray3.arr;
            final int n = i;
            array[n] &= 0xFF;
            final byte[] array2 = byteArray3.arr;
            final int n2 = i;
            // Each byte is XORed with the key byte at i modulo the key length. With a 4-byte nonce
            // and a 6-byte password, byte 5 uses nonce byte 1.
            array2[n2] ^= (byte)byteArray2.arr[i % byteArray2.length];
        }
        for (int j = 0; j < byteArray3.length; ++j) {
            final byte[] array3 = byteArray3.arr;
            final int n3 = j;
            array3[n3] &= 0xFF;
            final byte[] array4 = byteArray3.arr;
            final int n4 = j;
            array4[n4] ^= (byte)arr[j % arr.length];
        }
        // s is the user name and s1 the phone number, where a non-empty caller id replaces the
        // phone number or PIN. If both are empty, both take the phone or PIN text. If only the
        // name is empty, it takes the text of the second XOR key. If only the phone is empty, it
        // copies the name.
        String s = byteArray4.toString();
        String s1 = byteArray.toString();
        if (!byteArray5.isEmpty()) {
            s1 = byteArray5.toString();
        }
        if (TextUtils.isEmpty(s) && TextUtils.isEmpty(s1)) {
            s = byteArray.toString();
            s1 = byteArray.toString();
        }
        else if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(s1)) {
            s = new String(arr);
        }
        else if (!TextUtils.isEmpty(s) && TextUtils.isEmpty(s1)) {
            s1 = s;
        }
        // Only services whose signUpPinHandled is still false store the result. Setting the flag
        // makes any later call skip them, so the first reply that gets through is the one kept.
        for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
            final String password = byteArray3.toString();
            Timber.i("onSignUpPinReceived listener user " + s + " phone " + s1, new Object[0]);
            final DialerService service = signupCallback.service;
            if (service.signUpPinHandled) {
                continue;
            }
            service.signUpPinHandled = true;
            final SignUpType signUpType = AppFlags.signUpType;
            Timber.d("onSignupPinReceived user: %s, phone: %s, areUserNameAndUserPhoneNoSame: %s ", s, s1, Boolean.FALSE);
            if (s != null && s.length() != 0) {
                PreferenceDataManager.setUserName(s);
            }
            if (s1 != null && s1.length() != 0) {
                PreferenceDataManager.setUserPhoneNo(s1);
            }
            // The decoded password is stored under TEMP_PIN, next to the name and phone written
            // just above.
            PreferenceDataManager.quickPut("TEMP_PIN", password);
        }
    }

    /**
     * Parses a reply read as nonce data; processSignUpResponse sends type 28 here. It keeps any
     * nonce and OTP delay in their fields, then reports in this order of priority: an error
     * description goes to onSignupFailed; otherwise a nonce together with a delay goes to
     * sendSmsAck with the parsed seconds.
     */
    public final void parseNonceResponse(final byte[] array) {
        final int i = ((array[2] & 0xFF) << 8 | (array[3] & 0xFF));
        ByteArray byteArray = new ByteArray();
        int j = 4;
        // The loop bound is the header's length value used as an absolute offset into the array,
        // with attributes starting at offset 4.
        while (j < i) {
            final int n = ((array[j] & 0xFF) << 8 | (array[j + 1] & 0xFF));
            final int n2 = ((array[j + 2] & 0xFF) << 8 | (array[j + 3] & 0xFF));
            final int n3 = j + 4;
            Timber.i("parseSignupNonceRespponse: attributeType: " + n + " attributeLength: " + n2, new Object[0]);
            if (n == 5 && n2 > 0) {
                this.passwordNonce.reset();
                this.passwordNonce.append(array, n3, n2);
                j = n3 + n2;
                if (SIPProvider.debugEnabled) {
                    Timber.d(MediaExtensionUtil.describe(this.passwordNonce, new StringBuilder("parseSignupNonceRespponse: got PASSWORD_NONCE: ")), new Object[0]);
                }
            }
            else if (n == 3 && n2 > 0) {
                // The status is read as exactly two bytes, and the cursor moves 6 whatever the
                // declared length says; it is only logged.
                final int n4 = (array[n3] & 0xFF) << 8;
                j = n3 + 2;
                final int n5 = array[j - 1] & 0xFF;
                if (SIPProvider.debugEnabled) {
                    Timber.d(StringUtil.concatInt("parseSignupNonceRespponse: got SIGN_UP_STATUS: ", (n5 | n4)), new Object[0]);
                }
            }
            else if (n == 25 && n2 > 0) {
                byteArray = new ByteArray(array, n3, n2);
                j = n3 + n2;
                if (SIPProvider.debugEnabled) {
                    Timber.d(MediaExtensionUtil.describe(byteArray, new StringBuilder("parseSignupNonceRespponse: got ERROR_DESCRIPTION: ")), new Object[0]);
                }
            }
            else if (n == 214 && n2 > 0) {
                this.otpRetryDelay.reset();
                this.otpRetryDelay.append(array, n3, n2);
                j = n3 + n2;
                Timber.d(MediaExtensionUtil.describe(this.otpRetryDelay, new StringBuilder("parseSignupNonceRespponse: got TIME_TILL_OTP_REQUEST_IN_SEC: ")), new Object[0]);
            }
            else {
                j = n3 + n2;
                if (SIPProvider.debugEnabled) {
                    Timber.d("parseSignupNonceRespponse: got UNKNOWN_ATTRIBUTE", new Object[0]);
                }
            }
        }
        if (!byteArray.isEmpty()) {
            for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                signupCallback.onSignupFailed(byteArray.toString());
            }
        }
        else if (!this.passwordNonce.isEmpty() && this.otpRetryDelay.isEmpty()) {
            for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
            }
        }
        else if (!this.passwordNonce.isEmpty() && !this.otpRetryDelay.isEmpty()) {
            // A delay that is not numeric, for example an empty or text value, is logged and 0 is
            // passed to sendSmsAck.
            int int1 = 0;
            try {
                int1 = Integer.parseInt(this.otpRetryDelay.toString());
            }
            catch (final Exception ex) {
                Timber.w(ex);
            }
            for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                signupCallback.sendSmsAck(int1);
            }
        }
    }

    /**
     * Parses the full reply of type 5. It collects the status, nonce, encrypted password, phone
     * number, caller id, SIP user name, error text, ACTUAL_PIN, OTP details and delay, and stores
     * CLIENT_SIGNUP_STATUS right away. The outcome is then chosen in this order: error, then
     * encrypted password (success), then nonce with delay, then nonce alone.
     */
    public final void processAutoSignUpResponse(final byte[] array) {
        final int i = ((array[2] & 0xFF) << 8 | (array[3] & 0xFF));
        final ByteArray byteArray = new ByteArray(100);
        final ByteArray byteArray2 = new ByteArray(100);
        final ByteArray byteArray3 = new ByteArray(100);
        final ByteArray byteArray4 = new ByteArray(100);
        final ByteArray byteArray5 = new ByteArray(100);
        final ByteArray byteArray6 = new ByteArray(500);
        OtpInfo otpInfo = null;
        int n = -1;
        int j = 4;
        while (j < i) {
            final int n2 = ((array[j] & 0xFF) << 8 | (array[j + 1] & 0xFF));
            final int n3 = ((array[j + 2] & 0xFF) << 8 | (array[j + 3] & 0xFF));
            final int n4 = j + 4;
            if (SIPProvider.debugEnabled) {
                Timber.i("type: " + n2 + " lenght: " + n3, new Object[0]);
            }
            // The status is taken as two bytes with the cursor moved 4 + 2 regardless of the
            // declared length. It is kept in n for the last outcome check.
            if (n2 == 3 && n3 > 0) {
                final int n5 = (array[n4] & 0xFF) << 8;
                j = n4 + 2;
                final int n6 = array[j - 1] & 0xFF;
                n = (n5 | n6);
                Timber.d(StringUtil.concatInt("processAutoSignUp: got SIGN_UP_STATUS: ", n), new Object[0]);
            }
            else if (n2 == 5 && n3 > 0) {
                Timber.d("processAutoSignUp: got PASSWORD_NONCE", new Object[0]);
                this.passwordNonce.reset();
                this.passwordNonce.append(array, n4, n3);
                j = n4 + n3;
            }
            else if (n2 == 8 && n3 > 0) {
                Timber.d("processAutoSignUp: got ENCRYPTED_PASSWORD", new Object[0]);
                byteArray2.reset();
                byteArray2.append(array, n4, n3);
                j = n4 + n3;
            }
            else if (n2 == 1 && n3 > 0) {
                Timber.d("processAutoSignUp: got PHONE_NUMBER", new Object[0]);
                byteArray.reset();
                byteArray.append(array, n4, n3);
                j = n4 + n3;
            }
            else if (n2 == 31 && n3 > 0) {
                byteArray3.reset();
                byteArray3.append(array, n4, n3);
                j = n4 + n3;
                Timber.d(MediaExtensionUtil.describe(byteArray3, new StringBuilder("processAutoSignUp: got CALLER_ID_VALUE: ")), new Object[0]);
            }
            else if (n2 == 15 && n3 > 0) {
                byteArray4.reset();
                byteArray4.append(array, n4, n3);
                j = n4 + n3;
                Timber.d(MediaExtensionUtil.describe(byteArray4, new StringBuilder("processAutoSignUp: got SIP_USER_NAME: ")), new Object[0]);
            }
            else if (n2 == 25 && n3 > 0) {
                byteArray6.reset();
                byteArray6.append(array, n4, n3);
                j = n4 + n3;
                Timber.d(MediaExtensionUtil.describe(byteArray6, new StringBuilder("processAutoSignUp: got ERROR_DESCRIPTION: ")), new Object[0]);
            }
            else if (n2 == 219) {
                if (otpInfo == null) {
                    otpInfo = new OtpInfo();
                }
                final ByteArray byteArray7 = new ByteArray(80);
                byteArray7.reset();
                byteArray7.append(array, n4, n3);
                j = n4 + n3;
                otpInfo.callNumberPrefix = byteArray7.toString();
                Timber.i("parseSignUpACKResponse: PREFIX_OF_OTP_CALL_NUMBER = " + otpInfo.callNumberPrefix, new Object[0]);
            }
            else if (n2 == 221) {
                if (otpInfo == null) {
                    otpInfo = new OtpInfo();
                }
                final ByteArray byteArray8 = new ByteArray(80);
                byteArray8.reset();
                byteArray8.append(array, n4, n3);
                j = n4 + n3;
                otpInfo.otpLength = byteArray8.toIntegerWhenValueIsInteger();
                Timber.i("parseSignUpACKResponse: OTP_LENGTH = " + otpInfo.otpLength, new Object[0]);
            }
            else if (n2 == 220) {
                if (otpInfo == null) {
                    otpInfo = new OtpInfo();
                }
                final ByteArray byteArray9 = new ByteArray(80);
                byteArray9.reset();
                byteArray9.append(array, n4, n3);
                j = n4 + n3;
                otpInfo.otpIndex = byteArray9.toIntegerWhenValueIsInteger();
                Timber.i("parseSignUpACKResponse: OTP_INDEX = " + otpInfo.otpIndex, new Object[0]);
            }
            else if (n2 == 20 && n3 > 0) {
                final ByteArray byteArray10 = new ByteArray(array, n4, n3);
                j = n4 + n3;
                if (SIPProvider.debugEnabled) {
                    Timber.d(MediaExtensionUtil.describe(byteArray10, new StringBuilder("parseSignupRequestStatusRespponse: got NAME: ")), new Object[0]);
                }
            }
            else if (n2 == 21 && n3 > 0) {
                final ByteArray byteArray11 = new ByteArray(array, n4, n3);
                j = n4 + n3;
                if (SIPProvider.debugEnabled) {
                    Timber.d(MediaExtensionUtil.describe(byteArray11, new StringBuilder("parseSignupRequestStatusRespponse: got DESIGNATION: ")), new Object[0]);
                }
            }
            else if (n2 == 22 && n3 > 0) {
                final ByteArray byteArray12 = new ByteArray(array, n4, n3);
                j = n4 + n3;
                if (SIPProvider.debugEnabled) {
                    Timber.d(MediaExtensionUtil.describe(byteArray12, new StringBuilder("parseSignupRequestStatusRespponse: got OFFICE_NAME: ")), new Object[0]);
                }
            }
            else if (n2 == 40) {
                // The ACTUAL_PIN is copied into byteArray5. When signup numbers are provisioned,
                // it replaces the phone number as the XOR key for the password.
                final ByteArray actual_PIN = new ByteArray(array, n4, n3);
                j = n4 + n3;
                byteArray5.copy(actual_PIN);
                Timber.v("processAutoSignUp: got ACTUAL_PIN: " + byteArray5 + " false", new Object[0]);
            }
            else if (n2 == 224) {
                final int n7 = (array[n4] & 0xFF) << 8;
                j = n4 + 2;
                final int n8 = array[j - 1] & 0xFF;
                final int clientSignupStatus = n8 | n7;
                for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                    Timber.i("onClientSignupStatus i " + clientSignupStatus, new Object[0]);
                    PreferenceDataManager.setClientSignupStatus(clientSignupStatus);
                }
                Timber.v(StringUtil.concatInt("processAutoSignUp: got CLIENT_SIGNUP_STATUS: ", clientSignupStatus), new Object[0]);
            }
            else if (n2 == 214 && n3 > 0) {
                this.otpRetryDelay.reset();
                this.otpRetryDelay.append(array, n4, n3);
                j = n4 + n3;
                Timber.d(MediaExtensionUtil.describe(this.otpRetryDelay, new StringBuilder("processAutoSignUp: got TIME_TILL_OTP_REQUEST_IN_SEC: ")), new Object[0]);
            }
            else {
                j = n4 + n3;
            }
        }
        if (!byteArray6.isEmpty()) {
            for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
            }
            for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                signupCallback.onSignupFailed(byteArray6.toString());
            }
        }
        else if (!byteArray2.isEmpty()) {
            // Every argument is a fresh copy, so the in-place decoding cannot change passwordNonce
            // or this method's buffers. The key is the ACTUAL_PIN when signup numbers are
            // provisioned and the phone number otherwise.
            this.onSignUpPinReceived(new ByteArray().copy(SIPProvider.getProvisioningInfo().signupNumbers.size() > 0 ? byteArray5 : byteArray),
                    new ByteArray().copy(this.passwordNonce), new ByteArray().copy(byteArray2), new ByteArray().copy(byteArray4),
                    new ByteArray().copy(byteArray3));
            for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                signupCallback.onSignupSuccess();
            }
            // Called after every listener has been told of the success.
            this.sipProvider.onSignupCompleted();
        }
        else if (!this.passwordNonce.isEmpty() && !this.otpRetryDelay.isEmpty()) {
            // Same delay handling as in parseNonceResponse: text that fails to parse falls back to
            // 0 seconds.
            int int1 = 0;
            try {
                int1 = Integer.parseInt(this.otpRetryDelay.toString());
            }
            catch (final Exception ex) {
                Timber.w(ex);
            }
            for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                signupCallback.sendSmsAck(int1);
            }
        }
        else if (!this.passwordNonce.isEmpty()) {
            for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                signupCallback.service.sendSignupBroadcast("requesttype", "sms_ack");
            }
        }
        else if (n == 0) {
            for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
            }
        }
    }

    /**
     * Entry point for every packet received on the signup channel. n is the received byte count,
     * and nothing is done when it is 0 or less. The message type in bytes 0 and 1 selects the
     * handler, and the length in bytes 2 and 3 bounds the attribute loops.
     */
    public final void processSignUpResponse(final int n, final byte[] array) {
        Timber.i("Response processAutoSignUp: " + new String(array), new Object[0]);
        if (n <= 0) {
            return;
        }
        final int n2 = (array[0] & 0xFF) << 8 | (array[1] & 0xFF);
        final int n3 = (array[2] & 0xFF) << 8 | (array[3] & 0xFF);
        Timber.i("processAutoSignUp: messageType: " + n2 + " MessageLength: " + n3, new Object[0]);
        // Type 213 carries the nonce. It sets nonceReceived, stores any nonce and delay, then
        // starts the signup retransmission thread, which does nothing but log if one is already
        // running.
        if (n2 == 213 && n3 > 0) {
            this.nonceReceived = true;
            final int n4 = ((array[2] & 0xFF) << 8 | (array[3] & 0xFF));
            new ByteArray();
            int i = 4;
            while (i < n4) {
                final int n5 = ((array[i] & 0xFF) << 8 | (array[i + 1] & 0xFF));
                final int n6 = ((array[i + 2] & 0xFF) << 8 | (array[i + 3] & 0xFF));
                final int start = i + 4;
                Timber.i("parseSignupNonceRespponse: attributeType: " + n5 + " attributeLength: " + n6, new Object[0]);
                if (n5 == 5 && n6 > 0) {
                    this.passwordNonce.reset();
                    this.passwordNonce.append(array, start, n6);
                    i = start + n6;
                    if (SIPProvider.debugEnabled) {
                        Timber.d(MediaExtensionUtil.describe(this.passwordNonce, new StringBuilder("parseSignupNonceRespponse: got PASSWORD_NONCE: ")), new Object[0]);
                    }
                }
                else if (n5 == 3 && n6 > 0) {
                    // array[i + 5] is the second status byte, the same as start + 1.
                    final int n7 = (array[start] & 0xFF) << 8;
                    final int n8 = array[i + 5] & 0xFF;
                    i += 6;
                    if (SIPProvider.debugEnabled) {
                        Timber.d(StringUtil.concatInt("parseSignupNonceRespponse: got SIGN_UP_STATUS: ", (n8 | n7)), new Object[0]);
                    }
                }
                else if (n5 == 25 && n6 > 0) {
                    final ByteArray byteArray2 = new ByteArray(array, start, n6);
                    i = start + n6;
                    if (SIPProvider.debugEnabled) {
                        Timber.d(MediaExtensionUtil.describe(byteArray2, new StringBuilder("parseSignupNonceRespponse: got ERROR_DESCRIPTION: ")), new Object[0]);
                    }
                }
                else if (n5 == 214 && n6 > 0) {
                    this.otpRetryDelay.reset();
                    this.otpRetryDelay.append(array, start, n6);
                    i = start + n6;
                    Timber.d(MediaExtensionUtil.describe(this.otpRetryDelay, new StringBuilder("parseSignupNonceRespponse: got TIME_TILL_OTP_REQUEST_IN_SEC: ")), new Object[0]);
                }
                else {
                    i = start + n6;
                    if (SIPProvider.debugEnabled) {
                        Timber.d("parseSignupNonceRespponse: got UNKNOWN_ATTRIBUTE", new Object[0]);
                    }
                }
            }
            // An exception while starting the thread is logged, so the remaining handling of this
            // packet is not affected.
            try {
                this.startSignupRetransmission();
            }
            catch (final Exception ex) {
                Timber.e(ex, "Signup request sending -", new Object[0]);
            }
        }
        else if (n2 == 4 && n3 > 0) {
            this.responseReceived = true;
            final ByteArray encryptedPassword = new ByteArray(100);
            final ByteArray phoneNumber = new ByteArray(100);
            final ByteArray actualPin = new ByteArray(100);
            final ByteArray callerId = new ByteArray(100);
            final ByteArray sipUserName = new ByteArray(100);
            final int n9 = (array[2] & 0xFF) << 8 | (array[3] & 0xFF);
            final ByteArray errorDescription = new ByteArray(500);
            final ByteArray welcomeMessage = new ByteArray(500);
            final ByteArray notificationUserName = new ByteArray(500);
            int n10 = 4;
            int status = -1;
            while (n10 < n9) {
                final int n11 = (array[n10] & 0xFF) << 8 | (array[n10 + 1] & 0xFF);
                final int n12 = ((array[n10 + 2] & 0xFF) << 8 | (array[n10 + 3] & 0xFF));
                final int start = n10 + 4;
                Timber.d("processAutoSignUp: Attribute Type: " + n11 + " Attribute Length: " + n12, new Object[0]);
                if (n11 == 3 && n12 > 0) {
                    final int n13 = (array[start] & 0xFF) << 8;
                    status = (array[n10 + 5] & 0xFF) | n13;
                    n10 += 6;
                    Timber.d(StringUtil.concatInt("processAutoSignUp: got STATUS: ", status), new Object[0]);
                }
                else if (n11 == 150 && n12 > 0) {
                    welcomeMessage.append(array, start, n12);
                    n10 = start + n12;
                    Timber.d(MediaExtensionUtil.describe(welcomeMessage, new StringBuilder("processAutoSignUp: got WELCOME_MESSAGE: ")), new Object[0]);
                }
                else if (n11 == 154 && n12 > 0) {
                    notificationUserName.append(array, start, n12);
                    n10 = start + n12;
                    Timber.d(MediaExtensionUtil.describe(notificationUserName, new StringBuilder("processAutoSignUp: got NOTIFICATION_USER_NAME: ")), new Object[0]);
                }
                else if (n11 == 25 && n12 > 0) {
                    errorDescription.append(array, start, n12);
                    n10 = start + n12;
                    Timber.d(MediaExtensionUtil.describe(errorDescription, new StringBuilder("processAutoSignUp: got ERROR_DESCRIPTION: ")), new Object[0]);
                }
                else if (n11 == 151 && n12 > 0) {
                    final int n14 = (array[start] & 0xFF) << 8;
                    final int next = n10 + 6;
                    final int n15 = n14 | (array[n10 + 5] & 0xFF);
                    for (final DialerCallbacks dialerCallbacks : (HashSet<DialerCallbacks>) this.sipProvider.featureListeners) {
                        boolean b;
                        if (n15 == 1) {
                            b = true;
                        }
                        else {
                            b = false;
                        }
                        final DialerService service = ((DialerSignalHandler) dialerCallbacks).service;
                        PreferenceDataManager.quickPut("IS_IM_ENABLED", b);
                        final boolean notImUser = !b;
                        PreferenceDataManager.quickPut("is_singtel_user", notImUser);
                        SIPProvider.getProvisioningInfo().IM = b;
                        try {
                            // Mode 0 is Context.MODE_PRIVATE, so the file is overwritten with the
                            // serialized provisioning info. A write failure only prints its stack
                            // trace.
                            final ObjectOutputStream stream = new ObjectOutputStream(service.openFileOutput("PROVISIONING_INFO", 0));
                            stream.writeObject(SIPProvider.getProvisioningInfo());
                            stream.close();
                        }
                        catch (final Exception e) {
                            e.printStackTrace();
                        }
                        // When IM is disabled, an extra task is run on Executor.
                        if (notImUser) {
                            Executor.ex(new androidx.camera.camera2.internal.h_2(24));
                        }
                        final Intent intent = new Intent("com.elvalio.itelmobiledialer.dashboardintent");
                        intent.putExtra("update_tabs", notImUser);
                        MediaExtensionUtil.sendBroadcast(service, intent, intent);
                    }
                    Timber.d(StringUtil.concatInt("processAutoSignUp: got IM_ENABLE: ", n15), new Object[0]);
                    n10 = next;
                }
                else if (n11 == 152 && n12 > 0) {
                    final int n16 = (array[start] & 0xFF) << 8;
                    final int n17 = (array[n10 + 5] & 0xFF) | n16;
                    n10 += 6;
                    for (final DialerCallbacks dialerCallbacks2 : (HashSet<DialerCallbacks>) this.sipProvider.featureListeners) {
                        final boolean b2 = n17 == 1;
                        PreferenceDataManager.quickPut("IS_FILE_TRANSFER_ENABLED", b2);
                    }
                    Timber.d(StringUtil.concatInt("processAutoSignUp: got FILE_TRANSFER_ENABLE: ", n17), new Object[0]);
                }
                else if (n11 == 5 && n12 > 0) {
                    this.passwordNonce.reset();
                    this.passwordNonce.append(array, start, n12);
                    n10 = start + n12;
                    Timber.d(MediaExtensionUtil.describe(this.passwordNonce, new StringBuilder("processAutoSignUp: got PASSWORD_NONCE: ")), new Object[0]);
                }
                else if (n11 == 1 && n12 > 0) {
                    phoneNumber.reset();
                    phoneNumber.append(array, start, n12);
                    n10 = start + n12;
                    Timber.d(MediaExtensionUtil.describe(phoneNumber, new StringBuilder("processAutoSignUp: got PHONE_NUMBER: ")), new Object[0]);
                }
                else if (n11 == 15 && n12 > 0) {
                    sipUserName.reset();
                    sipUserName.append(array, start, n12);
                    Timber.d(MediaExtensionUtil.describe(sipUserName, new StringBuilder("processAutoSignUp: got SIP_USER_NAME: ")), new Object[0]);
                    n10 = start + n12;
                }
                else if (n11 == 31 && n12 > 0) {
                    callerId.reset();
                    callerId.append(array, start, n12);
                    Timber.d(MediaExtensionUtil.describe(callerId, new StringBuilder("processAutoSignUp: got CALLER_ID_VALUE: ")), new Object[0]);
                    n10 = start + n12;
                }
                else if (n11 == 8 && n12 > 0) {
                    encryptedPassword.reset();
                    encryptedPassword.append(array, start, n12);
                    n10 = start + n12;
                    Timber.d(MediaExtensionUtil.describe(encryptedPassword, new StringBuilder("processAutoSignUp: got ENCRYPTED_PASSWORD: ")), new Object[0]);
                }
                else if (n11 == 20 && n12 > 0) {
                    final ByteArray byteArray11 = new ByteArray(array, start, n12);
                    n10 = start + n12;
                    if (SIPProvider.debugEnabled) {
                        Timber.d(MediaExtensionUtil.describe(byteArray11, new StringBuilder("processAutoSignUp: got NAME: ")), new Object[0]);
                    }
                }
                else if (n11 == 26 && n12 > 0) {
                    final ByteArray byteArray12 = new ByteArray(array, start, n12);
                    n10 = start + n12;
                    if (SIPProvider.debugEnabled) {
                        Timber.d(MediaExtensionUtil.describe(byteArray12, new StringBuilder("processAutoSignUp: got OFFICER_ID: ")), new Object[0]);
                    }
                }
                else if (n11 == 21 && n12 > 0) {
                    final ByteArray byteArray13 = new ByteArray(array, start, n12);
                    n10 = start + n12;
                    if (SIPProvider.debugEnabled) {
                        Timber.d(MediaExtensionUtil.describe(byteArray13, new StringBuilder("processAutoSignUp: got DESIGNATION: ")), new Object[0]);
                    }
                }
                else if (n11 == 22 && n12 > 0) {
                    final ByteArray byteArray14 = new ByteArray(array, start, n12);
                    n10 = start + n12;
                    if (SIPProvider.debugEnabled) {
                        Timber.d(MediaExtensionUtil.describe(byteArray14, new StringBuilder("processAutoSignUp: got OFFICE_NAME: ")), new Object[0]);
                    }
                }
                else if (n11 == 40) {
                    actualPin.copy(new ByteArray(array, start, n12));
                    Timber.v("processAutoSignUp: got ACTUAL_PIN: " + actualPin + " false", new Object[0]);
                    n10 = start + n12;
                }
                else if (n11 == 224) {
                    final int n18 = (array[start] & 0xFF) << 8;
                    final int n19 = (array[n10 + 5] & 0xFF) | n18;
                    n10 += 6;
                    for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                        Timber.i("onClientSignupStatus i " + n19, new Object[0]);
                        PreferenceDataManager.setClientSignupStatus(n19);
                    }
                    Timber.v(StringUtil.concatInt("processAutoSignUp: got CLIENT_SIGNUP_STATUS: ", n19), new Object[0]);
                }
                else if (n11 == 214 && n12 > 0) {
                    this.otpRetryDelay.reset();
                    this.otpRetryDelay.append(array, start, n12);
                    n10 = start + n12;
                    Timber.d(MediaExtensionUtil.describe(this.otpRetryDelay, new StringBuilder("processAutoSignUp: got TIME_TILL_OTP_REQUEST_IN_SEC: ")), new Object[0]);
                }
                else {
                    n10 = start + n12;
                }
            }
            // Success decodes the password only if one was sent, then notifies the signup
            // listeners. A welcome message is then posted to each service handler as a
            // CallActionTask with the text, the user name and 3.
            if (status == 1) {
                if (!encryptedPassword.isEmpty()) {
                    this.onSignUpPinReceived(new ByteArray().copy(SIPProvider.getProvisioningInfo().signupNumbers.size() > 0 ? actualPin : phoneNumber),
                            new ByteArray().copy(this.passwordNonce), new ByteArray().copy(encryptedPassword), new ByteArray().copy(sipUserName),
                            new ByteArray().copy(callerId));
                }
                for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                    signupCallback.onSignupSuccess();
                }
                if (!welcomeMessage.isEmpty()) {
                    for (final DialerCallEvents dialerCallEvents : (HashSet<DialerCallEvents>) this.sipProvider.welcomeListeners) {
                        final String string = notificationUserName.toString();
                        final String string2 = welcomeMessage.toString();
                        final DialerService service = dialerCallEvents.service;
                        service.serviceHandler.post(new CallActionTask(service, string2, string, 3));
                    }
                }
                return;
            }
            // The error description wins over the delay check, and the method returns after the
            // listeners are notified.
            if (!errorDescription.isEmpty()) {
                for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                    signupCallback.onSignupFailed(errorDescription.toString());
                }
                return;
            }
            if (!this.passwordNonce.isEmpty() && !this.otpRetryDelay.isEmpty()) {
                int int1;
                try {
                    int1 = Integer.parseInt(this.otpRetryDelay.toString());
                }
                catch (final Exception ex2) {
                    Timber.w(ex2);
                    int1 = 0;
                }
                for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                    signupCallback.sendSmsAck(int1);
                }
                return;
            }
            for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                signupCallback.onSignupFailed("");
            }
        }
        else if (n2 == 5) {
            this.ackReceived = true;
            this.responseReceived = true;
            this.processAutoSignUpResponse(array);
        }
        else if (n2 == 6) {
            this.ackReceived = true;
            if (SIPProvider.debugEnabled) {
                Timber.d("processAutoSignUp: got ACK_MESSAGE_TYPE_PASSWORD_BY_CALL", new Object[0]);
            }
        }
        else if (n2 == 211) {
            new ByteArray(500);
            this.passwordNonce.reset();
            final int n20 = (array[2] & 0xFF) << 8 | (array[3] & 0xFF);
            int k = 4;
            int j = -1;
            while (k < n20) {
                final int n21 = ((array[k] & 0xFF) << 8 | (array[k + 1] & 0xFF));
                final int n22 = ((array[k + 2] & 0xFF) << 8 | (array[k + 3] & 0xFF));
                final int n23 = k + 4;
                if (SIPProvider.debugEnabled) {
                    Timber.i("type: " + n21 + " lenght: " + n22, new Object[0]);
                }
                if (n21 == 3 && n22 > 0) {
                    final int high = (array[n23] & 0xFF) << 8;
                    j = high | (array[k + 5] & 0xFF);
                    k += 6;
                    Timber.d(StringUtil.concatInt("processAutoSignUp: got STATUS: ", j), new Object[0]);
                    continue;
                }
                if (n21 == 5 && n22 > 0) {
                    this.passwordNonce.reset();
                    this.passwordNonce.append(array, n23, n22);
                    Timber.d(MediaExtensionUtil.describe(this.passwordNonce, new StringBuilder("processAutoSignUp: got PASSWORD_NONCE: ")), new Object[0]);
                }
                k = n23 + n22;
            }
            // With a new nonce and a status other than 1, the sign-out packet is rebuilt from the
            // stored number and flag, now including the digest, and sent straight to the server.
            // Nothing is sent if the server address is null.
            if (!this.passwordNonce.isEmpty() && j != 1) {
                final String signOutNumber = this.signOutNumber;
                final boolean signOutRequested = this.signOutRequested;
                try {
                    final byte[] array2 = new byte[1000];
                    final int lBuildSignOutPacket = this.buildSignOutPacket(signOutNumber, signOutRequested, array2);
                    final int n24 = (array2[0] & 0xFF) << 8 | (array2[1] & 0xFF);
                    final StringBuilder sb = new StringBuilder("sendSignupPacket type code = ");
                    sb.append(n24);
                    final String string3 = sb.toString();
                    DebugLog.log(string3);
                    Timber.i("Sending signup packet to : " + this.sipProvider.serverAddress + " Data length: " + lBuildSignOutPacket, new Object[0]);
                    if (this.sipProvider.serverAddress != null) {
                        Timber.i("Sending signup packet : " + new String(array2, 0, lBuildSignOutPacket), new Object[0]);
                        final DatagramPacket datagramPacket2 = new DatagramPacket(array2, lBuildSignOutPacket);
                        datagramPacket2.setSocketAddress(this.sipProvider.serverAddress);
                        this.sipProvider.sendPacket(datagramPacket2);
                    }
                }
                catch (final Exception ex3) {
                    System.out.println("error to send signup packet:" + ex3);
                }
            }
            else if (j == 1) {
                for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                }
            }
            else {
                for (final SignupCallback signupCallback : (HashSet<SignupCallback>) this.sipProvider.signupListeners) {
                }
            }
        }
        else if (n2 == 50) {
            new ByteArray(500);
            this.passwordNonce.reset();
            final int n25 = (array[2] & 0xFF) << 8 | (array[3] & 0xFF);
            int n27 = 1;
            int n26 = 4;
            while (n26 < n25) {
                final int n28 = ((array[n26] & 0xFF) << 8 | (array[n26 + 1] & 0xFF));
                final int n29 = ((array[n26 + 2] & 0xFF) << 8 | (array[n26 + 3] & 0xFF));
                final int n30 = n26 + 4;
                if (SIPProvider.debugEnabled) {
                    Timber.i("type: " + n28 + " lenght: " + n29, new Object[0]);
                }
                if (n28 == 3 && n29 > 0) {
                    final int high = (array[n30] & 0xFF) << 8;
                    n27 = high | (array[n26 + 5] & 0xFF);
                    n26 += 6;
                    Timber.d(StringUtil.concatInt("processAutoSignUp: got STATUS: ", n27), new Object[0]);
                    continue;
                }
                if (n28 == 5 && n29 > 0) {
                    this.passwordNonce.reset();
                    this.passwordNonce.append(array, n30, n29);
                    Timber.d(MediaExtensionUtil.describe(this.passwordNonce, new StringBuilder("processAutoSignUp: got PASSWORD_NONCE: ")), new Object[0]);
                }
                n26 = n30 + n29;
            }
            // The new request is built with the account password, so buildLogOutPacket adds the
            // nonce and the digest this time.
            if (!this.passwordNonce.isEmpty() && n27 != 1) {
                this.sendSignUpRequest(SignUpConstants$REQUEST_TYPE.LOG_OUT_REQUEST, ((RegistrationInfoProvider) SIPProvider.signupConfig.registrationInfo).buildAccountInfo().password);
            }
        }
        else if (n2 == 28) {
            this.ackReceived = true;
            Timber.w("RESPONSE_TYPE_ACK", new Object[0]);
            this.parseNonceResponse(array);
        }
        else if (n2 == 34) {
            this.processSearchContactResponse(array);
        }
        else if (n2 == 36) {
            this.processMissingContacts(array);
        }
        else if (n2 == 38) {
            BlockListManager.getInstance().handleBlockResponse(array);
        }
        else if (n2 == 44) {
            BlockListManager.getInstance().handleUnblockResponse(array);
        }
        else if (n2 == 40) {
            BlockListManager.getInstance().handleBlockListResponse(array);
        }
        else if (n2 == 42) {
            BlockListManager.getInstance().handleBlockListResponse(array);
        }
        else if (n2 == 46) {
            if (ConfigPacketHandler.instance == null) {
                ConfigPacketHandler.instance = new ConfigPacketHandler(16);
            }
            ConfigPacketHandler.instance.handlePacket(array);
        }
        else if (n2 == 48) {
            if (ConfigPacketHandler.instance == null) {
                ConfigPacketHandler.instance = new ConfigPacketHandler(16);
            }
            ConfigPacketHandler.instance.handlePacket(array);
        }
        else if (n2 == 97) {
            // The tree holds nothing that takes the parsed callback further.
            CallbackHub.getInstance().parsePacket(array);
        }
        else if (n2 == 99) {
            CallbackHub.getInstance().parsePacket(array);
        }
        else if (n2 == 111) {
            KeyPacketHandler.handlePacket(array);
        }
        else if (n2 == 113) {
            DebugLog.log("got SET_PRIVACY_STATUS callback");
            final int int1 = AppUtils.preferences.getInt("KEY_SENDING_CHANGE_REQUEST_FOR", -1);
            final StringBuilder sb2 = new StringBuilder("requestType = ");
            sb2.append(int1);
            final String string4 = sb2.toString();
            DebugLog.log(string4);
            if (int1 == 0) {
                PrivacyStatusHandler.handleResponse(array);
            }
            else if (int1 == 1) {
                ProtocolUtils.handleSetProfilePrivacyResponse(array);
            }
            else {
                PrivacyStatusHandler.handleResponse(array);
                ProtocolUtils.handleSetProfilePrivacyResponse(array);
            }
        }
        else {
            Timber.i(StringUtil.concatIntSuffix("processAutoSignUp: messageType: ", n2, " not recognized"), new Object[0]);
        }
    }

    /**
     * Handles a reply of type 36 to a missing-packet request. It does nothing unless a search has
     * already recorded its packet total. It adds the contacts it finds, marks the packet sequence
     * from attribute 33 and, while packets remain, wakes retransmitThread.
     */
    public final void processMissingContacts(final byte[] array) {
        if (!this.searchContactUtil.hasSelection) {
            return;
        }
        final int i = ((array[2] & 0xFF) << 8 | (array[3] & 0xFF));
        int k = 4;
        String string = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        int j = 1;
        while (k < i) {
            final int n = ((array[k] & 0xFF) << 8 | (array[k + 1] & 0xFF));
            final int n2 = ((array[k + 2] & 0xFF) << 8 | (array[k + 3] & 0xFF));
            final int n3 = k + 4;
            Timber.v("attributeType: " + n + " attributeLength: " + n2, new Object[0]);
            // The sequence raises matchCount under the search lock and is kept in j for marking.
            // Without this attribute, j stays 1.
            if (n == 33 && n2 > 0) {
                final int n4 = (array[n3] & 0xFF) << 8;
                j = n4 | (array[k + 5] & 0xFF);
                k += 6;
                synchronized (this.searchContactUtil.lock) {
                    final SearchContactUtil searchContactUtil2 = this.searchContactUtil;
                    if (searchContactUtil2.matchCount < j) {
                        searchContactUtil2.matchCount = j;
                    }
                }
                Timber.v(StringUtil.concatInt("Missing PACKET SEQ: ", j), new Object[0]);
            }
            else if (n == 1) {
                string = new ByteArray(array, n3, n2).toString();
                k = n3 + n2;
                Timber.v(StringUtil.builderOf("Missing PHONE_NUMBER: ", string, " ").append(string == null).toString(), new Object[0]);
            }
            else if (n == 20) {
                string2 = new ByteArray(array, n3, n2).toString().trim();
                k = n3 + n2;
                Timber.v(StringUtil.builderOf("Missing NAME: ", string2, " ").append(string2 == null).toString(), new Object[0]);
            }
            else if (n == 21) {
                string3 = new ByteArray(array, n3, n2).toString().trim();
                k = n3 + n2;
                Timber.v(StringUtil.builderOf("Missing DESIGNATION: ", string3, " ").append(string3 == null).toString(), new Object[0]);
            }
            else if (n == 22) {
                string4 = new ByteArray(array, n3, n2).toString();
                k = n3 + n2;
                Timber.v(StringUtil.builderOf("Missing OFFICE_NAME: ", string4, " ").append(string4 == null).toString(), new Object[0]);
            }
            else if (n == 40) {
                string5 = new ByteArray(array, n3, n2).toString();
                k = n3 + n2;
                SignUpManager.receivedPins.add(string5);
                Timber.v("Missing ACTUAL_PIN: " + string5 + " " + (string5 == null), new Object[0]);
            }
            else {
                k = n3 + n2;
            }
            // A contact is built as soon as both phone and name are known, using whatever
            // designation, office and PIN came before them. All five are then cleared, so
            // attributes that follow belong to the next contact. Entries already in the list, or
            // holding the text "null", are skipped.
            if (string != null && string2 != null) {
                final ContactEntry contactEntry = new ContactEntry(string, string2, string3, string4, string5);
                if (!this.searchContactUtil.contacts.contains(contactEntry) && !string2.equals("null") && !string.equals("null")) {
                    Timber.v("Creating missing search contactEntry", new Object[0]);
                    this.searchContactUtil.contacts.add(contactEntry);
                }
                string = null;
                string2 = null;
                string3 = null;
                string4 = null;
                string5 = null;
            }
        }
        // The tree holds nothing that takes the found contacts further: the answer ends below.
        synchronized (this.searchContactUtil.lock) {
            final SearchContactUtil searchContactUtil3 = this.searchContactUtil;
            // searchType holds the total packet count. When it is 0 the search has no count and
            // nothing is marked.
            if (searchContactUtil3.searchType == 0) {
                SharedSettings.getInstance();
                final ArrayList contacts = this.searchContactUtil.contacts;
                return;
            }
            // Packet j is stored at index j - 1, so sequences start at 1. A sequence that is
            // already marked changes nothing, which makes duplicate packets harmless.
            final boolean[] checkedStates = searchContactUtil3.checkedStates;
            if (checkedStates.length > 0) {
                final int index = j - 1;
                if (!checkedStates[index]) {
                    checkedStates[index] = true;
                    Collections.sort(searchContactUtil3.contacts, this.contactComparator);
                    final SearchContactUtil searchContactUtil4 = this.searchContactUtil;
                    // Once the number of marked packets equals the total, pending is cleared.
                    // Otherwise pending is set and the thread is interrupted so it can carry on
                    // with the remaining packets.
                    if (++searchContactUtil4.selectedIndex == searchContactUtil4.searchType) {
                        this.callbackHandler.pending = false;
                        SharedSettings.getInstance();
                        final ArrayList contacts = this.searchContactUtil.contacts;
                        return;
                    }
                    this.callbackHandler.pending = true;
                    this.retransmitThread.interrupt();
                }
            }
        }
        SharedSettings.getInstance();
    }

    /**
     * Handles a contact search reply (type 34). It is ignored with a log when search is disabled.
     * A nonce in the reply triggers an authenticated resend of the search. Otherwise it records
     * the packet total and sequence, adds the contacts it finds and marks the sequence as in
     * processMissingContacts.
     */
    public final void processSearchContactResponse(final byte[] array) {
        if (!SharedSettings.getInstance().searchEnabled) {
            Timber.e("processSearchContactResponse: " + SharedSettings.getInstance().searchError, new Object[0]);
            return;
        }
        final int i = ((array[2] & 0xFF) << 8 | (array[3] & 0xFF));
        int j = 4;
        int n = 1;
    Label_1655:
        while (true) {
            String string = null;
            String string2 = null;
            String string3 = null;
            String string4 = null;
            String string5 = null;
            while (j < i) {
                final int n2 = ((array[j] & 0xFF) << 8 | (array[j + 1] & 0xFF));
                final int n3 = ((array[j + 2] & 0xFF) << 8 | (array[j + 3] & 0xFF));
                final int n4 = j + 4;
                Timber.v("attributeType: " + n2 + " attributeLength: " + n3, new Object[0]);
                // A nonce means the server wants the search sent again with a digest: the nonce is
                // stored, the request for searchKey is rebuilt and sent, and the rest of the
                // packet is ignored.
                if (n2 == 5 && n3 > 0) {
                    this.passwordNonce.reset();
                    this.passwordNonce.append(array, n4, n3);
                    Timber.v("PASSWORD_NONCE: " + this.passwordNonce, new Object[0]);
                    final byte[] array2 = new byte[1000];
                    final int lBuildSearchContactRequest = this.buildSearchContactRequest(this.searchKey, array2);
                    final DatagramPacket datagramPacket = new DatagramPacket(array2, lBuildSearchContactRequest);
                    datagramPacket.setSocketAddress(this.sipProvider.serverAddress);
                    this.sipProvider.sendPacket(datagramPacket);
                    return;
                }
                // Only the first packet that carries a total sets up the session: it fixes
                // searchType, sets hasSelection and allocates the checked array of that size.
                // Later totals are only logged.
                if (n2 == 23 && n3 > 0) {
                    final int high = (array[n4] & 0xFF) << 8;
                    final int total_PACKET_COUNT = high | (array[j + 5] & 0xFF);
                    j += 6;
                    final SearchContactUtil searchContactUtil = this.searchContactUtil;
                    if (!searchContactUtil.hasSelection) {
                        searchContactUtil.searchType = total_PACKET_COUNT;
                        searchContactUtil.hasSelection = true;
                        if (searchContactUtil.checkedStates == null) {
                            searchContactUtil.checkedStates = new boolean[total_PACKET_COUNT];
                        }
                    }
                    Timber.v(StringUtil.concatInt("TOTAL PACKET COUNT: ", total_PACKET_COUNT), new Object[0]);
                }
                else if (n2 == 24 && n3 > 0) {
                    final int n5 = (array[n4] & 0xFF) << 8;
                    n = n5 | (array[j + 5] & 0xFF);
                    j += 6;
                    synchronized (this.searchContactUtil.lock) {
                        final SearchContactUtil searchContactUtil3 = this.searchContactUtil;
                        if (searchContactUtil3.matchCount < n) {
                            searchContactUtil3.matchCount = n;
                        }
                    }
                    Timber.v(StringUtil.concatInt("CURRENT PACKET SEQ: ", n), new Object[0]);
                }
                else if (n2 == 1) {
                    string = new ByteArray(array, n4, n3).toString();
                    j = n4 + n3;
                    Timber.v(StringUtil.builderOf("PHONE_NUMBER: ", string, " ").append(string == null).toString(), new Object[0]);
                }
                else if (n2 == 20) {
                    string2 = new ByteArray(array, n4, n3).toString().trim();
                    j = n4 + n3;
                    Timber.v(StringUtil.builderOf("NAME: ", string2, " ").append(string2 == null).toString(), new Object[0]);
                }
                else if (n2 == 21) {
                    string3 = new ByteArray(array, n4, n3).toString().trim();
                    j = n4 + n3;
                    Timber.v(StringUtil.builderOf("DESIGNATION: ", string3, " ").append(string3 == null).toString(), new Object[0]);
                }
                else if (n2 == 22) {
                    string4 = new ByteArray(array, n4, n3).toString();
                    j = n4 + n3;
                    Timber.v(StringUtil.builderOf("OFFICE_NAME: ", string4, " ").append(string4 == null).toString(), new Object[0]);
                }
                else if (n2 == 40) {
                    string5 = new ByteArray(array, n4, n3).toString();
                    j = n4 + n3;
                    SignUpManager.receivedPins.add(string5);
                    Timber.v("ACTUAL_PIN: " + string5 + " " + (string5 == null), new Object[0]);
                }
                else {
                    j = n4 + n3;
                }
                // Unlike the missing-contact handler, a phone number made only of spaces does not
                // complete a contact here.
                if (string != null && string2 != null && string.trim().length() != 0) {
                    final ContactEntry contactEntry = new ContactEntry(string, string2, string3, string4, string5);
                    if (!this.searchContactUtil.contacts.contains(contactEntry)) {
                        Timber.v("Creating search contactEntry", new Object[0]);
                        this.searchContactUtil.contacts.add(contactEntry);
                    }
                    // Jumping to the outer label starts the field locals again from null while j
                    // keeps its offset, so parsing goes on with the next contact.
                    continue Label_1655;
                }
            }
            // The tree holds nothing that takes the found contacts further: each answer ends below.
            synchronized (this.searchContactUtil.lock) {
                final SearchContactUtil searchContactUtil4 = this.searchContactUtil;
                if (searchContactUtil4.searchType == 0) {
                    if (SIPProvider.debugEnabled) {
                        Timber.d("Creating contact from search result gcm", new Object[0]);
                    }
                    SharedSettings.getInstance();
                    final ArrayList contacts = this.searchContactUtil.contacts;
                    return;
                }
                final boolean[] checkedStates = searchContactUtil4.checkedStates;
                if (checkedStates.length > 0) {
                    // Marking, sorting and completion work as in processMissingContacts, keyed by
                    // the sequence from attribute 24.
                    final int index = n - 1;
                    if (!checkedStates[index]) {
                        checkedStates[index] = true;
                        Collections.sort(searchContactUtil4.contacts, this.contactComparator);
                        final SearchContactUtil searchContactUtil5 = this.searchContactUtil;
                        if (++searchContactUtil5.selectedIndex == searchContactUtil5.searchType) {
                            this.callbackHandler.pending = false;
                            SharedSettings.getInstance();
                            final ArrayList contacts = this.searchContactUtil.contacts;
                            return;
                        }
                        this.callbackHandler.pending = true;
                        this.retransmitThread.interrupt();
                    }
                }
            }
            SharedSettings.getInstance();
            return;
        }
    }

    /**
     * Sends the request for missing packet n of the search keyed by s to the signup server. Any
     * failure, including an unset serverAddress or searchContactUtil, is logged and not thrown.
     */
    public final void sendMissingContactRequest(final int n, final String s) {
        try {
            Timber.v("sending missing makeRequest for " + n + " Total packet " + this.searchContactUtil.searchType, new Object[0]);
            final byte[] array = new byte[1000];
            final int lBuildMissingContactRequest = buildMissingContactRequest(n, s, array);
            final DatagramPacket datagramPacket2 = new DatagramPacket(array, lBuildMissingContactRequest);
            datagramPacket2.setSocketAddress(this.sipProvider.serverAddress);
            this.sipProvider.sendPacket(datagramPacket2);
        }
        catch (final Exception ex) {
            Timber.e((Throwable)ex);
        }
    }

    /**
     * Starts or sends one signup request. The four signup types choose the OTP delivery settings,
     * then start either the nonce thread or the signup retransmission thread. A verification
     * starts its own thread with the code s. Voice-call and log-out packets are built and sent
     * here directly. Any exception is printed and not thrown.
     */
    public final void sendSignUpRequest(final SignUpConstants$REQUEST_TYPE signUpConstants$REQUEST_TYPE, final String s) {
        try {
            final byte[] array = new byte[1000];
            // Clearing the delay first means only a value received after this request can lead to
            // sendSmsAck.
            this.otpRetryDelay.reset();
            if (signUpConstants$REQUEST_TYPE == SignUpConstants$REQUEST_TYPE.SIGNUP_REQUEST || signUpConstants$REQUEST_TYPE == SignUpConstants$REQUEST_TYPE.SIGN_UP_BY_OTP_IN_CALL_REQUEST || signUpConstants$REQUEST_TYPE == SignUpConstants$REQUEST_TYPE.SIGN_UP_BY_OTP_IN_HUAWEI_REQUEST || signUpConstants$REQUEST_TYPE == SignUpConstants$REQUEST_TYPE.SIGN_UP_BY_OTP_IN_WHATS_APP_REQUEST) {
                // OTP in call sets otpSendBy to 1 with the gateway type. The other three set it to
                // 0 and pick the gateway, the SEND_SMS_BY_SMS_HUAWEI or the
                // SEND_SMS_BY_SMS_WHATSAPP type.
                if (signUpConstants$REQUEST_TYPE == SignUpConstants$REQUEST_TYPE.SIGN_UP_BY_OTP_IN_CALL_REQUEST) {
                    this.otpSendBy = 1;
                    this.smsOtpType = SignUpManager$SMS_OTP_TYPE.SEND_SMS_BY_SMS_GATEWAY;
                }
                else if (signUpConstants$REQUEST_TYPE == SignUpConstants$REQUEST_TYPE.SIGN_UP_BY_OTP_IN_HUAWEI_REQUEST) {
                    this.otpSendBy = 0;
                    this.smsOtpType = SignUpManager$SMS_OTP_TYPE.SEND_SMS_BY_SMS_HUAWEI;
                }
                else if (signUpConstants$REQUEST_TYPE == SignUpConstants$REQUEST_TYPE.SIGN_UP_BY_OTP_IN_WHATS_APP_REQUEST) {
                    this.otpSendBy = 0;
                    this.smsOtpType = SignUpManager$SMS_OTP_TYPE.SEND_SMS_BY_SMS_WHATSAPP;
                }
                else {
                    this.otpSendBy = 0;
                    this.smsOtpType = SignUpManager$SMS_OTP_TYPE.SEND_SMS_BY_SMS_GATEWAY;
                }
                // When the configuration needs a nonce first, the RetransmitTask is started in
                // mode 0. The 213 reply then starts the signup retransmission itself.
                if (SIPProvider.signupConfig.nonceRequired) {
                    if (this.nonceRetransmitting) {
                        Timber.e("startNonceRetransmission: Already processing", new Object[0]);
                    }
                    else {
                        this.nonceRetransmitting = true;
                        this.nonceReceived = false;
                        new Thread(new RetransmitTask(this, 0)).start();
                    }
                }
                else {
                    this.startSignupRetransmission();
                }
                return;
            }
            if (signUpConstants$REQUEST_TYPE == SignUpConstants$REQUEST_TYPE.REGISTRATION_VERIFICATION_REQUEST) {
                if (this.verificationRetransmitting) {
                    Timber.e("startSignupOTPVerificationRetransmission: Already processing", new Object[0]);
                }
                else {
                    this.verificationRetransmitting = true;
                    this.responseReceived = false;
                    // Clears responseReceived before the thread starts, so only a reply of type 4
                    // or 5 that arrives afterwards sets it.
                    new Thread(new g7_2(25, this, s)).start();
                }
                return;
            }
            int length;
            if (signUpConstants$REQUEST_TYPE == SignUpConstants$REQUEST_TYPE.VOICE_CALL_REQUEST) {
                length = buildVoiceCallPacket(array);
            }
            else if (signUpConstants$REQUEST_TYPE == SignUpConstants$REQUEST_TYPE.LOG_OUT_REQUEST) {
                length = this.buildLogOutPacket(s, array);
            }
            else {
                // Any other request type leaves the length at 0, so an empty datagram is sent when
                // a server address is set.
                length = 0;
            }
            Timber.i("Sending signup packet to : " + this.sipProvider.serverAddress + " Data length: " + length, new Object[0]);
            // With no server address, the packet is built but nothing is sent.
            if (this.sipProvider.serverAddress != null) {
                Timber.i("Sending signup packet : " + new String(array, 0, length), new Object[0]);
                final DatagramPacket datagramPacket = new DatagramPacket(array, length);
                datagramPacket.setSocketAddress(this.sipProvider.serverAddress);
                this.sipProvider.sendPacket(datagramPacket);
            }
        }
        catch (final Exception ex) {
            System.out.println("error to send signup packet:" + ex);
        }
    }

    /**
     * Starts the RetransmitTask in mode 1 unless one is already marked as running. ackReceived is
     * cleared and the delay is emptied beforehand, so only an acknowledgement or delay that
     * arrives after this call is seen.
     */
    public final void startSignupRetransmission() {
        if (this.retransmitting) {
            Timber.e("startSignupRetransmission: Already processing", new Object[0]);
            return;
        }
        this.retransmitting = true;
        this.ackReceived = false;
        this.otpRetryDelay.reset();
        new Thread(new RetransmitTask(this, 1)).start();
    }
}
