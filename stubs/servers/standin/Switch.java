package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's signalling switch (UDP at the settings signalling.host / signalling.port,
 * 127.0.0.1:5060 by default): the binary sign-up messages and SIP registration.
 * <ul>
 * <li>Sign-up request (type 1): the app's verification carries its OTP only in a digest whose
 * algorithm the first commit hides (HexDigest), so it cannot be built; the switch makes the account
 * at once and answers type 5 {5 nonce, 8 password XOR nonce XOR number, 1/31 number, 15 user}, the
 * auto sign-up SignUpManager.processSignUpResponse ends the sign-up with. A nonce request (212) gets
 * 213 {5 nonce}; a voice-call OTP request (2) makes a 6-digit OTP, prints it on the console (that is
 * the call) and gets 6.</li>
 * <li>Verification (type 3): a code (attribute 302) equal to the number's OTP makes the account:
 * type 4 {3 = 1, then the attributes above}. Any other code gets type 4 {3 = 0, 25 reason}.</li>
 * <li>Logout (type 49): type 50 {3 = 1}; the user is unregistered.</li>
 * <li>SIP REGISTER: 200 OK; the user is registered at the sender's address (Expires 0
 * unregisters). Other SIP messages go to {@link #dispatch}.</li>
 * </ul>
 * Users, OTPs and registrations live in memory. Messages are one per datagram; binary ones carry a
 * u16 type and the u16 total length, then attributes {u16 type, u16 length, value}.
 */
public final class Switch {

    private static Switch running;

    public final DatagramSocket socket;
    /** Registered users and the address each registered from. */
    public final Map<String, InetSocketAddress> registered = new ConcurrentHashMap<>();
    /** Signed-up users and their passwords. */
    public final Map<String, String> users = new ConcurrentHashMap<>();
    /** Per number: the OTP issued and the nonce given with it. */
    private final Map<String, String[]> otps = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The numbers each user blocked: the IM stand-in's store ({@link StandIns#start()}); their calls are refused. */
    public volatile Map<String, Set<String>> blocked = Map.of();
    /** The OTP the console printed last. */
    public volatile String lastOtp;

    public Switch(InetSocketAddress address) throws SocketException {
        this.socket = new DatagramSocket(address);
        Thread thread = new Thread(this::receive, "switch stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** Starts the switch at the address the app's settings name (once per process). */
    public static synchronized Switch start() throws SocketException {
        if (running == null) {
            running = new Switch(new InetSocketAddress(System.getProperty("signalling.host", "127.0.0.1"),
                    Integer.getInteger("signalling.port", 5060)));
            System.out.println("switch stand-in on UDP " + running.socket.getLocalSocketAddress());
        }
        return running;
    }


    public void send(InetSocketAddress to, String message) {
        send(to, message.getBytes(StandardCharsets.UTF_8));
    }

    private void send(InetSocketAddress to, byte[] data) {
        try {
            socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException e) {
            System.out.println("switch stand-in: send to " + to + " failed: " + e);
        }
    }

    private void receive() {
        byte[] buffer = new byte[8192];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                InetSocketAddress from = (InetSocketAddress) packet.getSocketAddress();
                if (packet.getLength() >= 4 && buffer[0] == 0) {
                    signUp(buffer, packet.getLength(), from);
                } else {
                    sip(new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8), from);
                }
            } catch (IOException e) {
                return;
            } catch (RuntimeException e) {
                System.out.println("switch stand-in: bad message: " + e);
            }
        }
    }

    // --- binary sign-up messages ---
    private void signUp(byte[] data, int length, InetSocketAddress from) {
        int type = u16(data, 0);
        Map<Integer, byte[]> attributes = new HashMap<>();
        for (int at = 4; at + 4 <= length; ) {
            int size = u16(data, at + 2);
            byte[] value = new byte[Math.min(size, length - at - 4)];
            System.arraycopy(data, at + 4, value, 0, value.length);
            attributes.put(u16(data, at), value);
            at += 4 + size;
        }
        String number = text(attributes.get(1));
        if (type == 1) {
            // The app's verification (type 3) carries the OTP only in a digest made by HexDigest, whose
            // algorithm the first commit hides, so it is never built: the switch signs the number up at
            // once, with the answer to the request that the parser takes as an auto sign-up.
            String nonce = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
            System.out.println("switch stand-in: signed up " + number);
            send(from, message(5, account(number, nonce)));
        } else if (type == 2) {
            String otp = String.format("%06d", random.nextInt(1_000_000));
            String nonce = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
            otps.put(number, new String[] {otp, nonce});
            lastOtp = otp;
            System.out.println("switch stand-in: OTP for " + number + " (by call): " + otp);
            send(from, message(6));
        } else if (type == 212) {
            send(from, message(213, attr(5, Long.toString(random.nextLong() & Long.MAX_VALUE, 36))));
        } else if (type == 3) {
            String[] issued = otps.get(number);
            String code = text(attributes.get(302));
            if (issued == null || !issued[0].equals(code)) {
                send(from, message(4, u16Attr(3, 0), attr(25, "Wrong verification code")));
                return;
            }
            otps.remove(number);
            byte[][] account = account(number, issued[1]);
            byte[][] attributes4 = new byte[account.length + 1][];
            attributes4[0] = u16Attr(3, 1);
            System.arraycopy(account, 0, attributes4, 1, account.length);
            send(from, message(4, attributes4));
        } else if (type == 49) {
            registered.remove(number);
            send(from, message(50, u16Attr(3, 1)));
        }
    }

    /**
     * Makes the number's account: {5 nonce, 8 password XOR nonce (cyclic) XOR number, 1/15/31 number},
     * the attributes from which SignUpManager.onSignUpPinReceived decodes the password.
     */
    private byte[][] account(String number, String nonceText) {
        String password = String.format("%08d", random.nextInt(100_000_000));
        users.put(number, password);
        byte[] nonce = nonceText.getBytes(StandardCharsets.UTF_8);
        byte[] phone = number.getBytes(StandardCharsets.UTF_8);
        byte[] encoded = password.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] ^= (byte) (nonce[i % nonce.length] ^ phone[i % phone.length]);
        }
        return new byte[][] {attr(5, nonce), attr(8, encoded), attr(1, phone), attr(15, phone), attr(31, phone)};
    }

    private static byte[] message(int type, byte[]... attributes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[4]);
        for (byte[] attribute : attributes) {
            out.writeBytes(attribute);
        }
        byte[] message = out.toByteArray();
        put16(message, 0, type);
        put16(message, 2, message.length);
        return message;
    }

    private static byte[] attr(int type, byte[] value) {
        byte[] attribute = new byte[4 + value.length];
        put16(attribute, 0, type);
        put16(attribute, 2, value.length);
        System.arraycopy(value, 0, attribute, 4, value.length);
        return attribute;
    }

    private static byte[] attr(int type, String value) {
        return attr(type, value.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] u16Attr(int type, int value) {
        byte[] bytes = new byte[2];
        put16(bytes, 0, value);
        return attr(type, bytes);
    }

    private static int u16(byte[] data, int at) {
        return (data[at] & 0xFF) << 8 | (data[at + 1] & 0xFF);
    }

    private static void put16(byte[] data, int at, int value) {
        data[at] = (byte) (value >> 8);
        data[at + 1] = (byte) value;
    }

    private static String text(byte[] value) {
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    // --- SIP ---
    private void sip(String message, InetSocketAddress from) {
        System.out.println("switch stand-in: " + message.substring(0, Math.max(message.indexOf('\r'), 0)) + " from " + from);
        if (!message.startsWith("REGISTER ")) {
            dispatch(message, from);
            return;
        }
        String user = user(header(message, "From"));
        if ("0".equals(header(message, "Expires"))) {
            registered.remove(user);
        } else {
            registered.put(user, from);
        }
        send(from, "SIP/2.0 200 OK\r\nVia: " + header(message, "Via") + "\r\nFrom: " + header(message, "From")
                + "\r\nTo: " + header(message, "To") + ";tag=" + Integer.toHexString(random.nextInt())
                + "\r\nCall-ID: " + header(message, "Call-ID") + "\r\nCSeq: " + header(message, "CSeq")
                + "\r\nContact: " + header(message, "Contact") + "\r\nExpires: " + header(message, "Expires")
                + "\r\nContent-Length: 0\r\n\r\n");
    }

    /** The calls routed (SwitchCalls.history), which the HTTP stand-in answers as the users' call history. */
    public Map<String, String[]> calls() {
        return SwitchCalls.of(this).history;
    }

    /** SIP requests and responses other than REGISTER (calls): the call routing carries them. */
    void dispatch(String message, InetSocketAddress from) {
        SwitchCalls.of(this).dispatch(message, from);
    }

    /** The value of a header, or "" (full names only, up to the blank line). */
    public static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            if (line.isEmpty()) {
                break;
            }
            if (line.regionMatches(true, 0, name + ":", 0, name.length() + 1)) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return "";
    }

    /** The user of a {@code <sip:user@host>} header value. */
    public static String user(String value) {
        int start = value.indexOf("sip:") + 4;
        int end = value.indexOf('@', start);
        return start < 4 || end < 0 ? "" : value.substring(start, end);
    }
}
