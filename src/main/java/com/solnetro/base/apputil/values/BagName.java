/*
 * Holds the string names used to tag outgoing items and start requests, grouped by target: group
 * chat, single chat, file transfer and chat start. Every value is a compile-time constant, so
 * callers compile the string in and see a changed value only after they are rebuilt.
 */
package com.solnetro.base.apputil.values;

public class BagName
{
	public static class Group
	{
		
		public static final String Message             = "outgoinggroupmessage";
		/**
		 * Unlike its neighbours this value is an upper-case key; it differs from SingleIM.Quote,
		 * so group and single quotes stay apart.
		 */
		public static final String Quote               = "KEY_GROUP_QUOTED_OUTGOING_MESSAGE";
		public static final String EditQuote           = "editoutgoingquotegroupmessage";
		public static final String FutureMessage       = "outgoinggroupfuturemessage";
		public static final String Edit                = "editoutgoinggroupmessage";
		public static final String EditFuture          = "editoutgoingfuturegroupmessage";
		public static final String LeaveGroup          = "leavegroup";
		public static final String CreateGroup         = "creategroup";
		public static final String ChangeGroupName     = "changegroupname";
		public static final String RemoveGroupMember   = "removegroupmember";
		public static final String AddGroupMember      = "addgroupmember";
	}
	
	public static class SingleIM
	{
		public static final String Message       = "outgoingmessage";
		public static final String Quote         = "KEY_SINGLE_QUOTED_OUTGOING_MESSAGE";
		public static final String File          = "outgoingfile";
		public static final String EditQuote     = "editoutgoingquotemessage";
		public static final String FutureMessage = "outgoingfuturemessage";
		public static final String Edit          = "editoutgoingmessage";
		public static final String EditFuture    = "editoutgoingfuturemessage";
	}
	
	public static class File
	{
		public static final String UploadRetry   = "fileuploadretry";
		public static final String DownloadRetry = "filedownloadretry";
		public static final String Upload        = "fileupload";
		/**
		 * Mixed case, unlike the other file names; an equals check against it must match the
		 * capital F.
		 */
		public static final String Forward       = "fileForward";
	}
	
	public static class Start
	{
		/**
		 * Chat Activity is CREATED on single chat
		 */
		public static final String SingleIM = "startims";
		/**
		 * Chat Activity is CREATED on GROUP chat
		 */
		public static final String GroupIM  = "startgroupims";
		/**
		 * Has no group counterpart, unlike SingleIM and GroupIM.
		 */
		public static final String SMS      = "startsms";
		
	}
}
