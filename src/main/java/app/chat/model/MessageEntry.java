/*
 * Holds one chat message as a set of public, mutable fields that callers read and write directly,
 * with no accessors or validation. Several fields start from non-default values set at their
 * declaration. toString renders every field into a multi-line text with one label=value pair per
 * line, for logging or debugging.
 */
package app.chat.model;

/**
 * Final, so toString cannot be overridden. equals and hashCode are not overridden here, so two
 * entries are equal only when they are the same object.
 */
public final class MessageEntry {
    public String groupId;
    public String number;
    public String content;
    public String callerId;
    public String filePath;
    public String mimeType;
    public String quoteData;
    public String quoteFromUser;
    /**
     * Starts as an empty string rather than null, so a new entry prints confideFileName='' instead
     * of confideFileName='null'.
     */
    public String confideFileName = "";

    public short sendOriginalTimestampFlag;
    /**
     * type, status and deliveryStatus begin at 0, 1 and 100 for every new entry, and keep those
     * values until a caller overwrites them.
     */
    public short type = 0;
    public short status = 1;
    public short deliveryStatus = 100;
    /**
     * time, futureSendTime and recvTime default to 0. toString prints them as raw long numbers
     * with no date formatting.
     */
    public long time;
    public long futureSendTime;
    public long recvTime;

    /**
     * toString prints this under the label id=, not under messageId=, which is a fixed 0 there.
     */
    public long messageRecordId;
    public int editCount;
    public boolean isGroup;
    /**
     * broadcastId and queryId start empty rather than null, like confideFileName.
     */
    public String broadcastId = "";
    public String queryId = "";
    public boolean isConfide;
    /**
     * isEncrypted and isDecrypted are ints, not booleans, starting at 0 and 1. toString prints the
     * numbers as they are.
     */
    public int isEncrypted = 0;
    public int isDecrypted = 1;
    public String longMessage;

    /**
     * Starts at -1 until a caller assigns a value; burnScheduledTimeStamp and broadcastSeq do the
     * same.
     */
    public long burnTimerMillis = -1L;

    public long burnScheduledTimeStamp = -1L;

    public String ocid;
    public String qcid;
    public String quoteMessageFilePath;
    public short isMulticast = 0;
    /**
     * toString prints this value under the label broadCastID=, while broadcastId is printed under
     * broadcastID=. The two labels differ only in letter case.
     */
    public long broadcastSeq = -1;
    public int isReadyForView = 1;


    /**
     * Builds the text in one StringBuilder chain. String fields are wrapped in single quotes, and
     * a null string appears as 'null'. Numbers, shorts and booleans are appended bare.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        // Some labels carry constants rather than fields: messageId=0, serverFilePath='',
        // burnTimeInsec=0, timeStamp=0 and pendingFlag=false print the same for every entry. For a
        // new entry the first lines read MessageEntry{messageId=0, then editCount=0, then
        // groupId='null'.
        builder.append("MessageEntry{messageId=0,")
                .append("\n")
                .append(" editCount=")
                .append(editCount)
                .append(",")
                .append("\n")
                .append(" groupId='")
                .append(groupId)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" number='")
                .append(number)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" content='")
                .append(content)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" type=")
                .append(type)
                .append(",")
                .append("\n")
                .append(" status=")
                .append(status)
                .append(",")
                .append("\n")
                .append(" delivery_status=")
                .append(deliveryStatus)
                .append(",")
                .append("\n")
                .append(" id=")
                .append(messageRecordId)
                .append(",")
                .append("\n")
                .append(" time=")
                .append(time)
                .append(",")
                .append("\n")
                .append(" futureSendTime=")
                .append(futureSendTime)
                .append(",")
                .append("\n")
                .append(" recvTime=")
                .append(recvTime)
                .append(",")
                .append("\n")
                .append(" callerId='")
                .append(callerId)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" filePath='")
                .append(filePath)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" mimeType='")
                .append(mimeType)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" serverFilePath='")
        .append('\'')
                .append(",")
                .append("\n")
                .append(" burnTimeInsec=")
                .append(0)
                .append(",")
                .append("\n")
                .append(" isConfide=")
                .append(isConfide)
                .append(",")
                .append("\n")
                .append(" sendOriginalTimestampFlag=")
                .append(sendOriginalTimestampFlag)
                .append(",")
                .append("\n")
                .append(" broadcastID='")
                .append(broadcastId)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" query_id='")
                .append(queryId)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" confideFileName='")
                .append(confideFileName)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" timeStamp=")
        .append(0)
                .append(",")
                .append("\n")
                .append(" pendingFlag=")
                .append("false")
                .append(",")
                .append("\n")
                .append(" isGroup=")
                .append(isGroup)
                .append(",")
                .append("\n")
                .append(" isEncrypted=")
                .append(isEncrypted)
                .append(",")
                .append("\n")
                .append(" isDecrypted=")
                .append(isDecrypted)
                .append(",")
                .append("\n")
                .append(" ocid='")
                .append(ocid)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" qcid='")
                .append(qcid)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" quoteData='")
                .append(quoteData)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" quoteFromUser='")
                .append(quoteFromUser)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" quoteMessageFilePath='")
                .append(quoteMessageFilePath)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" burnTimerMillis=")
                .append(burnTimerMillis)
                .append(",")
                .append("\n")
                .append(" burnScheduledTimeStamp=")
                .append(burnScheduledTimeStamp)
                .append(",")
                .append("\n")
                .append(" isMulticast=")
                .append(isMulticast)
                .append(",")
                .append("\n")
                .append(" broadCastID=")
                .append(broadcastSeq)
                .append(",")
                .append("\n")
                .append(" longMessage='")
                .append(longMessage)
                .append('\'')
                .append(",")
                .append("\n")
                .append(" isReadyForView=")
                .append(isReadyForView)
                .append('}');

        // The last pair, isReadyForView, is closed by } with no trailing comma or newline, so a
        // new entry's text ends with isReadyForView=1}.
        return builder.toString();

    }
}
