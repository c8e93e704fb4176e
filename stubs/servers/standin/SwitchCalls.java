package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the signalling switch's call routing (the part of {@link Switch} that carries calls).
 * <ul>
 * <li>An INVITE to a registered user goes to the address that user registered from; its answers
 * (180, 200, 486 ...) and the requests of either side (ACK, BYE, CANCEL, INFO, re-INVITE) go to the
 * other side of the call, found by Call-ID.</li>
 * <li>An INVITE to a number not registered is answered by the switch itself: 180 Ringing, then
 * 200 OK (no media); a BYE or CANCEL to it gets 200 OK. An INVITE from a number the callee blocked
 * (the IM stand-in's blocks, {@link Switch#blocked}) gets 403 Forbidden.</li>
 * <li>Its console line {@code call CALLER USER} sends the registered USER an INVITE from CALLER (an
 * incoming call); the switch acknowledges the user's 200 and answers a BYE with 200 OK. The line
 * {@code bye CALL-ID} ends such a call with a BYE.</li>
 * </ul>
 * The running calls live in memory: per Call-ID the caller's and the callee's address, null for the
 * side the switch plays itself. Each call routed is kept in {@link #history}, the HTTP stand-in's call history.
 */
final class SwitchCalls {

    private static final Map<Switch, SwitchCalls> bySwitch = new ConcurrentHashMap<>();

    private final Switch signallingSwitch;
    private final Map<String, InetSocketAddress[]> calls = new ConcurrentHashMap<>();
    /** The calls the console placed: their From and To headers (To with the user's tag once answered). */
    private final Map<String, String[]> placed = new ConcurrentHashMap<>();
    /**
     * Every call routed, by Call-ID: caller, callee, when it started, was answered and ended (ms since
     * 1970, "0" for not yet), and "paid" when the switch answered it itself (a number not registered), else "free".
     */
    final Map<String, String[]> history = new ConcurrentHashMap<>();

    private SwitchCalls(Switch signallingSwitch) {
        this.signallingSwitch = signallingSwitch;
    }

    /** The call routing of {@code signallingSwitch}. */
    static SwitchCalls of(Switch signallingSwitch) {
        return bySwitch.computeIfAbsent(signallingSwitch, SwitchCalls::new);
    }

    /** Reads {@code call CALLER USER} lines from the console (standard input) for {@code signallingSwitch}. */
    static void console(Switch signallingSwitch) {
        Thread thread = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] words = line.trim().split("\\s+");
                    if (words.length == 3 && words[0].equals("call")) {
                        System.out.println("switch stand-in: " + of(signallingSwitch).call(words[1], words[2]));
                    } else if (words.length == 2 && words[0].equals("bye")) {
                        System.out.println("switch stand-in: " + of(signallingSwitch).bye(words[1]));
                    }
                }
            } catch (java.io.IOException e) {
                System.out.println("switch stand-in: console closed: " + e);
            }
        }, "switch stand-in console");
        thread.setDaemon(true);
        thread.start();
    }

    /** Rings the registered {@code user} from {@code caller}; tells what it did. */
    String call(String caller, String user) {
        InetSocketAddress to = signallingSwitch.registered.get(user);
        if (to == null) {
            return user + " is not registered";
        }
        String callId = UUID.randomUUID().toString();
        calls.put(callId, new InetSocketAddress[] {null, to});
        history.put(callId, new String[] {caller, user, now(), "0", "0", "free"});
        String host = to.getAddress().getHostAddress();
        placed.put(callId, new String[] {"<sip:" + caller + "@" + host + ">;tag=" + tag(), "<sip:" + user + "@" + host + ">"});
        String sdp = "v=0\r\no=" + caller + " 0 0 IN IP4 " + host + "\r\ns=-\r\nc=IN IP4 " + host + "\r\nt=0 0\r\nm=audio 0 RTP/AVP 0\r\n";
        signallingSwitch.send(to, "INVITE sip:" + user + "@" + host + " SIP/2.0\r\nFrom: " + placed.get(callId)[0]
                + "\r\nTo: " + placed.get(callId)[1] + "\r\nCall-ID: " + callId + "\r\nCSeq: 1 INVITE\r\n"
                + "Content-Type: application/sdp\r\nContent-Length: " + sdp.length() + "\r\n\r\n" + sdp);
        return "INVITE from " + caller + " to " + user + ", Call-ID " + callId;
    }

    /** Ends the call {@code callId} the console placed; tells what it did. */
    String bye(String callId) {
        String[] headers = placed.remove(callId);
        InetSocketAddress[] legs = calls.get(callId);
        if (headers == null || legs == null) {
            return "no call " + callId;
        }
        history.get(callId)[4] = now();
        signallingSwitch.send(legs[1], "BYE sip:" + Switch.user(headers[1]) + "@" + legs[1].getAddress().getHostAddress()
                + " SIP/2.0\r\nFrom: " + headers[0] + "\r\nTo: " + headers[1] + "\r\nCall-ID: " + callId
                + "\r\nCSeq: 2 BYE\r\nContent-Length: 0\r\n\r\n");
        return "BYE to " + Switch.user(headers[1]) + ", Call-ID " + callId;
    }

    /** One SIP message of a call from {@code from}. */
    void dispatch(String message, InetSocketAddress from) {
        String callId = Switch.header(message, "Call-ID");
        InetSocketAddress[] legs = calls.get(callId);
        if (legs == null && message.startsWith("INVITE ")) {
            String callee = Switch.user(message.substring(0, message.indexOf('\r')));
            if (signallingSwitch.blocked.getOrDefault(callee, Set.of()).contains(Switch.user(Switch.header(message, "From")))) {
                answer(message, from, "403 Forbidden");
                return;
            }
            legs = new InetSocketAddress[] {from, signallingSwitch.registered.get(callee)};
            calls.put(callId, legs);
            history.put(callId, new String[] {Switch.user(Switch.header(message, "From")), callee, now(), "0", "0", legs[1] == null ? "paid" : "free"});
            if (legs[1] == null) {
                answer(message, from, "180 Ringing");
                answer(message, from, "200 OK");
                history.get(callId)[3] = now();
                return;
            }
        }
        if (legs == null) {
            return;
        }
        String[] record = history.get(callId);
        if (message.startsWith("SIP/2.0 200") && Switch.header(message, "CSeq").endsWith(" INVITE") && record[3].equals("0")) {
            record[3] = now();
        } else if ((message.startsWith("BYE ") || message.startsWith("CANCEL ")) && record[4].equals("0")) {
            record[4] = now();
        }
        InetSocketAddress other = from.equals(legs[0]) ? legs[1] : legs[0];
        String cseq = Switch.header(message, "CSeq");
        // The call ends with the answer to its BYE or CANCEL, or a refusal of its INVITE.
        if (message.startsWith("SIP/2.0 ") && (cseq.endsWith(" BYE") || cseq.endsWith(" CANCEL")
                || message.charAt(8) >= '3' && cseq.endsWith(" INVITE"))) {
            calls.remove(callId);
        }
        if (other != null) {
            signallingSwitch.send(other, message);
        } else if (message.startsWith("BYE ") || message.startsWith("CANCEL ")) {
            calls.remove(callId);
            answer(message, from, "200 OK");
        } else if (message.startsWith("SIP/2.0 200") && cseq.endsWith(" INVITE")) {
            placed.computeIfPresent(callId, (id, headers) -> new String[] {headers[0], Switch.header(message, "To")});
            signallingSwitch.send(from, "ACK sip:" + Switch.user(Switch.header(message, "To")) + "@" + from.getAddress().getHostAddress()
                    + " SIP/2.0\r\nFrom: "
                    + Switch.header(message, "From") + "\r\nTo: " + Switch.header(message, "To") + "\r\nCall-ID: " + callId
                    + "\r\nCSeq: " + Switch.header(message, "CSeq").split(" ")[0] + " ACK\r\nContent-Length: 0\r\n\r\n");
        }
    }

    /** The switch's own answer {@code status} to the request {@code request}. */
    private void answer(String request, InetSocketAddress to, String status) {
        String toHeader = Switch.header(request, "To");
        signallingSwitch.send(to, "SIP/2.0 " + status + "\r\nVia: " + Switch.header(request, "Via") + "\r\nFrom: "
                + Switch.header(request, "From") + "\r\nTo: " + toHeader + (toHeader.contains(";tag=") ? "" : ";tag=sw" + Math.abs(Switch.header(request, "Call-ID").hashCode()))
                + "\r\nCall-ID: " + Switch.header(request, "Call-ID") + "\r\nCSeq: " + Switch.header(request, "CSeq")
                + "\r\nContent-Length: 0\r\n\r\n");
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static String tag() {
        return Long.toHexString(Double.doubleToLongBits(Math.random()));
    }
}
