package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's HTTP API: the billing REST routes (balance, rates, packages, recharge,
 * balance transfer, DID numbers, profile), the file API ({@code /UploadDownloadFile.do}) and the NID
 * lookup. A POST with an empty {@code nonce} gets a fresh nonce; other requests are answered from its
 * own store: accounts appear with a balance of 0 on their first request, a transfer moves balance
 * between accounts, uploads are kept and served back. Rates, packages and DID numbers come from
 * {@code stubs/servers/billing.txt}. It takes no payments: recharges answer declined.
 * <p>A request that carries a password is checked as the app signs it: the nonce must be one it gave
 * out (else a fresh one, status 106, which the app retries with) and the password the MD5 hex of
 * nonce, user name and the user's password (the switch's users, {@link StandIns#start()}); any other
 * is refused. It also serves voice mail (settings, list, the message's sound), the news feed
 * (categories, each category's RSS), the referral report, the in-app purchase amounts and the NID
 * lookup and the emergency numbers, from the same data file and what the requests leave in its store.
 * <p>The data file's recharges credit their numbers; a balance transfer is a recharge of its receiver,
 * and the recharge history lists a user's recharges. A package is bought from the balance. The call
 * history is that of the calls the switch routed ({@link Switch#calls()}), and a password change
 * replaces the user's password (the switch's users).
 */
public final class HttpApi {

    /** Accounts (user name → balance) and what each one holds. */
    public final Map<String, BigDecimal> balances = new ConcurrentHashMap<>();
    final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();
    final Map<String, String> virtualNumbers = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final List<String[]> rates = new ArrayList<>(), packages = new ArrayList<>(), countries = new ArrayList<>();
    /** The offered DIDs, with their owner ("" = free) and forward number in fields 6 and 7. */
    final List<String[]> dids = new ArrayList<>();
    /** The signed-up users' passwords, against which each request's digest is checked. */
    public volatile Map<String, String> passwords = new ConcurrentHashMap<>();
    public final Set<String> nonces = ConcurrentHashMap.newKeySet();
    final List<String[]> voiceMails = new ArrayList<>(), news = new ArrayList<>(), referrals = new ArrayList<>(),
            campaigns = new ArrayList<>(), amounts = new ArrayList<>(), nids = new ArrayList<>(), emergencyNumbers = new ArrayList<>();
    /** Per user: the voice mail settings {status, condition, e-mail} and the news categories saved. */
    final Map<String, String[]> voiceMailSettings = new ConcurrentHashMap<>();
    final Map<String, List<Object>> savedCategories = new ConcurrentHashMap<>();
    /** The recharges taken: receiver, amount, time (ms), added by, gateway, transaction id. */
    final List<String[]> recharges = new ArrayList<>();
    /** Per user: the packages bought (their data file rows) and when. */
    final Map<String, List<Object[]>> subscribed = new ConcurrentHashMap<>();
    /** The calls the switch routed ({@link Switch#calls()}); none until {@link StandIns#start()} hands them over. */
    public volatile Map<String, String[]> calls = Map.of();
    public final HttpServer server;

    /** Serves on 127.0.0.1:port (0 = a free port) until the process ends. */
    public static HttpApi start(int port) throws IOException {
        return new HttpApi(port);
    }

    /** Serves the file API's setting and, where it names another port, the billing setting's too. */
    public static HttpApi startFromSettings() throws IOException {
        HttpApi api = start(portOf("dialer.fileapi.url"));
        if (portOf("dialer.billing.url") != api.port()) {
            HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", portOf("dialer.billing.url")), 0);
            billing.createContext("/", api::handle);
            billing.start();
        }
        return api;
    }

    HttpApi(int port) throws IOException {
        Path data = Path.of(System.getProperty("standin.billing.data", "stubs/servers/billing.txt"));
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "rate" -> rates.add(f);
                case "package" -> packages.add(f);
                case "didcountry" -> countries.add(f);
                case "did" -> dids.add(new String[]{f[0], f[1], f[2], f[3], f[4], f[5], "", ""});
                case "voicemail" -> voiceMails.add(f);
                case "news" -> news.add(f);
                case "referral" -> referrals.add(f);
                case "campaign" -> campaigns.add(f);
                case "amount" -> amounts.add(f);
                case "nid" -> nids.add(f);
                case "emergency" -> emergencyNumbers.add(f);
                case "recharge" -> recharge(f[1], new BigDecimal(f[2]), f[3], f[4]);
                default -> { }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> uploads = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), p, uploads);
        } else {
            parse(new String(body, StandardCharsets.UTF_8), p);
        }
        Map<?, ?> json = new String(body, StandardCharsets.UTF_8).startsWith("{")
                ? (Map<?, ?>) ImServer.Json.parse(new String(body, StandardCharsets.UTF_8)) : Map.of();
        json.forEach((k, v) -> {
            if (!(v instanceof Map) && !(v instanceof List)) p.put(String.valueOf(k), String.valueOf(v));
        });
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String user = p.getOrDefault("username", p.getOrDefault("user", ""));
        if (!user.isEmpty()) {
            balances.putIfAbsent(user, BigDecimal.ZERO);
        }
        Object reply;
        synchronized (this) {
            if (ex.getRequestMethod().equals("POST") && "".equals(p.get("nonce"))) {
                reply = nonce();
            } else if (!p.getOrDefault("nonce", "").isEmpty() && !nonces.contains(p.get("nonce"))) {
                reply = nonce();
            } else if ((p.containsKey("password") || p.containsKey("pass")) && !signedBy(user, p)) {
                reply = Map.of("status", 401, "statusCode", 401, "message", "Wrong user name or password");
            } else if (ex.getRequestMethod().equals("GET") && p.containsKey("requesttype")) {
                reply = signed(user, p);
            } else if (path.endsWith("/UploadDownloadFile.do") || path.endsWith("/profilePictureHandler.do")) {
                reply = files(user, path.endsWith("/profilePictureHandler.do"), p, uploads);
            } else if (path.endsWith("/checkRateJSON.jsp")) {
                List<Object> list = new ArrayList<>();
                for (String[] r : rates) {
                    if (r[1].equalsIgnoreCase(p.getOrDefault("country", ""))) list.add(Map.of("name", r[2], "rate", new BigDecimal(r[4])));
                }
                reply = list;
            } else if (path.endsWith("/checkRate.jsp")) {
                String[] best = rateFor(p.getOrDefault("dialedNumber", ""));
                reply = best == null ? "Not Found" : best[4] + "<br/>";
            } else if (path.endsWith("/packageHandler.jsp")) {
                reply = packages(user, p);
            } else if (path.endsWith("/addFundAPI.jsp") || path.endsWith("/addFund.jsp")) {
                reply = "balanceTransfer".equals(p.get("type")) ? transfer(user, p)
                        : Map.of("status", 402, "message", "Declined: this server takes no payments");
            } else if (path.endsWith("/rechargeHistory.jsp")) {
                reply = rechargeHistory(user, p);
            } else if (path.endsWith("/clientCallHistory.jsp")) {
                reply = callHistory(user, p);
            } else if (path.endsWith("/passwordApi.jsp")) {
                reply = changePassword(user, p);
            } else if (path.endsWith("/didAPI.jsp") || path.endsWith("/didapiv3.jsp")) {
                reply = did(user, p);
            } else if (path.endsWith("/getNIDDetails.jsp")) {
                reply = nid(p);
            } else if (path.endsWith("/voiceMailHandler.jsp")) {
                reply = voiceMail(user, p, ex.getRequestHeaders().getFirst("Host"));
            } else if (path.startsWith("/voicemail/")) {
                reply = voiceMailSound(path.substring(11));
            } else if (path.endsWith("/newsFeed.jsp")) {
                reply = newsFeed(user, p, json, ex.getRequestHeaders().getFirst("Host"));
            } else if (path.startsWith("/news/")) {
                reply = story(path.substring(6));
            } else if (path.startsWith("/rss/")) {
                reply = rss(decode(path.substring(5)), ex.getRequestHeaders().getFirst("Host"));
            } else if (path.endsWith("/referralAPI.jsp")) {
                reply = referral(user, p, ex.getRequestHeaders().getFirst("Host"));
            } else if (path.endsWith("/emergencyNumberListAPI.jsp")) {
                reply = "get".equals(p.get("type")) ? emergencyNumbers() : Map.of("statusCode", 1, "message", "Unknown type");
            } else if (path.endsWith("/rechargeByAPI.jsp")) {
                reply = "getPossibleAmount".equals(p.get("paymentType")) ? possibleAmounts()
                        : Map.of("status", 402, "message", "Declined: this server takes no payments");
            } else {
                reply = null;
            }
        }
        byte[] out = reply instanceof byte[] b ? b : reply instanceof String s ? s.getBytes(StandardCharsets.UTF_8)
                : json(reply).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The signed GET (ApiClient.getSignedData): 3 checks a virtual number, 7 gives one, 8 the balance. */
    Object signed(String user, Map<String, String> p) {
        return switch (p.get("requesttype")) {
            case "3" -> user.equals(virtualNumbers.get(p.getOrDefault("virtualNumber", ""))) ? "errorCode=0<br/>" : "errorCode=1<br/>";
            case "7" -> {
                virtualNumbers.put(user, user);
                yield "errorCode=0<br/>virtualNumber=" + user + "<br/>";
            }
            case "8" -> "errorCode=0<br/>balance=" + balances.get(user).toPlainString() + "<br/>";
            default -> "errorCode=1<br/>";
        };
    }

    Object packages(String user, Map<String, String> p) {
        if ("subscribePackage".equals(p.get("type"))) {
            // A package is bought from the balance.
            for (String[] k : packages) {
                if (k[1].equals(p.get("packageID"))) {
                    if (balances.get(user).compareTo(new BigDecimal(k[5])) < 0) return Map.of("status", 1, "message", "Insufficient balance");
                    balances.put(user, balances.get(user).subtract(new BigDecimal(k[5])));
                    subscribed.computeIfAbsent(user, u -> new ArrayList<>()).add(new Object[]{k, System.currentTimeMillis()});
                    return Map.of("status", 0, "message", "Subscribed to " + k[4], "balance", balances.get(user).toPlainString());
                }
            }
            return Map.of("status", 1, "message", "No such package");
        }
        boolean mine = "getSubscribedPackages".equals(p.get("type"));
        if (!mine && !"getAvailablePackages".equals(p.get("type"))) {
            return Map.of("status", 1, "message", "Unknown type");
        }
        List<Object> list = new ArrayList<>();
        // The user's bought packages, or those on offer (as if bought now).
        List<Object[]> offered = new ArrayList<>();
        for (String[] k : packages) {
            offered.add(new Object[]{k, System.currentTimeMillis()});
        }
        for (Object[] b : mine ? subscribed.getOrDefault(user, List.of()) : offered) {
            String[] k = (String[]) b[0];
            if (mine || k[8].isEmpty() || k[8].equalsIgnoreCase(p.getOrDefault("countryCode", k[8]))) {
                Map<String, Object> item = new LinkedHashMap<>(Map.of("packageID", Integer.valueOf(k[1]), "groupID", Integer.valueOf(k[2]),
                        "packageName", k[4], "packageValue", k[5], "packageMins", Integer.valueOf(k[6]),
                        "validityPeriod", Integer.valueOf(k[7]), "thumbnail", ""));
                if (!k[3].isEmpty()) item.put("groupName", k[3]);
                // What the package screens read: its type, its price and the time it runs (bought now, or when bought).
                long now = (Long) b[1];
                item.putAll(Map.of("packageType", Integer.valueOf(k[9]), "totalPackageValue", k[5], "currencySymbol", "$",
                        "activationTime", now, "deActivationTime", now + Long.parseLong(k[7]) * 86_400_000L));
                list.add(item);
            }
        }
        return Map.of("status", 0, "response", list);
    }

    Object transfer(String user, Map<String, String> p) {
        String to = p.getOrDefault("pinNoToRecharge", "");
        BigDecimal amount;
        try {
            amount = new BigDecimal(p.getOrDefault("transferAmount", ""));
        } catch (NumberFormatException e) {
            return Map.of("status", 1, "message", "Invalid amount");
        }
        if (amount.signum() <= 0) return Map.of("status", 1, "message", "Invalid amount");
        if (to.equals(user) || !balances.containsKey(to)) return Map.of("status", 1, "message", "Unknown receiver " + to);
        if (balances.get(user).compareTo(amount) < 0) return Map.of("status", 1, "message", "Insufficient balance");
        balances.put(user, balances.get(user).subtract(amount));
        recharge(to, amount, user, "Share-Credit");
        return Map.of("status", 0, "message", "Transferred " + amount.toPlainString() + " to " + to,
                "balance", balances.get(user).toPlainString());
    }

    /** A recharge taken: the receiver's balance grows and the recharge is kept for its history. */
    void recharge(String to, BigDecimal amount, String addedBy, String gateway) {
        balances.put(to, balances.getOrDefault(to, BigDecimal.ZERO).add(amount));
        recharges.add(new String[]{to, amount.toPlainString(), String.valueOf(System.currentTimeMillis()), addedBy, gateway,
                "TR" + (recharges.size() + 1)});
    }

    /** The data file's rate row for a dialed number: the row whose prefix is the number's longest match, or null. */
    String[] rateFor(String number) {
        String[] best = null;
        for (String[] r : rates) {
            if (!r[3].isEmpty() && number.startsWith(r[3]) && (best == null || r[3].length() > best[3].length())) {
                best = r;
            }
        }
        return best;
    }

    /** The user's recharges between fromTime and toTime, under the key the app reads. */
    Object rechargeHistory(String user, Map<String, String> p) {
        long from = Long.parseLong(p.getOrDefault("fromTime", "0")), to = Long.parseLong(p.getOrDefault("toTime", String.valueOf(Long.MAX_VALUE)));
        List<Object> list = new ArrayList<>();
        for (String[] r : recharges) {
            long time = Long.parseLong(r[2]);
            if (r[0].equals(user) && time >= from && time <= to) {
                list.add(Map.of("time", time, "amount", new BigDecimal(r[1]), "description", r[4] + " from " + r[3],
                        "addedBy", r[3], "gatewayType", r[4], "transactionID", r[5]));
            }
        }
        return Map.of("status", 0, "historyList", list);
    }

    /**
     * The user's calls that the switch routed: OUTGOING those it placed, INCOMING those it got (FAILED:
     * those not answered), started between fromTimeStamp and toTimeStamp. A call to a number not
     * registered is a paid call, its cost at the data file's rate for the number; a call between users is free.
     */
    Object callHistory(String user, Map<String, String> p) {
        long from = Long.parseLong(p.getOrDefault("fromTimeStamp", "0")), to = Long.parseLong(p.getOrDefault("toTimeStamp", String.valueOf(Long.MAX_VALUE)));
        boolean outgoing = "OUTGOING".equals(p.get("callType"));
        List<Object> cdrs = new ArrayList<>();
        for (Map.Entry<String, String[]> call : calls.entrySet()) {
            String[] c = call.getValue();
            long start = Long.parseLong(c[2]), answered = Long.parseLong(c[3]), ended = Long.parseLong(c[4]);
            if (c[outgoing ? 0 : 1].equals(user) && start >= from && start <= to && !("FAILED".equals(p.get("callStatus")) && answered > 0)) {
                long seconds = answered == 0 ? 0 : ((ended == 0 ? System.currentTimeMillis() : ended) - answered) / 1000;
                String[] rate = c[5].equals("paid") ? rateFor(c[1]) : null;
                cdrs.add(Map.of("callID", call.getKey(), "cdrID", String.valueOf(cdrs.size() + 1), "callerID", c[0], "dialed_no", c[1],
                        "connectTimestamp", String.valueOf(answered == 0 ? start : answered), "duration", String.valueOf(seconds),
                        "call_cost", new BigDecimal(rate == null ? "0" : rate[4]).multiply(BigDecimal.valueOf(seconds)).divide(BigDecimal.valueOf(60), 4, RoundingMode.HALF_UP).toPlainString(),
                        "callType", c[5].equals("paid") ? "0" : "1", "si", "1", "region", rate == null ? "" : rate[2]));
            }
        }
        return Map.of("status", 0, "cdrs", cdrs);
    }

    /**
     * A password change: currentPassword is the MD5 of nonce, user name and the user's password, and
     * newPassword the new one XORed with the nonce, in Base64 (PasswordChangeApi); it replaces the old.
     */
    Object changePassword(String user, Map<String, String> p) {
        String nonce = p.getOrDefault("nonce", "");
        if (!"changePassword".equals(p.get("type")) || nonce.isEmpty()) return Map.of("status", 1, "message", "Unknown type");
        if (passwords.get(user) == null || !md5(nonce + user + passwords.get(user)).equals(p.get("currentPassword"))) {
            return Map.of("status", 401, "message", "Wrong user name or password");
        }
        byte[] secret = Base64.getDecoder().decode(p.getOrDefault("newPassword", ""));
        for (int i = 0; i < secret.length; i++) {
            secret[i] ^= nonce.getBytes(StandardCharsets.UTF_8)[i % nonce.length()];
        }
        passwords.put(user, new String(secret, StandardCharsets.UTF_8));
        return Map.of("status", 0, "message", "Password changed");
    }

    Object did(String user, Map<String, String> p) {
        String service = p.getOrDefault("serviceType", ""), request = p.getOrDefault("requestType", "");
        List<Object> list = new ArrayList<>();
        if (service.equals("3")) {
            for (String[] c : countries) {
                list.add(Map.of("countryID", Integer.valueOf(c[1]), "countryName", c[2], "countryISO2", c[3], "countryCode", c[4]));
            }
            return Map.of("statusCode", 0, "countries", list);
        }
        if (service.equals("4") || service.equals("5")) {
            return Map.of("statusCode", 0, service.equals("4") ? "states" : "cities", list);
        }
        for (String[] d : dids) {
            boolean mine = d[6].equals(user);
            if (request.equals("1") && mine || request.equals("2") && d[6].isEmpty() && d[3].equalsIgnoreCase(p.getOrDefault("countryISO2", d[3]))) {
                list.add(Map.of("didID", Integer.valueOf(d[1]), "did", d[2], "countryISO2", d[3], "countryName", d[4],
                        "Monthly", d[5], "rate", d[5], "forwardedNumber", d[7], "verificationStatus", mine ? "Active" : ""));
            } else if (String.valueOf(d[1]).equals(p.get("didID")) && (request.equals("3") && mine || request.equals("5") && d[6].isEmpty())) {
                if (request.equals("3")) {
                    d[7] = p.getOrDefault("forwardNumber", p.getOrDefault("forwardedNumber", ""));
                    return Map.of("statusCode", 0, "message", "Forwarded to " + d[7]);
                }
                BigDecimal price = new BigDecimal(d[5]).multiply(new BigDecimal(p.getOrDefault("didForMonth", "1")));
                if (balances.get(user).compareTo(price) < 0) return Map.of("statusCode", 1, "message", "Insufficient balance");
                balances.put(user, balances.get(user).subtract(price));
                d[6] = user;
                return Map.of("statusCode", 0, "message", "Subscribed to " + d[2]);
            }
        }
        return request.equals("1") ? Map.of("statusCode", 0, "didInfo", list)
                : request.equals("2") ? Map.of("statusCode", 0, "dids", list)
                : Map.of("statusCode", 1, "message", "No such DID request");
    }

    /** The file API and the profile handler: uploads are kept under a path of their own and served back. */
    Object files(String user, boolean profile, Map<String, String> p, Map<String, byte[]> uploads) {
        String request = p.getOrDefault("requestType", "");
        if (profile && request.equals("updateProfileInfo")) {
            Map<String, String> info = profiles.computeIfAbsent(user, u -> new LinkedHashMap<>());
            p.forEach((k, v) -> {
                if (!List.of("username", "user", "nonce", "password", "pass", "requestType").contains(k)) info.put(k, v);
            });
            return Map.of("statusCode", 0, "status", 0, "message", "Profile updated");
        }
        if (profile && request.equals("getProfileInfo")) {
            Map<String, Object> info = new LinkedHashMap<>(profiles.getOrDefault(user, Map.of()));
            info.put("statusCode", 0);
            return info;
        }
        if (request.equals("upload") || request.equals("uploadImage")) {
            byte[] data = uploads.getOrDefault("file", uploads.get("newFile"));
            if (data == null) return Map.of("status", 1, "message", "No file");
            String name = profile ? "profile/" + user + "/" + p.getOrDefault("imageType", "image")
                    : "files/" + UUID.randomUUID() + "_" + p.getOrDefault("filename", "file");
            files.put(name, data);
            return Map.of("status", 0, "statusCode", 0, "filename", name);
        }
        if (request.equals("download") || request.equals("downloadImage")) {
            String name = p.getOrDefault("filename", "");
            byte[] data = files.get(profile ? "profile/" + user + "/" + p.getOrDefault("imageType", "image") : name);
            return data;
        }
        return Map.of("status", 1, "message", "Unknown requestType " + request);
    }

    /** A fresh nonce, kept as one the stand-in gave out. */
    Map<String, Object> nonce() {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        nonces.add(nonce);
        return Map.of("status", 106, "nonce", nonce);
    }

    /** The password (or pass) is the MD5 hex of nonce, user name and the user's password, as the app signs it. */
    boolean signedBy(String user, Map<String, String> p) {
        String password = passwords.get(user);
        return password != null && md5(p.getOrDefault("nonce", "") + user + password).equals(p.getOrDefault("password", p.get("pass")));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The NID lookup: a record of the data file with that number gives its details, as the scanner reads them. */
    Object nid(Map<String, String> p) {
        for (String[] n : nids) {
            if (n[1].equals(p.getOrDefault("nidNumber", ""))) {
                Map<String, Object> address = Map.of("homeOrHoldingNo", n[8], "villageOrRoad", n[9], "district", n[10]);
                Map<String, Object> data = new LinkedHashMap<>(Map.of("pin", n[1], "dateOfBirth", n[2], "nameEn", n[3], "name", n[4],
                        "father", n[5], "mother", n[6], "permanentAddressBN", n[7], "permanentAddress", address));
                return Map.of("statusCode", 0, "nidInfo", json(Map.of("data", data)));
            }
        }
        return Map.of("statusCode", 1, "message", "No record of this NID");
    }

    /**
     * Voice mail: the user's settings (off until set), its list (the data file's messages to the
     * user, less those deleted), a change of the settings and a deletion.
     */
    Object voiceMail(String user, Map<String, String> p, String host) {
        String[] settings = voiceMailSettings.getOrDefault(user, new String[]{"0", "ALWAYS", ""});
        switch (p.getOrDefault("requestType", "")) {
            case "getVoiceMailSettings" -> {
                return Map.of("statusCode", 0, "VoiceMailSettings", Map.of("status", Integer.valueOf(settings[0]),
                        "condition", settings[1], "forwardVoiceMailToEmail", settings[2].isEmpty() ? 0 : 1, "voiceEmail", settings[2]));
            }
            case "setVoiceMailSettings" -> {
                voiceMailSettings.put(user, new String[]{p.getOrDefault("voiceMailStatus", "0").equals("1") ? "1" : "0",
                        p.getOrDefault("voiceMailCondition", "ALWAYS"), p.getOrDefault("voiceEmail", "")});
                return Map.of("statusCode", 0, "message", "Voice mail settings saved");
            }
            case "voiceMailDetails" -> {
                List<Object> list = new ArrayList<>();
                for (String[] v : voiceMails) {
                    if (v[2].equals(user)) {
                        list.add(Map.of("voiceMailID", v[1], "Receiver", v[2], "Sender", v[3], "ReceivedTimeStamp", v[4],
                                "ReadTimeStamp", "0", "FileName", v[1] + ".wav", "FileURL", "http://" + host + "/voicemail/" + v[1] + ".wav"));
                    }
                }
                return Map.of("statusCode", 0, "voiceMails", list);
            }
            case "deleteVoiceMail" -> {
                boolean deleted = voiceMails.removeIf(v -> v[2].equals(user) && v[1].equals(p.get("voiceMailID")));
                return deleted ? Map.of("statusCode", 0, "message", "Deleted") : Map.of("statusCode", 1, "message", "No such voice mail");
            }
            default -> {
                return Map.of("statusCode", 1, "message", "Unknown requestType");
            }
        }
    }

    /** A message's sound: a WAV (8 kHz, 16-bit mono) of its length and tone from the data file. */
    Object voiceMailSound(String file) {
        for (String[] v : voiceMails) {
            if (file.equals(v[1] + ".wav")) {
                int rate = 8000, samples = rate * Integer.parseInt(v[5]);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
                le(out, 36 + samples * 2, 4);
                out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
                le(out, 16, 4);
                le(out, 1, 2);
                le(out, 1, 2);
                le(out, rate, 4);
                le(out, rate * 2, 4);
                le(out, 2, 2);
                le(out, 16, 2);
                out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
                le(out, samples * 2, 4);
                for (int i = 0; i < samples; i++) {
                    le(out, (int) (8000 * Math.sin(2 * Math.PI * Integer.parseInt(v[6]) * i / rate)), 2);
                }
                return out.toByteArray();
            }
        }
        return null;
    }

    static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> 8 * i);
        }
    }

    /**
     * The news feed: a request without a nonce gets one; then the categories (those of the data
     * file's news), the user's saved ones, a save, and each category's feed link (its RSS here).
     */
    Object newsFeed(String user, Map<String, String> p, Map<?, ?> json, String host) {
        if (!p.containsKey("nonce")) return Map.of("nonce", nonce().get("nonce"));
        Map<String, Object> categories = new LinkedHashMap<>();
        for (String[] n : news) {
            categories.put(n[1], Map.of("category", n[1]));
        }
        switch (p.getOrDefault("type", "")) {
            case "getFeedCategory" -> {
                return Map.of("statusCode", 0, "categories", new ArrayList<>(categories.values()));
            }
            case "getMyNewsfeed" -> {
                return Map.of("statusCode", 0, "feeds", Map.of("category", savedCategories.getOrDefault(user, List.of())));
            }
            case "saveMyNewsfeed" -> {
                Object feeds = json.get("feeds");
                savedCategories.put(user, new ArrayList<>((List<?>) ((Map<?, ?>) feeds).get("category")));
                return Map.of("statusCode", 0, "message", "Saved");
            }
            case "getAllNewsFeed" -> {
                Map<String, Object> feeds = new LinkedHashMap<>();
                for (String category : categories.keySet()) {
                    feeds.put(category, List.of(Map.of("rssFeedLink", "http://" + host + "/rss/" + category)));
                }
                return Map.of("statusCode", 0, "feeds", feeds);
            }
            default -> {
                return Map.of("statusCode", 1, "message", "Unknown type");
            }
        }
    }

    /** A category's RSS: the data file's news of that category. */
    Object rss(String category, String host) {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>")
                .append(xml(category)).append("</title>");
        for (String[] n : news) {
            if (n[1].equals(category)) {
                out.append("<item><title>").append(xml(n[2])).append("</title><description>").append(xml(n[3]))
                        .append("</description><link>http://").append(host).append("/news/").append(n[4])
                        .append("</link><pubDate>").append(xml(n[5])).append("</pubDate></item>");
            }
        }
        return out.append("</channel></rss>").toString();
    }

    /** A story's page: its title and text. */
    Object story(String id) {
        for (String[] n : news) {
            if (n[4].equals(id)) return "<html><body><h1>" + xml(n[2]) + "</h1><p>" + xml(n[3]) + "</p></body></html>";
        }
        return null;
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Referral: the campaign's media with the user's referral link (the link's name is the user), a
     * friend's sign-up or invite recorded for the referrer, and the report of the user's events
     * between fromTime and toTime (the data file's and those recorded).
     */
    Object referral(String user, Map<String, String> p, String host) {
        String referrer = p.getOrDefault("referrer", "");
        switch (p.getOrDefault("actionType", "")) {
            case "GetReferURL" -> {
                List<Object> medias = new ArrayList<>();
                for (String[] c : campaigns) {
                    medias.add(Map.of("media", c[1], "url", "http://" + host + "/refer/" + user + ".html", "message", c[2]));
                }
                return Map.of("statusCode", 0, "medias", medias);
            }
            case "RecordReferredSignUp", "ConfirmInvite" -> {
                if (referrer.isEmpty() || referrer.equals(user)) return Map.of("statusCode", 1, "message", "No such referrer");
                boolean signUp = p.get("actionType").equals("RecordReferredSignUp");
                referrals.add(new String[]{"referral", referrer, signUp ? user : p.getOrDefault("contact", ""),
                        String.valueOf(System.currentTimeMillis()), signUp ? "1.00" : "0", signUp ? "1" : "0"});
                return Map.of("statusCode", 0, "message", "Recorded");
            }
            case "GetDetailedReport" -> {
                List<Object> data = new ArrayList<>();
                long from = Long.parseLong(p.getOrDefault("fromTime", "0")), to = Long.parseLong(p.getOrDefault("toTime", String.valueOf(Long.MAX_VALUE)));
                for (int i = 0; i < referrals.size(); i++) {
                    String[] r = referrals.get(i);
                    long time = Long.parseLong(r[3]);
                    if (r[1].equals(user) && time >= from && time <= to && (p.getOrDefault("status", "-1").equals("-1") || p.get("status").equals(r[5]))) {
                        data.add(Map.of("eventID", i + 1, "referrerBonusAmount", new BigDecimal(r[4]), "friendContact", r[2],
                                "eventTime", time, "friendPin", r[2], "channelID", 1, "status", Integer.valueOf(r[5])));
                    }
                }
                return Map.of("statusCode", 0, "data", data);
            }
            default -> {
                return Map.of("statusCode", 1, "message", "Unknown actionType");
            }
        }
    }

    /** The in-app purchase amounts: the data file's products and their amounts. */
    Object possibleAmounts() {
        List<Object> data = new ArrayList<>();
        for (String[] a : amounts) {
            data.add(Map.of("id", a[1], "amount", new BigDecimal(a[2])));
        }
        return Map.of("data", data);
    }

    /** The emergency numbers: the data file's, in the form ContactSyncApi.parseEmergencyContact reads. */
    Object emergencyNumbers() {
        List<Object> list = new ArrayList<>();
        for (String[] e : emergencyNumbers) {
            list.add(Map.of("ecName", e[1], "ecPinNo", e[2], "ecDisplayNumber", e[3], "ecPriority", Integer.valueOf(e[4]),
                    "ecCategory", e[5], "ecActivationTime", e[6]));
        }
        return Map.of("statusCode", 0, "total", list.size(), "contactList", list);
    }

    static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty() || form.startsWith("{")) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Text parts become parameters, file parts go to uploads under their part name. */
    static void multipart(byte[] body, String boundary, Map<String, String> into, Map<String, byte[]> uploads) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = field(head, "name");
            if (name == null) continue;
            if (field(head, "filename") != null) {
                uploads.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                into.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static String field(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) at = head.indexOf(";" + key + "=\"");
        return at < 0 ? null : head.substring(at + key.length() + 3, head.indexOf('"', at + key.length() + 3));
    }

    static String json(Object o) {
        if (o == null) return "";
        if (o instanceof Map<?, ?> m) {
            StringBuilder b = new StringBuilder("{");
            m.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(json(k)).append(':').append(json(v)));
            return b.append('}').toString();
        }
        if (o instanceof List<?> l) {
            StringBuilder b = new StringBuilder("[");
            l.forEach(v -> b.append(b.length() > 1 ? "," : "").append(json(v)));
            return b.append(']').toString();
        }
        if (o instanceof Number) return o.toString();
        return '"' + o.toString().replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    /** The port of a setting's URL (dialer.billing.url, dialer.fileapi.url). */
    public static int portOf(String property) {
        int port = URI.create(System.getProperty(property, "http://127.0.0.1:8080")).getPort();
        return port < 0 ? 80 : port;
    }
}
