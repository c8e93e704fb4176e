package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Stands in for the app's IM server: the web socket that chat runs over (WebSocketSignallingManagerOKHttp,
 * JSON text frames). It logs a user in with a nonce round (rType 0, sts 401 with a nonce, then 200),
 * acknowledges each message (rType 100, sts 200) and relays it, like an inter-user notice (type 45), to its
 * recipient, or to the members of its group, when that user is logged in, else keeps it until the user logs in; receipts (type 102) are
 * acknowledged (rType 102) and go back to the message's sender; a group creation (type 8) gets a new group id, answered to the creator (rType 8)
 * and relayed to the members (type 8). Blocks and unblocks (type 4, 5) are kept per user and listed on
 * request (type 18); a user refuses the messages of those it blocked (and, at the switch, their calls). A presence
 * publish (type 1) is answered; a subscription (type 2) answers which of the asked numbers are users here (logged in
 * once, account not deleted); a group's new name, picture or members added or removed (type 9, 61 end-to-end) are answered
 * and relayed to the members, who keep the group's members; a member's group info request (type 10) is answered with the
 * group as kept (name, picture, members, admins, creator, time), else 404;
 * a privacy update (type 19) is kept per user and subject and answered. A group's call
 * (type 200 create, 203 join, 204 leave, 202 running calls) is kept per group: the other connected members are rung
 * (type 201), the participants told who joins (type 212), the group its end (type 205). A change of number (type 47) moves
 * the user's store from the old number, a deletion (type 48) drops it. End-to-end: a device's signup (type 51) stores its
 * key bundle (identity key, registration id, signed pre-key with signature, one-time pre-keys) under a new device id and
 * answers the user's devices (rType 51); the E2E login (56) is 200 for a stored device, else 404; a session request (52)
 * answers each device of the other user (but the asking one) with a session id and its bundle, taking one one-time
 * pre-key each time; an E2E message (53) is acked (rType 53) and relayed like a message (to a group's members with its
 * gid), its receipts (62) like receipts; an E2E group (54) is created like a group, and a device signing up gets its
 * E2E groups (59) while their other members are told to send it their sender keys (60). Each message it relays (100) is kept in
 * its history, its status advanced by its receipts; a history request (103) is answered with a page of the asked chat's
 * messages older than its tots, newest first, less those a thread delete (104 "deleteMessageThread") of the user ended.
 * It listens where the app's setting dialer.im.url points (default ws://127.0.0.1:8090). The password digest is not checked: the server knows no passwords.
 */
public final class ImServer extends WebSocketServer {

    private final SecureRandom random = new SecureRandom();
    private final CountDownLatch started = new CountDownLatch(1);
    /** Why the server could not listen, if it could not. */
    private volatile Exception failure;
    /** The logged-in user of each connection, and the connection of each logged-in user. */
    private final Map<WebSocket, String> users = new HashMap<>();
    private final Map<String, WebSocket> online = new HashMap<>();
    /** The nonce issued to each connection that has not logged in yet. */
    private final Map<WebSocket, String> nonces = new HashMap<>();
    /** Frames for users not logged in, sent when they log in. */
    private final Map<String, List<String>> kept = new HashMap<>();
    /** The sender of each relayed message, by message id: its receipts go there. */
    private final Map<String, String> senders = new HashMap<>();
    /** The members of each group, by group id. */
    private final Map<Long, List<Object>> groups = new HashMap<>();
    /** The numbers each user blocked (type 4, 5; listed by type 18). */
    public final Map<String, Set<String>> blocked = new ConcurrentHashMap<>();
    /** Every user that logged in here (until its account is deleted): the users a subscription finds. */
    private final Set<String> accounts = ConcurrentHashMap.newKeySet();
    /** Each user's privacy restrictions (type 19), by subject. */
    public final Map<String, Map<String, Object>> privacy = new ConcurrentHashMap<>();
    /** The participants of each group's running call, by group id. */
    private final Map<Long, List<Object>> calls = new HashMap<>();
    private long nextGroupId = 1000;
    /** The E2E devices of each user, by device id: each a published key bundle (type 51). */
    private final Map<String, Map<Integer, Map<String, Object>>> devices = new HashMap<>();
    private long nextSessionId = 1;
    /** The end-to-end groups (type 54), by group id: their bodies. */
    private final Map<Long, Map<String, Object>> e2eGroups = new HashMap<>();
    /** Every group's body (name, members, admins), by group id; its "mem" is the group's member list. */
    private final Map<Long, Map<String, Object>> groupBodies = new HashMap<>();
    /** Every message relayed (type 100) by its id, oldest first: what history requests (103) page through. */
    private final Map<String, Map<String, Object>> history = new LinkedHashMap<>();
    /** When each user deleted a thread (104), by user and thread: a group's id (a number) or the other member (a text). */
    private final Map<String, Map<Object, Long>> threadDeletes = new HashMap<>();

