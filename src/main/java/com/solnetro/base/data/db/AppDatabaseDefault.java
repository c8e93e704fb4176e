/*
 * Constants: a notification target name, the schema version and default field values.
 */
package com.solnetro.base.data.db;

import com.solnetro.base.data.mime.MimeType;

import java.util.Date;

public interface AppDatabaseDefault {
    String DEFAULT_CUSTOM_NOTIFICATION_TARGET = "default";
    int DATABASE_VERSION = 21;
    String callerId = defaultCallerId();
    String groupId = null;
    String lookUpKey = "";
    String messageContent = "";
    String number = "";
    /**
     * Interface fields are static final, so this date is fixed once, when the interface is
     * initialized.
     */
    Date date = new Date(System.currentTimeMillis());
    MimeType mimeType = MimeType.Text;

    static String defaultCallerId() {
        return "defaultCallerId";
    }

}
