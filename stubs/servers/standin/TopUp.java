package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the mobile top-up server (the app's Connector and TopUpEngine, TCP): messages of a
 * u16 type and u16 total length, then attributes {u16 tag, u16 length, value}. It asks a login
 * challenge before the country list and answers the operator, amount-list, amount, top-up and
 * status requests from stubs/servers/billing.txt and the accounts' balances (those of HttpApi): a
 * top-up costs its amount times the operator's rate and is refused when the balance is short.
 * Connector.read takes the length field as the count of bytes after the header while the parsers
 * take it as the whole length, so each answer carries four spare zero bytes and both hold.
 */
public final class TopUp {

    final Map<String, BigDecimal> balances;
    final List<String[]> countries = new ArrayList<>(), operators = new ArrayList<>();
    /** Top-up id → {status id, status type, message}. */
    final Map<Integer, String[]> topUps = new ConcurrentHashMap<>();
    public final ServerSocket server;

    public TopUp(int port, Map<String, BigDecimal> balances) throws IOException {
        this.balances = balances;
        for (String line : Files.readAllLines(Path.of(System.getProperty("standin.billing.data", "stubs/servers/billing.txt")))) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("topupcountry")) countries.add(f);
            if (f[0].equals("operator")) operators.add(f);
        }
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket), "TopUp").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "TopUpAccept");
        accept.setDaemon(true);
        accept.start();
    }

    void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String user = "";
            while (true) {
                int type = in.readUnsignedShort(), length = in.readUnsignedShort();
                byte[] body = new byte[Math.max(0, length - 4)];
                in.readFully(body);
                Map<Integer, List<byte[]>> a = new HashMap<>();
                for (int at = 0; at + 4 <= body.length; ) {
                    int tag = u16(body, at), len = u16(body, at + 2);
                    a.computeIfAbsent(tag, t -> new ArrayList<>()).add(java.util.Arrays.copyOfRange(body, at + 4, at + 4 + len));
                    at += 4 + len;
                }
                if (a.containsKey(769)) user = text(a, 769);
                List<Object[]> reply = new ArrayList<>();
                int answer;
                switch (type) {
                    case 266 -> { // country list request: the login challenge first
                        answer = 271;
                        reply.add(new Object[]{770, UUID.randomUUID().toString()});
                    }
                    case 527 -> {
                        answer = 522;
                        reply.add(new Object[]{770, UUID.randomUUID().toString()});
                        for (String[] c : countries) reply.add(new Object[]{775, Integer.valueOf(c[1]), c[2]});
                    }
                    case 267 -> {
                        answer = 523;
                        reply.add(new Object[]{776, "USD"});
                        for (String[] o : operators) {
                            if (Integer.parseInt(o[2]) != u16(a.get(799).get(0), 0)) continue;
                            reply.add(new Object[]{772, Integer.valueOf(o[1]), o[3]});
                            for (String t : o[4].split(",")) {
                                reply.add(new Object[]{787, Integer.valueOf(t.split(":")[0]), t.split(":")[1]});
                            }
                        }
                    }
                    case 0x211 -> {
                        answer = 530;
                        for (String amount : operator(a)[5].split(",")) reply.add(new Object[]{768, amount});
                    }
                    case 268 -> {
                        answer = 524;
                        BigDecimal cost = cost(a);
                        boolean enough = balances.getOrDefault(user, BigDecimal.ZERO).compareTo(cost) >= 0;
                        reply.add(new Object[]{800, enough ? "0" : "-2"});
                        reply.add(new Object[]{795, enough ? "Balance available" : "Insufficient balance"});
                        reply.add(new Object[]{778, cost.toPlainString()});
                        reply.add(new Object[]{774, text(a, 774)});
                        reply.add(new Object[]{804, "USD"});
                    }
                    case 269 -> {
                        answer = 525;
                        BigDecimal cost = cost(a), balance = balances.getOrDefault(user, BigDecimal.ZERO);
                        int id = topUps.size() + 1;
                        String[] status = balance.compareTo(cost) >= 0
                                ? new String[]{"1", "1", "Topped up " + text(a, 773) + " with " + text(a, 774)}
                                : new String[]{"-2", "0", "Insufficient balance"};
                        if (status[1].equals("1")) balances.put(user, balance.subtract(cost));
                        topUps.put(id, status);
                        reply.add(new Object[]{784, String.valueOf(id)});
                        reply.add(new Object[]{791, status[0]});
                        reply.add(new Object[]{798, status[1]});
                        reply.add(new Object[]{795, status[2]});
                    }
                    case 270 -> {
                        answer = 526;
                        for (byte[] id : a.getOrDefault(784, List.of())) {
                            String[] status = topUps.getOrDefault(Integer.valueOf(new String(id, StandardCharsets.ISO_8859_1)), new String[]{"-1", "0", "Unknown top-up"});
                            reply.add(new Object[]{784, new String(id, StandardCharsets.ISO_8859_1)});
                            reply.add(new Object[]{791, status[0]});
                            reply.add(new Object[]{798, status[1]});
                            reply.add(new Object[]{795, status[2]});
                        }
                    }
                    default -> { // 258 logout, or anything else: the session ends
                        return;
                    }
                }
                out.write(message(answer, reply));
                out.flush();
            }
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    String[] operator(Map<Integer, List<byte[]>> a) {
        int id = u16(a.get(802).get(0), 0);
        return operators.stream().filter(o -> Integer.parseInt(o[1]) == id).findFirst().orElseThrow();
    }

    BigDecimal cost(Map<Integer, List<byte[]>> a) {
        return new BigDecimal(text(a, 774).trim()).multiply(new BigDecimal(operator(a)[6]));
    }

    static String text(Map<Integer, List<byte[]>> a, int tag) {
        return a.containsKey(tag) ? new String(a.get(tag).get(0), StandardCharsets.ISO_8859_1) : "";
    }

    static int u16(byte[] b, int at) {
        return (b[at] & 0xff) << 8 | (b[at + 1] & 0xff);
    }

    /** One answer: {tag, text} or {tag, u16 id, name} attributes, then the four spare bytes. */
    static byte[] message(int type, List<Object[]> attributes) {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        for (Object[] at : attributes) {
            byte[] value = (at.length == 3 ? "  " + at[2] : (String) at[1]).getBytes(StandardCharsets.ISO_8859_1);
            if (at.length == 3) {
                value[0] = (byte) ((Integer) at[1] >> 8);
                value[1] = (byte) (int) (Integer) at[1];
            }
            b.write((Integer) at[0] >> 8);
            b.write((Integer) at[0]);
            b.write(value.length >> 8);
            b.write(value.length);
            b.writeBytes(value);
        }
        int length = b.size() + 4;
        byte[] all = new byte[length + 4];
        all[0] = (byte) (type >> 8);
        all[1] = (byte) type;
        all[2] = (byte) (length >> 8);
        all[3] = (byte) length;
        System.arraycopy(b.toByteArray(), 0, all, 4, b.size());
        return all;
    }
}
