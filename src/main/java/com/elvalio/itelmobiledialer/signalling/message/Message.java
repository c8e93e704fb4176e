/*
 * Holds one signalling message: routing headers (users, branch, tags, call id), the content as a
 * ByteArray, and group, timing, multipart, quoting, confide and burn-timer fields. Fields are
 * public and mirrored by plain getters and setters, so callers can use either path, and nothing
 * validates values. clone gives a shallow copy, and dump and toString render the state for logs.
 * toSDKMessageEntry copies every field into an SDKMessageEntry, turning ByteArrays into strings
 * and the int confide flag into a boolean.
 */
package com.elvalio.itelmobiledialer.signalling.message;

import com.elvalio.itelmobiledialer.sdkdb.entities.SDKMessageEntry;
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.Serializable;

public class Message implements Serializable, Cloneable {

	public String fromUser;
	public String user;
	public String branch;
	public String fromTag;
	public String toTag;
	public String callID;
	public ByteArray msgContent;
	/**
	 * Group and file strings default to empty rather than null, so code that reads them before any
	 * setter runs gets ""; groupMembers has no default and starts null.
	 */
	public String groupId = "";
	public String groupName = "";
	public String groupType = "";
	public String filePath = "";
	public String groupMembers;
	public long timeStamp;
	public long sendInFutureTimeStamp;
	public long oldTimeStamp;
	public int editCount;
	public int e2e = 0;
	/**
	 * Starts at 100, not 0, unless a setter or caller overwrites it; toSDKMessageEntry copies
	 * whatever value is current.
	 */
	public int sequenceNumber = 100;
	/**
	 * volatile, so a write from one thread is seen by reads on another without locking; no other
	 * field here has this guarantee.
	 */
	public volatile boolean isSuccessful;
	/**
	 * Both enums start as INVALID, so a message that never gets a type or status still carries a
	 * non-null value unless a setter later passes null.
	 */
	public MessageType msgType = MessageType.INVALID;
	public MessageStatus msgStatus = MessageStatus.INVALID;
	public boolean multiPart;
	public String multiPartNumber;
	public boolean isDecrypted = true;
	public String ocid = "";
	public ByteArray orgmessage;
	public String qcid = "";
	public String qMIMEType = "";
	public String msgOriginator = "";
	public long lastSentTime = 0;
	public short multicast = 0;
	/**
	 * Sentinel defaults: broadCastID and burnTimerMillis start at -1 and fullMessageAvailable at
	 * 1, and these are copied unchanged into the SDK entry if never set.
	 */
	public long broadCastID = -1;
	/**
	 * Package-private int flag; toSDKMessageEntry treats only the exact value 1 as a confide chat,
	 * so 0, 2 or -1 all map to false.
	 */
	int isConfideChat = 0;
	String confideFileName = "";
	public long retransmissionCount = 0;
	public long burnTimerMillis  = -1;
	/**
	 * Package-private and left at the default 0 unless setSendOriginalTimestampFlag is called.
	 */
	short sendOriginalTimestampFlag;
	public int fullMessageAvailable = 1;
	public boolean isMultipartLong = false;

