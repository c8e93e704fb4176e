/*
 * Holds the media state of one call: its socket, remote addresses, ports, negotiated codec, and
 * the RTP sender and bypass receiver. applyRemoteSdp finds a call by id in SessionCache and writes
 * what it parses from the remote body into that call's context: address, port, codec, payload
 * type, telephone-event number, media id and address lists. buildSdp writes the local offer or
 * answer. An offer lists every configured codec and records each one in codecIds through
 * buildRtpMap, and applyRemoteSdp reads a context's codecIds as the local preference. An answer
 * echoes only the codecId and remotePayloadType already negotiated. release tears down the socket,
 * sender and receiver, sendKeepAlive pings the incoming media addresses, and the static video
 * fields are shared by every session.
 */
package app.call.counter;

import android.text.TextUtils;

import com.elvalio.itelmobiledialer.signalling.ProvisioningInfoMedia;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.signalling.sipUtil.UniqueArrayList;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import app.audio2.MediaDataSender;
import app.audio2.MediaReceiver;

import app.util7.RtpJitterBuffer;
import app.codec.CodecProbe;
import io.MediaExtensionUtil;
import app.util6.MiscUtils;

import timber.log.Timber;

public final class MediaSession {
    public volatile boolean mediaStarted;
    public volatile boolean closed;
    public volatile DatagramSocket socket;
    public volatile InetSocketAddress localAddress;
    public volatile boolean sendingEnabled;
    public volatile boolean bypassActive;
    public MediaDataSender rtpSession;
    public MediaReceiver bypassReceiver;
    public SIPProvider sipProvider;
    public CallSession call;
    public CallConstants.CallTypes callType;
    public volatile int codecId;
    public volatile int remotePayloadType;
    public volatile CallConstants$AudioSampleRate audioSampleRate;
    public ByteArray mediaAddress;
    public int audioPort;
    public int videoPort;
    public int localAudioPort;
    public int localVideoPort;
    public RtpJitterBuffer mediaMonitor;
    /**
     * Rebuilt on each applyRemoteSdp: the primary remote address first, then each parsable
     * MEDIA_IP entry; duplicates are kept.
     */
    public ArrayList mediaAddresses;
    /**
     * Targets of sendKeepAlive; refilled only when a body carries INCOMING_MEDIA lines and social
     * bypass is enabled, so otherwise older entries remain.
     */
    public ArrayList incomingMediaAddresses;
    public boolean mediaUpdated;
    /**
     * Upper bound on a keep-alive payload length; it must be positive, because Random.nextInt(0)
     * throws IllegalArgumentException.
     */
    public int keepAliveMaxSize;
    public long lastActivityTime;
    public volatile ProvisioningInfoMedia provisioningInfo;
    /**
     * Filled by buildRtpMap in offer order, so element 0 is the most preferred codec and becomes
     * the starting choice in applyRemoteSdp.
     */
    public UniqueArrayList codecIds;
    public int mediaId;
    /**
     * Either 96, when the remote maps 96 to telephone-event, or 101, which buildSdp always
     * advertises.
     */
    public int telephoneEventPayload;
    public volatile int pendingState;
    public volatile boolean suspended;
    public int controlPort;
    public int remoteControlPort;
    public int bufferLimit;
    public InetSocketAddress remoteAddress;
    public int packetsReceived;
    public long lastPacketTime;
    public int lastSequence;
    /**
     * Static fields from here on are shared by every session, so each call's video SDP overwrites
     * the previous call's video values.
     */
    public static volatile int activeCount;
    public static volatile InetSocketAddress lastRemoteAddress;
    public static long mixedSampleCount;
    public static volatile int audioMediaPort;
    public static volatile int videoMediaPort;
    /**
     * Set by applyRemoteSdp to 264, 2631998 or 263 when the remote lists h264, h263-1998 or h263,
     * in that order of precedence.
     */
    public static volatile int videoCodec = 264;
    public static volatile InetSocketAddress videoAddress;
    public static volatile DatagramSocket videoSocket;

