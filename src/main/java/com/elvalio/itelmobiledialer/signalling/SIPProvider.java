package com.elvalio.itelmobiledialer.signalling;

import android.content.Context;
import android.media.MediaRecorder;

import app.call.counter.CallSession;
import app.call.counter.MediaSession;
import app.call.counter.SessionCache;
import app.config2.DialerConfiguration;
import app.dialer.task.CallDurationNotifier;
import app.dialer.task.DialerTaskRunnable;
import android.text.TextUtils;
import app.dialer.task.DialerCallEvents;
import app.dialer.task.DialerSignalHandler;
import app.dialer.task.FutureMessageTask;
import app.dialer.task.SignupCallback;
import app.signalling.DynamicDataHook;
import app.dialer.task.MessagePusher;
import app.dialer.task.ServiceTaskRunner;

import com.alaap.app.R;

import com.elvalio.itelmobiledialer.protocol.builder.SessionDecoder;
import com.elvalio.itelmobiledialer.service.CallNotifier;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallPaymentTypes;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants.CallTypes;
import com.elvalio.itelmobiledialer.signalling.configuration.ConfigurationException;
import com.elvalio.itelmobiledialer.signalling.configuration.TransportType;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingManager;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.TimeFormat;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.mapper.CallLogEntry;
import com.solnetro.base.data.preference.PreferenceDataManager;
import app.sms.SmsProvider;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * The signalling engine: holds the provisioning the switch gave, the local address, the call and
 * registration state and the listeners, and sends and receives the signalling packets over UDP.
 * The switch's address comes from the provisioning, or before that from the setting
 * {@code signalling.host} / {@code signalling.port} (this machine by default).
 */
public class SIPProvider {

    /** Where a balance shown to the user came from. */
    public enum BalanceSource {
        BALANCE_SERVER, ITEL_SWITCH, OTHERS
    }

    /** The hooks the service hands the engine: its registration info, message store and handlers. */
    public static final class Hooks {
        public Object registry, hook, registrationInfoProvider, messageService, infoProvider, serviceHandler,
                provider, info, messageListener, messageHandler, registrationInfo;
        public String appName;
        public boolean enabled = true;
        public final LogConfig config = settings.logConfig;

        public Object getHook() {
            return hook != null ? hook : messageService;
        }

        /** The service's message store, read as hook, messageService, messageListener and messageHandler. */
        public void setMessageService(Object service) {
            hook = messageService = messageListener = messageHandler = service;
        }

        /** The service's registration info, read as registry, registrationInfoProvider, info and registrationInfo (here and in the settings). */
        public void setRegistry(Object provider) {
            registry = registrationInfoProvider = info = registrationInfo = settings.registrationInfo = provider;
        }

        public Object getRegistry() {
            return registry != null ? registry : registrationInfoProvider;
        }
    }

    /** Log switches of the media and signalling parts. */
    public static final class LogConfig {
        public boolean debugEnabled, warnEnabled = true, verbose, loggingEnabled, nackLogging;
    }

    /** Debug switches of the audio recorder and player. */
    public static final class DebugSettings {
        public boolean logPlayer, logRecorder, savePcm;
    }

    /** Settings of the media and signalling parts, set from the dialer configuration. */
    public static final class Settings {
        public final LogConfig logConfig = new LogConfig();
        public final LogConfig logging = logConfig;
        public final LogConfig logSettings = logConfig;
        public final Settings config = this;
        public final DebugSettings debugSettings = new DebugSettings();
        public boolean webrtcAudio, useOpusRate, portPrefixEnabled, forceEchoCancel, wideband, decodeDuringQueueAdjust,
                probeEnabled, customSampleRateEnabled, nonceRequired;
        public CallConstants$AudioSampleRate sampleRate = CallConstants$AudioSampleRate.SAMPLE_RATE_8000,
                opusSampleRate = CallConstants$AudioSampleRate.SAMPLE_RATE_16000;
        public int framesPerPacket, defaultCodec = CallConstants$AudioCodecs.CODEC_OPUS.value();
        public long nackWaitMillis;
        public TransportType transportType = TransportType.SIP;
        public String clientVersion = "", operatorCode = "";
        public Object registrationInfo;
        public CallConstants$AudioCodecs[] audioCodecs = CallConstants$AudioCodecs.values();
        public CallConstants$AudioCodecs[] freeCallCodecs = {CallConstants$AudioCodecs.CODEC_OPUS};
        public CallConstants$AudioCodecs[] paidCallCodecs = {CallConstants$AudioCodecs.CODEC_G729};
        public CallConstants$AudioCodecs[] incomingCodecs = CallConstants$AudioCodecs.values();
    }

    // --- one settings object, read under the names its callers use ---
    public static final Settings settings = new Settings();
    public static final Settings mediaConfig = settings;
    public static final Settings config = settings;
    public static final Settings signupConfig = settings;
    public static final Settings codecConfig = settings;
    public static final Settings signallingConfig = settings;

    // --- one hooks holder, read under the names its callers use ---
    public static final Hooks holder = new Hooks();
    public static final Hooks serviceHolder = holder;
    public static final Hooks state = holder;
    public static final Hooks handlers = holder;
    public static final Hooks registration = holder;
    public static final Hooks registrationHolder = holder;
    public static final Hooks activeSession = holder;
    public static final Hooks dependencies = holder;
    public static final Hooks instance = holder;
    public static final Hooks serviceRegistry = holder;

    /** The provisioning the switch sent; the accessors below all return it. */
    public static ProvisioningInfo provisioningInfo = new ProvisioningInfo();

    public static SIPProvider provider;
    /** The configuration the service made the engine with (create). */
    public static DialerConfiguration dialerConfiguration;

    public static volatile boolean DEBUG, debugEnabled, debugLogs, verboseLog, debugLogging, debugLogEnabled;
    public static volatile boolean loggedIn, running, registered, isRegistered, registrationDone, presencePublished, published,
            appPublished, signUpRequired, signUpPending, registrationEnabled = true, resumeRegistrationPending,
            isPresenceSuspended, keepAlive = true, gotPush, onHold, holdByGsmCall, sendHoldFlag, callInProgress,
            signallingActive, sendAllowed = true, portPrefixActive, forceFetchContacts, hideDeletedForMyself,
            recordAllCalls, allCallRecordingEnabled, collectPlayedAudio, useKeyOnlyDecoding, altDnsDecoding, X3;
    public static volatile CallState callState = CallState.READY;
    public static volatile CallState currentCallState = CallState.READY;
    public static volatile CallState W3 = CallState.READY;
    public static volatile ConnectivityChecker$NetworkType networkType = ConnectivityChecker$NetworkType.UNKNOWN;
    public static String userName = "", password = "", currency = "", CURRENCY = "", currentCurrency = "",
            currencyUnit = "", balanceText = "0", balanceLabel = "", callCostSuffix = "";
    public static final HashMap callInfoMap = new HashMap(), providerMap = new HashMap(), valueMap = new HashMap(),
            statusMap = new HashMap();