	/**
	 * Shallow copy via Object.clone: primitives and references are duplicated, but msgContent and
	 * orgmessage still point at the same ByteArray objects, so mutating one affects the other. If
	 * super.clone throws, the caller gets null instead of an exception.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (Exception cnse) {
			return null;
		}
	}



	/**
	 * CRLF-separated field listing. Unlike toString, it leaves out lastSentTime,
	 * retransmissionCount, burnTimerMillis, fullMessageAvailable and isMultipartLong, and null
	 * fields print as "null".
	 */
	public String dump() {
		StringBuilder builder = new StringBuilder();
		builder.append("fromUser: ").append(this.fromUser).append("\r\n");
		builder.append("user: ").append(this.user).append("\r\n");
		builder.append("branch: ").append(this.branch).append("\r\n");
		builder.append("fromTag: ").append(this.fromTag).append("\r\n");
		builder.append("toTag: ").append(this.toTag).append("\r\n");
		builder.append("callID: ").append(this.callID).append("\r\n");
		builder.append("msgContent: ").append(this.msgContent).append("\r\n");
		builder.append("groupId: ").append(this.groupId).append("\r\n");
		builder.append("groupName: ").append(this.groupName).append("\r\n");
		builder.append("groupType: ").append(this.groupType).append("\r\n");
		builder.append("filePath: ").append(this.filePath).append("\r\n");
		builder.append("groupMembers: ").append(this.groupMembers).append("\r\n");
		builder.append("timeStamp: ").append(this.timeStamp).append("\r\n");
		builder.append("sendInFutureTimeStamp: ").append(this.sendInFutureTimeStamp).append("\r\n");
		builder.append("oldTimeStamp: ").append(this.oldTimeStamp).append("\r\n");
		builder.append("editCount: ").append(this.editCount).append("\r\n");
		builder.append("e2e: ").append(this.e2e).append("\r\n");
		builder.append("sequenceNumber: ").append(this.sequenceNumber).append("\r\n");
		builder.append("isSuccessful: ").append(this.isSuccessful).append("\r\n");
		builder.append("msgType: ").append(this.msgType).append("\r\n");
		builder.append("msgStatus: ").append(this.msgStatus).append("\r\n");
		builder.append("multiPart: ").append(this.multiPart).append("\r\n");
		builder.append("multiPartNumber: ").append(this.multiPartNumber).append("\r\n");
		builder.append("isConfideChat: ").append(this.isConfideChat).append("\r\n");
		builder.append("confideFileName: ").append(this.confideFileName).append("\r\n");
		builder.append("sendOriginalTimestampFlag: ").append(this.sendOriginalTimestampFlag).append("\r\n");
		builder.append("isDecrypted: ").append(this.isDecrypted).append("\r\n");
		builder.append("ocid: ").append(this.ocid).append("\r\n");
		builder.append("orgmessage: ").append(this.orgmessage).append("\r\n");
		builder.append("qcid: ").append(this.qcid).append("\r\n");
		builder.append("qMIMEType: ").append(this.qMIMEType).append("\r\n");
		builder.append("multicast: ").append(this.multicast).append("\r\n");
		builder.append("broadCastID: ").append(this.broadCastID).append("\r\n");
		builder.append("msgOriginator: ").append(this.msgOriginator).append("\r\n");
		return builder.toString();
	}

	/**
	 * True for a single-part message. For a multipart one, true only when multiPartNumber trimmed
	 * equals "1" ignoring case, e.g. " 1 " gives true and "2" gives false. When multiPart is true,
	 * multiPartNumber must be non-null or trim() throws NullPointerException.
	 */
	public boolean ifSinglePartMessageOrFirstMessageInCaseOfMultipartMessage() {
		if (this.multiPart == false) {
			return true;
		}
		return this.multiPartNumber.trim().equalsIgnoreCase("1");
	}

	/**
	 * Builds a new SDKMessageEntry by handing each field to its matching setter. Strings, numbers
	 * and enums pass through as they are, except for the conversions noted below.
	 */
	public SDKMessageEntry toSDKMessageEntry() {
		SDKMessageEntry msgEntry = new SDKMessageEntry();
		msgEntry.setFromUser(fromUser);
		msgEntry.setUser(user);
		msgEntry.setBranch(branch);
		msgEntry.setFromTag(fromTag);
		msgEntry.setToTag(toTag);
		msgEntry.setCallID(callID);
		// A null content becomes an empty string rather than "null"; otherwise the ByteArray's
		// toString supplies the text, and orgmessage is handled the same way further down.
		msgEntry.setMsgContent(msgContent != null ? msgContent.toString() : "");
		msgEntry.setGroupId(groupId);
		msgEntry.setGroupName(groupName);
		msgEntry.setGroupType(groupType);
		msgEntry.setFilePath(filePath);
		msgEntry.setGroupMembers(groupMembers);
		msgEntry.setTimeStamp(timeStamp);
		msgEntry.setSendInFutureTimeStamp(sendInFutureTimeStamp);
		msgEntry.setOldTimeStamp(oldTimeStamp);
		msgEntry.setEditCount(editCount);
		msgEntry.setE2E(e2e);
		msgEntry.setSequenceNumber(sequenceNumber);
		msgEntry.setSuccessful(isSuccessful);
		msgEntry.setMsgType(msgType);
		// Substitutes INVALID when setMsgStatus has cleared the status to null, so the entry never
		// receives a null status from this path.
		msgEntry.setMsgStatus(msgStatus == null ? MessageStatus.INVALID : msgStatus);
		msgEntry.setMultiPart(multiPart);
		msgEntry.setMultiPartNumber(multiPartNumber);
		msgEntry.setDecrypted(isDecrypted);
		msgEntry.setOcid(ocid);
		msgEntry.setOrgmessage(orgmessage != null ? orgmessage.toString() : "");
		msgEntry.setQcid(qcid);
		msgEntry.setqMIMEType(qMIMEType);
		msgEntry.setMsgOriginator(msgOriginator);
		msgEntry.setLastSentTime(lastSentTime);
		msgEntry.setMulticast(multicast);
		msgEntry.setBroadCastID(broadCastID);
		// Int-to-boolean conversion where only 1 is true, e.g. isConfideChat 2 stores false.
		msgEntry.setConfideChat(isConfideChat == 1);
		msgEntry.setConfideFileName(confideFileName);
		msgEntry.setSendOriginalTimestampFlag(sendOriginalTimestampFlag);
		msgEntry.setRetransmissionCount(retransmissionCount);
		msgEntry.setBurnTimerMillis(burnTimerMillis);
		msgEntry.setFullMessageAvailable(fullMessageAvailable);
		msgEntry.setMultipartLong(isMultipartLong);

		return msgEntry;
	}

