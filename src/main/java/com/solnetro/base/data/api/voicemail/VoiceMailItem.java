/*
 * Holds a voicemail's file name, received time and sender as plain strings, through getters and
 * setters with no checks; fields never set stay null.
 */
package com.solnetro.base.data.api.voicemail;

public class VoiceMailItem {
	String FileName;
	String ReceivedTime;
	String Sender;
	public String getFileName() {
		return FileName;
	}
	public String getReceivedTime() {
		return ReceivedTime;
	}
	public String getSender() {
		return Sender;
	}
	public void setFileName(String fileName) {
		FileName = fileName;
	}
	public void setReceivedTime(String receivedTime) {
		ReceivedTime = receivedTime;
	}
	public void setSender(String sender) {
		Sender = sender;
	}
}
