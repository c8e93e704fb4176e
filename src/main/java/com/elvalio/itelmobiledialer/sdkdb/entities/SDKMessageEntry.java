/*
 * Holds one message record as a mutable, serializable bean and turns it into a signalling Message
 * on demand. Fields start with defaults: several strings start empty, others start null, the enums
 * start at INVALID, and some numbers start at 100, -1 or 1. toMessage copies each field into a new
 * Message, wrapping the two text bodies in ByteArray buffers and going through setters for a few
 * fields. ifSinglePartMessageOrFirstMessageInCaseOfMultipartMessage reads isMultiPart together
 * with multiPartNumber, so multiPartNumber must be non-null whenever isMultiPart is true. clone
 * gives a shallow field-by-field copy.
 */
package com.elvalio.itelmobiledialer.sdkdb.entities;

import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.message.Message;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.Serializable;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * @noinspection unused, WeakerAccess
 */
public final class SDKMessageEntry implements Serializable, Cloneable {
    /**
     * callID starts as an empty string, while fromUser, user, branch, fromTag, toTag, msgContent
     * and groupMembers start as null; toString prints those as null.
     */
    private String callID = "";
    private String fromUser;
    private String user;
    private String branch;
    private String fromTag;
    private String toTag;
    private String msgContent;
    private String groupId = "";
    private String groupName = "";
    private String groupType = "";
    private String filePath = "";
    private String groupMembers;
    private long timeStamp;
    private long sendInFutureTimeStamp;
    private long oldTimeStamp;
    private int editCount;
    private int e2E;
    /**
     * New entries start their sequence number at 100, not 0; toMessage passes this value through
     * unchanged.
     */
    private int sequenceNumber = 100;
    /**
     * volatile makes a write from one thread visible to reads on other threads without locking;
     * isSuccessful and setSuccessful read and write it, and toMessage reads it once.
     */
    private volatile boolean isSuccessful;
    /**
     * Both enum fields start at INVALID rather than null, so toMessage and toString never see a
     * null type or status unless a setter stores one.
     */
    private MessageType msgType = MessageType.INVALID;
    private MessageStatus msgStatus = MessageStatus.INVALID;
    private boolean isMultiPart;
    private String multiPartNumber;
    /**
     * isDecrypted defaults to true, unlike the other boolean flags, which default to false.
     */
    private boolean isDecrypted = true;
    private String ocid = "";
    private String orgmessage;
    private String qcid = "";
    private String qMIMEType = "";
    private String msgOriginator = "";
    private long lastSentTime;
    private short multicast;
    /**
     * broadCastID and burnTimerMillis start at -1 rather than 0, so code comparing them against 0
     * must treat -1 as the unset state.
     */
    private long broadCastID = -1;
    private boolean isConfideChat;
    private String confideFileName = "";
    private short sendOriginalTimestampFlag;
    private long retransmissionCount;
    private long burnTimerMillis = -1;
    /**
     * fullMessageAvailable is an int that starts at 1 and is copied to the Message as is.
     */
    private int fullMessageAvailable = 1;
    private boolean isMultipartLong;

    /**
     * Returns true for any entry that is not multipart. For a multipart entry it returns true only
     * when multiPartNumber, trimmed at both ends, equals "1". For example " 1\n" gives true, while
     * "2" and "01" give false. If multiPartNumber is null here, text.length() throws
     * NullPointerException.
     */
    public final boolean ifSinglePartMessageOrFirstMessageInCaseOfMultipartMessage() {
        if (this.isMultiPart) {
            CharSequence text = multiPartNumber;
            int startIndex = 0;
            int endIndex = text.length() - 1;
            boolean startFound = false;

            // trim whitespace and control characters from both ends
            while (startIndex <= endIndex) {
                // One index serves both phases: before the first kept char is found it tests
                // startIndex, after that it tests endIndex. Any char at or below ' ' (space and
                // control chars 0-31) counts as trim. Trace for "  1 ": startIndex moves 0→2, '1'
                // stops it, then endIndex moves 3→2 and stops, giving "1".
                boolean match = text.charAt(!startFound ? startIndex : endIndex) <= ' ';
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        ++startIndex;
                    }
                } else if (!match) {
                    break;
                } else {
                    --endIndex;
                }
            }