	/**
	 * Newline-separated listing of every field, including the five that dump omits. String fields
	 * are single-quoted, and ByteArrays use their own toString.
	 */
	@Override
	public String toString() {
		return "Message{" +
				"fromUser='" + fromUser + '\'' + ",\n " +
				"user='" + user + '\'' + ",\n " +
				"branch='" + branch + '\'' + ",\n " +
				"fromTag='" + fromTag + '\'' + ",\n " +
				"toTag='" + toTag + '\'' + ",\n " +
				"callID='" + callID + '\'' + ",\n " +
				"msgContent=" + msgContent + ",\n " +
				"groupId='" + groupId + '\'' + ",\n " +
				"groupName='" + groupName + '\'' + ",\n " +
				"groupType='" + groupType + '\'' + ",\n " +
				"filePath='" + filePath + '\'' + ",\n " +
				"groupMembers='" + groupMembers + '\'' + ",\n " +
				"timeStamp=" + timeStamp + ",\n " +
				"sendInFutureTimeStamp=" + sendInFutureTimeStamp + ",\n " +
				"oldTimeStamp=" + oldTimeStamp + ",\n " +
				"editCount=" + editCount + ",\n " +
				"e2e=" + e2e + ",\n " +
				"sequenceNumber=" + sequenceNumber + ",\n " +
				"isSuccessful=" + isSuccessful + ",\n " +
				"msgType=" + msgType + ",\n " +
				"msgStatus=" + msgStatus + ",\n " +
				"multiPart=" + multiPart + ",\n " +
				"multiPartNumber='" + multiPartNumber + '\'' + ",\n " +
				"isDecrypted=" + isDecrypted + ",\n " +
				"ocid='" + ocid + '\'' + ",\n " +
				"orgmessage=" + orgmessage + ",\n " +
				"qcid='" + qcid + '\'' + ",\n " +
				"qMIMEType='" + qMIMEType + '\'' + ",\n " +
				"msgOriginator='" + msgOriginator + '\'' + ",\n " +
				"lastSentTime=" + lastSentTime + ",\n " +
				"multicast=" + multicast + ",\n " +
				"broadCastID=" + broadCastID + ",\n " +
				"isConfideChat=" + isConfideChat + ",\n " +
				"confideFileName='" + confideFileName + '\'' + ",\n " +
				"sendOriginalTimestampFlag=" + sendOriginalTimestampFlag + ",\n " +
				"retransmissionCount=" + retransmissionCount + ",\n " +
				"burnTimerMillis=" + burnTimerMillis + ",\n " +
				"fullMessageAvailable=" + fullMessageAvailable +  ",\n " +
		"isMultipartLong=" + isMultipartLong + "}";

	}

	public String getBranch() {
		return branch;
	}

	public long getBroadCastID() {
		return broadCastID;
	}

	public long getBurnTimerMillis() {
		return burnTimerMillis;
	}

	public String getCallID() {
		return callID;
	}

	public String getConfideFileName() {
		return confideFileName;
	}

	public int getE2E() {
		return e2e;
	}

