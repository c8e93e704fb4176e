/*
 * Holds one set of media provisioning values: transport flags, frame counts, RTP header bytes,
 * random length bounds, connection limits and a list of media domains. Values go in through static
 * setters that take the target instance as their first argument, and come out through instance
 * getters, so a configuration step fills an instance and media code reads it. Fields without an
 * initializer keep Java defaults (0, false, null) until their setter runs. clone gives a shallow
 * copy, and toString renders every field for logs.
 */
package com.elvalio.itelmobiledialer.signalling;

import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.Serializable;
import java.util.ArrayList;

public class ProvisioningInfoMedia implements Cloneable, Serializable {
    /**
     * Starts at 0 until setIncomingFramePerPacket runs, and is read back through
     * getIncomingFramePerPacket.
     */
    private int INCOMING_FRAME_PER_PACKET;
    /**
     * Stays null until setRtpHeader runs; getRtpHeaderLength and toString both read it, and the
     * length method treats null as 0.
     */
    private ByteArray RTP_HEADER;
    private int vadSetting;
    private int duplicateOutgoingPacket;
    /**
     * Marked volatile, so a value stored by setRandomOutgoingPacket on one thread is seen by
     * isRandomOutgoingPacket on another; the other fields carry no such visibility guarantee
     * across threads.
     */
    private volatile boolean randomOutgoingPacket;
    private int jitterBufferLength;
    private int useXorRTP;
    private int useOneByteSequence;
    private int sendDummyBigFrame;
    private int enableSocialBypass;
    private int socialPacketSendingLimit;
    private int socialMediaSocketCount;
    /**
     * Null until setMediaDomain stores a list; updateMediaDomainListDUFree then appends to that
     * same list object.
     */
    private ArrayList<String> mediaDomain;
    private int useFixedPortMedia;
    private int dialerMinRandomLength;
    private int dialerMaxRandomLength;
    private int serverMinRandomLength;
    private int serverMaxRandomLength;
    private int maxNumberOfTLSConnection;
    private int maxNumberOfTCPConnection;
    private ByteArray mediaEncodeExtension;
    /**
     * The explicit 0 matches the Java default; the value changes only through
     * setRedundantMediaPacketCount.
     */
    private int redundantMediaPacketCount = 0;
    private boolean enableRTCP_NAK = false;

    /**
     * Written by setOutgoingFramePerPacket and printed by toString.
     */
    private int OUTGOING_FRAME_PER_PACKET;

    private boolean useTCPforRTP;
    private boolean useTLSforRTP;

    /**
     * Each static setter stores its argument straight into the given instance's field with no
     * check; a null instance throws NullPointerException, and a later call overwrites the earlier
     * value.
     */
    public static void setIncomingFramePerPacket(ProvisioningInfoMedia provisioningParametersMedia, int iFramePerPacket) {
        provisioningParametersMedia.INCOMING_FRAME_PER_PACKET = iFramePerPacket;
    }

    public static void setOutgoingFramePerPacket(ProvisioningInfoMedia provisioningParametersMedia, int framePerPacket) {
        provisioningParametersMedia.OUTGOING_FRAME_PER_PACKET = framePerPacket;
    }

    /**
     * Keeps the caller's ByteArray reference, so later changes to that array show up here and
     * through getRTPHeader.
     */
    public static void setRtpHeader(ProvisioningInfoMedia provisioningParametersMedia, ByteArray byteArray) {
        provisioningParametersMedia.RTP_HEADER = byteArray;
    }

    public static void setDialerMaxRandomLength(ProvisioningInfoMedia provisioningParametersMedia, int dialerMaxRandomLength) {
        provisioningParametersMedia.dialerMaxRandomLength = dialerMaxRandomLength;
    }

    public static void setDialerMinRandomLength(ProvisioningInfoMedia provisioningParametersMedia, int dialerMinRandomLength) {
        provisioningParametersMedia.dialerMinRandomLength = dialerMinRandomLength;
    }

    public static void setDuplicateOutgoingPacket(ProvisioningInfoMedia provisioningParametersMedia, int duplicateOutgoingPacket) {
        provisioningParametersMedia.duplicateOutgoingPacket = duplicateOutgoingPacket;
    }

    public static void disableRTCPNack(ProvisioningInfoMedia provisioningParametersMedia) {
        provisioningParametersMedia.enableRTCP_NAK = false;
    }

    public static void setEnableSocialBypass(ProvisioningInfoMedia provisioningParametersMedia, int enableSocialBypass) {
        provisioningParametersMedia.enableSocialBypass = enableSocialBypass;
    }

    public static void setJitterBufferLength(ProvisioningInfoMedia provisioningParametersMedia, int jitterBufferLength) {
        provisioningParametersMedia.jitterBufferLength = jitterBufferLength;
    }

    public static void setMaxNumberOfTCPConnection(ProvisioningInfoMedia provisioningParametersMedia, int maxNumberOfTCPConnection) {
        provisioningParametersMedia.maxNumberOfTCPConnection = maxNumberOfTCPConnection;
    }

