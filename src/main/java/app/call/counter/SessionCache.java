/*
 * Keeps one shared registry of call sessions, keyed by call-id string, and builds each new session
 * together with its media side. getOrCreate makes the shared instance on first use. createSession
 * then allocates the SIP buffers, picks the codec and sample rate from the provider config,
 * chooses the local audio and control ports, binds a UDP socket and wires a MediaSession with its
 * jitter buffer, sender and receiver before it stores the session. Reads go to the concurrent map
 * without locking, while creation is serialized on the cache, so one key yields one session.
 */
package app.call.counter;

import android.text.TextUtils;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallPaymentTypes;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallTypes;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.signalling.sipUtil.UniqueArrayList;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.ConcurrentHashMap;

import app.dialer.task.RegistrationInfoProvider;

import app.util7.RtpJitterBuffer;

import app.audio2.MediaDataSender;
import app.audio2.MediaReceiver;

public final class SessionCache {
    /**
     * Static, so count() and getInstance() work without a reference; it stays null until
     * getOrCreate runs.
     */
    public static SessionCache instance = null;
    public final SIPProvider provider;
    /**
     * Maps the call-id string passed to createSession to its CallSession.
     */
    public final ConcurrentHashMap sessions = new ConcurrentHashMap();

    public SessionCache(SIPProvider provider) {
        this.provider = provider;
    }

    public static int count() {
        // Reports zero instead of failing when no cache exists yet.
        return instance == null ? 0 : instance.sessions.size();
    }

    public static SessionCache getInstance() {
        return instance;
    }

    /**
     * Only the first call uses its provider argument, and later calls return the existing cache
     * whatever provider they pass. The second null check inside the lock stops two racing threads
     * from each building a cache.
     */
    public static SessionCache getOrCreate(SIPProvider provider) {
        if (instance == null) {
            synchronized (SessionCache.class) {
                if (instance == null) {
                    instance = new SessionCache(provider);
                }
            }
        }
        return instance;
    }