	public int getEditCount() {
		return editCount;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getFromTag() {
		return fromTag;
	}

	public String getFromUser() {
		return fromUser;
	}

	public int getFullMessageAvailable() {
		return fullMessageAvailable;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupMembers() {
		return groupMembers;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getGroupType() {
		return groupType;
	}

	/**
	 * Returns the raw int, not the boolean form that toSDKMessageEntry derives from it.
	 */
	public int getIsConfideChat() {
		return isConfideChat;
	}

	public boolean getIsDecrypted() {
		return isDecrypted;
	}

	public ByteArray getMsgContent() {
		return msgContent;
	}

	public String getMsgOriginator() {
		return msgOriginator;
	}

	/**
	 * Can return null if setMsgStatus(null) was called; only toSDKMessageEntry replaces null with
	 * INVALID.
	 */
	public MessageStatus getMsgStatus() {
		return msgStatus;
	}

	public MessageType getMsgType() {
		return msgType;
	}

	public String getMultiPartNumber() {
		return multiPartNumber;
	}

	public short getMulticast() {
		return multicast;
	}

	public String getOcid() {
		return ocid;
	}

	public long getOldTimeStamp() {
		return oldTimeStamp;
	}

	public ByteArray getOrgmessage() {
		return orgmessage;
	}

	public String getQcid() {
		return qcid;
	}

	public long getSendInFutureTimeStamp() {
		return sendInFutureTimeStamp;
	}

	public short getSendOriginalTimestampFlag() {
		return sendOriginalTimestampFlag;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getToTag() {
		return toTag;
	}

	public String getUser() {
		return user;
	}

	public String getqMIMEType() {
		return qMIMEType;
	}

	public boolean isMultiPart() {
		return multiPart;
	}

	public boolean isMultipartLong() {
		return isMultipartLong;
	}

	public boolean isSuccessful() {
		return isSuccessful;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public void setBroadCastID(long broadCastID) {
		this.broadCastID = broadCastID;
	}

	public void setBurnTimerMillis(long burnTimerMillis) {
		this.burnTimerMillis = burnTimerMillis;
	}

	public void setCallID(String callID) {
		this.callID = callID;
	}

	public void setConfideFileName(String confideFileName) {
		this.confideFileName = confideFileName;
	}

	public void setE2E(int e2e) {
		this.e2e = e2e;
	}

	public void setEditCount(int editCount) {
		this.editCount = editCount;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setFromTag(String fromTag) {
		this.fromTag = fromTag;
	}

	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}

	public void setFullMessageAvailable(int fullMessageAvailable) {
		this.fullMessageAvailable = fullMessageAvailable;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupMembers(String groupMembers) {
		this.groupMembers = groupMembers;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	/**
	 * Stores any int; only 1 later counts as a confide chat in toSDKMessageEntry.
	 */
	public void setIsConfideChat(int confideChat) {
		isConfideChat = confideChat;
	}

	public void setMsgContent(ByteArray msgContent) {
		this.msgContent = msgContent;
	}

	public void setMsgOriginator(String msgOriginator) {
		this.msgOriginator = msgOriginator;
	}

	/**
	 * Accepts null, replacing the INVALID default; getMsgStatus then returns null while
	 * toSDKMessageEntry maps it back to INVALID.
	 */
	public void setMsgStatus(MessageStatus msgStatus) {
		this.msgStatus = msgStatus;
	}

	public void setMsgType(MessageType msgType) {
		this.msgType = msgType;
	}

	public void setMultiPart(boolean multiPart) {
		this.multiPart = multiPart;
	}

	/**
	 * Must be non-null whenever multiPart is true, because
	 * ifSinglePartMessageOrFirstMessageInCaseOfMultipartMessage calls trim on it.
	 */
	public void setMultiPartNumber(String multiPartNumber) {
		this.multiPartNumber = multiPartNumber;
	}

	public void setMulticast(short multicast) {
		this.multicast = multicast;
	}

	/**
	 * Sets isMultipartLong, which toString and toSDKMessageEntry include but dump does not.
	 */
	public void setMultipartLong(boolean multipartLong) {
		isMultipartLong = multipartLong;
	}

	public void setOcid(String ocid) {
		this.ocid = ocid;
	}

	public void setOldTimeStamp(long oldTimeStamp) {
		this.oldTimeStamp = oldTimeStamp;
	}

	public void setOrgmessage(ByteArray orgmessage) {
		this.orgmessage = orgmessage;
	}

	public void setQcid(String qcid) {
		this.qcid = qcid;
	}

	public void setSendInFutureTimeStamp(long sendInFutureTimeStamp) {
		this.sendInFutureTimeStamp = sendInFutureTimeStamp;
	}

	public void setSendOriginalTimestampFlag(short sendOriginalTimestampFlag) {
		this.sendOriginalTimestampFlag = sendOriginalTimestampFlag;
	}

	/**
	 * Overwrites the default of 100 with the given value, unchecked.
	 */
	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	/**
	 * Volatile write, visible to other threads that read the field or call isSuccessful().
	 */
	public void setSuccessful(boolean successful) {
		isSuccessful = successful;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setToTag(String toTag) {
		this.toTag = toTag;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setqMIMEType(String qMIMEType) {
		this.qMIMEType = qMIMEType;
	}
}
