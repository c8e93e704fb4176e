/*
 * Carries the fields of one outgoing item (target number or group, text, file, quote, call ID,
 * timing and encryption flags) as a Parcelable that can be passed between Android components.
 * Instances come from newBuilder(), whose setters fill a Builder that build() copies into a
 * private constructor, which also derives messageBagId. They can also come from CREATOR, which
 * rebuilds a bag from a Parcel written by writeToParcel. After construction no method writes the
 * fields; only getters and toString read them, and isGoodBag() checks that a bag has a number or
 * group to go to.
 */
package com.solnetro.base.apputil.utils.services;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MessageBag implements Parcelable
{
	private        String  number;
	private        String  groupId;
	private        String  messageData;
	private        String  filePath;
	private        String  fileName;
	private        String  caption;
	private        boolean isGroup;
	private        boolean isEncrypted;
	private        int     e2e;
	private        String  quoteFromUser;
	private        String  quoteMessageData;
	private        String  qcid;
	private        String  callId;
	private        long    timeStamp;
	private        int     editCount;
	/**
	 * Both constructors assign groupType, so this "1" is replaced: the builder path copies
	 * Builder.groupType, which is null unless groupType(...) was called, and the parcel path reads
	 * the written value.
	 */
	private        String  groupType = "1";
	private        boolean isE2ESettedByCode = false;
	/**
	 * Replaced in both constructors as well; a built bag gets the builder's value, which is 0
	 * rather than -1 unless burnTimeInMillies(...) was called.
	 */
	private        long    burnTimeInMillies = -1;
	private        long    futureMessageTimeMillis;
	/**
	 * Required by Parcelable to rebuild bags; createFromParcel hands the Parcel to the public
	 * Parcel constructor, which must read the fields in writeToParcel's order.
	 */
	public static final  Creator<MessageBag> CREATOR = new Creator<MessageBag>() {
		@Override public MessageBag createFromParcel(Parcel in)
		{
			return new MessageBag(in);
		}
		
		@Override public MessageBag[] newArray(int size)
		{
			return new MessageBag[size];
		}
	};
	private boolean isSendingCurrentTimeStamp;
	private int     isMulticast       = 0;
	/**
	 * Derived once on the builder path and carried unchanged through parceling, so a bag and its
	 * parceled copies share one ID.
	 */
	private String  messageBagId;
	
	public static Builder newBuilder()
	{
		return new Builder();
	}
	
	public static final class Builder
	{
		
		private String  number;
		private String  groupId;
		private String  messageData;
		private String  filePath;
		private String  fileName;
		private String  caption;
		private boolean isGroup;
		private boolean isEncrypted;
		private int     e2e;
		private String  quoteFromUser;
		private String  quoteMessageData;
		private String  qcid;
		private String  callId;
		private long    timeStamp;
		private int     editCount;
		private String  groupType;
		/**
		 * Set to true by e2e(...); the built bag exposes it through gotE2EInBag().
		 */
		private boolean isE2ESettedByCode;
		private long    burnTimeInMillies;
		private long    futureMessageTimeMillis;
		private boolean isSendingCurrentTimeStamp;
		private int     isMulticast;
		
		private Builder()
		{
		}
		
		public Builder number(String val)
		{
			number = val;
			return this;
		}
		
		public Builder groupId(String val)
		{
			groupId = val;
			return this;
		}
		
		public Builder messageData(String val)
		{
			messageData = val;
			return this;
		}
		
		public Builder filePath(String val)
		{
			filePath = val;
			return this;
		}
		
		public Builder fileName(String val)
		{
			fileName = val;
			return this;
		}
		
		public Builder caption(String val)
		{
			caption = val;
			return this;
		}
		
		public Builder isGroup(boolean val)
		{
			isGroup = val;
			return this;
		}
		
		public Builder isEncrypted(boolean val)
		{
			isEncrypted = val;
			return this;
		}
		
		/**
		 * Also sets isE2ESettedByCode to true; a later isE2ESettedByCode(false) call clears it
		 * again, so the order of these two calls matters.
		 */
		public Builder e2e(int val)
		{
			e2e = val;
			// mark that e2e was set explicitly
			isE2ESettedByCode(true);
			return this;
		}
		
		public Builder quoteFromUser(String val)
		{
			quoteFromUser = val;
			return this;
		}
		
		public Builder quoteMessageData(String val)
		{
			quoteMessageData = val;
			return this;
		}
		
		public Builder qcid(String val)
		{
			qcid = val;
			return this;
		}
		
		public Builder callId(String val)
		{
			callId = val;
			return this;
		}
		
		public Builder timeStamp(long val)
		{
			timeStamp = val;
			return this;
		}
		
		public Builder editCount(int val)
		{
			editCount = val;
			return this;
		}
		
		public Builder groupType(String val)
		{
			groupType = val;
			return this;
		}
		
		public Builder isE2ESettedByCode(boolean val)
		{
			isE2ESettedByCode = val;
			return this;
		}
		
		public Builder burnTimeInMillies(long val)
		{
			burnTimeInMillies = val;
			return this;
		}
		
		public Builder futureMessageTimeMillis(long val)
		{
			futureMessageTimeMillis = val;
			return this;
		}
		
		public Builder isSendingCurrentTimeStamp(boolean val)
		{
			isSendingCurrentTimeStamp = val;
			return this;
		}
		
		public Builder isMulticast(int val)
		{
			isMulticast = val;
			return this;
		}
		
		/**
		 * Copies the builder's fields as they stand; the builder keeps its values, so it can be
		 * built again, and each build() call derives a fresh messageBagId.
		 */
		public MessageBag build()
		{
			return new MessageBag(this);
		}
	}
	
	/**
	 * True when either number or groupId is non-empty; TextUtils.isEmpty treats null and "" alike,
	 * so number=null with groupId="7" passes, while both null, or both "", fails.
	 */
	public synchronized boolean isGoodBag()
	{
		if(!TextUtils.isEmpty(number) || !TextUtils.isEmpty(groupId))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public String toString()
	{
		// Lists every field on its own line and quotes the strings; null strings print as null,
		// and messageData appears in full.
		final StringBuilder sb = new StringBuilder("MessageBag{");
		sb.append("\n");
		sb.append("number='").append(number).append('\'');
		sb.append(",\n groupId='").append(groupId).append('\'');
		sb.append(",\n messageData='").append(messageData).append('\'');
		sb.append(",\n filePath='").append(filePath).append('\'');
		sb.append(",\n fileName='").append(fileName).append('\'');
		sb.append(",\n caption='").append(caption).append('\'');
		sb.append(",\n isGroup=").append(isGroup);
		sb.append(",\n isEncrypted=").append(isEncrypted);
		sb.append(",\n e2e=").append(e2e);
		sb.append(",\n quoteFromUser='").append(quoteFromUser).append('\'');
		sb.append(",\n quoteMessageData='").append(quoteMessageData).append('\'');
		sb.append(",\n qcid='").append(qcid).append('\'');
		sb.append(",\n callId='").append(callId).append('\'');
		sb.append(",\n timeStamp=").append(timeStamp);
		sb.append(",\n editCount=").append(editCount);
		sb.append(",\n groupType='").append(groupType).append('\'');
		sb.append(",\n isE2ESettedByCode=").append(isE2ESettedByCode);
		sb.append(",\n burnTimeInMillies=").append(burnTimeInMillies);
		sb.append(",\n futureMessageTimeMillis=").append(futureMessageTimeMillis);
		sb.append(",\n isSendingCurrentTimeStamp=").append(isSendingCurrentTimeStamp);
		sb.append(",\n isMulticast=").append(isMulticast);
		sb.append(",\n messageBagId='").append(messageBagId).append('\'');
		sb.append('}');
		return sb.toString();
	}
	
	@Override public int describeContents()
	{
		// 0 means the parcel holds no file descriptors or other special objects.
		return 0;
	}
	
	@Override public void writeToParcel(Parcel dest, int flags)
	{
		// This write order is the parcel layout: the Parcel constructor reads the same fields in
		// the same order, so adding, removing or reordering a field must change both methods
		// together.
		dest.writeString(this.number);
		dest.writeString(this.groupId);
		dest.writeString(this.messageData);
		dest.writeString(this.filePath);
		dest.writeString(this.fileName);
		dest.writeString(this.caption);
		// Booleans are written as one byte each, 1 or 0, and read back as != 0.
		dest.writeByte((byte) (this.isGroup ? 1         : 0));
		dest.writeByte((byte) (this.isEncrypted ? 1     : 0));
		dest.writeInt(this.e2e);
		dest.writeString(this.quoteFromUser);
		dest.writeString(this.quoteMessageData);
		dest.writeString(this.qcid);
		dest.writeString(this.callId);
		dest.writeLong(this.timeStamp);
		dest.writeInt(this.editCount);
		dest.writeString(this.groupType);
		dest.writeByte((byte) (this.isE2ESettedByCode ? 1 : 0));
		dest.writeLong(this.burnTimeInMillies);
		dest.writeLong(this.futureMessageTimeMillis);
		dest.writeByte((byte) (this.isSendingCurrentTimeStamp ? 1 : 0));
		dest.writeInt(this.isMulticast);
		// messageBagId is written too, so the receiving side keeps the sender's ID instead of
		// deriving a new one.
		dest.writeString(this.messageBagId);
	}
	
	public MessageBag(Parcel in)
	{
		this.number = in.readString();
		this.groupId = in.readString();
		this.messageData = in.readString();
		this.filePath = in.readString();
		this.fileName = in.readString();
		this.caption = in.readString();
		this.isGroup = in.readByte() != 0;
		this.isEncrypted = in.readByte() != 0;
		this.e2e = in.readInt();
		this.quoteFromUser = in.readString();
		this.quoteMessageData = in.readString();
		this.qcid = in.readString();
		this.callId = in.readString();
		this.timeStamp = in.readLong();
		this.editCount = in.readInt();
		this.groupType = in.readString();
		this.isE2ESettedByCode = in.readByte() != 0;
		this.burnTimeInMillies = in.readLong();
		this.futureMessageTimeMillis = in.readLong();
		this.isSendingCurrentTimeStamp = in.readByte() != 0;
		this.isMulticast = in.readInt();
		this.messageBagId = in.readString();
	}
	
	/**
	 * Derives messageBagId from the clock and builder values joined by "__", with three
	 * underscores before messageData; with clock 5000, timeStamp 0, number "123", groupId null and
	 * messageData "hi" it is "5000__0__123__null___hi", as null parts print as "null".
	 */
	private MessageBag(Builder builder)
	{
		number = builder.number;
		groupId = builder.groupId;
		messageData = builder.messageData;
		filePath = builder.filePath;
		fileName = builder.fileName;
		caption = builder.caption;
		isGroup = builder.isGroup;
		isEncrypted = builder.isEncrypted;
		e2e = builder.e2e;
		quoteFromUser = builder.quoteFromUser;
		quoteMessageData = builder.quoteMessageData;
		qcid = builder.qcid;
		callId = builder.callId;
		timeStamp = builder.timeStamp;
		editCount = builder.editCount;
		groupType = builder.groupType;
		isE2ESettedByCode = builder.isE2ESettedByCode;
		burnTimeInMillies = builder.burnTimeInMillies;
		futureMessageTimeMillis = builder.futureMessageTimeMillis;
		isSendingCurrentTimeStamp = builder.isSendingCurrentTimeStamp;
		isMulticast = builder.isMulticast;
		// built after the fields above, since it uses timeStamp and the other values taken from the builder
		messageBagId = System.currentTimeMillis() + "__" + timeStamp + "__" + number + "__" + groupId + "___" + messageData;
	}
	
	public long getBurnTimeInMillies()
	{
		return this.burnTimeInMillies;
	}
	
	public String getCallId()
	{
		return this.callId;
	}
	
	public String getCaption()
	{
		return this.caption;
	}
	
	public int getE2e()
	{
		return this.e2e;
	}
	
	public int getEditCount()
	{
		return this.editCount;
	}
	
	public String getFileName()
	{
		return this.fileName;
	}
	
	public String getFilePath()
	{
		return this.filePath;
	}
	
	public long getFutureMessageTimeMillis()
	{
		return this.futureMessageTimeMillis;
	}
	
	public String getGroupId()
	{
		return this.groupId;
	}
	
	public String getGroupType()
	{
		return this.groupType;
	}
	
	/**
	 * An int, not a boolean; it is stored and parceled as given, with no range check.
	 */
	public int getIsMulticast()
	{
		return this.isMulticast;
	}
	
	public String getMessageBagId()
	{
		return this.messageBagId;
	}
	
	public String getMessageData()
	{
		return this.messageData;
	}
	
	public String getNumber()
	{
		return this.number;
	}
	
	public String getQcid()
	{
		return this.qcid;
	}
	
	public String getQuoteFromUser()
	{
		return this.quoteFromUser;
	}
	
	public String getQuoteMessageData()
	{
		return this.quoteMessageData;
	}
	
	public long getTimeStamp()
	{
		return this.timeStamp;
	}
	
	/**
	 * Reads isE2ESettedByCode, which is true when the builder's e2e(...) was called, or when the
	 * bag it was parceled from had it set.
	 */
	public boolean gotE2EInBag()
	{
		return this.isE2ESettedByCode;
	}
	
	public boolean isEncrypted()
	{
		return this.isEncrypted;
	}
	
	public boolean isGroup()
	{
		return this.isGroup;
	}
	
	public boolean isSendingCurrentTimeStamp()
	{
		return this.isSendingCurrentTimeStamp;
	}
}