    public ImServer(InetSocketAddress address) {
        super(address);
        setReuseAddr(true);
    }

    /** Starts a server on the host and port of dialer.im.url; returns once it listens. */
    public static ImServer startFromSettings() throws Exception {
        URI uri = URI.create(System.getProperty("dialer.im.url", "ws://127.0.0.1:8090"));
        ImServer server = new ImServer(new InetSocketAddress(uri.getHost(), uri.getPort()));
        server.start();
        server.started.await();
        if (server.failure != null) {
            throw server.failure;
        }
        return server;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String user = users.remove(conn);
        if (user != null && online.get(user) == conn) {
            online.remove(user);
        }
        nonces.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.err.println("IM stand-in: " + ex);
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized void onMessage(WebSocket conn, String text) {
        Map<String, Object> request = (Map<String, Object>) Json.parse(text);
        int type = ((Number) request.getOrDefault("type", -1)).intValue();
        if (type == 0) {
            login(conn, request);
            return;
        }
        String user = users.get(conn);
        if (user == null) {
            return;
        }
        switch (type) {
            case 100:
            case 53:
                message(user, request, type);
                break;
            case 51:
                e2eSignup(user, request);
                break;
            case 56:
                send(user, Map.of("rType", 56, "sts", devices.getOrDefault(user, Map.of()).containsKey(((Number) request.getOrDefault("dvID", -1)).intValue()) ? 200 : 404));
                break;
            case 52:
                session(user, String.valueOf(request.get("to")), request.get("idk"));
                break;
            case 45:
                relay(user, request);
                break;
            case 102:
            case 62:
                receipt(user, request);
                break;
            case 8:
            case 54:
                createGroup(user, request, type);
                break;
            case 4:
            case 5:
                block(user, request, type);
                break;
            case 18:
                send(user, Map.of("rType", 18, "sts", 200, "body", Map.of("mems", new ArrayList<>(blocked.getOrDefault(user, Set.of())))));
                break;
            case 200:
            case 203:
            case 204:
                groupCall(user, ((Number) request.get("gid")).longValue(), type, request.get("video"));
                break;
            case 202:
                List<Object> running = new ArrayList<>();
                calls.keySet().stream().filter(g -> groups.getOrDefault(g, List.of()).contains(user)).forEach(g -> running.add(Map.of("gid", g)));
                send(user, Map.of("rType", 202, "sts", 200, "body", running));
                break;
            case 47:
                changeNumber(user, String.valueOf(request.get("oldpin")));
                break;
            case 1:
                send(user, Map.of("rType", 1, "sts", 200));
                break;
            case 2:
                subscribe(user, request);
                break;
            case 9:
            case 61:
                groupUpdate(user, request, type);
                break;
            case 19:
                privacy(user, request);
                break;
            case 48:
                accounts.remove(user);
                blocked.remove(user);
                kept.remove(user);
                send(user, Map.of("rType", 48, "sts", 200));
                break;
            case 104: deleted(user, request); break;
            case 10:
                groupInfo(user, ((Number) request.get("gid")).longValue());
                break;
            case 103:
                history(user, request);
                break;
            default:
                // a request type this stand-in does not serve
                break;
        }
    }

    /** First round (no or unknown nonce): 401 with a new nonce; second round with it: 200. */
    private void login(WebSocket conn, Map<String, Object> request) {
        String uid = String.valueOf(request.get("uid"));
        String nonce = nonces.get(conn);
        if (nonce == null || !nonce.equals(request.get("nonce"))) {
            nonce = Long.toHexString(random.nextLong());
            nonces.put(conn, nonce);
            conn.send(Json.write(Map.of("rType", 0, "sts", 401, "nonce", nonce)));
            return;
        }
        nonces.remove(conn);
        accounts.add(uid);
        System.out.println("IM stand-in: logged in " + uid);
        users.put(conn, uid);
        online.put(uid, conn);
        conn.send(Json.write(Map.of("rType", 0, "sts", 200)));
        List<String> waiting = kept.remove(uid);
        if (waiting != null) {
            waiting.forEach(conn::send);
        }
    }

    /** Acknowledges a message (rType = its type) and relays it; a recipient who blocked the sender refuses it (403). */
    private void message(String user, Map<String, Object> request, int type) {
        String msgId = String.valueOf(request.get("msgId"));
        if (blocked.getOrDefault(String.valueOf(request.get("to")), Set.of()).contains(user)) {
            send(user, Map.of("rType", type, "sts", 403, "msgId", msgId));
            return;
        }
        senders.put(msgId, user);
        Object time = relay(user, request).get("ts");
        if (type == 100) {
            keep(user, request, time);
        }
        Map<String, Object> ack = new LinkedHashMap<>(Map.of("rType", type, "sts", 200, "msgId", msgId));
        if (type == 53) {
            ack.put("ssnid", request.get("ssnid"));
            ack.put("to", request.get("to"));
            ack.put("recvr", request.get("to"));
        }
        send(user, ack);
    }

    /** Stores the device's key bundle (a device of the same identity key keeps its id); answers the user's devices. */
    @SuppressWarnings("unchecked")
    private void e2eSignup(String user, Map<String, Object> request) {
        Map<Integer, Map<String, Object>> own = devices.computeIfAbsent(user, u -> new LinkedHashMap<>());
        int deviceId = own.size() + 1;
        for (Map.Entry<Integer, Map<String, Object>> device : own.entrySet()) {
            if (device.getValue().get("idk").equals(request.get("idk"))) {
                deviceId = device.getKey();
            }
        }
        Map<String, Object> bundle = new LinkedHashMap<>(request);
        bundle.put("otpkeys", new ArrayList<>((List<Object>) request.getOrDefault("otpkeys", List.of())));
        own.put(deviceId, bundle);
        List<Object> list = new ArrayList<>();
        own.forEach((id, device) -> list.add(Map.of("idk", device.get("idk"), "dvID", id, "dDesc", String.valueOf(device.get("dDesc")))));
        send(user, Map.of("rType", 51, "sts", 200, "uid", user, "dList", list));
        // The device's end-to-end groups (59); their other members are to send it their sender keys (60).
        List<Object> groupList = new ArrayList<>();
        e2eGroups.forEach((gid, body) -> {
            if (groups.get(gid).contains(user)) {
                groupList.add(Map.of("gid", gid, "body", body));
                groups.get(gid).stream().filter(member -> !user.equals(member))
                        .forEach(member -> send(String.valueOf(member), Map.of("type", 60, "gid", gid, "from", user)));
            }
        });
        if (!groupList.isEmpty()) {
            send(user, Map.of("type", 59, "uid", user, "gList", groupList));
        }
    }

    /** A session with each device of the other user: a new session id and the device's bundle (one one-time pre-key used up). */
    @SuppressWarnings("unchecked")
    private void session(String user, String to, Object idk) {
        List<Object> sessions = new ArrayList<>();
        devices.getOrDefault(to, Map.of()).forEach((id, device) -> {
            if (device.get("idk").equals(idk)) {
                return; // the asking device itself
            }
            List<Object> otpkeys = (List<Object>) device.get("otpkeys");
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("ssnid", nextSessionId++);
            session.put("to", to);
            session.put("dvID", id);
            session.put("dDesc", String.valueOf(device.get("dDesc")));
            for (String key : new String[]{"idk", "spk", "sig", "regid"}) {
                session.put(key, String.valueOf(device.get(key)));
            }
            session.put("otpk", otpkeys.isEmpty() ? "" : ((Map<String, Object>) otpkeys.remove(0)).get("otpk"));
            sessions.add(session);
        });
        send(user, Map.of("rType", 52, "sts", sessions.isEmpty() ? 404 : 200, "uid", user, "to", to, "ssnlst", sessions));
    }

    /** Relays a request, from its sender, to its recipient or to the other members of its group (gid); returns what it relayed. */
    private Map<String, Object> relay(String user, Map<String, Object> request) {
        Map<String, Object> relayed = new LinkedHashMap<>(request);
        relayed.remove("uid");
        relayed.remove("imei");
        relayed.put("from", user);
        relayed.put("ts", System.currentTimeMillis());
        String gid = String.valueOf(request.get("gid"));
        if (gid.matches("[1-9]\\d*")) {
            for (Object member : groups.getOrDefault(Long.parseLong(gid), List.of())) {
                if (!user.equals(member)) {
                    deliver(String.valueOf(member), Json.write(relayed));
                }
            }
        } else {
            deliver(String.valueOf(request.get("to")), Json.write(relayed));
        }
        return relayed;
    }

    /** Acknowledges a delivered or seen receipt (rType = its type) and passes it on to the message's sender. */
    private void receipt(String user, Map<String, Object> request) {
        String msgId = String.valueOf(request.get("msgId"));
        send(user, Map.of("rType", request.get("type"), "sts", 200, "msgId", msgId, "sub", String.valueOf(request.get("sub"))));
        Map<String, Object> message = history.get(msgId);
        if (message != null) {
            message.put("status", Math.max((Integer) message.get("status"), "seen".equals(request.get("sub")) ? 4 : 1));
        }
        String sender = senders.get(msgId);
        if (sender == null) {
            return;
        }
        Map<String, Object> notice = new LinkedHashMap<>(request);
        notice.remove("uid");
        notice.remove("imei");
        notice.put("from", user);
        notice.put("to", sender);
        notice.put("seen".equals(request.get("sub")) ? "msTime" : "mdTime", System.currentTimeMillis());
        deliver(sender, Json.write(notice));
    }

    /** Gives the group (54: an end-to-end one) a new id: the creator gets the answer, the other members the group. */
    @SuppressWarnings("unchecked")
    private void createGroup(String user, Map<String, Object> request, int type) {
        Map<String, Object> body = new LinkedHashMap<>((Map<String, Object>) request.get("body"));
        List<Object> members = new ArrayList<>((List<Object>) body.getOrDefault("mem", List.of()));
        if (!members.contains(user)) {
            members.add(user);
        }
        long gid = nextGroupId++;
        groups.put(gid, members);
        body.put("mem", members);
        body.put("ad", List.of(user));
        body.put("ctor", user);
        body.put("ctime", System.currentTimeMillis());
        groupBodies.put(gid, body);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("gid", gid);
        group.put("ts", request.get("ts"));
        group.put("body", body);
        if (type == 54) {
            e2eGroups.put(gid, body);
        }
        Map<String, Object> answer = new LinkedHashMap<>(group);
        answer.put("rType", type);
        answer.put("sts", 200);
        send(user, answer);
        Map<String, Object> created = new LinkedHashMap<>(group);
        created.put("type", type);
        created.put("uid", user);
        for (Object member : members) {
            if (!user.equals(member)) {
                deliver(String.valueOf(member), Json.write(created));
            }
        }
    }

    /**
     * A group's call: creating (200) starts it with the creator and rings the other connected members (201); joining
     * (203) adds the member, answers who is in the call and tells those of the joiner (212); leaving (204) takes the
     * member out, and the last one out ends the call for the group (205).
     */
    private void groupCall(String user, long gid, int type, Object video) {
        List<Object> members = groups.getOrDefault(gid, List.of());
        List<Object> call = type == 200 ? calls.computeIfAbsent(gid, g -> new ArrayList<>()) : calls.get(gid);
        if (!members.contains(user) || call == null) {
            send(user, Map.of("rType", type, "sts", 404, "gid", gid));
            return;
        }
        call.remove(user);
        List<Object> mems = new ArrayList<>();
        call.forEach(m -> mems.add(Map.of("mem", m)));
        String cid = "g" + gid;
        if (type == 200) {
            send(user, Map.of("rType", 200, "sts", 200, "gid", gid));
            for (Object member : members) {
                if (!user.equals(member) && online.containsKey(String.valueOf(member))) {
                    send(String.valueOf(member), Map.of("type", 201, "gid", gid, "cid", cid, "video", video == null ? 0 : video, "from", user));
                }
            }
        } else if (type == 203) {
            send(user, Map.of("rType", 203, "sts", 200, "gid", gid, "body", mems));
            call.forEach(m -> send(String.valueOf(m), Map.of("type", 212, "gid", gid, "cid", cid, "mems", List.of(Map.of("mem", user)))));
        } else if (call.isEmpty()) {
            calls.remove(gid);
            members.stream().filter(m -> online.containsKey(String.valueOf(m))).forEach(m -> send(String.valueOf(m), Map.of("type", 205, "gid", gid)));
        }
        if (type != 204) {
            call.add(user);
        }
    }

    /** A subscription (2) to the numbers of the contacts: the answer names those that are users here. */
    @SuppressWarnings("unchecked")
    private void subscribe(String user, Map<String, Object> request) {
        Map<String, Object> body = (Map<String, Object>) request.getOrDefault("body", Map.of());
        List<Object> found = new ArrayList<>();
        for (Object asked : (List<Object>) body.getOrDefault("user", List.of())) {
            Map<String, Object> contact = (Map<String, Object>) asked;
            String number = String.valueOf(contact.get("no"));
            if (accounts.contains(number) && !number.equals(user)) {
                found.add(Map.of("no", number));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rType", 2);
        answer.put("sts", found.isEmpty() ? 404 : 200);
        answer.put("cid", String.valueOf(request.get("cid")));
        answer.put("body", Map.of("user", found));
        send(user, answer);
    }

    /**
     * A group's new name or picture or members added or removed (9; 61 an end-to-end group's), from a
     * member: the answer and the other members (those removed and added too) get the group's id, the
     * change and who made it. The group keeps the name or picture; added or removed members change its
     * members; a new picture or member change's update then carries the group's body (name, picture,
     * admins and its members after the change).
     */
    @SuppressWarnings("unchecked")
    private void groupUpdate(String user, Map<String, Object> request, int type) {
        long gid = ((Number) request.get("gid")).longValue();
        List<Object> members = groups.getOrDefault(gid, List.of());
        Object sub = request.get("sub");
        if (!members.contains(user) || !List.of("groupNameChange", "groupImageChange", "groupAddMember", "groupRemoveMember").contains(sub)) {
            send(user, Map.of("rType", type, "sts", 404, "gid", gid));
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>((Map<String, Object>) request.getOrDefault("body", Map.of()));
        List<Object> told = new ArrayList<>(members);
        if ("groupNameChange".equals(sub)) {
            groupBodies.get(gid).put("gn", body.get("gn"));
        } else if ("groupImageChange".equals(sub)) {
            groupBodies.get(gid).put("gi", body.get("gi"));
            body = new LinkedHashMap<>(groupBodies.get(gid));
        } else {
            List<Object> changed = (List<Object>) body.getOrDefault("mem", List.of());
            if ("groupAddMember".equals(sub)) {
                changed.stream().filter(m -> !members.contains(m)).forEach(m -> {
                    members.add(m);
                    told.add(m);
                });
            } else {
                members.removeAll(changed);
            }
            body = new LinkedHashMap<>(groupBodies.get(gid));
        }
        body.put("e2e", type == 61 ? 1 : 0);
        Map<String, Object> update = new LinkedHashMap<>();
        update.put("gid", gid);
        update.put("sub", request.get("sub"));
        update.put("ts", request.get("ts"));
        update.put("uid", user);
        update.put("from", user);
        update.put("body", body);
        Map<String, Object> answer = new LinkedHashMap<>(update);
        answer.put("rType", type);
        answer.put("sts", 200);
        send(user, answer);
        Map<String, Object> relayed = new LinkedHashMap<>(update);
        relayed.put("type", type);
        for (Object member : told) {
            if (!user.equals(member)) {
                deliver(String.valueOf(member), Json.write(relayed));
            }
        }
    }

    /** A group info request (10): the group as kept (its body, ts its creation) for a member, else 404. */
    private void groupInfo(String user, long gid) {
        Map<String, Object> answer = new LinkedHashMap<>(Map.of("rType", 10, "sts", 404, "gid", gid));
        if (groups.getOrDefault(gid, List.of()).contains(user)) {
            answer.put("sts", 200);
            answer.put("ts", groupBodies.get(gid).get("ctime"));
            answer.put("body", groupBodies.get(gid));
        }
        send(user, answer);
    }

    /** A privacy update (19): the user's restriction is kept under its subject and answered. */
    @SuppressWarnings("unchecked")
    private void privacy(String user, Map<String, Object> request) {
        String subject = String.valueOf(request.get("sub"));
        Map<String, Object> body = new LinkedHashMap<>((Map<String, Object>) request.getOrDefault("body", Map.of()));
        privacy.computeIfAbsent(user, u -> new ConcurrentHashMap<>()).put(subject, body.getOrDefault("rstct", 0));
        send(user, Map.of("rType", 19, "sts", 200, "sub", subject, "body", body));
    }

    /** Block (4) or unblock (5) the members, kept per user; the answer carries them. */
    @SuppressWarnings("unchecked")
    private void block(String user, Map<String, Object> request, int type) {
        Map<String, Object> body = (Map<String, Object>) request.getOrDefault("body", Map.of());
        List<Object> members = new ArrayList<>((List<Object>) body.getOrDefault("mems", List.of()));
        Set<String> list = blocked.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet());
        for (Object member : members) {
            if (type == 4) {
                list.add(String.valueOf(member));
            } else {
                list.remove(String.valueOf(member));
            }
        }
        send(user, Map.of("rType", type, "sts", 200, "body", Map.of("mems", members)));
    }

    /**
     * A delete (104: a chat's thread, "deleteMessageThread" with its members or groups, or one message) is done
     * for the user: the answer (rType 104) carries its subject and body, on which the user's phone clears it. A thread's
     * messages sent before its delete are no longer in that user's history.
     */
    @SuppressWarnings("unchecked")
    private void deleted(String user, Map<String, Object> request) {
        if ("deleteMessageThread".equals(request.get("sub"))) {
            Map<String, Object> body = (Map<String, Object>) request.getOrDefault("body", Map.of());
            List<Object> threads = new ArrayList<>((List<Object>) body.getOrDefault("mems", List.of()));
            threads.addAll((List<Object>) body.getOrDefault("groups", List.of()));
            threads.forEach(thread -> threadDeletes.computeIfAbsent(user, u -> new HashMap<>()).put(thread, System.currentTimeMillis()));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rType", 104);
        answer.put("sts", 200);
        answer.put("sub", request.get("sub"));
        answer.put("body", request.getOrDefault("body", Map.of()));
        send(user, answer);
    }

    /** Keeps a message relayed at the time in the history, as the history answer carries it; its status 0 (sent) until its receipts. */
    @SuppressWarnings("unchecked")
    private void keep(String user, Map<String, Object> request, Object time) {
        Map<String, Object> msg = (Map<String, Object>) request.getOrDefault("msg", Map.of());
        Map<String, Object> msgData = (Map<String, Object>) msg.getOrDefault("msgData", Map.of());
        String gid = String.valueOf(request.get("gid"));
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("callID", String.valueOf(request.get("msgId")));
        message.put("sender", user);
        message.put("rcvr", String.valueOf(request.get("to")));
        message.put("time", time);
        message.put("content", String.valueOf(msgData.get("text")));
        message.put("contentJson", Map.of("to", String.valueOf(msg.get("to")), "msgData", msgData));
        message.put("groupID", gid.matches("[1-9]\\d*") ? Long.parseLong(gid) : -1L);
        message.put("status", 0);
        message.put("editCount", ((Number) request.getOrDefault("ecnt", 0)).intValue());
        history.put((String) message.get("callID"), message);
    }

    /**
     * A history request (103): the user's kept messages older than its tots, newest first, at most a page (20): those of
     * its chat with "to", or of the group "gid" (> 0), or of all its chats for "to" "-1", less those of a thread it
     * deleted sent before the delete. An empty page (Total 0) ends the reader's paging.
     */
    private void history(String user, Map<String, Object> request) {
        String to = String.valueOf(request.get("to"));
        long gid = ((Number) request.getOrDefault("gid", -1L)).longValue();
        long tots = ((Number) request.getOrDefault("tots", Long.MAX_VALUE)).longValue();
        List<Map<String, Object>> messages = new ArrayList<>(history.values());
        List<Object> page = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && page.size() < 20; i--) {
            Map<String, Object> message = messages.get(i);
            long group = (Long) message.get("groupID");
            boolean mine = group > 0 ? groups.getOrDefault(group, List.of()).contains(user)
                    : user.equals(message.get("sender")) || user.equals(message.get("rcvr"));
            boolean asked = gid > 0 ? group == gid
                    : "-1".equals(to) || group < 0 && (to.equals(message.get("sender")) || to.equals(message.get("rcvr")));
            Object thread = group > 0 ? (Object) group : user.equals(message.get("sender")) ? message.get("rcvr") : message.get("sender");
            boolean deleted = (Long) message.get("time") <= threadDeletes.getOrDefault(user, Map.of()).getOrDefault(thread, 0L);
            if (mine && asked && !deleted && (Long) message.get("time") < tots) {
                page.add(message);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rType", 103);
        answer.put("sts", 200);
        answer.put("ts", request.get("ts"));
        answer.put("to", to);
        answer.put("gid", gid);
        answer.put("Total", page.size());
        answer.put("futureTotal", 0);
        answer.put("msg", page);
        answer.put("futureMsg", List.of());
        send(user, answer);
    }

    /** Forgets the kept messages (a test's history starts empty). */
    public synchronized void forgetHistory() {
        history.clear();
        threadDeletes.clear();
    }

    /** Change of number: what the store keeps under the old number moves to the user's. */
    private void changeNumber(String user, String old) {
        if (!old.equals(user)) {
            Set<String> list = blocked.remove(old);
            if (list != null) {
                blocked.put(user, list);
            }
            List<String> waiting = kept.remove(old);
            if (waiting != null) {
                kept.put(user, waiting);
            }
        }
        send(user, Map.of("rType", 47, "sts", 200));
    }

    private void send(String user, Map<String, Object> frame) {
        deliver(user, Json.write(frame));
    }

    private void deliver(String user, String frame) {
        WebSocket conn = online.get(user);
        if (conn != null && conn.isOpen()) {
            conn.send(frame);
        } else {
            kept.computeIfAbsent(user, u -> new ArrayList<>()).add(frame);
        }
    }

    /** The little JSON the IM frames need: objects, arrays, strings, numbers, booleans and null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            return new Json(text).value();
        }

        private Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                while (skip() != '}') {
                    String key = (String) value();
                    skip();
                    i++; // ':'
                    map.put(key, value());
                    if (skip() == ',') {
                        i++;
                    }
                }
                i++;
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                while (skip() != ']') {
                    list.add(value());
                    if (skip() == ',') {
                        i++;
                    }
                }
                i++;
                return list;
            }
            if (c == '"') {
                StringBuilder out = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char d = s.charAt(i);
                    if (d == '\\') {
                        d = s.charAt(++i);
                        if (d == 'u') {
                            d = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else {
                            d = d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d == 'b' ? '\b' : d == 'f' ? '\f' : d;
                        }
                    }
                    out.append(d);
                }
                i++;
                return out.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            switch (word) {
                case "true": return Boolean.TRUE;
                case "false": return Boolean.FALSE;
                case "null": return null;
                default: return word.matches("-?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
            }
        }

        private char skip() {
            while (Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return s.charAt(i);
        }

        static String write(Object value) {
            if (value instanceof Map) {
                StringBuilder out = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    out.append(out.length() > 1 ? "," : "").append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
                }
                return out.append('}').toString();
            }
            if (value instanceof List) {
                StringBuilder out = new StringBuilder("[");
                for (Object item : (List<?>) value) {
                    out.append(out.length() > 1 ? "," : "").append(write(item));
                }
                return out.append(']').toString();
            }
            if (value instanceof String) {
                StringBuilder out = new StringBuilder("\"");
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                }
                return out.append('"').toString();
            }
            return String.valueOf(value);
        }
    }
}
