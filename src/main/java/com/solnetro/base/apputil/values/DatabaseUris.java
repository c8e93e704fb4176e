package com.solnetro.base.apputil.values;

import android.net.Uri;

import com.solnetro.base.apputil.arch.AppContext;

public class DatabaseUris {
    /**
     * Static setup reads AppContext, which must already hold a context when this class is first
     * touched. Otherwise class initialization fails and the class stays unusable for the rest of
     * the process.
     */
    public static final Uri CALL_LOG_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/log");
    public static final Uri SMS_LOG_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/sms_log");
    public static final Uri SUBSCRIBER_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/subscriber");
    public static final Uri MESSAGE_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/messages");
    public static final Uri MESSAGE_HISTORY_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/messages_history");
    public static final Uri TOP_UP_LOG_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/topuplog");
    public static final Uri RECHARGE_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/recharge_table");
    public static final Uri CONTACTS_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/contacts");
    public static final Uri BLOCK_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/block");
    public static final Uri MESSAGE_STATUS_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/message_status");
    public static final Uri RATE_TABLE_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/rate_table");
    public static final Uri GROUP_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/group_table");


    public static final Uri DID_TABLE_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/did_table");

    public static final Uri BURN_MESSAGE_INFO_URI = Uri.parse("content://" + AppContext.getAccess().getContext().getPackageName() + "/burn_message_info");
}
