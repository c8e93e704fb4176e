/*
 * Plain mutable holder of instant-message fields (receiver, text, call id, timestamps, file path,
 * quoting, group and confide details). It has public fields and no validation, and toString
 * renders each field on its own line for logging.
 */
package com.elvalio.itelmobiledialer.signalling.message;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

final public class IMInfo {
    public String receiver;
    public String msg;
    public String callID;
    public long timestamp;
    public String filePath;
    public int editCount;
    public boolean isGroup;
    public int confideChat;
    public ByteArray orgMsg;
    public String msgOriginator;
    public String qcid;
    public String qMimeType;
    public long burnAfterSeconds;
    public int e2e;
    public long sendTimeStamp;
    public boolean isConfide;
    public String confideFileName;
    public short multicast;
    /**
     * Starts at zero explicitly; nothing in this class changes it, so any counting is left to the
     * code that uses the holder.
     */
    public int retryCount = 0;
    public boolean isResend;


    /**
     * Builds a newline-separated listing. The sendOriginalTimestampFlag, oldTimeStamp and isEditIM
     * labels always print 0 because no field backs them, and null strings print as 'null' inside
     * the quotes.
     */
    @Override
    public final String toString() {
        return "IMInfo{" +
                "retry_count=" + retryCount +
                ",\n receiver='" + receiver + '\'' +
                ",\n msg='" + msg + '\'' +
                ",\n callID='" + callID + '\'' +
                ",\n timestamp=" + timestamp +
                ",\n editCount=" + editCount +
                ",\n isGroup=" + isGroup +
                ",\n confideChat=" + confideChat +
                ",\n orgMsg=" + orgMsg +
                ",\n msgOriginator='" + msgOriginator + '\'' +
                ",\n qcid='" + qcid + '\'' +
                ",\n qMimeType='" + qMimeType + '\'' +
                ",\n sendOriginalTimestampFlag=" + 0 +
                ",\n iTelBurnAfterInSecond=" + burnAfterSeconds +
                ",\n e2e=" + e2e +
                ",\n sendTimeStamp=" + sendTimeStamp +
                ",\n oldTimeStamp=" + 0 +
                ",\n isConfide=" + isConfide +
                ",\n confideFileName='" + confideFileName + '\'' +
                ",\n multicast=" + multicast +
                ",\n isEditIM=" + 0 +
                ",\n filePath='" + filePath + '\'' +
                '}';
    }
}
