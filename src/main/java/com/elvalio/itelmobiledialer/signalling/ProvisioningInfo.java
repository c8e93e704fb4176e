/*
 * Holds provisioning settings: switch and service addresses and ports, frame header, footer and
 * key bytes, service flags, access numbers, and signalling and media protocol choices. The
 * constructor calls reset, so each instance starts from reset's defaults rather than only the
 * field initializers; IM, for example, ends false. The validity checks report a missing switch
 * address or port, and the feature checks report whether TURN, video, IM server or number
 * verification data has been filled in. Signalling protocols form an ordered list whose head is
 * the current choice, and shiftToNextSignalingProtocol drops that head to fall back to the next
 * one. clone copies shallowly, and toString dumps the fields for logging.
 */
package com.elvalio.itelmobiledialer.signalling;

import com.elvalio.itelmobiledialer.protocol.ProtocolInfo;
import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * All fields are public and mutable, so other code fills them directly and reset is the only place
 * that restores defaults.
 */
public class ProvisioningInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    /**
     * HEADER and FOOTER stay null after reset until assigned, which is why the length getters
     * check for null; keys starts as seven bytes.
     */
    public ByteArray OPCODE, HEADER, FOOTER, keys;
    /**
     * switchIPInt is checked apart from SWITCH_IP, and zero marks it invalid; AUTOSIGNUP_PORT
     * counts as invalid at zero or below.
     */
    public int SWITCH_PORT, moneyTransferPort, AUTOSIGNUP_PORT, byteSaver, switchIPInt;
    public boolean allowIncomingCall, allowIMEISend, useTCPforSignaling, useTLSforSignaling;
    public ByteArray SWITCH_IP, moneyTransferIP, IVR_EXTENSION, AUTOSIGNUP_IP, VOICE_MAIL_EXTENSION;
    public ByteArray SUPPORT_EXTENSION;
    /**
     * The constructor's reset overwrites most of these, so IM ends false; reset never touches RATE
     * or SUPPORT, and they keep the false set here.
     */
    public boolean VOIP = true, SMS = false, TOPUP = false, IM = true, CALLTHROUGH = false, AUTO_PROVISION = false, CALLBACK = false, LOCATION = false, ADVERTISEMENT = false, VAS = false, FAX = false, VIDEO = false, FILE_TRANSFER = false, IVR = false, RATE = false, SUPPORT = false;
    public ByteArray operatorName;
    /**
     * The server IPs are ints, unlike SWITCH_IP; reset zeroes these ports but never these IPs, so
     * the IPs survive a reset.
     */
    public int rateServerPort, mobileTopUpServerPort, outboundServerPort, balanceServerPort, smsServerPort, rateServerIP, mobileTopUpServerIP, outboundServerIP, balanceServerIP, smsServerIP;
    public ArrayList<String> operatorWebsite = new ArrayList<>(), accessNumbers = new ArrayList<>(), country = new ArrayList<>();
    public ArrayList<String> rawAccessNumber = new ArrayList<>();
    public ArrayList<String> languageId = new ArrayList<>(), language = new ArrayList<>();
    public ArrayList<String> advertisementTexts = new ArrayList<>();
    public ArrayList<String> signupNumbers = new ArrayList<>();
    public ByteArray autoUpdateUrl, dialerVersion, profilePictureBaseUrl, imeiNumber;
    public ByteArray defaultAccessNumber, defaultLanguage;
    /**
     * reset assigns none of these, nor the DID_HAS_HASH flags or signupInt, so their values
     * survive a reset.
     */
    public int ADVERTISEMENT_DELAY, DID_AUTHENTICATION_TYPE, DID_DTMF_DELAY;
    public int signupInt, terVoiceGain, orgVoiceGain, enableCreditCardPayment, tcpBase64Port;
    public boolean mandatoryAutoUpdate, shareLocationDuringCall;
    /**
     * ByteArrays created here are kept for the object's life: reset calls ByteArray.reset on them
     * instead of replacing them, so a reference held elsewhere still points at the live field.
     */
    public ByteArray billingUrl = new ByteArray(500);
    public ByteArray mandatoryUpdateReason = new ByteArray(500), autoSignupSMSContent = new ByteArray(160);
    public int e2eSupport;
    public ByteArray encodeExtension = new ByteArray(500);
    public boolean DID_HAS_HASH_AFTER_DIALED, DID_HAS_HASH_AFTER_PIN, DID_HAS_HASH_AFTER_PASS, DID_HAS_HASH_AFTER_LANGUAGE;
    /**
     * reset re-creates this list if outside code has set it to null, since the field is public.
     */
    public ArrayList<InetSocketAddress> distributedAddress = new ArrayList<>();
    public ByteArray turnServerIP = new ByteArray();
    public int turnServerPort = 0;
    public ByteArray turnServerUserName = new ByteArray();
    public ByteArray turnServerPassword = new ByteArray();
    public boolean isVoucherEnabled, isVoucherPassRequired;
    public int advancedEncodingLevel;
    /**
     * 500 is only the initial capacity; the list starts empty and can grow past it.
     */
    public ArrayList<String> signallingDomain = new ArrayList<String>(500);
    public ByteArray stunErrorMessage = new ByteArray(500);
    public ByteArray videoServerInfo = new ByteArray(500);
    public ByteArray imServerInfo = new ByteArray(500);
    /**
     * reset restores this default of 4.
     */
    public int maxConferenceCallParticipants = 4;
    public boolean enableAdMobAd = false;
    public boolean enableCustomization;
    public String imageDownloadURL;
    public long imageChecksum;
    public int splashDuration = 0;

    public int networkType;
    /**
     * Package-private, unlike most fields, so only this package reads them; reset clears both.
     */
    ByteArray dialerProtocolSequenceMediaResp = new ByteArray(500);
    ByteArray dialerProtocolSequenceSignalingResp = new ByteArray(500);
    public ArrayList<InetSocketAddress> signallingReplySendingAddress = new ArrayList<>();
    public int signallingPacketSendingLimit;
    /**
     * Ordered fallback list of signalling protocols; index 0 is the current one, read by
     * getCurrentSignalingProtocol and dropped by shiftToNextSignalingProtocol.
     */
    public ArrayList<ProtocolInfo> protocolAddresses = new ArrayList<>();
    public ByteArray PROTOCOL_LIST = new ByteArray(500);
    public int rtmpPort;

    /**
     * Neither sdns list is cleared by reset, so their entries survive it.
     */
    public ArrayList<String> sdnsMotherDomain = new ArrayList<>();
    public ArrayList<String> sdnsSignalingDomain = new ArrayList<>();
    /**
     * Replaced by a new instance at the end of each reset, so a reference taken before the reset
     * no longer tracks this object.
     */
    public ProvisioningInfoMedia provisioningInfoMedia;
    public boolean useXorEncoding;
    public ByteArray verificationServerAddress = new ByteArray(500);
    public ArrayList<String> numberVerificationMethods = new ArrayList<>();
    public boolean imposeSimCardRestriction;
    public ByteArray appStoreVersion = new ByteArray();

    public ByteArray restrictedCountryErrorMsg = new ByteArray(500);


    /**
     * Defaults come from reset, so any field reset assigns is set twice: once by its initializer
     * and again here.
     */
    public ProvisioningInfo() {
        reset();
    }

    /**
     * Null-safe: returns 0 while FOOTER is unset, which is the state reset leaves it in.
     */
    public int getFooterLength() {
        return FOOTER == null ? 0 : FOOTER.length;
    }

    /**
     * toString uses this for HEADER_LEN, so a null HEADER logs a length of 0.
     */
    public int getHeaderLength() {
        return HEADER == null ? 0 : HEADER.length;
    }

    /**
     * True when SWITCH_IP is null or empty, or SWITCH_PORT is exactly 0; a negative port passes.
     */
    public boolean invalidSwitchIpAndPort() {
        return isSwitchIpInvalid() || isSwitchPortInvalid();
    }

    /**
     * Needs both a non-empty TURN address and a positive port; reset sets turnServerPort to 0, so
     * this is false until a port is assigned.
     */
    public boolean isAppRTCVideoEnabled() {
        return turnServerIP.length > 0 && turnServerPort > 0;
    }

    public boolean isSwitchIpInvalid() {
        return !(SWITCH_IP != null && SWITCH_IP.length != 0);
    }

    /**
     * Same test as invalidSwitchIpAndPort, but on the integer address switchIPInt instead of the
     * byte form SWITCH_IP.
     */
    public boolean isSwitchIpIntAndPortInvalid() {
        return isSwitchIpIntInvalid() || isSwitchPortInvalid();
    }

    /**
     * Null-safe: true only when videoServerInfo holds at least one byte.
     */
    public boolean isVideoConferenceAvailable() {
        return videoServerInfo != null && videoServerInfo.length > 0;
    }

    public boolean isWebSocketIMEnabled() {
        return imServerInfo != null && imServerInfo.length > 0;
    }

    /**
     * Restores defaults in place: ByteArrays created here are rebuilt, those from the initializers
     * are reset, and lists are cleared rather than replaced. Fields it never assigns, such as
     * AUTOSIGNUP_PORT, switchIPInt, RATE and SUPPORT, keep their prior values. An exception is
     * logged and ends the method, so every step after the failing one is skipped.
     */
    public void reset() {
        try {
            AUTOSIGNUP_IP = new ByteArray(50);
            SWITCH_IP = new ByteArray(50);
            moneyTransferIP = new ByteArray(50);
            IVR_EXTENSION = new ByteArray(50);
            VOICE_MAIL_EXTENSION = new ByteArray(16);
            SUPPORT_EXTENSION = new ByteArray(500);
            operatorName = new ByteArray(50);

            // Null rather than empty, so getHeaderLength and getFooterLength return 0 until a
            // value is assigned.
            HEADER = null;
            FOOTER = null;

            imeiNumber = new ByteArray();

            autoUpdateUrl = new ByteArray(500);
            dialerVersion = new ByteArray();
            profilePictureBaseUrl = new ByteArray(500);
            defaultAccessNumber = new ByteArray(50);
            defaultLanguage = new ByteArray(20);
            // Default encoding key
            keys = new ByteArray(7);
            keys.arr[0] = (byte) 0x00;
            keys.arr[1] = (byte) 0x00;
            keys.arr[2] = (byte) 0x00;
            keys.arr[3] = (byte) 0x00;
            keys.arr[4] = (byte) 0x00;
            keys.arr[5] = (byte) 0x00;
            keys.arr[6] = (byte) 0x00;
            // length is set explicitly because arr was written directly, so code that reads length
            // sees all seven bytes.
            keys.length = 7;
            useTCPforSignaling = false;
            useTLSforSignaling = false;
            SWITCH_PORT = 0;
            moneyTransferPort = 0;
            SWITCH_IP.reset();
            moneyTransferIP.reset();
            allowIncomingCall = true;
            allowIMEISend = false;
            IVR_EXTENSION.reset();
            VOICE_MAIL_EXTENSION.reset();
            rateServerPort = 0;
            mobileTopUpServerPort = 0;
            outboundServerPort = 0;
            balanceServerPort = 0;
            smsServerPort = 0;

            useXorEncoding = false;
            byteSaver = 0;
            moneyTransferPort = 0;
            advancedEncodingLevel = 0;

            isVoucherEnabled = false;
            isVoucherPassRequired = false;

            // VOIP starts enabled and the other service flags disabled; IM here differs from its
            // field initializer.
            VOIP = true;
            SMS = false;
            TOPUP = false;
            IM = false;
            CALLTHROUGH = false;
            AUTO_PROVISION = false;
            CALLBACK = false;
            LOCATION = false;
            ADVERTISEMENT = false;
            VAS = false;
            FAX = false;
            VIDEO = false;
            FILE_TRANSFER = false;
            IVR = false;
            terVoiceGain = 1;
            orgVoiceGain = 1;
            enableCreditCardPayment = 0;

            operatorWebsite.clear();
            accessNumbers.clear();
            country.clear();
            rawAccessNumber.clear();
            languageId.clear();
            language.clear();
            advertisementTexts.clear();
            signupNumbers.clear();

            mandatoryAutoUpdate = false;
            shareLocationDuringCall = false;

            billingUrl.reset();
            if (distributedAddress == null)
                distributedAddress = new ArrayList<>();
            distributedAddress.clear();

            mandatoryUpdateReason.reset();
            autoSignupSMSContent.reset();
            encodeExtension.reset();
            e2eSupport = 0;
            turnServerIP.reset();
            turnServerUserName.reset();
            turnServerPassword.reset();
            turnServerPort = 0;
            splashDuration = 0;
            signallingDomain.clear();
            stunErrorMessage.reset();
            videoServerInfo.reset();
            imServerInfo.reset();
            maxConferenceCallParticipants = 4;
            enableAdMobAd = false;

            dialerProtocolSequenceMediaResp.reset();
            dialerProtocolSequenceSignalingResp.reset();
            tcpBase64Port = 0;
            // rtmpPort is the only port reset gives a nonzero default.
            rtmpPort = 1935;
            signallingReplySendingAddress.clear();
            signallingPacketSendingLimit = 0;
            networkType = 0;
            distributedAddress.clear();
            protocolAddresses.clear();
            PROTOCOL_LIST.reset();
            advancedEncodingLevel = 0;
            enableCustomization = false;
            imageDownloadURL = null;
            imageChecksum = 0;
            verificationServerAddress.reset();
            numberVerificationMethods.clear();
            appStoreVersion.reset();
            // OPCODE is rebuilt late in the sequence, so an exception in an earlier step leaves
            // the previous OPCODE in place.
            OPCODE = new ByteArray(50);
            imposeSimCardRestriction = false;
            restrictedCountryErrorMsg.reset();
            // Runs last: the media provisioning starts over with its defaults.
            provisioningInfoMedia = new ProvisioningInfoMedia();
            // No media encode extension until the switch names one (the media code reads it as a ByteArray).
            ProvisioningInfoMedia.setMediaEncodeExtension(provisioningInfoMedia, new ByteArray());
        } catch (Exception e) {
            // The exception is logged through Timber and not rethrown, so reset returns normally
            // even when it stopped partway.
            Timber.e(e);
        }
    }

    /**
     * Falls back by dropping the head, but never removes the last entry. Example: on [A, B] it
     * removes A and returns B's name; a second call on [B] returns B's name again; an empty list
     * returns "0".
     */
    public String shiftToNextSignalingProtocol() {
        // The field is public and may have been set to null; recreating it lets the size checks
        // run.
        if (protocolAddresses == null)
            protocolAddresses = new ArrayList<>();
        if (protocolAddresses.size() > 1)
            protocolAddresses.remove(0);
        return protocolAddresses.size() > 0 ? protocolAddresses.get(0).getProtocolName() : "0";
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The dump is labelled "StunInfo {" in the logs.
        builder.append("StunInfo {");

        builder.append("\n\tOPCODE=").append(OPCODE);
        builder.append(",\n\tbyteSaver=").append(byteSaver);
        builder.append(",\n\tSWITCH_IP=").append(SWITCH_IP);
        builder.append(",\n\tSWITCH_PORT=").append(SWITCH_PORT);
        builder.append(",\n\tmoneyTransferIP=").append(moneyTransferIP);
        builder.append(",\n\tmoneyTransferPort=").append(moneyTransferPort);
        builder.append(",\n\tAUTOSIGNUP_IP=").append(AUTOSIGNUP_IP);
        builder.append(",\n\tAUTOSIGNUP_PORT=").append(AUTOSIGNUP_PORT);
        builder.append(",\n\tswitchIPInt=").append(switchIPInt);
        builder.append(",\n\tallowIncomingCall=").append(allowIncomingCall);
        builder.append(",\n\tallowIMEISend=").append(allowIMEISend);
        builder.append(",\n\tIVR_EXTENSION=").append(IVR_EXTENSION);
        builder.append(",\n\tVOICE_MAIL_EXTENSION=").append(VOICE_MAIL_EXTENSION);
        builder.append(",\n\tSUPPORT_EXTENSION=").append(SUPPORT_EXTENSION);
        builder.append(",\n\toperatorName=").append(operatorName);
        builder.append(",\n\tsmsServerPort=").append(smsServerPort);
        builder.append(",\n\tsmsServerIP=").append(smsServerIP);
        builder.append(",\n\trateServerPort=").append(rateServerPort);
        builder.append(",\n\trateServerIP=").append(rateServerIP);
        builder.append(",\n\tbalanceServerPort=").append(balanceServerPort);
        builder.append(",\n\tbalanceServerIP=").append(balanceServerIP);
        builder.append(",\n\toutboundServerPort=").append(outboundServerPort);
        builder.append(",\n\toutboundServerIP=").append(outboundServerIP);
        builder.append(",\n\tmobileTopUpServerPort=").append(mobileTopUpServerPort);
        builder.append(",\n\tmobileTopUpServerIP=").append(mobileTopUpServerIP);
        // HEADER, FOOTER and keys are printed as hex through FrameBuilder.toHex with a 0x prefix;
        // HEADER_LEN comes from the null-safe getter.
        builder.append(",\n\tHEADER=").append("0x").append(FrameBuilder.toHex(HEADER));
        builder.append(",\n\tHEADER_LEN=").append(getHeaderLength());
        builder.append(",\n\tFOOTER=").append("0x").append(FrameBuilder.toHex(FOOTER));
        builder.append(",\n\tkeys=").append("0x").append(FrameBuilder.toHex(keys));
        builder.append(",\n\tuseTCPforSignaling=").append(useTCPforSignaling);
        builder.append(",\n\tuseTLSforSignaling=").append(useTLSforSignaling);
        builder.append(",\n\tVOIP=").append(VOIP);
        builder.append(",\n\tSMS=").append(SMS);
        builder.append(",\n\tTOPUP=").append(TOPUP);
        builder.append(",\n\tIM=").append(IM);
        builder.append(",\n\tCALLTHROUGH=").append(CALLTHROUGH);
        builder.append(",\n\tAUTO_PROVISION=").append(AUTO_PROVISION);
        builder.append(",\n\tCALLBACK=").append(CALLBACK);
        builder.append(",\n\tLOCATION=").append(LOCATION);
        builder.append(",\n\tADVERTISEMENT=").append(ADVERTISEMENT);
        builder.append(",\n\tVAS=").append(VAS);
        builder.append(",\n\tFAX=").append(FAX);
        builder.append(",\n\tVIDEO=").append(VIDEO);
        builder.append(",\n\tFILE_TRANSFER=").append(FILE_TRANSFER);
        builder.append(",\n\tIVR=").append(IVR);
        builder.append(",\n\tRATE=").append(RATE);
        builder.append(",\n\tSUPPORT=").append(SUPPORT);
        builder.append(",\n\tDID_HAS_HASH_AFTER_LANGUAGE=").append(DID_HAS_HASH_AFTER_LANGUAGE);
        builder.append(",\n\tDID_HAS_HASH_AFTER_DIALED=").append(DID_HAS_HASH_AFTER_DIALED);
        builder.append(",\n\tDID_HAS_HASH_AFTER_PIN=").append(DID_HAS_HASH_AFTER_PIN);
        builder.append(",\n\tDID_HAS_HASH_AFTER_PASS=").append(DID_HAS_HASH_AFTER_PASS);
        builder.append(",\n\tADVERTISEMENT_DELAY=").append(ADVERTISEMENT_DELAY);
        builder.append(",\n\tDID_AUTHENTICATION_TYPE=").append(DID_AUTHENTICATION_TYPE);
        builder.append(",\n\tDID_DTMF_DELAY=").append(DID_DTMF_DELAY);
        builder.append(",\n\tautoUpdateUrl=").append(autoUpdateUrl);
        builder.append(",\n\tdialerVersion=").append(dialerVersion);
        builder.append(",\n\tprofilePictureBaseUrl=").append(profilePictureBaseUrl);
        builder.append(",\n\tdefaultAccessNumber=").append(defaultAccessNumber);
        builder.append(",\n\tdefaultLanguage=").append(defaultLanguage);
        builder.append(",\n\toperatorWebsite=").append(operatorWebsite);
        builder.append(",\n\taccessNumbers=").append(accessNumbers);
        builder.append(",\n\tcountry=").append(country);
        builder.append(",\n\trawAccessNumber=").append(rawAccessNumber);
        builder.append(",\n\tlanguageId=").append(languageId);
        builder.append(",\n\tlanguage=").append(language);
        builder.append(",\n\tadvertisementTexts=").append(advertisementTexts);
        builder.append(",\n\tsignupNumbers=").append(signupNumbers);
        builder.append(",\n\timeiNumber=").append(imeiNumber);
        builder.append(",\n\tuseXorEncoding=").append(useXorEncoding);
        builder.append(",\n\tsignupInt=").append(signupInt);
        builder.append(",\n\tterVoiceGain=").append(terVoiceGain);
        builder.append(",\n\torgVoiceGain=").append(orgVoiceGain);
        builder.append(",\n\tenableCreditCardPayment=").append(enableCreditCardPayment);
        builder.append(",\n\tshareLocationDuringCall=").append(shareLocationDuringCall);
        builder.append(",\n\tmandatoryAutoUpdate=").append(mandatoryAutoUpdate);
        builder.append(",\n\tbillingUrl=").append(billingUrl);
        builder.append(",\n\tmandatoryUpdateReason=").append(mandatoryUpdateReason);
        builder.append(",\n\te2eSupport=").append(e2eSupport);
        builder.append(",\n\tautoSignupSMSContent=").append(autoSignupSMSContent);
        builder.append(",\n\tencodeExtension=").append(encodeExtension);
        builder.append(",\n\tdistributedAddress=").append(distributedAddress);
        builder.append(",\n\tturnServerIP=").append(turnServerIP);
        builder.append(",\n\tturnServerPort=").append(turnServerPort);
        builder.append(",\n\tturnServerUserName=").append(turnServerUserName);
        builder.append(",\n\tturnServerPassword=").append(turnServerPassword);
        builder.append(",\n\tadvancedEncodingLevel=").append(advancedEncodingLevel);
        builder.append(",\n\tisVoucherEnabled=").append(isVoucherEnabled);
        builder.append(",\n\tisVoucherPassRequired=").append(isVoucherPassRequired);
        builder.append(",\n\tsignallingDomain=").append(signallingDomain);
        builder.append(",\n\tstunErrorMessage=").append(stunErrorMessage);
        builder.append(",\n\tvideoServerInfo=").append(videoServerInfo);
        builder.append(",\n\timServerInfo=").append(imServerInfo);
        builder.append(",\n\tmaxConferenceCallParticipants=").append(maxConferenceCallParticipants);
        builder.append(",\n\tenableAdMobAd=").append(enableAdMobAd);
        builder.append(",\n\tenableCustomization=").append(enableCustomization);
        // The URL is quoted, and StringBuilder prints a null one as null inside the quotes.
        builder.append(",\n\timageDownloadURL='").append(imageDownloadURL).append('\'');
        builder.append(",\n\timageChecksum=").append(imageChecksum);
        builder.append(",\n\tsplashDuration=").append(splashDuration);
        builder.append(",\n\tnetworkType=").append(networkType);
        builder.append(",\n\ttcpBase64Port=").append(tcpBase64Port);
        builder.append(",\n\trtmpPort=").append(rtmpPort);
        builder.append(",\n\tdialerProtocolSequenceMediaResp=").append(dialerProtocolSequenceMediaResp);
        builder.append(",\n\tdialerProtocolSequenceSignalingResp=").append(dialerProtocolSequenceSignalingResp);
        builder.append(",\n\tsignallingReplySendingAddress=").append(signallingReplySendingAddress);
        builder.append(",\n\tsignallingPacketSendingLimit=").append(signallingPacketSendingLimit);
        builder.append(",\n\tprotocolAddresses=").append(protocolAddresses);
        builder.append(",\n\tPROTOCOL_LIST=").append(PROTOCOL_LIST);
        builder.append(",\n\tsdnsMotherDomain=").append(sdnsMotherDomain);
        builder.append(",\n\tsdnsSignalingDomain=").append(sdnsSignalingDomain);
        builder.append(",\n\tverificationServerAddress=").append(verificationServerAddress);
        builder.append(",\n\tnumberVerificationMethods=").append(numberVerificationMethods);
        builder.append(",\n\timposeSimCardRestriction=").append(imposeSimCardRestriction);
        builder.append(",\n\trestrictedCountryErrorMsg=").append(restrictedCountryErrorMsg);
        builder.append(",\n\tappStoreVersion=").append(appStoreVersion);
        // The nested media settings print through their own toString.
        builder.append(",\n\tmediaProvisioningParameters=").append(provisioningInfoMedia);

        builder.append("\n}");
        return builder.toString();
    }

    /**
     * Shallow copy from Object.clone: the copy shares every ByteArray, every list and the media
     * object with the original, so changing one of them through either object changes both.
     */
    @Override
    public ProvisioningInfo clone() {
        try {
            return (ProvisioningInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot be reached, because the class implements Cloneable.
            throw new AssertionError();
        }
    }

    /**
     * Zero or negative counts as invalid, stricter than isSwitchPortInvalid, which rejects only 0.
     */
    public boolean isAutoSignupPortInvalid() {
        return AUTOSIGNUP_PORT <= 0;
    }

    /**
     * Zero is the only invalid value; reset never assigns switchIPInt.
     */
    public boolean isSwitchIpIntInvalid() {
        return switchIPInt == 0;
    }

    public boolean isSwitchPortInvalid() {
        return (SWITCH_PORT == 0);
    }

    /**
     * Requires a non-null, non-empty verification server address and at least one verification
     * method.
     */
    public boolean isNumberVerificationNeeded() {
        return verificationServerAddress != null && !verificationServerAddress.isEmpty() && numberVerificationMethods != null && !numberVerificationMethods.isEmpty();
    }

    /**
     * Returns the head protocol's name; with an empty list it is the name of a freshly built
     * ProtocolInfo.
     */
    public String getCurrentSignalingExtension() {
        return getCurrentSignalingProtocol().getProtocolName();
    }

    /**
     * Returns the stored head itself, not a copy, so changes to it alter the list entry; an empty
     * list yields a new ProtocolInfo that is not stored.
     */
    public ProtocolInfo getCurrentSignalingProtocol() {
        ProtocolInfo mProtocolInfo = new ProtocolInfo();

        if (protocolAddresses == null)
            protocolAddresses = new ArrayList<>();

        if (protocolAddresses.size() > 0) {
            mProtocolInfo = protocolAddresses.get(0);
        }

        return mProtocolInfo;
    }

}