    public CallSession getSession(String str) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both return null
        // before the lookup, which ConcurrentHashMap would reject with an exception for null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return (CallSession) sessions.get(str);
    }

    public synchronized CallSession createSession(String str) {
        // A duplicate key returns the existing session unchanged, so a second call neither
        // replaces its buffers nor binds another socket.
        if (sessions.containsKey(str)) {
            return (CallSession) sessions.get(str);
        }
        CallSession callSession = new CallSession();
        callSession.callIdBuffer = new ByteArray(100);
        callSession.branchBuffer = new ByteArray(20);
        callSession.fromBuffer = new ByteArray(50);
        callSession.toBuffer = new ByteArray(75);
        callSession.localUriBuffer = new ByteArray(100);
        callSession.remoteUriBuffer = new ByteArray(100);
        callSession.signalBuffer = new ByteArray(300);
        callSession.pendingRequest = null;
        callSession.routeBuffer = new ByteArray(50);
        callSession.authBuffer = new ByteArray(100);
        callSession.nonceBuffer = new ByteArray(15);
        callSession.realmBuffer = new ByteArray(50);
        callSession.packetBuffer = new ByteArray(1000);
        callSession.cseq = 0;
        callSession.connected = false;
        callSession.answered = false;
        callSession.paymentType = CallPaymentTypes.FREE_CALL;
        callSession.conference = false;
        callSession.resetBuffer = new ByteArray(100);
        callSession.startTime = 0L;
        callSession.rxBuffer = new ByteArray();
        callSession.txBuffer = new ByteArray();
        callSession.tempBuffer = new ByteArray();
        callSession.remoteIdBuffer = new ByteArray();
        callSession.localIdBuffer = new ByteArray();
        callSession.contactBuffer = new ByteArray();
        callSession.closed = false;
        callSession.lastError = null;
        callSession.ended = false;
        callSession.provider = provider;

        MediaSession mediaSession = new MediaSession();
        mediaSession.callType = CallTypes.CALLTYPE_AUDIO;
        mediaSession.audioPort = 0;
        mediaSession.remoteControlPort = 0;
        mediaSession.controlPort = 0;
        mediaSession.localAudioPort = 0;
        mediaSession.mediaAddress = new ByteArray(16);
        mediaSession.socket = null;
        mediaSession.codecIds = new UniqueArrayList<>();
        mediaSession.mediaStarted = false;
        mediaSession.mediaAddresses = new ArrayList<>();
        mediaSession.incomingMediaAddresses = new ArrayList<>();
        mediaSession.audioSampleRate = CallConstants$AudioSampleRate.SAMPLE_RATE_8000;
        mediaSession.provisioningInfo = SIPProvider.getSettings().provisioningInfoMedia;
        mediaSession.bufferLimit = 200;
        mediaSession.sipProvider = provider;
        mediaSession.call = callSession;
        mediaSession.mediaMonitor = new RtpJitterBuffer(mediaSession);
        mediaSession.telephoneEventPayload = 101;
        mediaSession.codecId = CallConstants$AudioCodecs.CODEC_G729.value();
        // free calls switch to Opus when it is among the configured codecs
        if (callSession.paymentType == CallPaymentTypes.FREE_CALL) {
            for (CallConstants$AudioCodecs codec : SIPProvider.config.audioCodecs) {
                if (codec == CallConstants$AudioCodecs.CODEC_OPUS) {
                    mediaSession.codecId = CallConstants$AudioCodecs.CODEC_OPUS.value();
                    // When the custom sample rate is off, Opus still runs at 8000 Hz; otherwise
                    // the configured rate is used.
                    mediaSession.audioSampleRate = SIPProvider.config.customSampleRateEnabled ? SIPProvider.config.sampleRate : CallConstants$AudioSampleRate.SAMPLE_RATE_8000;
                }
            }
        }
        // random ports that differ from the SIP port and from each other
        while ((mediaSession.localAudioPort = ThreadLocalRandom.current().nextInt(1000, 4000)) == mediaSession.sipProvider.localPort) {
        }
        int controlPort;
        do {
            controlPort = ThreadLocalRandom.current().nextInt(10000, 20000);
            mediaSession.controlPort = controlPort;
        } while (controlPort == mediaSession.sipProvider.localPort || controlPort == mediaSession.localAudioPort);
        // Binding walks upward from the drawn audio port: if 2500 is taken, 2501 is tried next,
        // and so on until a bind succeeds.
        while (mediaSession.socket == null) {
            try {
                mediaSession.socket = new DatagramSocket(mediaSession.localAudioPort);
            } catch (SocketException e) {
                // port in use, try the next one
                mediaSession.localAudioPort++;
            }
        }
        // These are static fields, so creating any session resets the active count and the last
        // remote address that every MediaSession shares.
        MediaSession.activeCount = 0;
        // The wildcard address with port 0 serves as an unset remote endpoint.
        mediaSession.remoteAddress = new InetSocketAddress(0);
        MediaSession.lastRemoteAddress = new InetSocketAddress(0);
        mediaSession.packetsReceived = 0;
        mediaSession.lastPacketTime = 0L;
        mediaSession.lastSequence = -1;
        // The sender and receiver are built last because both take the MediaSession, whose socket,
        // ports and counters are already set at this point.
        mediaSession.rtpSession = new MediaDataSender(mediaSession.sipProvider, mediaSession);
        mediaSession.bypassReceiver = new MediaReceiver(mediaSession.sipProvider, mediaSession);

        callSession.context = mediaSession;
        callSession.connected = false;
        callSession.answered = false;
        callSession.timeout = 0;
        callSession.sequence = 0;
        callSession.state = CallState.INITIATING;
        callSession.callIdBuffer.append(str);
        callSession.resetBuffer.reset();
        callSession.hold = false;
        callSession.startTime = System.currentTimeMillis();
        ByteArray byteArray = callSession.localUriBuffer;
        byteArray.copy(new ByteArray(SIPProvider.getLocalUri()));
        // The remote URI starts as the registration proxy address. It is read from the config
        // through a cast to RegistrationInfoProvider, which throws ClassCastException if the
        // config holds another type.
        callSession.remoteUriBuffer.copy(new ByteArray(((RegistrationInfoProvider) SIPProvider.config.registrationInfo).buildAccountInfo().proxyAddress));
        // The session is stored only after every field above is set, so a concurrent getSession
        // sees either no entry or a fully built session.
        sessions.put(str, callSession);
        return callSession;
    }

    public boolean hasSession(String str) {
        // Unlike getSession, this has no empty-string guard, so a null key makes ConcurrentHashMap
        // throw.
        return sessions.containsKey(str);
    }
}