    public Context context, appContext;
    public Object contextRef;
    public final HashSet listeners = new HashSet();
    public final HashSet messageListeners = new HashSet();
    public final HashSet messagePushers = new HashSet();
    public final HashSet signupListeners = new HashSet();
    public final HashSet featureListeners = new HashSet();
    public final HashSet welcomeListeners = new HashSet();
    public HashMap callForwardingResponse = new HashMap();
    public int callForwardingRequestType;
    public int restartMode;
    public InetSocketAddress serverAddress, switchAddress, signalingAddress, currentSwitchAddress, contactSearchAddress,
            remoteAddress;
    public String localIp = "127.0.0.1", localHost = "127.0.0.1", imei = "", sessionName = "-", userAgent = "Dialer";
    public int localPort, cSeq = 1, infoSequence = 1;
    public String infoCallId = "";
    public long lastTypingSentTime;
    /** Media encode extensions 119, 123, 124, 127 and 131 (MediaReceiver). */
    public final SessionDecoder decoder119 = new SessionDecoder(), decoder123 = new SessionDecoder(),
            decoder124 = new SessionDecoder(), decoder127 = new SessionDecoder(), decoder131 = new SessionDecoder();
    public ByteArray localTag = new ByteArray(50), toTag = new ByteArray(50), localUser = new ByteArray(50),
            clientId = new ByteArray(50), callId = new ByteArray(100);
    public Timer registrationTimer;
    /** The registration retries counted so far (RetryCounter). */
    public int registrationRetryCount;
    /** Repeats in-call requests until answered; one thread, under the names its callers use. */
    public InCallRetransmissionThread retransmissionThread, inCallRetransmitter, infoRetransmitter;
    private boolean registrationPaused;
    private volatile DatagramSocket socket;
    private Thread receiver;
    private Object mediaListener;

    private static final Random random = new Random();

    public SIPProvider(Context context) {
        this.context = context;
        this.appContext = context;
        this.contextRef = context;
        provider = this;
        resetSwitchAddress();
    }

    // --- the provisioning, under the names its callers use ---
    public static ProvisioningInfo getInstance() {
        return provisioningInfo;
    }

    public static ProvisioningInfo getProvisioningInfo() {
        return provisioningInfo;
    }

    public static ProvisioningInfo getConfig() {
        return provisioningInfo;
    }

    public static ProvisioningInfo getSettings() {
        return provisioningInfo;
    }

    public static ProvisioningInfo getStunInfo() {
        return provisioningInfo;
    }

    public static ProvisioningInfo getProfile() {
        return provisioningInfo;
    }

    public static ProvisioningInfo getServerConfig() {
        return provisioningInfo;
    }

    public static ProvisioningInfo I() {
        return provisioningInfo;
    }

    public static ProvisioningInfo O() {
        return provisioningInfo;
    }

    public static ProvisioningInfo d() {
        return provisioningInfo;
    }

    public static Hooks getHolder() {
        return holder;
    }