    /**
     * Splits on ':' and uses only the first two parts, so "h:4000:x" yields host h and port 4000.
     * It returns null for a missing port, a port outside 0..65535, or a non-numeric port, since
     * NumberFormatException is an IllegalArgumentException.
     */
    private static InetSocketAddress parseMediaAddress(String value) {
        String[] ip = value.split(":");
        if (ip.length < 2) return null;
        try {
            int port = Integer.parseInt(ip[1]);
            if (port < 0 || port > 65535) return null;
            return new InetSocketAddress(ip[0], port);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Maps any count to 2, 4 or 6: zero and negatives give 2, 3 gives 4, 10 gives 6. buildSdp
     * multiplies the result by 10, so opus always advertises a ptime of 20, 40 or 60.
     */
    public static int roundFramesPerPacket(int frames) {
        if (frames <= 2) return 2;
        if (frames <= 4) return 4;
        return 6;
    }

    /**
     * Returns without effect unless the body has a "c=IN IP4 " or "MI=" marker and the call id
     * resolves to a live session. Otherwise it overwrites that session's negotiated media fields
     * in place.
     */
    public static void applyRemoteSdp(ByteArray sdp, String callId) {
        if (sdp.iTelStrstr("c=IN IP4 ") == -1 && sdp.iTelStrstr("MI=") == -1) return;

        // A missing cache is treated like an unknown call id.
        CallSession callSession = SessionCache.instance == null ? null : SessionCache.instance.getSession(callId);
        if (callSession == null) return;

        // Scratch buffer reused by both the MEDIA_IP and INCOMING_MEDIA loops below; each loop
        // resets it before use.
        ByteArray receivedMediaIP = new ByteArray(500);
        // Reset to audio on every body; only the video block at the end can raise it again.
        callSession.context.callType = CallConstants.CallTypes.CALLTYPE_AUDIO;

        ByteArray sdpTemp = new ByteArray(16);
        // Reads the standard connection host, up to 16 chars. When that is absent, the MI= form is
        // read instead (up to 20 chars) and the body is treated as the bypass variant, which skips
        // payload negotiation later.
        sdp.getStrValueUptoSlashR("c=IN IP4 ", sdpTemp, 16);
        boolean socialBypassFlow = false;
        if (sdpTemp.isEmpty()) {
            sdp.getStrValueUptoSlashR("MI=", sdpTemp, 20);
            socialBypassFlow = true;
        }

        // Accumulates leading digits and stops at the first non-digit: for "m=audio 49170 RTP/AVP
        // 0" the value is "49170 RTP/AVP 0", giving 4, 49, 491, 4917, 49170. With no digits the
        // port stays 0.
        int receivedMediaPort = 0;
        ByteArray sdpAudioLine = new ByteArray(150);
        sdp.getStrValueUptoSlashR("m=audio ", sdpAudioLine, 149);

        if (sdpAudioLine.length > 0) {
            for (int i = 0; i < sdpAudioLine.length && sdpAudioLine.charAt(i) >= '0' && sdpAudioLine.charAt(i) <= '9'; i++) {
                receivedMediaPort = receivedMediaPort * 10 + sdpAudioLine.charAt(i) - 48;
            }
        } else {
            // Without an m=audio line, the port comes from an MP= field of at most 10 chars,
            // parsed the same way.
            sdp.getStrValueUptoSlashR("MP=", sdpAudioLine, 10);
            if (sdpAudioLine.length > 0) {
                for (int i = 0; i < sdpAudioLine.length && sdpAudioLine.charAt(i) >= '0' && sdpAudioLine.charAt(i) <= '9'; i++) {
                    receivedMediaPort = receivedMediaPort * 10 + sdpAudioLine.charAt(i) - 48;
                }
            }
        }

        // Addresses starting with one of the known private prefixes do not replace the media address
        boolean isPrivate = false;
        // Reads exactly the first 20 entries of privateRanges, so that array must hold at
        // least 20.
        if (!TextUtils.isEmpty(sdpTemp.toString())) {
            String mediaSdpTemp = sdpTemp.toString();
            String[] prefixes = MiscUtils.privateRanges;
            for (int i = 0; i < 20; i++) {
                if (mediaSdpTemp.startsWith(prefixes[i])) {
                    isPrivate = true;
                    break;
                }
            }
        }
        // For a private address both mediaAddress and audioPort keep their earlier values, so the
        // port just parsed is discarded too.
        // A call that has no media address yet takes the first one it hears, private or not.
        if (!isPrivate || callSession.context.mediaAddress.isEmpty()) {
            callSession.context.mediaAddress.reset();
            callSession.context.mediaAddress.copy(sdpTemp);
            callSession.context.audioPort = receivedMediaPort;
        }
        // The other side's media address, where this call's packets (its tone keys' events) go.
        callSession.context.localAddress = new InetSocketAddress(callSession.context.mediaAddress.toString(), callSession.context.audioPort);

        // Only an explicit mapping of 96 switches away from 101, so a remote that uses any other
        // dynamic number for events still gets 101.
        if (sdp.iTelStrstr("a=rtpmap:96 telephone-event/8000") != -1) {
            callSession.context.telephoneEventPayload = 96;
        } else {
            callSession.context.telephoneEventPayload = 101;
        }

        // Starting choice before the scan: the local first preference, or the configured default
        // codec when nothing has been offered. It survives unchanged if no remote payload type
        // matches below.
        if (callSession.context.codecIds.size() > 0) {
            callSession.context.codecId = (Integer) callSession.context.codecIds.get(0);
            callSession.context.remotePayloadType = (Integer) callSession.context.codecIds.get(0);
        } else {
            callSession.context.codecId = SIPProvider.codecConfig.defaultCodec;
            callSession.context.remotePayloadType = SIPProvider.codecConfig.defaultCodec;
        }

        // Walks the remote payload types in the remote's order and stops at the first one accepted
        // and recognised. Example: for "RTP/AVP 101 ..." where 101 is not in codecIds and there is
        // no pendingRequest, 101 is skipped. With a pendingRequest and 120 among incomingCodecs,
        // 101 is accepted, but it reaches the dynamic branch and is passed over if no opus mapping
        // exists.
        if (!socialBypassFlow) {
            ByteArray sBuffer = new ByteArray(200);
            sdp.getStrValueUptoSlashR("m=audio ", sBuffer, 190);
            ByteArray payloadTypes = new ByteArray(160);
            // The text after " RTP/AVP " is split on spaces; empty or non-numeric tokens are
            // skipped.
            sBuffer.getStrValueUptoSlashR(" RTP/AVP ", payloadTypes, 150);
            String[] payload = payloadTypes.toString().split(" ");
            for (String str : payload) {
                if (!TextUtils.isEmpty(str.trim()) && TextUtils.isDigitsOnly(str.trim())) {
                    int id = Integer.parseInt(str.trim());
                    Timber.w("Checking codec: %s from receivedCodecs: %s, sentCodecs: %s and Incoming acceptable Codecs %s", id, Arrays.toString(payload), callSession.context.codecIds, Arrays.toString(SIPProvider.codecConfig.incomingCodecs));
                    boolean ok = false;
                    // Ids outside the local list can only be accepted while a pendingRequest
                    // exists; there, a configured 120 accepts any dynamic id of 96 or more.
                    if (!callSession.context.codecIds.contains(id)) {
                        if (callSession.pendingRequest != null) {
                            for (CallConstants$AudioCodecs codecs : SIPProvider.codecConfig.incomingCodecs) {
                                if (codecs.value() == id || (codecs.value() == 120 && id >= 96)) {
                                    ok = true;
                                    break;
                                }
                            }
                        }
                        if (!ok) continue;
                    }
                    if (id == CallConstants$AudioCodecs.CODEC_G711_ULAW.value()) {
                        callSession.context.codecId = CallConstants$AudioCodecs.CODEC_G711_ULAW.value();
                        callSession.context.remotePayloadType = CallConstants$AudioCodecs.CODEC_G711_ULAW.value();
                        break;
                    } else if (id == CallConstants$AudioCodecs.CODEC_G711_ALAW.value()) {
                        callSession.context.codecId = CallConstants$AudioCodecs.CODEC_G711_ALAW.value();
                        callSession.context.remotePayloadType = CallConstants$AudioCodecs.CODEC_G711_ALAW.value();
                        break;
                    } else if (id == CallConstants$AudioCodecs.CODEC_G729.value()) {
                        callSession.context.codecId = CallConstants$AudioCodecs.CODEC_G729.value();
                        callSession.context.remotePayloadType = CallConstants$AudioCodecs.CODEC_G729.value();
                        break;
                    } else if (id == CallConstants$AudioCodecs.CODEC_OPTIMIZED_ULAW.value()) {
                        callSession.context.codecId = CallConstants$AudioCodecs.CODEC_OPTIMIZED_ULAW.value();
                        callSession.context.remotePayloadType = CallConstants$AudioCodecs.CODEC_OPTIMIZED_ULAW.value();
                        break;
                    } else if (id == CallConstants$AudioCodecs.CODEC_OPTIMIZED_ALAW.value()) {
                        callSession.context.codecId = CallConstants$AudioCodecs.CODEC_OPTIMIZED_ALAW.value();
                        callSession.context.remotePayloadType = CallConstants$AudioCodecs.CODEC_OPTIMIZED_ALAW.value();
                        break;
                    } else if (id >= 96) {
                        if (sdp.iTelStrstr("a=rtpmap:120 opus/48000/2") != -1) {
                            callSession.context.codecId = CallConstants$AudioCodecs.CODEC_OPUS.value();
                            callSession.context.remotePayloadType = CallConstants$AudioCodecs.CODEC_OPUS.value();
                            break;
                        } else if (sdp.iTelStrstr(" opus/48000/2") != -1) {
                            callSession.context.codecId = CallConstants$AudioCodecs.CODEC_OPUS.value();
                            String[] temp = sdp.toString().split("\r\n");
                            if (temp.length > 0) {
                                // The remote side may map opus to a dynamic payload type
                                for (String _str : temp) {
                                    // Every opus rtpmap line is parsed and the last one wins.
                                    // Example: "a=rtpmap:111 opus/48000/2" is stripped to "111",
                                    // so remotePayloadType becomes 111 and a later answer from
                                    // buildSdp echoes 111. Text that fails to parse falls back to
                                    // the CODEC_OPUS value.
                                    if (_str.contains(" opus/48000/2")) {
                                        _str = _str.replace("a=rtpmap:", "").replace(" opus/48000/2", "").trim();
                                        try {
                                            callSession.context.remotePayloadType = Integer.parseInt(_str);
                                        } catch (Exception e) {
                                            callSession.context.remotePayloadType = CallConstants$AudioCodecs.CODEC_OPUS.value();
                                        }
                                    }
                                }
                                break;
                            } else {
                                callSession.context.remotePayloadType = CallConstants$AudioCodecs.CODEC_OPUS.value();
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // The MI= bypass form carries no payload list, so CODEC_G729 is fixed for both values.
            callSession.context.codecId = CallConstants$AudioCodecs.CODEC_G729.value();
            callSession.context.remotePayloadType = CallConstants$AudioCodecs.CODEC_G729.value();
        }

        Timber.e(new StringBuilder().append("in INVITE mediaIP: ").append(sdpTemp).append(" mediaPort: ").append(receivedMediaPort).append(" codec: ").append(callSession.context.codecId).append(" remote payload type: ").append(callSession.context.remotePayloadType).toString());

        // Only an all-digit MEDIA_ID value is used; other text leaves mediaId as it was. A digit
        // string too long for an int makes parseInt throw, which stores -1.
        if (sdp.iTelStrstr("MEDIA_ID=") != -1) {
            ByteArray socialBypassMediaId = new ByteArray();
            sdp.getStrValueUptoSlashR("MEDIA_ID=", socialBypassMediaId, 100);
            if (!socialBypassMediaId.isEmpty() && TextUtils.isDigitsOnly(socialBypassMediaId.toString().trim())) {
                try {
                    callSession.context.mediaId = Integer.parseInt(socialBypassMediaId.toString().trim());
                } catch (Exception e) {
                    Timber.e(e);
                    callSession.context.mediaId = -1;
                }
            }
            if (SIPProvider.debugEnabled) {
                Timber.e(new StringBuilder().append("mediaID: ").append(callSession.context.mediaId).toString());
            }
        }

        // 9 and 15, skipped below, are the lengths of "MEDIA_IP " and "INCOMING_MEDIA ". The scan
        // jumps to the first occurrence, copies one line per pass, advances past it, and strips
        // the prefix, so "MEDIA_IP h:4000" yields h:4000. Unparsable entries are dropped silently.
        if (sdp.iTelStrstr("MEDIA_IP ") != -1) {
            callSession.context.mediaAddresses.clear();
            callSession.context.mediaAddresses.add(callSession.context.localAddress);
            if (sdp.iTelStrstr("MEDIA_IP ") != -1) {
                ByteArray sBuffer = sdp.readOnlyCopy();
                ByteArray socialBypassMediaAddress = receivedMediaIP;
                socialBypassMediaAddress.reset();
                sBuffer.forward(sBuffer.iTelStrstr(new ByteArray("MEDIA_IP ")));
                while (sBuffer.getStrUptoSlashR(new ByteArray("MEDIA_IP "), socialBypassMediaAddress, 150)) {
                    sBuffer.forward(socialBypassMediaAddress.length);
                    socialBypassMediaAddress.forward(9);
                    InetSocketAddress address = parseMediaAddress(socialBypassMediaAddress.toString());
                    if (address != null) {
                        callSession.context.mediaAddresses.add(address);
                    }
                    socialBypassMediaAddress.reset();
                }
            }
        } else {
            callSession.context.mediaAddresses.clear();
            callSession.context.mediaAddresses.add(callSession.context.localAddress);
            Timber.e(new StringBuilder().append("socialBypassMediaAddress: ").append(callSession.context.mediaAddresses).toString());
        }

        // provisioningInfo is dereferenced without a check, so the context must already hold one;
        // in the code here only buildSdp assigns it.
        if (callSession.context.provisioningInfo.getEnableSocialBypass() == 1 && sdp.iTelStrstr("INCOMING_MEDIA ") != -1) {
            callSession.context.incomingMediaAddresses.clear();
            ByteArray sBuffer = sdp.readOnlyCopy();
            Timber.d("Got multiple incoming media ip");
            ByteArray socialBypassMediaAddress = receivedMediaIP;
            socialBypassMediaAddress.reset();
            sBuffer.forward(sBuffer.iTelStrstr(new ByteArray("INCOMING_MEDIA ")));
            while (sBuffer.getStrUptoSlashR(new ByteArray("INCOMING_MEDIA "), socialBypassMediaAddress, 150)) {
                sBuffer.forward(socialBypassMediaAddress.length);
                socialBypassMediaAddress.forward(15);
                InetSocketAddress address = parseMediaAddress(socialBypassMediaAddress.toString());
                if (address != null) {
                    callSession.context.incomingMediaAddresses.add(address);
                }
                socialBypassMediaAddress.reset();
            }
            if (callSession.context.incomingMediaAddresses.size() > 0) {
                // release reads this flag to decide whether the receiver thread is closed;
                // bypassReceiver must be non-null here once any address parses.
                callSession.context.bypassReceiver.addressLearning = true;
            }
        }

        // The host comes from this body's connection line, even when a private audio address was
        // not adopted above. The shared video address and socket change only when the video port
        // differs from before, and the socket is created at most once and then reused.
        if (CodecProbe.enabled) {
            ByteArray strBuffer = new ByteArray(500);
            if (sdp.getStrValueUptoSlashR("m=video ", strBuffer, 499)) {
                callSession.context.callType = CallConstants.CallTypes.CALLTYPE_VIDEO;
                int oldVideoPort = callSession.context.videoPort;
                callSession.context.videoPort = 0;
                for (int i = 0; i < strBuffer.length && strBuffer.charAt(i) >= '0' && strBuffer.charAt(i) <= '9'; i++) {
                    callSession.context.videoPort = callSession.context.videoPort * 10 + strBuffer.charAt(i) - 48;
                }
                if (callSession.context.videoPort != oldVideoPort) {
                    videoAddress = new InetSocketAddress(sdpTemp.toString(), callSession.context.videoPort);
                    StringBuilder builder = new StringBuilder("Video Address : ");
                    Timber.d(builder.append(videoAddress).toString());
                    try {
                        if (videoSocket == null) {
                            videoSocket = new DatagramSocket(callSession.context.localVideoPort);
                        }
                    } catch (SocketException e) {
                        Timber.e(e);
                    }
                }
                ByteArray videoCodecBuff = new ByteArray(500);
                // With none of the three video encodings present, videoCodec keeps its previous
                // value.
                if (sdp.getStrValueUptoSlashR("h264/90000", videoCodecBuff, 499)) {
                    videoCodec = 264;
                } else if (sdp.getStrValueUptoSlashR("h263-1998/90000", videoCodecBuff, 499)) {
                    videoCodec = 2631998;
                } else if (sdp.getStrValueUptoSlashR("h263/90000", videoCodecBuff, 499)) {
                    videoCodec = 263;
                }
            }
        }
    }

    public final void buildSdp(ByteArray sdp, boolean isHold, boolean isCalling) {
        provisioningInfo = SIPProvider.getInstance().provisioningInfoMedia.clone();
        sdp.append("v=0\r\no=- 22469580 22469580 IN IP4 ").append(sipProvider.localIp);
        sdp.append("\r\ns=").append(sipProvider.sessionName).append("\r\nc=IN IP4 ");
        if (isHold) {
            sdp.append("0.0.0.0").append("\r\n");
        } else {
            sdp.append(sipProvider.localIp).append("\r\n");
        }
        sdp.append("t=0 0\r\nm=audio ");

        // The provisioned value is kept unless an opus entry or the single-G729 extension case
        // below overrides it.
        int framePerPacket = provisioningInfo.getOutgoingFramePerPacket();
        sdp.append(localAudioPort);

        // No pendingRequest means an offer listing every configured codec, paid or undefined calls
        // using paidCallCodecs and others freeCallCodecs. Otherwise it is an answer with only the
        // single codec applyRemoteSdp negotiated.
        if (call.pendingRequest == null) {
            if (call.paymentType == CallConstants.CallPaymentTypes.PAID_CALL || call.paymentType == CallConstants.CallPaymentTypes.UNDEFINED) {
                sdp.append(" RTP/AVP");
                for (CallConstants$AudioCodecs codecs : SIPProvider.codecConfig.paidCallCodecs) {
                    sdp.append(" ").append(codecs.value());
                    if (codecs == CallConstants$AudioCodecs.CODEC_OPUS) {
                        // A positive configured framesPerPacket takes priority over the
                        // provisioned value; for example, 5 rounds to 6, giving ptime 60.
                        framePerPacket = (SIPProvider.codecConfig.framesPerPacket > 0) ? roundFramesPerPacket(SIPProvider.codecConfig.framesPerPacket) : roundFramesPerPacket(provisioningInfo.getOutgoingFramePerPacket());
                    }
                }
                sdp.append(" 101").append("\r\n");
                sdp.append(buildRtpMap(SIPProvider.codecConfig.paidCallCodecs));
                // Example for the hash rule below: an absolute hash of 50 gives 50 % 9 = 5, n = 9,
                // 18 frames per packet and ptime 180. The same call id string always gives the
                // same result.
                if (SIPProvider.codecConfig.paidCallCodecs.length == 1 && SIPProvider.codecConfig.paidCallCodecs[0] == CallConstants$AudioCodecs.CODEC_G729) {
                    if (!TextUtils.isEmpty(provisioningInfo.getMediaEncodeExtension().toString())) {
                        if (MediaExtensionUtil.hasExtension(provisioningInfo, "134")) {
                            // Packet time derived from the call id hash
                            long n = (Math.abs(call.callIdBuffer.toString().hashCode()) % 9L) + 4;
                            framePerPacket = (int) (n * 2);
                        }
                    }
                }
            } else {
                sdp.append(" RTP/AVP");
                for (CallConstants$AudioCodecs codecs : SIPProvider.codecConfig.freeCallCodecs) {
                    sdp.append(" ").append(codecs.value());
                    if (codecs == CallConstants$AudioCodecs.CODEC_OPUS) {
                        framePerPacket = (SIPProvider.codecConfig.framesPerPacket > 0) ? roundFramesPerPacket(SIPProvider.codecConfig.framesPerPacket) : roundFramesPerPacket(provisioningInfo.getOutgoingFramePerPacket());
                    }
                }
                sdp.append(" 101").append("\r\n");
                sdp.append(buildRtpMap(SIPProvider.codecConfig.freeCallCodecs));
                if (SIPProvider.codecConfig.freeCallCodecs.length == 1 && SIPProvider.codecConfig.freeCallCodecs[0] == CallConstants$AudioCodecs.CODEC_G729) {
                    if (!TextUtils.isEmpty(provisioningInfo.getMediaEncodeExtension().toString())) {
                        if (MediaExtensionUtil.hasExtension(provisioningInfo, "134")) {
                            long n = (Math.abs(call.callIdBuffer.toString().hashCode()) % 9L) + 4;
                            framePerPacket = (int) (n * 2);
                        }
                    }
                }
            }
        } else {
            // Opus is answered with remotePayloadType, so a remote that mapped opus to, say, 111
            // sees 111 echoed back. Every other codec uses fixed numbers matching buildRtpMap.
            if (codecId == CallConstants$AudioCodecs.CODEC_OPUS.value()) {
                sdp.append(" RTP/AVP ").append(remotePayloadType).append(" 101").append("\r\n");
                sdp.append("a=rtpmap:").append(remotePayloadType).append(" opus/48000/2").append("\r\n");
                framePerPacket = (SIPProvider.codecConfig.framesPerPacket > 0) ? roundFramesPerPacket(SIPProvider.codecConfig.framesPerPacket) : roundFramesPerPacket(provisioningInfo.getOutgoingFramePerPacket());
            } else if (codecId == CallConstants$AudioCodecs.CODEC_OPTIMIZED_ALAW.value()) {
                sdp.append(" RTP/AVP 9818 101").append("\r\n");
                sdp.append("a=rtpmap:9818 PCMAG729/8000").append("\r\n");
            } else if (codecId == CallConstants$AudioCodecs.CODEC_OPTIMIZED_ULAW.value()) {
                sdp.append(" RTP/AVP 9018 101").append("\r\n");
                sdp.append("a=rtpmap:9018 PCMUG729/8000").append("\r\n");
            } else if (codecId == CallConstants$AudioCodecs.CODEC_G711_ALAW.value()) {
                sdp.append(" RTP/AVP 8 101").append("\r\n");
                sdp.append("a=rtpmap:8 PCMA/8000").append("\r\n");
            } else if (codecId == CallConstants$AudioCodecs.CODEC_G711_ULAW.value()) {
                sdp.append(" RTP/AVP 0 101").append("\r\n");
                sdp.append("a=rtpmap:0 PCMU/8000").append("\r\n");
            } else if (codecId == CallConstants$AudioCodecs.CODEC_G729.value()) {
                sdp.append(" RTP/AVP 18 101").append("\r\n");
                sdp.append("a=rtpmap:18 G729/8000").append("\r\n");
                sdp.append("a=fmtp:18 annexb=no").append("\r\n");
                if (!TextUtils.isEmpty(provisioningInfo.getMediaEncodeExtension().toString())) {
                    if (MediaExtensionUtil.hasExtension(provisioningInfo, "134")) {
                        long n = (Math.abs(call.callIdBuffer.toString().hashCode()) % 9L) + 4;
                        framePerPacket = (int) (n * 2);
                    }
                }
            }
        }

        // Telephone events 0-15 on payload 101 are always advertised, matching the 101 appended to
        // every payload list above.
        sdp.append("a=rtpmap:101 telephone-event/8000\r\na=fmtp:101 0-15").append("\r\n");
        // The frame count is multiplied by 10 to give milliseconds; for example, 2 frames give
        // "a=ptime:20".
        sdp.append("a=ptime:").append(framePerPacket * 10).append("\r\n");

        Timber.i(new StringBuilder().append("video callType == CALLTYPE_VIDEO = ").append(callType == CallConstants.CallTypes.CALLTYPE_VIDEO ? true : false).append(" ").append(videoCodec).toString());
        if (CodecProbe.enabled) {
            if (callType == CallConstants.CallTypes.CALLTYPE_VIDEO) {
                // Video is offered only when a video SDP was applied to this context earlier. It
                // always advertises h264 on payload 99, whatever videoCodec holds.
                sdp.append("m=video ").append(localVideoPort).append(" RTP/AVP 99").append("\r\n");
                sdp.append("a=rtpmap:99 h264/90000").append("\r\n");
            }
        }

        sdp.append("a=mid:audio").append("\r\n");
        // On hold the caller only receives and the callee only sends; otherwise both directions
        // are open.
        if (isHold) {
            if (isCalling) {
                sdp.append("a=recvonly").append("\r\n");
            } else {
                sdp.append("a=sendonly").append("\r\n");
            }
        } else {
            sdp.append("a=sendrecv").append("\r\n");
        }
    }

    /**
     * Each member is nulled after shutdown, so calling release again does nothing. The sender is
     * paused before it is shut down. The receiver thread is closed only when social bypass is off
     * or addresses were learned; otherwise just the reference is dropped.
     */
    public final void release() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        if (rtpSession != null) {
            rtpSession.pauseSending();
            rtpSession.shutdown();
            rtpSession = null;
        }
        if (bypassReceiver != null) {
            bypassReceiver.pauseReceiving();
            if (bypassReceiver.call.provisioningInfo.getEnableSocialBypass() != 1 || bypassReceiver.addressLearning) {
                if (bypassReceiver.receiverThread != null) {
                    bypassReceiver.receiverThread.close();
                    bypassReceiver.receiverThread = null;
                }
            }
            bypassReceiver = null;
        }
    }

    /**
     * Records each codec value in codecIds and emits one rtpmap line per recognised codec, in
     * array order; an unrecognised codec adds its id with no line. Opus is always mapped at 120,
     * the number applyRemoteSdp looks for and the wildcard it accepts.
     */
    public final ByteArray buildRtpMap(CallConstants$AudioCodecs[] values) {
        ByteArray rtpMap = new ByteArray(1000);
        for (CallConstants$AudioCodecs codecs : values) {
            Integer value = codecs.value();
            codecIds.add(value);

            if (codecs == CallConstants$AudioCodecs.CODEC_OPUS) {
                rtpMap.append("a=rtpmap:120 opus/48000/2").append("\r\n");
            } else if (codecs == CallConstants$AudioCodecs.CODEC_OPTIMIZED_ALAW) {
                rtpMap.append("a=rtpmap:9818 PCMAG729/8000").append("\r\n");
            } else if (codecs == CallConstants$AudioCodecs.CODEC_OPTIMIZED_ULAW) {
                rtpMap.append("a=rtpmap:9018 PCMUG729/8000").append("\r\n");
            } else if (codecs == CallConstants$AudioCodecs.CODEC_G711_ALAW) {
                rtpMap.append("a=rtpmap:8 PCMA/8000").append("\r\n");
            } else if (codecs == CallConstants$AudioCodecs.CODEC_G711_ULAW) {
                rtpMap.append("a=rtpmap:0 PCMU/8000").append("\r\n");
            } else if (codecs == CallConstants$AudioCodecs.CODEC_G729) {
                rtpMap.append("a=rtpmap:18 G729/8000").append("\r\n");
                rtpMap.append("a=fmtp:18 annexb=no").append("\r\n");
            }
        }
        return rtpMap;
    }

    /**
     * The field is volatile, so a value written by setBypassActive on one thread is visible to
     * readers on another.
     */
    public final boolean isBypassActive() {
        return this.bypassActive;
    }

    /**
     * Sends one datagram per incoming media address from the session socket. Each has a random
     * length from 1 to keepAliveMaxSize and bytes from 0 to 9; for example, a maximum of 8 gives 1
     * to 8 bytes. Any send failure, including a socket already nulled by release, is dropped and
     * the loop moves on.
     */
    public final void sendKeepAlive() {
        Timber.d("sending keep alive messages");
        for (int i = 0; i < incomingMediaAddresses.size(); i++) {
            int size = new Random().nextInt(keepAliveMaxSize) + 1;
            byte[] buf = new byte[size];
            for (int j = 0; j < size; j++) {
                buf[j] = (byte) new Random().nextInt(10);
            }
            DatagramPacket datagramPacket = new DatagramPacket(buf, size);
            datagramPacket.setSocketAddress((SocketAddress) incomingMediaAddresses.get(i));
            try {
                socket.send(datagramPacket);
            } catch (Exception e) {
            }
        }
    }

    public final void setBypassActive(boolean active) {
        this.bypassActive = active;
    }
}
