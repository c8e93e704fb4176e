/*
 * Holds the mutable state of one call: SIP header and message buffers, call flags, counters,
 * timing, the linked MediaSession and the SIPProvider. SessionCache.createSession allocates the
 * buffers and sets the flags before it stores a session, so a CallSession built any other way
 * starts with null buffers.
 */
package app.call.counter;

import app.chat.model.MessageRecord;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallPaymentTypes;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

public final class CallSession {
    public MessageRecord media;
    /**
     * Computed once when the class loads: a random int below 2147483647 is reduced modulo 1000, so
     * the value lies in 0 to 999 and all sessions share it.
     */
    public static int randomBase = ((int) (Math.random() * 2.147483647E9d)) % 1000;
    public int cseq;
    public int retryCount;
    public boolean connected;
    public boolean answered;
    public boolean registered;
    public boolean ringing;
    public CallPaymentTypes paymentType;
    public boolean conference;
    public ByteArray callIdBuffer;
    public ByteArray branchBuffer;
    public ByteArray fromBuffer;
    public ByteArray toBuffer;
    public ByteArray localUriBuffer;
    public ByteArray remoteUriBuffer;
    public ByteArray signalBuffer;
    /**
     * SessionCache.createSession leaves this null while it allocates the other buffers, so code
     * that reads it must check for null.
     */
    public ByteArray pendingRequest;
    public ByteArray routeBuffer;
    public ByteArray authBuffer;
    public ByteArray nonceBuffer;
    public ByteArray realmBuffer;
    public ByteArray packetBuffer;
    public ByteArray resetBuffer;
    public MediaSession context;
    public boolean hold;
    public long startTime;
    public ByteArray rxBuffer;
    public ByteArray txBuffer;
    public ByteArray tempBuffer;
    public ByteArray remoteIdBuffer;
    public ByteArray localIdBuffer;
    public ByteArray contactBuffer;
    public int sequence;
    public int timeout;
    public SIPProvider provider;
    public CallState state;
    public boolean closed;
    public boolean ended;
    public String lastError;
}