            // If every char is blank, startIndex ends at endIndex + 1. For "   ", startIndex stops
            // at 3 and endIndex is 2, so subSequence(3, 3) is empty and the method returns false.
            text = text.subSequence(startIndex, endIndex + 1);
            // Because "1" has no letter case, the case-insensitive compare acts the same as plain
            // equality here.
            return StringsKt.equals(text.toString(), "1", true);
        } else {
            return true;
        }
    }

    /**
     * Builds a new Message each call and shares no buffers with this entry. Strings are passed by
     * reference, which is harmless because they are immutable. The two text bodies become fresh
     * ByteArray objects.
     */
    public final Message toMessage() {
        Message results = new Message();
        results.fromUser = this.fromUser;
        results.user = this.user;
        results.branch = this.branch;
        results.fromTag = this.fromTag;
        results.toTag = this.toTag;
        results.callID = this.callID;
        // A null body still yields a ByteArray, created with 2000 and with nothing appended, so
        // the Message's msgContent is never null.
        if (this.msgContent == null) {
            results.msgContent = new ByteArray(2000);
        } else {
            // Uses the UTF-8 byte count, not the char count, plus 100. For "héllo" that is 6
            // bytes, not 5, so the ByteArray is created with 106 before the text is appended.
            int contentLength = this.msgContent.getBytes(Charsets.UTF_8).length;
            results.msgContent = new ByteArray(contentLength + 100).append(this.msgContent);
        }

        results.groupId = this.groupId;
        results.groupName = this.groupName;
        results.groupType = this.groupType;
        results.filePath = this.filePath;
        results.groupMembers = this.groupMembers;
        results.timeStamp = this.timeStamp;
        results.sendInFutureTimeStamp = this.sendInFutureTimeStamp;
        results.oldTimeStamp = this.oldTimeStamp;
        results.editCount = this.editCount;
        // e2E, multipart, qMIMEType, confide-chat, confide file name and the original-timestamp
        // flag go through Message setters instead of direct field writes.
        results.setE2E(this.e2E);
        results.sequenceNumber = this.sequenceNumber;
        results.isSuccessful = this.isSuccessful;
        results.msgType = this.msgType;
        results.msgStatus = this.msgStatus;
        results.setMultiPart(this.isMultiPart);
        results.multiPartNumber = this.multiPartNumber;
        results.isDecrypted = this.isDecrypted;
        results.ocid = this.ocid;
        // orgmessage always goes into a ByteArray created with 2000, whatever its length, and is
        // appended without the null branch used for msgContent.
        results.orgmessage = new ByteArray(2000).append(this.orgmessage);
        results.qcid = this.qcid;
        results.setqMIMEType(this.qMIMEType);
        results.msgOriginator = this.msgOriginator;
        results.lastSentTime = this.lastSentTime;
        results.multicast = this.multicast;
        results.broadCastID = this.broadCastID;
        // Message takes the confide-chat flag as an int, so true becomes 1 and false becomes 0.
        results.setIsConfideChat(this.isConfideChat ? 1 : 0);
        results.setConfideFileName(this.confideFileName);
        results.setSendOriginalTimestampFlag(this.sendOriginalTimestampFlag);
        results.retransmissionCount = this.retransmissionCount;
        results.burnTimerMillis = this.burnTimerMillis;
        results.fullMessageAvailable = this.fullMessageAvailable;
        results.isMultipartLong = this.isMultipartLong;
        return results;
    }

    /**
     * Object.clone makes a shallow copy. The copy shares the same String and enum-field
     * references, and only the primitives are duplicated.
     */
    @Override
    public Object clone() {
        try {
            // The class implements Cloneable, so Object.clone will not refuse with
            // CloneNotSupportedException.
            return super.clone();
        } catch (Exception e) {
            // The fallback returns a new entry holding only the field defaults, not a copy of this
            // entry.
            return new SDKMessageEntry();
        }
    }

    /**
     * Writes every field on its own tab-indented line under the label "MessageTable". String
     * fields are wrapped in single quotes, so null shows as 'null'. msgContent and orgmessage are
     * included in full.
     */
    @Override
    public String toString() {
        return "MessageTable{\n\tfromUser='" + this.fromUser + "', \n\tuser='" + this.user + "', \n\tbranch='" + this.branch + "', \n\tfromTag='" + this.fromTag + "', \n\ttoTag='" + this.toTag + "', \n\tcallID='" + this.callID + "', \n\tmsgContent='" + this.msgContent + "', \n\tgroupId='" + this.groupId + "', \n\tgroupName='" + this.groupName + "', \n\tgroupType='" + this.groupType + "', \n\tfilePath='" + this.filePath + "', \n\tgroupMembers='" + this.groupMembers + "', \n\ttimeStamp=" + this.timeStamp + ", \n\tsendInFutureTimeStamp=" + this.sendInFutureTimeStamp + ", \n\toldTimeStamp=" + this.oldTimeStamp + ", \n\teditCount=" + this.editCount + ", \n\te2e=" + this.e2E + ", \n\tsequenceNumber=" + this.sequenceNumber + ", \n\tisSuccessful=" + this.isSuccessful + ", \n\tmsgType=" + this.msgType + ", \n\tmsgStatus=" + this.msgStatus + ", \n\tmultiPart=" + this.isMultiPart + ", \n\tmultiPartNumber='" + this.multiPartNumber + "', \n\tisDecrypted=" + this.isDecrypted + ", \n\tocid='" + this.ocid + "', \n\torgmessage='" + this.orgmessage + "', \n\tqcid='" + this.qcid + "', \n\tqMIMEType='" + this.qMIMEType + "', \n\tmsgOriginator='" + this.msgOriginator + "', \n\tlastSentTime=" + this.lastSentTime + ", \n\tmulticast=" + this.multicast + ", \n\tbroadCastID=" + this.broadCastID + ", \n\tisConfideChat=" + this.isConfideChat + ", \n\tconfideFileName='" + this.confideFileName + "', \n\tsendOriginalTimestampFlag=" + this.sendOriginalTimestampFlag + ", \n\tretransmissionCount=" + this.retransmissionCount + ", \n\tburnTimerMillis=" + this.burnTimerMillis + ", \n\tfullMessageAvailable=" + this.fullMessageAvailable + ", \n\tisMultipartLong=" + this.isMultipartLong + "\n}";
    }

    public final String getBranch() {
        return this.branch;
    }

    public final void setBranch(String branch) {
        this.branch = branch;
    }

    public final long getBroadCastID() {
        return this.broadCastID;
    }

    public final void setBroadCastID(long broadCastID) {
        this.broadCastID = broadCastID;
    }

    public final long getBurnTimerMillis() {
        return this.burnTimerMillis;
    }

    public final void setBurnTimerMillis(long burnTimerMillis) {
        this.burnTimerMillis = burnTimerMillis;
    }

    public final String getCallID() {
        return this.callID;
    }

    public final void setCallID(String callID) {
        this.callID = callID;
    }

    public final String getConfideFileName() {
        return this.confideFileName;
    }

    public final void setConfideFileName(String confideFileName) {
        this.confideFileName = confideFileName;
    }

    public final int getE2E() {
        return this.e2E;
    }

    public final void setE2E(int e2E) {
        this.e2E = e2E;
    }

    public final int getEditCount() {
        return this.editCount;
    }

    public final void setEditCount(int editCount) {
        this.editCount = editCount;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final String getFromTag() {
        return this.fromTag;
    }

    public final void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public final String getFromUser() {
        return this.fromUser;
    }

    public final void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public final int getFullMessageAvailable() {
        return this.fullMessageAvailable;
    }

    public final void setFullMessageAvailable(int fullMessageAvailable) {
        this.fullMessageAvailable = fullMessageAvailable;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final String getGroupMembers() {
        return this.groupMembers;
    }

    public final void setGroupMembers(String groupMembers) {
        this.groupMembers = groupMembers;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final String getGroupType() {
        return this.groupType;
    }

    public final void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public final long getLastSentTime() {
        return this.lastSentTime;
    }

    public final void setLastSentTime(long lastSentTime) {
        this.lastSentTime = lastSentTime;
    }

    public final String getMsgContent() {
        return this.msgContent;
    }

    public final void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public final String getMsgOriginator() {
        return this.msgOriginator;
    }

    public final void setMsgOriginator(String msgOriginator) {
        this.msgOriginator = msgOriginator;
    }

    public final MessageStatus getMsgStatus() {
        return this.msgStatus;
    }

    public final void setMsgStatus(MessageStatus msgStatus) {
        this.msgStatus = msgStatus;
    }

    public final MessageType getMsgType() {
        return this.msgType;
    }

    public final void setMsgType(MessageType msgType) {
        this.msgType = msgType;
    }

    public final String getMultiPartNumber() {
        return this.multiPartNumber;
    }

    /**
     * When isMultiPart is true, this value is trimmed and compared against "1" by the method at
     * the top of the class; storing null there makes that method throw.
     */
    public final void setMultiPartNumber(String multiPartNumber) {
        this.multiPartNumber = multiPartNumber;
    }

    public final short getMulticast() {
        return this.multicast;
    }

    public final void setMulticast(short multicast) {
        this.multicast = multicast;
    }

    public final String getOcid() {
        return this.ocid;
    }

    public final void setOcid(String ocid) {
        this.ocid = ocid;
    }

    public final long getOldTimeStamp() {
        return this.oldTimeStamp;
    }

    public final void setOldTimeStamp(long oldTimeStamp) {
        this.oldTimeStamp = oldTimeStamp;
    }

    public final String getOrgmessage() {
        return this.orgmessage;
    }

    public final void setOrgmessage(String orgmessage) {
        this.orgmessage = orgmessage;
    }

    public final String getQcid() {
        return this.qcid;
    }

    public final void setQcid(String qcid) {
        this.qcid = qcid;
    }

    public final long getRetransmissionCount() {
        return this.retransmissionCount;
    }

    public final void setRetransmissionCount(long retransmissionCount) {
        this.retransmissionCount = retransmissionCount;
    }

    public final long getSendInFutureTimeStamp() {
        return this.sendInFutureTimeStamp;
    }

    public final void setSendInFutureTimeStamp(long sendInFutureTimeStamp) {
        this.sendInFutureTimeStamp = sendInFutureTimeStamp;
    }

    public final short getSendOriginalTimestampFlag() {
        return this.sendOriginalTimestampFlag;
    }

    public final void setSendOriginalTimestampFlag(short sendOriginalTimestampFlag) {
        this.sendOriginalTimestampFlag = sendOriginalTimestampFlag;
    }

    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    /**
     * No range check is made, so any int, negative included, is stored and later copied by
     * toMessage.
     */
    public final void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final String getToTag() {
        return this.toTag;
    }

    public final void setToTag(String toTag) {
        this.toTag = toTag;
    }

    public final String getUser() {
        return this.user;
    }

    public final void setUser(String user) {
        this.user = user;
    }

    /**
     * Both accessor pairs, getQMIMEType/setQMIMEType here and getqMIMEType/setqMIMEType below,
     * read and write the same qMIMEType field, so a value set through one is seen through the
     * other.
     */
    public final String getQMIMEType() {
        return this.qMIMEType;
    }

    public final void setQMIMEType(String qMIMEType) {
        this.qMIMEType = qMIMEType;
    }

    public final String getqMIMEType() {
        return this.qMIMEType;
    }

    public final void setqMIMEType(String qMIMEType) {
        this.qMIMEType = qMIMEType;
    }

    public final boolean isConfideChat() {
        return this.isConfideChat;
    }

    /**
     * Stored as a boolean here; toMessage converts it to 1 or 0 for the Message.
     */
    public final void setConfideChat(boolean isConfideChat) {
        this.isConfideChat = isConfideChat;
    }

    public final boolean isDecrypted() {
        return this.isDecrypted;
    }

    public final void setDecrypted(boolean isDecrypted) {
        this.isDecrypted = isDecrypted;
    }

    public final boolean isMultiPart() {
        return this.isMultiPart;
    }

    /**
     * Changing this flag changes the result of
     * ifSinglePartMessageOrFirstMessageInCaseOfMultipartMessage. Setting it to true needs a
     * non-null multiPartNumber, or that method will throw.
     */
    public final void setMultiPart(boolean isMultiPart) {
        this.isMultiPart = isMultiPart;
    }

    public final boolean isMultipartLong() {
        return this.isMultipartLong;
    }

    public final void setMultipartLong(boolean isMultipartLong) {
        this.isMultipartLong = isMultipartLong;
    }

    public final boolean isSuccessful() {
        return this.isSuccessful;
    }

    /**
     * Writes the volatile field, so the new value is visible to isSuccessful and toMessage on
     * other threads.
     */
    public final void setSuccessful(boolean isSuccessful) {
        this.isSuccessful = isSuccessful;
    }
}