    public static String getVersion() {
        return settings.clientVersion;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getSipUserName() {
        return userName;
    }

    public static String getCurrentUser() {
        return userName;
    }

    public static String getImei(Context context) {
        return ContextKeyProvider.getImei(context);
    }

    public static String getLocalUri() {
        SIPProvider p = provider;
        return "sip:" + userName + "@" + (p != null ? p.localIp + ":" + p.localPort : "");
    }

    public int getHeaderLength() {
        return provisioningInfo.getHeaderLength();
    }

    /** The bytes every packet to the switch starts with. */
    public static byte[] getHeaderPrefix() {
        ByteArray header = provisioningInfo.HEADER;
        return header == null ? new byte[0] : header.getBytes();
    }

    public String getCurrentSignalingExtension() {
        return provisioningInfo.getCurrentSignalingExtension();
    }

    public boolean isSwitchIpIntAndPortInvalid() {
        return provisioningInfo.isSwitchIpIntAndPortInvalid();
    }

    public boolean isWebSocketIMEnabled() {
        return provisioningInfo.isWebSocketIMEnabled();
    }

    // --- header pieces ---
    public static void appendRandomNumber(ByteArray buffer) {
        buffer.append(Math.abs(random.nextInt()));
    }

    public static void appendRandomToken(ByteArray buffer) {
        appendRandomNumber(buffer);
    }

    public static void appendRandomSuffix(ByteArray buffer) {
        appendRandomNumber(buffer);
    }

    public static void appendUniqueSuffix(ByteArray buffer) {
        appendRandomNumber(buffer);
    }

    public static void appendBranchId(ByteArray buffer) {
        appendRandomNumber(buffer);
    }

    public static void appendBranch(ByteArray buffer) {
        appendRandomNumber(buffer);
    }

    /** Appends the SIP domain: the switch's host. */
    public static void appendDomain(ByteArray buffer) {
        SIPProvider p = provider;
        buffer.append(p != null && p.switchAddress != null ? p.switchAddress.getHostString() : switchHost());
    }

    public static void appendServerAddress(ByteArray buffer) {
        SIPProvider p = provider;
        InetSocketAddress a = p != null ? p.switchAddress : null;
        buffer.append(a != null ? a.getHostString() + ":" + a.getPort() : switchHost() + ":" + switchPort());
    }

    public void appendCommonHeaders(ByteArray buffer) {
        buffer.append("User-Agent: ").append(userAgent).append("\r\n");
        if (provisioningInfo.allowIMEISend && !imei.isEmpty()) {
            buffer.append("X-IMEI: ").append(imei).append("\r\n");
        }
    }

    public void appendRoute(ByteArray buffer) {
        buffer.append("Route: <sip:");
        appendServerAddress(buffer);
        buffer.append(";lr>\r\n");
    }

    public void appendAuthHeader(ByteArray buffer) {
        buffer.append("Authorization: Digest username=\"").append(userName).append("\"\r\n");
    }

    // --- the switch's address ---
    private static String switchHost() {
        ByteArray ip = provisioningInfo.SWITCH_IP;
        if (ip != null && !ip.isEmpty()) {
            return ip.toString();
        }
        return System.getProperty("signalling.host", "127.0.0.1");
    }

    private static int switchPort() {
        if (provisioningInfo.SWITCH_PORT > 0) {
            return provisioningInfo.SWITCH_PORT;
        }
        return Integer.getInteger("signalling.port", 5060);
    }

    /** Points the switch address back at the provisioned (or configured) one. */
    public void resetSwitchAddress() {
        switchAddress = new InetSocketAddress(switchHost(), switchPort());
        serverAddress = switchAddress;
        signalingAddress = switchAddress;
        currentSwitchAddress = switchAddress;
        remoteAddress = switchAddress;
    }

    /**
     * No provisioning server answers here: the billing server is the one the setting
     * dialer.billing.url names, the top-up server listens on dialer.topup.port of the switch's
     * host, and the listeners told of new billing addresses hear of them.
     */
    public void provisionBillingUrl() {
        String url = System.getProperty("dialer.billing.url", "http://127.0.0.1:8080");
        provisioningInfo.mobileTopUpServerPort = Integer.getInteger("dialer.topup.port", 8083);
        provisioningInfo.billingUrl.reset();
        provisioningInfo.billingUrl.append(url.endsWith("/") ? url : url + "/");
        for (Object listener : listeners.toArray()) {
            if (listener instanceof app.signalling.CallEventListener2) {
                ((app.signalling.CallEventListener2) listener).updateBillingUrls(url);
            }
        }
    }

    // --- life cycle ---
    public synchronized void start() {
        if (running) {
            return;
        }
        // A signed-up account (user name and password stored) registers under its user name.
        String account = settings.registrationInfo == null ? "" : ((DynamicDataHook) settings.registrationInfo).buildAccountInfo().username;
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(PreferenceDataManager.getUserPassword())) {
            userName = account;
        }
        provisionBillingUrl();
        try {
            socket = new DatagramSocket();
            localPort = socket.getLocalPort();
        } catch (IOException e) {
            Timber.e(e, "signalling socket");
            return;
        }
        running = true;
        retransmissionThread = new InCallRetransmissionThread(this);
        inCallRetransmitter = retransmissionThread;
        infoRetransmitter = retransmissionThread;
        retransmissionThread.start();
        final DatagramSocket s = socket;
        receiver = new Thread("SipRecv") {
            @Override
            public void run() {
                byte[] buffer = new byte[8192];
                while (running && !s.isClosed()) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        s.receive(packet);
                    } catch (IOException e) {
                        break;
                    }
                    processReceivedPacket(new ByteArray(packet.getData(), packet.getOffset(), packet.getLength()),
                            (InetSocketAddress) packet.getSocketAddress());
                }
            }
        };
        receiver.start();
    }

    public boolean isStarted() {
        return running;
    }

    public synchronized void stop() {
        running = false;
        registered = false;
        isRegistered = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
        if (retransmissionThread != null) {
            retransmissionThread.close();
        }
        if (registrationTimer != null) {
            registrationTimer.cancel();
            registrationTimer = null;
        }
        stopDurationTicks();
    }

    /** Closes and reopens the signalling socket. */
    public void restartSignalingSocket(int mode) {
        restartMode = mode;
        stop();
        start();
        if (!dialogs.isEmpty()) {
            tickDurations();
        }
    }

    public void resetSession() {
        cSeq = 1;
        infoSequence = 1;
        callId.reset();
        localTag.reset();
        toTag.reset();
    }

    /** Stops the engine; {@code sendBye} first unregisters from the switch. */
    public void close(boolean sendBye) {
        if (sendBye) {
            unregister();
        }
        stop();
    }

    public void updateRetryCount(int count) {
        registrationRetryCount = count;
    }

    public void unregister() {
        sendRegistration(0);
        registered = false;
        isRegistered = false;
    }

    /** Sends a request again that got no final answer. */
    public void resendRequest(ByteArray request, String number) {
        sendMessage(request);
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isRegistrationPaused() {
        return registrationPaused;
    }

    public void pauseRegistration() {
        registrationPaused = true;
    }

    public void resumeRegistration() {
        registrationPaused = false;
        sendRegister();
    }

    // --- listeners ---
    public void addListener(Object listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        // the sign-up parser's listeners: sign-up results, the features the switch grants, its welcome message
        if (listener instanceof SignupCallback) {
            signupListeners.add(listener);
        } else if (listener instanceof DialerSignalHandler) {
            featureListeners.add(listener);
        } else if (listener instanceof DialerCallEvents) {
            welcomeListeners.add(listener);
        }
    }

    public HashSet getMessageListeners() {
        return messageListeners;
    }

    public void setMediaListener(Object listener) {
        mediaListener = listener;
    }

    // --- sending ---
    public void sendPacket(DatagramPacket packet) {
        DatagramSocket s = socket;
        if (s == null) {
            return;
        }
        try {
            if (packet.getSocketAddress() instanceof InetSocketAddress
                    && ((InetSocketAddress) packet.getSocketAddress()).isUnresolved()) {
                InetSocketAddress a = (InetSocketAddress) packet.getSocketAddress();
                packet.setSocketAddress(new InetSocketAddress(InetAddress.getByName(a.getHostString()), a.getPort()));
            }
            s.send(packet);
        } catch (IOException e) {
            Timber.e(e, "send");
        }
    }

    public void sendPacket(ByteArray data, InetSocketAddress address) {
        if (address == null) {
            return;
        }
        DatagramPacket packet = new DatagramPacket(data.arr, data.offset, data.length);
        packet.setSocketAddress(address);
        sendPacket(packet);
    }

    public void send(DatagramPacket packet) {
        sendPacket(packet);
    }

    public void sendDatagram(DatagramPacket packet) {
        sendPacket(packet);
    }

    public void sendMessage(ByteArray data) {
        sendPacket(data, switchAddress);
    }

    public void sendRaw(ByteArray data) {
        sendPacket(data, switchAddress);
    }

    /** Sends a REGISTER for the current user that expires after {@code expires} seconds. */
    public void sendRegistration(int expires) {
        if (registrationPaused || userName.isEmpty()) {
            return;
        }
        sendRequest("REGISTER", null, "Contact: <sip:" + userName + "@" + localIp + ":" + localPort + ">\r\nExpires: " + expires + "\r\n", null, null);
    }

    public void sendRegister() {
        sendRegistration(3600);
    }

    /** Publishes the user's presence with its note. */
    public void sendPublish(PresenceState presenceState, String note) {
        if (userName.isEmpty()) {
            return;
        }
        String body = presenceState + (note == null ? "" : "\r\n" + note);
        sendRequest("PUBLISH", userName, "Event: presence\r\n", "text/plain", body);
        presencePublished = true;
        published = true;
    }

    public void publishPresence(PresenceState presenceState, String note) {
        sendPublish(presenceState, note);
    }

    // --- calls ---
    /** One call: the other side, the tags and the sequence of its requests. */
    public static final class Dialog {
        public final String callId, peer;
        public final String localTag = String.valueOf(Math.abs(random.nextInt()));
        public String remoteTag = "", remoteContact;
        public int cseq = 1;
        public boolean incoming, answered, video, conference, onHold;
        public CallPaymentTypes paymentType = CallPaymentTypes.FREE_CALL;
        public final long startedAt = System.currentTimeMillis();
        public long answeredAt;
        /** The file the call was recorded to (startCallRecording), null when it was not. */
        public String recordingPath;

        Dialog(String callId, String peer) {
            this.callId = callId;
            this.peer = peer;
        }
    }

    /** The running calls by call id. */
    public final ConcurrentHashMap<String, Dialog> dialogs = new ConcurrentHashMap<>();
    /** The last status the call screen was sent of each call, for a screen that starts listening later. */
    public final ConcurrentHashMap<String, String> callStatus = new ConcurrentHashMap<>();

    /** Sends the connected calls' time every second while one runs. */
    private Timer durationTimer;

    /** From a call's connect on, each connected call's time goes out every second, as its status does (CallDurationNotifier). */
    private synchronized void tickDurations() {
        if (durationTimer != null) {
            return;
        }
        durationTimer = new Timer("CallDuration", true);
        durationTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                DialerService service = DialerService.instance;
                for (Dialog d : dialogs.values()) {
                    if (d.answered && service != null) {
                        Executor.ex(new CallDurationNotifier(new CallNotifier(service), d.callId,
                                TimeFormat.formatDuration(System.currentTimeMillis() - d.answeredAt), 0));
                    }
                }
            }
        }, 1000, 1000);
    }

    /** The calls have ended (or signalling stopped): their time goes out no more. */
    private synchronized void stopDurationTicks() {
        if (durationTimer != null) {
            durationTimer.cancel();
            durationTimer = null;
        }
    }

    /** Builds a request of one call and sends it to the switch. */
    private void sendInDialog(String method, Dialog d, int cseq, String extraHeaders, String body) {
        boolean outgoing = !d.incoming;
        ByteArray pkt = new ByteArray(1500);
        pkt.append(method).append(" sip:").append(d.peer).append('@');
        appendDomain(pkt);
        pkt.append(" SIP/2.0\r\nVia: SIP/2.0/UDP ").append(localIp).append(':').append(localPort).append(";rport;branch=z9hG4bK");
        appendBranchId(pkt);
        pkt.append("\r\nMax-Forwards: 70\r\nFrom: <sip:").append(outgoing ? userName : d.peer).append('@');
        appendDomain(pkt);
        pkt.append(">;tag=").append(outgoing ? d.localTag : d.remoteTag).append("\r\nTo: <sip:").append(outgoing ? d.peer : userName).append('@');
        appendDomain(pkt);
        pkt.append('>');
        String toTag = outgoing ? d.remoteTag : d.localTag;
        if (!toTag.isEmpty()) {
            pkt.append(";tag=").append(toTag);
        }
        pkt.append("\r\nCall-ID: ").append(d.callId).append("\r\nCSeq: ").append(cseq).append(' ').append(method)
                .append("\r\nContact: <sip:").append(userName).append('@').append(localIp).append(':').append(localPort).append(">\r\n");
        appendCommonHeaders(pkt);
        if (extraHeaders != null) {
            pkt.append(extraHeaders);
        }
        String content = body == null ? "" : body;
        if (!content.isEmpty()) {
            pkt.append("Content-Type: application/sdp\r\n");
        }
        pkt.append("Content-Length: ").append(content.getBytes().length).append("\r\n\r\n").append(content);
        sendMessage(pkt);
    }

    /** The session description of a call: audio, and video when the call has it, on hold or not. */
    private String sessionDescription(Dialog d) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=").append(userName).append(" 0 0 IN IP4 ").append(localIp)
                .append("\r\ns=").append(sessionName).append("\r\nc=IN IP4 ").append(localIp).append("\r\nt=0 0\r\nm=audio ")
                .append(SessionCache.instance.getSession(d.callId).context.localAudioPort).append(" RTP/AVP");
        CallConstants$AudioCodecs[] codecs = d.paymentType == CallPaymentTypes.PAID_CALL ? settings.paidCallCodecs : settings.freeCallCodecs;
        for (CallConstants$AudioCodecs codec : codecs) {
            sdp.append(' ').append(codec.value());
        }
        sdp.append(" 101\r\na=rtpmap:101 telephone-event/8000\r\n");
        if (d.video) {
            sdp.append("m=video ").append(localPort + 4).append(" RTP/AVP 96\r\na=rtpmap:96 H264/90000\r\n");
        }
        sdp.append(d.onHold ? "a=sendonly\r\n" : "a=sendrecv\r\n");
        return sdp.toString();
    }

    /** Registers call {@code d} in the session registry while it lasts: its media socket, where the tone keys' events go out. */
    private void openSession(Dialog d) {
        SessionCache.getOrCreate(this).createSession(d.callId).resetBuffer.append(d.peer);
    }

    /** Takes the ended call {@code callId} out of the session registry and closes its media. */
    private static void closeSession(String callId) {
        CallSession session = SessionCache.instance == null ? null : (CallSession) SessionCache.instance.sessions.remove(callId);
        if (session != null) {
            session.context.release();
        }
    }

    /** Calls {@code peer}: sends the INVITE of a new call under {@code callId}. */
    public void placeCall(String peer, ByteArray callId, CallPaymentTypes paymentType, CallTypes callType, boolean conference) {
        String id = callId == null || callId.isEmpty() ? String.valueOf(Math.abs(random.nextLong())) : callId.toString();
        Dialog d = new Dialog(id, peer);
        d.paymentType = paymentType;
        d.video = callType == CallTypes.CALLTYPE_VIDEO;
        d.conference = conference;
        dialogs.put(id, d);
        openSession(d);
        callState = CallState.INVITE;
        currentCallState = callState;
        callInProgress = true;
        sendInDialog("INVITE", d, d.cseq, null, sessionDescription(d));
    }

    /** Answers an incoming call. */
    public void acceptCall(String callId) {
        Dialog d = callId == null ? null : dialogs.get(callId);
        if (d == null || !d.incoming) {
            return;
        }
        d.answered = true;
        d.answeredAt = System.currentTimeMillis();
        callState = CallState._200_OK;
        currentCallState = callState;
        sendResponse(d, 200, "OK", "INVITE", d.cseq, sessionDescription(d));
        // The call screen hears that the call is connected, as it does when an outgoing call is answered.
        callStatus.put(callId, Supplier.getString(R.string.connected));
        DialerService service = DialerService.instance;
        if (service != null) {
            Executor.ex(new DialerTaskRunnable(service, callId, callStatus.get(callId), 2));
        }
        tickDurations();
    }

    /** Sends 183 Session Progress for an incoming call. */
    public void sendSessionProgress(String callId) {
        Dialog d = callId == null ? null : dialogs.get(callId);
        if (d != null && d.incoming && !d.answered) {
            sendResponse(d, 183, "Session Progress", "INVITE", d.cseq, null);
        }
    }

    /** Ends the call {@code callId}: BYE once answered, CANCEL while an outgoing call rings, 486 for an unanswered incoming one. */
    public void handleCommand(String callId) {
        Dialog d = callId == null ? null : dialogs.remove(callId);
        if (d == null) {
            return;
        }
        if (d.answered) {
            sendInDialog("BYE", d, ++d.cseq, null, null);
        } else if (d.incoming) {
            sendResponse(d, 486, "Busy Here", "INVITE", d.cseq, null);
        } else {
            sendInDialog("CANCEL", d, d.cseq, null, null);
        }
        logCall(d);
        closeSession(callId);
        if (dialogs.isEmpty()) {
            stopDurationTicks();
            stopCallRecording();
            callState = CallState.BYE;
            currentCallState = callState;
            callInProgress = false;
        }
    }

    public void endAllCalls() {
        for (String callId : dialogs.keySet()) {
            handleCommand(callId);
        }
    }

    /** Puts a call on hold ({@code hold} true) or takes it off with a re-INVITE. */
    public void sendHold(String callId, boolean hold) {
        Dialog d = callId == null ? null : dialogs.get(callId);
        if (d == null || !d.answered) {
            return;
        }
        d.onHold = hold;
        onHold = hold;
        sendInDialog("INVITE", d, ++d.cseq, null, sessionDescription(d));
    }

    /** Tells the other side that the call switched between audio and video, as the session says. */
    public void sendCallTypeUpdate(ByteArray callId, String number) {
        Dialog d = callId == null ? null : dialogs.get(callId.toString());
        if (d == null || !d.answered) {
            return;
        }
        d.video = !d.video;
        sendInDialog("INVITE", d, ++d.cseq, null, sessionDescription(d));
    }

    /** Hands the answered call {@code callId} over to {@code number} (REFER). */
    public void transferCall(String callId, String number) {
        Dialog d = callId == null ? null : dialogs.get(callId);
        if (d == null || !d.answered) {
            return;
        }
        ByteArray referTo = new ByteArray(100);
        referTo.append("Refer-To: <sip:").append(number).append('@');
        appendDomain(referTo);
        referTo.append(">\r\nReferred-By: <sip:").append(userName).append('@');
        appendDomain(referTo);
        referTo.append(">\r\n");
        sendInDialog("REFER", d, ++d.cseq, referTo.toString(), null);
    }

    /** Hands the other side of call {@code callId} this side's connection details (INFO with the session text). */
    public void sendP2pInfo(String callId, String info) {
        Dialog d = callId == null ? null : dialogs.get(callId);
        if (d != null) {
            sendInDialog("INFO", d, ++d.cseq, null, info);
        }
    }

    /** Switches the answered call {@code callId} to video or back to audio. */
    public void setVideo(String callId, boolean video) {
        Dialog d = callId == null ? null : dialogs.get(callId);
        if (d != null && d.answered && d.video != video) {
            sendCallTypeUpdate(new ByteArray(callId), d.peer);
        }
    }

    private void sendResponse(Dialog d, int code, String reason, String method, int cseq, String body) {
        ByteArray pkt = new ByteArray(1500);
        pkt.append("SIP/2.0 ").append(code).append(' ').append(reason).append("\r\nVia: SIP/2.0/UDP ");
        appendServerAddress(pkt);
        pkt.append("\r\nFrom: <sip:").append(d.incoming ? d.peer : userName).append('@');
        appendDomain(pkt);
        pkt.append(">;tag=").append(d.incoming ? d.remoteTag : d.localTag).append("\r\nTo: <sip:").append(d.incoming ? userName : d.peer).append('@');
        appendDomain(pkt);
        pkt.append(">;tag=").append(d.incoming ? d.localTag : d.remoteTag).append("\r\nCall-ID: ").append(d.callId)
                .append("\r\nCSeq: ").append(cseq).append(' ').append(method).append("\r\n");
        appendCommonHeaders(pkt);
        String content = body == null ? "" : body;
        if (!content.isEmpty()) {
            pkt.append("Content-Type: application/sdp\r\n");
        }
        pkt.append("Content-Length: ").append(content.getBytes().length).append("\r\n\r\n").append(content);
        sendMessage(pkt);
    }

    /** The value of a header line of a SIP message, or "" without it. */
    private static String header(String text, String name) {
        for (String line : text.split("\r\n")) {
            if (line.isEmpty()) {
                break;
            }
            if (line.regionMatches(true, 0, name + ":", 0, name.length() + 1)) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return "";
    }

    /** The body of a SIP message (its session description), or "" without one. */
    private static String body(String text) {
        int i = text.indexOf("\r\n\r\n");
        return i < 0 ? "" : text.substring(i + 4);
    }

    private static String tagOf(String address) {
        int i = address.indexOf(";tag=");
        return i < 0 ? "" : address.substring(i + 5).split(";")[0];
    }

    private static String userOf(String address) {
        int i = address.indexOf("sip:");
        int j = address.indexOf('@', i);
        return i < 0 || j < 0 ? address : address.substring(i + 4, j);
    }

    /** Follows a call by the requests and answers the switch sends about it. */
    private void processCallMessage(String text) {
        String callId = header(text, "Call-ID");
        if (callId.isEmpty()) {
            return;
        }
        String[] cseq = header(text, "CSeq").split(" ");
        String method = cseq.length > 1 ? cseq[1] : "";
        Dialog d = dialogs.get(callId);
        if (text.startsWith("SIP/2.0 ")) {
            if (d == null || !"INVITE".equals(method)) {
                return;
            }
            int code = Integer.parseInt(text.substring(8, 11));
            d.remoteTag = tagOf(header(text, "To"));
            MediaSession.applyRemoteSdp(new ByteArray(body(text)), callId);
            if (code >= 200 && code < 300) {
                if (!d.answered) {
                    d.answeredAt = System.currentTimeMillis();
                }
                d.answered = true;
                sendInDialog("ACK", d, d.cseq, null, null);
                tickDurations();
            } else if (code >= 300) {
                dialogs.remove(callId);
                callEnded(d);
            }
            callState = CallState.getCallState(code);
            currentCallState = callState;
            DialerService service = DialerService.instance;
            if (code >= 180 && code < 300) {
                callStatus.put(callId, Supplier.getString(code < 200 ? R.string.call_progressing : R.string.connected));
            }
            if (service != null && code >= 180 && code < 300) {
                // The call screen's status: progressing while it rings, connected once answered.
                Executor.ex(new DialerTaskRunnable(service, callId,
                        Supplier.getString(code < 200 ? R.string.call_progressing : R.string.connected), 2));
            }
        } else if (text.startsWith("INVITE ") && d == null) {
            d = new Dialog(callId, userOf(header(text, "From")));
            d.incoming = true;
            d.remoteTag = tagOf(header(text, "From"));
            d.cseq = cseq.length > 0 ? Integer.parseInt(cseq[0]) : 1;
            d.video = text.contains("m=video");
            dialogs.put(callId, d);
            openSession(d);
            MediaSession.applyRemoteSdp(new ByteArray(body(text)), callId);
            callState = CallState.INCOMING;
            currentCallState = callState;
            sendResponse(d, 180, "Ringing", "INVITE", d.cseq, null);
            DialerService service = DialerService.instance;
            if (service != null) {
                service.launchCallActivity("incoming", callId, d.peer, false);
            }
        } else if ((text.startsWith("BYE ") || text.startsWith("CANCEL ")) && d != null) {
            dialogs.remove(callId);
            sendResponse(d, 200, "OK", method, Integer.parseInt(cseq[0]), null);
            callEnded(d);
            // The caller gave up before the call was answered: a missed call.
            if (method.equals("CANCEL") && DialerService.instance != null) {
                DialerService.instance.showMissedCallNotification(d.peer);
            }
        }
    }

    /** The other side ended call {@code d} (BYE, CANCEL or a refusal): the screen hears it and the call is logged. */
    private void callEnded(Dialog d) {
        callStatus.put(d.callId, Supplier.getString(R.string.call_end));
        closeSession(d.callId);
        if (dialogs.isEmpty()) {
            stopDurationTicks();
            stopCallRecording();
            callState = CallState.BYE;
            currentCallState = callState;
            callInProgress = false;
        }
        logCall(d);
        DialerService service = DialerService.instance;
        if (service != null) {
            DialerService.activeCallNumbers.remove(d.peer);
            service.stopRinging();
            service.sendCallBroadcast("call_finish", d.callId);
            // The end goes out as the call's other statuses do, to the call event hook's listeners too (the chat window's call bar).
            Executor.ex(new DialerTaskRunnable(service, d.callId, callStatus.get(d.callId), 2));
            service.cancelRunningCallNotification();
        }
    }

    /** Files the ended call {@code d} in the call log: outgoing, incoming, or missed when an incoming one was never answered; with its recording. */
    private static void logCall(Dialog d) {
        CallLogEntry entry = new CallLogEntry();
        entry.callID = d.callId;
        entry.number = d.peer;
        entry.type = (short) (!d.incoming ? 0 : d.answered ? 1 : 2);
        entry.callType = d.paymentType == CallPaymentTypes.PAID_CALL ? 1 : 0;
        entry.callStarted = d.answered;
        entry.isVideoCall = d.video;
        entry.time = d.startedAt;
        entry.duration = d.answered ? System.currentTimeMillis() - d.answeredAt : 0;
        entry.recorderFilePath = d.recordingPath;
        Executor.ex(new ServiceTaskRunner(entry, 12));
    }

    // --- receiving ---
    /** Takes one packet from the switch: strips the header the provisioning names. */
    public void processReceivedPacket(ByteArray packet, InetSocketAddress from) {
        decodePacket(packet);
        // A binary sign-up answer starts with its u16 type (below 256), SIP text with a letter.
        if (packet.length >= 4 && packet.arr[packet.offset] == 0) {
            byte[] bytes = Arrays.copyOfRange(packet.arr, packet.offset, packet.offset + packet.length);
            for (Object listener : signupListeners) {
                ((SignupCallback) listener).forwardData(bytes.length, bytes);
            }
            return;
        }
        String text = packet.toString();
        if (text.startsWith("SIP/2.0 ") && header(text, "CSeq").endsWith(" REGISTER")) {
            if (text.startsWith("SIP/2.0 200")) {
                registered = true;
                isRegistered = true;
                registrationDone = true;
                loggedIn = true;
                DialerService.notifySignalListeners(true);
                // The registration listeners hear it too: the dashboard's unregistered-to-registered change fetches the IM history.
                for (Object listener : listeners.toArray()) {
                    if (listener instanceof DialerCallEvents) {
                        ((DialerCallEvents) listener).updateRegistrationImage(true);
                    }
                }
                sendQueuedSms();
                // The switch grants the registration for Expires seconds: it is renewed before then.
                String expires = header(text, "Expires");
                if (expires.matches("\\d+") && Integer.parseInt(expires) > 0) {
                    if (registrationTimer != null) {
                        registrationTimer.cancel();
                    }
                    registrationTimer = new Timer(true);
                    registrationTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            sendRegister();
                        }
                    }, Integer.parseInt(expires) * 900L);
                }
            } else if (text.charAt(8) >= '3') {
                registered = false;
                isRegistered = false;
                DialerService.notifySignalListeners(false);
            }
        }
        try {
            processCallMessage(text);
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            Timber.w("malformed message from %s", from);
        }
        if (DEBUG) {
            Timber.d("received %d bytes from %s", packet.length, from);
        }
    }

    public void processTcpPacket(ByteArray packet) {
        processReceivedPacket(packet, signalingAddress);
    }

    /** Removes the provisioned header and footer from a packet in place. */
    public static void decodePacket(ByteArray packet) {
        int header = provisioningInfo.getHeaderLength();
        int footer = provisioningInfo.getFooterLength();
        if (header > 0 && packet.length >= header + footer) {
            packet.forward(header);
            packet.length -= footer;
        }
    }

    /**
     * Makes the engine for the service with the configuration it was built with; refuses one that
     * lacks what newBuilder leaves for the caller to set (app name, operator code, the two hooks).
     */
    public static SIPProvider create(Context context, DialerConfiguration configuration) throws ConfigurationException {
        if (configuration.appName == null || configuration.operatorCode == null
                || configuration.dynamicDataHook == null || configuration.databaseHook == null) {
            throw ConfigurationException.buildConfigurationException("app name, operator code and both hooks must be set");
        }
        dialerConfiguration = configuration;
        return new SIPProvider(context);
    }

    // --- requests outside a call ---
    /**
     * Sends a request outside any call to the switch: to {@code target}, or with no target to the
     * domain itself on behalf of the user (REGISTER).
     */
    private void sendRequest(String method, String target, String extraHeaders, String contentType, String body) {
        ByteArray pkt = new ByteArray(1500);
        pkt.append(method).append(" sip:");
        if (target != null) {
            pkt.append(target).append('@');
        }
        appendDomain(pkt);
        pkt.append(" SIP/2.0\r\nVia: SIP/2.0/UDP ").append(localIp).append(':').append(localPort).append(";rport;branch=z9hG4bK");
        appendBranchId(pkt);
        pkt.append("\r\nMax-Forwards: 70\r\nFrom: <sip:").append(userName).append('@');
        appendDomain(pkt);
        pkt.append(">;tag=");
        appendRandomToken(pkt);
        pkt.append("\r\nTo: <sip:").append(target != null ? target : userName).append('@');
        appendDomain(pkt);
        pkt.append(">\r\nCall-ID: ");
        appendRandomToken(pkt);
        pkt.append("@").append(localIp).append("\r\nCSeq: ").append(cSeq++).append(' ').append(method).append("\r\n");
        if (extraHeaders != null) {
            pkt.append(extraHeaders);
        }
        appendCommonHeaders(pkt);
        String content = body == null ? "" : body;
        if (!content.isEmpty()) {
            pkt.append("Content-Type: ").append(contentType).append("\r\n");
        }
        pkt.append("Content-Length: ").append(content.getBytes().length).append("\r\n\r\n").append(content);
        sendMessage(pkt);
    }

    public void sendSignal(SignalType signal) {
        if (signal == SignalType.PRESENCE_REFRESH) {
            subscribePresence(userName);
        }
    }

    /** Subscribes to the presence of {@code number} (the user's own: the contacts' presence list). */
    public void subscribePresence(String number) {
        if (userName.isEmpty() || number == null || number.isEmpty()) {
            return;
        }
        sendRequest("SUBSCRIBE", number, "Event: presence\r\nAccept: application/pidf+xml\r\nExpires: 3600\r\n", null, null);
    }

    /** Asks the switch for a group's details; {@code e2e} tells whether the group is end-to-end encrypted. */
    public void queryGroupInfo(int e2e, String groupId) {
        if (userName.isEmpty() || groupId == null) {
            return;
        }
        sendRequest("SUBSCRIBE", groupId, "Event: group-info\r\nX-E2E: " + e2e + "\r\nExpires: 0\r\n", null, null);
    }

    public void sendGroupRequest(int e2e, String groupId) {
        queryGroupInfo(e2e, groupId);
    }

    public void requestGroupInfo(int e2e, String groupId) {
        queryGroupInfo(e2e, groupId);
    }

    /** Brings the signalling back after a push woke the app: the socket as it is, registered again. */
    public final class ReconnectHandler {
        public void reconnect() {
            if (!running) {
                start();
            }
            sendRegister();
        }
    }

    public final ReconnectHandler reconnectHandler = new ReconnectHandler();

    public void sendBroadcastWithArray(int e2e, String groupId) {
        queryGroupInfo(e2e, groupId);
    }

    // --- call recording ---
    private MediaRecorder callRecorder;
    /** Where the next call recording goes (DialerService.initializeMediaRecorder). */
    public String recordingPath;

    public synchronized void startCallRecording() {
        if (callRecorder != null || recordingPath == null) {
            return;
        }
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordingPath);
            recorder.prepare();
            recorder.start();
            callRecorder = recorder;
            for (Dialog d : dialogs.values()) {
                if (d.answered) {
                    d.recordingPath = recordingPath;
                }
            }
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "call recording");
            recorder.release();
        }
    }

    public synchronized void stopCallRecording() {
        MediaRecorder recorder = callRecorder;
        callRecorder = null;
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Timber.e(e, "call recording");
        }
        recorder.release();
    }

    // --- notifications from the sign-up, SMS and message parts ---
    public void onSignupCompleted() {
        signUpRequired = false;
        signUpPending = false;
    }

    public void onSmsSent() {
        sendQueuedSms();
    }

    /**
     * Sends the oldest SMS kept while the switch was out of reach (DialerCommandReceiver stores it
     * with delivery status 0); sending it stores it again under its request id, and each SMS the
     * switch takes calls this for the next.
     */
    public void sendQueuedSms() {
        Executor.ex(() -> {
            List<Message> pending = MessageRepo.get().getPendingSMS();
            if (pending.isEmpty()) {
                return;
            }
            Message sms = pending.get(0);
            if (SmsProvider.instance == null) {
                SmsProvider smsProvider = new SmsProvider();
                smsProvider.buffer = new ByteArray(2000);
                smsProvider.sipProvider = this;
                SmsProvider.instance = smsProvider;
            }
            SmsProvider.instance.sendSms(sms.number, sms.content, sms.groupId, sms.callerId);
        });
    }

    // --- IM over SIP: the IM engine (MessagingManager) splits, queues and sends the message parts ---

    /** A message with its quote; an edit (editCount above 0) goes as an edit of the earlier one. */
    public void sendMessage(String to, String content, String callId, long timeStamp, int editCount, boolean isGroup, int e2e,
                            ByteArray quote, String quoteFrom, String qcid, String mimeType, long burnMillis) {
        if (editCount > 0) {
            sendEdit(to, content, callId, timeStamp, editCount, isGroup, e2e, quote, quoteFrom, qcid, mimeType, null, burnMillis, (short) 0);
        } else {
            sendNew(to, content, callId, timeStamp, isGroup, null, e2e, quote, quoteFrom, qcid, mimeType, burnMillis, (short) 0);
        }
    }

    /** Hands a new message to the IM engine; nothing is sent while the engine is not there. */
    private static void sendNew(String to, String content, String callId, long timeStamp, boolean isGroup, String filePath, int e2e,
                                ByteArray quote, String quoteFrom, String qcid, String mimeType, long burnMillis, short multicast) {
        MessagingManager manager = MessagingManager.instance;
        if (manager != null) {
            manager.sendMessage(to, content, callId, timeStamp, isGroup, filePath, e2e, quote, quoteFrom, qcid, mimeType, burnMillis, multicast);
        }
    }

    /** Hands an edit of an earlier message to the IM engine, as sendNew does. */
    private static void sendEdit(String to, String content, String callId, long timeStamp, int editCount, boolean isGroup, int e2e,
                                 ByteArray quote, String quoteFrom, String qcid, String mimeType, String filePath, long burnMillis, short multicast) {
        MessagingManager manager = MessagingManager.instance;
        if (manager != null) {
            manager.sendEditedMessage(to, content, callId, timeStamp, editCount, isGroup, e2e, quote, quoteFrom, qcid, mimeType, filePath, burnMillis, multicast);
        }
    }

    public void sendMessage(String to, String content, String callId, long timeStamp, int editCount, boolean isGroup, int e2e,
                            ByteArray quote, long burnMillis) {
        sendMessage(to, content, callId, timeStamp, editCount, isGroup, e2e, quote, null, null, null, burnMillis);
    }

    /** An edit of a message that quotes another, with the file it carries ({@code filePath}, may be null). */
    public void sendEditedQuotedMessage(String to, String content, String callId, long timeStamp, int editCount, boolean isGroup, int e2e,
                                        ByteArray quote, String quoteFrom, String qcid, String filePath, long burnMillis) {
        sendEdit(to, content, callId, timeStamp, editCount, isGroup, e2e, quote, quoteFrom, qcid, null, filePath, burnMillis, (short) 0);
    }

    /** An edit of a group message; {@code multicast} goes with it as the group gives it. */
    public void sendEditedGroupMessage(String groupId, String content, String callId, long timeStamp, int editCount, int e2e,
                                       String filePath, long burnMillis, short multicast) {
        sendEdit(groupId, content, callId, timeStamp, editCount, true, e2e, null, null, null, null, filePath, burnMillis, multicast);
    }

    /** An edit of a message without a quote. */
    public void sendEditedMessage(String to, String content, String callId, long timeStamp, int editCount, boolean isGroup, int e2e,
                                  String filePath, long burnMillis) {
        sendEdit(to, content, callId, timeStamp, editCount, isGroup, e2e, null, null, null, null, filePath, burnMillis, (short) 0);
    }

    /** A new message that quotes {@code quote} (from {@code quoteFrom}, message {@code qcid}); sent now. */
    public void sendQuotedMessage(String to, String content, String callId, boolean isGroup, String filePath, int e2e,
                                  ByteArray quote, String quoteFrom, String qcid, long burnMillis) {
        sendNew(to, content, callId, 0L, isGroup, filePath, e2e, quote, quoteFrom, qcid, null, burnMillis, (short) 0);
    }

    /** A new group message; {@code timeStamp} 0 or less is taken as now. */
    public void sendGroupMessage(int e2e, long timeStamp, long burnMillis, String groupId, String content, String callId,
                                 String filePath, short multicast) {
        sendNew(groupId, content, callId, timeStamp, true, filePath, e2e, null, null, null, null, burnMillis, multicast);
    }

    /** A new message to one user; {@code timeStamp} 0 or less is taken as now. */
    public void sendMessage(int e2e, long timeStamp, long burnMillis, String to, String content, String callId, String filePath) {
        sendNew(to, content, callId, timeStamp, false, filePath, e2e, null, null, null, null, burnMillis, (short) 0);
    }

    /** A message with the file it carries for later: each message pusher builds it for sending at {@code futureMillis}. */
    public void sendFutureMessage(String to, String content, String callId, long futureMillis, boolean isGroup,
                                  short sendOriginalTimeStamp, String filePath, int e2e) {
        for (Object pusher : messagePushers) {
            Executor.ex(new FutureMessageTask((MessagePusher) pusher, to, content, callId, futureMillis, isGroup, filePath,
                    sendOriginalTimeStamp, 0L, e2e));
        }
    }

    /** A message for later: each message pusher builds it for sending at {@code futureMillis}. */
    public void sendFutureMessage(String to, String content, String callId, long futureMillis, long timeStamp, int editCount,
                                  boolean isGroup, short sendOriginalTimeStamp, long burnMillis, int e2e) {
        for (Object pusher : messagePushers) {
            Executor.ex(new FutureMessageTask((MessagePusher) pusher, to, content, callId, futureMillis, isGroup, null,
                    sendOriginalTimeStamp, burnMillis, e2e));
        }
    }

    /** A stored message sent again: for later when it has a send time, else now. */
    public void sendStoredMessage(String to, String content, String callId, long futureMillis, long timeStamp, int editCount,
                                  boolean isGroup, short sendOriginalTimeStamp, long burnMillis, int e2e) {
        if (futureMillis > 0) {
            sendFutureMessage(to, content, callId, futureMillis, timeStamp, editCount, isGroup, sendOriginalTimeStamp, burnMillis, e2e);
        } else {
            sendMessage(to, content, callId, timeStamp, editCount, isGroup, e2e, null, burnMillis);
        }
    }

    public void notifyMessageSent() {
        lastTypingSentTime = 0;
    }
}