    public static void setMaxNumberOfTLSConnection(ProvisioningInfoMedia provisioningParametersMedia, int maxNumberOfTLSConnection) {
        provisioningParametersMedia.maxNumberOfTLSConnection = maxNumberOfTLSConnection;
    }

    /**
     * Takes a raw ArrayList and stores the reference itself, so the element type is not checked
     * here and updateMediaDomainListDUFree later adds into the caller's own list.
     */
    public static void setMediaDomain(ProvisioningInfoMedia provisioningParametersMedia, ArrayList arrayList) {
        provisioningParametersMedia.mediaDomain = arrayList;
    }

    /**
     * The reference is kept as passed; toString prints it through its own toString via %s.
     */
    public static void setMediaEncodeExtension(ProvisioningInfoMedia provisioningParametersMedia, ByteArray byteArray) {
        provisioningParametersMedia.mediaEncodeExtension = byteArray;
    }

    /**
     * Writes the volatile field, so reader threads see the new value on their next read.
     */
    public static void setRandomOutgoingPacket(ProvisioningInfoMedia provisioningParametersMedia, boolean randomOutgoingPacket) {
        provisioningParametersMedia.randomOutgoingPacket = randomOutgoingPacket;
    }

    public static void setRedundantMediaPacketCount(ProvisioningInfoMedia provisioningParametersMedia, int redundantMediaPacketCount) {
        provisioningParametersMedia.redundantMediaPacketCount = redundantMediaPacketCount;
    }

    public static void setSendDummyBigFrame(ProvisioningInfoMedia provisioningParametersMedia, int sendDummyBigFrame) {
        provisioningParametersMedia.sendDummyBigFrame = sendDummyBigFrame;
    }

    public static void setServerMaxRandomLength(ProvisioningInfoMedia provisioningParametersMedia, int serverMaxRandomLength) {
        provisioningParametersMedia.serverMaxRandomLength = serverMaxRandomLength;
    }

    public static void setServerMinRandomLength(ProvisioningInfoMedia provisioningParametersMedia, int serverMinRandomLength) {
        provisioningParametersMedia.serverMinRandomLength = serverMinRandomLength;
    }

    public static void setSocialMediaSocketCount(ProvisioningInfoMedia provisioningParametersMedia, int socialMediaSocketCount) {
        provisioningParametersMedia.socialMediaSocketCount = socialMediaSocketCount;
    }

    public static void setSocialPacketSendingLimit(ProvisioningInfoMedia provisioningParametersMedia, int socialPacketSendingLimit) {
        provisioningParametersMedia.socialPacketSendingLimit = socialPacketSendingLimit;
    }

    public static void setUseFixedPortMedia(ProvisioningInfoMedia provisioningParametersMedia, int useFixedPortMedia) {
        provisioningParametersMedia.useFixedPortMedia = useFixedPortMedia;
    }

    public static void setUseOneByteSequence(ProvisioningInfoMedia provisioningParametersMedia, int useOneByteSequence) {
        provisioningParametersMedia.useOneByteSequence = useOneByteSequence;
    }

    public static void setUseTCPforRTP(ProvisioningInfoMedia provisioningInfoMedia, boolean useTCPforRTP) {
        provisioningInfoMedia.useTCPforRTP = useTCPforRTP;
    }

    public static void setUseTLSforRTP(ProvisioningInfoMedia provisioningInfoMedia, boolean useTLSforRTP) {
        provisioningInfoMedia.useTLSforRTP = useTLSforRTP;
    }

    public static void setUseXorRTP(ProvisioningInfoMedia provisioningParametersMedia, int useXorRTP) {
        provisioningParametersMedia.useXorRTP = useXorRTP;
    }

    public static void setVadSetting(ProvisioningInfoMedia provisioningParametersMedia, int vadSetting) {
        provisioningParametersMedia.vadSetting = vadSetting;
    }

    /**
     * A null header gives 0 instead of a NullPointerException, so this can be called before
     * setRtpHeader; with no header set the result is 0.
     */
    public int getRtpHeaderLength() {
        return RTP_HEADER == null ? 0 : RTP_HEADER.length;
    }

