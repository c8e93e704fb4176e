/*
 * Plain holder of public mutable fields with no behaviour or checks. Unset strings and the date
 * stay null, and count and messageId stay 0.
 */
package app.model;

import java.util.Date;

public final class ContactRecord {
    public String displayName;
    public String number;
    public String type;
    public String status;
    public Date date;
    public int count;
    public String callerId;
    public String callerIdLocal;
    public String fromTag;
    public String toTag;
    public int messageId;
}
