package model;

import java.util.Date;

/**
 * One stored part of a message split over several packets: a row of `multipartmessages`, keyed by
 * callerId.
 */
public final class MultipartMessage {
    public String callerId;
    public String callerIdLocal;
    public String number;
    public String groupId;
    public String fromTag;
    public Date date;
    public int multipartNumber;
    public boolean decrypted;
    public int totalParts;
    public boolean outgoing;
    public String messageContent;
}