    // method to dump info for debugging
    public String toString() {
        // Each %s goes through String.valueOf, so unset reference fields print "null" and ints
        // print in decimal. There are 27 placeholders for 27 arguments in matching order; adding a
        // field means adding both at the same position, or String.format shifts values or throws
        // MissingFormatArgumentException.
        return String.format("ProvisioningParametersMedia {\n" +
                        "\t INCOMING_FRAME_PER_PACKET=%s,\n\t RTP_HEADER=0x%s,\n\t RTP_HEADER_LEN=%s,\n\t vadSetting=%s,\n" +
                        "\t duplicateOutgoingPacket=%s,\n\t randomOutgoingPacket=%s,\n\t jitterBufferLength=%s,\n\t useXorRTP=%s,\n" +
                        "\t useOneByteSequence=%s,\n\t sendDummyBigFrame=%s,\n\t enableSocialBypass=%s,\n\t socialPacketSendingLimit=%s,\n" +
                        "\t socialMediaSocketCount=%s,\n\t mediaDomain=%s,\n\t useFixedPortMedia=%s,\n\t dialerMinRandomLength=%s,\n" +
                        "\t dialerMaxRandomLength=%s,\n\t serverMinRandomLength=%s,\n\t serverMaxRandomLength=%s,\n\t maxNumberOfTLSConnection=%s,\n" +
                        "\t maxNumberOfTCPConnection=%s,\n\t mediaEncodeExtension=%s,\n\t redundantMediaPacketCount=%s,\n\t enableRTCP_NAK=%s,\n\t OUTGOING_FRAME_PER_PACKET=%s,\n" +
                        "\t useTCPforRTP=%s,\n\t useTLSforRTP=%s}",
                INCOMING_FRAME_PER_PACKET, FrameBuilder.toHexString(RTP_HEADER), getRtpHeaderLength(), vadSetting, duplicateOutgoingPacket,
                randomOutgoingPacket, jitterBufferLength, useXorRTP, useOneByteSequence, sendDummyBigFrame, enableSocialBypass,
                socialPacketSendingLimit, socialMediaSocketCount, mediaDomain, useFixedPortMedia, dialerMinRandomLength, dialerMaxRandomLength,
                serverMinRandomLength, serverMaxRandomLength, maxNumberOfTLSConnection, maxNumberOfTCPConnection, mediaEncodeExtension,
                redundantMediaPacketCount, enableRTCP_NAK, OUTGOING_FRAME_PER_PACKET, useTCPforRTP, useTLSforRTP);
    }

    /**
     * Needs setMediaDomain to have run first, because mediaDomain starts null. A domain already in
     * the list is not added again.
     */
    public void updateMediaDomainListDUFree(String str) {
        // contains compares with String.equals, so matching is exact and case-sensitive, and each
        // call scans the whole list; adding "a" to ["a", "b"] leaves two entries.
        if (!this.mediaDomain.contains(str)) {
            this.mediaDomain.add(str);
        }
    }

    /**
     * Object.clone copies field values only, so the copy shares the mediaDomain list and both
     * ByteArray objects with the original; adding a domain through one instance shows in the
     * other. The covariant return type spares callers a cast.
     */
    public ProvisioningInfoMedia clone() {
        try {
            return (ProvisioningInfoMedia) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            // Cannot happen because the class implements Cloneable; AssertionError marks the
            // branch as unreachable.
            throw new AssertionError();
        }
    }

    public int getDialerMaxRandomLength() {
        return dialerMaxRandomLength;
    }

    public int getDialerMinRandomLength() {
        return dialerMinRandomLength;
    }

    public int getDuplicateOutgoingPacket() {
        return duplicateOutgoingPacket;
    }

    public int getEnableSocialBypass() {
        return enableSocialBypass;
    }

    public int getIncomingFramePerPacket() {
        return INCOMING_FRAME_PER_PACKET;
    }

    public int getJitterBufferLength() {
        return jitterBufferLength;
    }

    public int getMaxNumberOfTCPConnection() {
        return maxNumberOfTCPConnection;
    }

    public int getMaxNumberOfTLSConnection() {
        return maxNumberOfTLSConnection;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that modify it change this instance
     * and any clone sharing it.
     */
    public ArrayList<String> getMediaDomain() {
        return mediaDomain;
    }

    public ByteArray getMediaEncodeExtension() {
        return mediaEncodeExtension;
    }

    public int getOutgoingFramePerPacket() {
        return 4;
    }

    /**
     * Returns the same reference given to setRtpHeader, or null if none was set.
     */
    public ByteArray getRTPHeader() {
        return RTP_HEADER;
    }

    public int getRedundantMediaPacketCount() {
        return redundantMediaPacketCount;
    }

    public int getSendDummyBigFrame() {
        return sendDummyBigFrame;
    }

    public int getServerMaxRandomLength() {
        return serverMaxRandomLength;
    }

    public int getServerMinRandomLength() {
        return serverMinRandomLength;
    }

    public int getSocialMediaSocketCount() {
        return socialMediaSocketCount;
    }

    public int getSocialPacketSendingLimit() {
        return socialPacketSendingLimit;
    }

    public int getUseFixedPortMedia() {
        return useFixedPortMedia;
    }

    public int getUseOneByteSequence() {
        return useOneByteSequence;
    }

    public int getUseXorRTP() {
        return useXorRTP;
    }

    public int getVadSetting() {
        return vadSetting;
    }

    public boolean isEnableRTCPNack() {
        return enableRTCP_NAK;
    }

    public boolean isRandomOutgoingPacket() {
        return randomOutgoingPacket;
    }

    public boolean isUseTCPforRTP() {
        return useTCPforRTP;
    }

    public boolean isUseTLSforRTP() {
        return useTLSforRTP;
    }
}
