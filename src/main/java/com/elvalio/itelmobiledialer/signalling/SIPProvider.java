package com.elvalio.itelmobiledialer.signalling;

import android.content.Context;

import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.configuration.TransportType;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Timer;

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

    public static volatile boolean DEBUG, debugEnabled, debugLogs, verboseLog, debugLogging, debugLogEnabled;
    public static volatile boolean running, registered, isRegistered, registrationDone, presencePublished, published,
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

    public Context context;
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
    public InetSocketAddress serverAddress, switchAddress, signalingAddress, currentSwitchAddress, contactSearchAddress;
    public String localIp = "127.0.0.1", localHost = "127.0.0.1", imei = "", sessionName = "-", userAgent = "Dialer";
    public int localPort, cSeq = 1, infoSequence = 1;
    public String infoCallId = "";
    public long lastTypingSentTime;
    public ByteArray localTag = new ByteArray(50), toTag = new ByteArray(50), localUser = new ByteArray(50),
            clientId = new ByteArray(50), callId = new ByteArray(100);
    public Timer registrationTimer;
    /** Repeats in-call requests until answered; one thread, under the names its callers use. */
    public InCallRetransmissionThread retransmissionThread, inCallRetransmitter, infoRetransmitter;
    private boolean registrationPaused;
    private volatile DatagramSocket socket;
    private Thread receiver;
    private Object mediaListener;

    private static final Random random = new Random();

    public SIPProvider(Context context) {
        this.context = context;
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
    }

    // --- life cycle ---
    public synchronized void start() {
        if (running) {
            return;
        }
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
    }

    /** Closes and reopens the signalling socket. */
    public void restartSignalingSocket(int mode) {
        restartMode = mode;
        stop();
        start();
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
        ByteArray pkt = new ByteArray(1000);
        pkt.append("REGISTER sip:");
        appendDomain(pkt);
        pkt.append(" SIP/2.0\r\nVia: SIP/2.0/UDP ").append(localIp).append(':').append(localPort).append(";rport;branch=z9hG4bK");
        appendBranchId(pkt);
        pkt.append("\r\nMax-Forwards: 70\r\nFrom: <sip:").append(userName).append('@');
        appendDomain(pkt);
        pkt.append(">;tag=");
        appendRandomToken(pkt);
        pkt.append("\r\nTo: <sip:").append(userName).append('@');
        appendDomain(pkt);
        pkt.append(">\r\nCall-ID: ");
        appendRandomToken(pkt);
        pkt.append("@").append(localIp).append("\r\nCSeq: ").append(cSeq++).append(" REGISTER\r\nContact: <sip:")
                .append(userName).append('@').append(localIp).append(':').append(localPort)
                .append(">\r\nExpires: ").append(expires).append("\r\n");
        appendCommonHeaders(pkt);
        pkt.append("Content-Length: 0\r\n\r\n");
        sendMessage(pkt);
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
        ByteArray pkt = new ByteArray(1000);
        pkt.append("PUBLISH sip:").append(userName).append('@');
        appendDomain(pkt);
        pkt.append(" SIP/2.0\r\nVia: SIP/2.0/UDP ").append(localIp).append(':').append(localPort).append(";rport;branch=z9hG4bK");
        appendBranchId(pkt);
        pkt.append("\r\nFrom: <sip:").append(userName).append('@');
        appendDomain(pkt);
        pkt.append(">;tag=");
        appendRandomToken(pkt);
        pkt.append("\r\nTo: <sip:").append(userName).append('@');
        appendDomain(pkt);
        pkt.append(">\r\nCall-ID: ");
        appendRandomToken(pkt);
        pkt.append("\r\nCSeq: ").append(cSeq++).append(" PUBLISH\r\nEvent: presence\r\n");
        appendCommonHeaders(pkt);
        pkt.append("Content-Length: ").append(body.getBytes().length).append("\r\n\r\n").append(body);
        sendMessage(pkt);
        presencePublished = true;
        published = true;
    }

    public void publishPresence(PresenceState presenceState, String note) {
        sendPublish(presenceState, note);
    }

    // --- receiving ---
    /** Takes one packet from the switch: strips the header the provisioning names. */
    public void processReceivedPacket(ByteArray packet, InetSocketAddress from) {
        decodePacket(packet);
        String text = packet.toString();
        if (text.startsWith("SIP/2.0 200") && text.contains(" REGISTER")) {
            registered = true;
            isRegistered = true;
            registrationDone = true;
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

    // --- notifications from the sign-up, SMS and message parts ---
    public void onSignupCompleted() {
        signUpRequired = false;
        signUpPending = false;
    }

    public void onSmsSent() {
        sendQueuedSms();
    }

    public void sendQueuedSms() {
    }

    public void notifyMessageSent() {
        lastTypingSentTime = 0;
    }

    public void handleCommand(String command) {
        if ("register".equals(command)) {
            sendRegister();
        } else if ("unregister".equals(command)) {
            sendRegistration(0);
        }
    }
}
