package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's HTTP API: the billing REST routes (balance, rates, packages, recharge,
 * balance transfer, DID numbers, profile), the file API ({@code /UploadDownloadFile.do}) and the NID
 * lookup. A POST with an empty {@code nonce} gets a fresh nonce; other requests are answered from its
 * own store: accounts appear with a balance of 0 on their first request, a transfer moves balance
 * between accounts, uploads are kept and served back. Rates, packages and DID numbers come from
 * {@code stubs/servers/billing.txt}. It takes no payments: recharges answer declined. The password
 * hash is not checked.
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
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        String user = p.getOrDefault("username", p.getOrDefault("user", ""));
        if (!user.isEmpty()) {
            balances.putIfAbsent(user, BigDecimal.ZERO);
        }
        Object reply;
        synchronized (this) {
            if (ex.getRequestMethod().equals("POST") && "".equals(p.get("nonce"))) {
                reply = Map.of("status", 106, "nonce", UUID.randomUUID().toString().replace("-", ""));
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
                String best = null;
                int length = 0;
                for (String[] r : rates) {
                    if (!r[3].isEmpty() && p.getOrDefault("dialedNumber", "").startsWith(r[3]) && r[3].length() > length) {
                        best = r[4];
                        length = r[3].length();
                    }
                }
                reply = best == null ? "Not Found" : best + "<br/>";
            } else if (path.endsWith("/packageHandler.jsp")) {
                reply = packages(p);
            } else if (path.endsWith("/addFundAPI.jsp") || path.endsWith("/addFund.jsp")) {
                reply = "balanceTransfer".equals(p.get("type")) ? transfer(user, p)
                        : Map.of("status", 402, "message", "Declined: this server takes no payments");
            } else if (path.endsWith("/rechargeHistory.jsp")) {
                reply = Map.of("status", 0, "response", List.of());
            } else if (path.endsWith("/didAPI.jsp") || path.endsWith("/didapiv3.jsp")) {
                reply = did(user, p);
            } else if (path.endsWith("/getNIDDetails.jsp")) {
                reply = Map.of("statusCode", 1, "message", "No record of this NID");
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

    Object packages(Map<String, String> p) {
        if (!"getAvailablePackages".equals(p.get("type"))) {
            // no package is ever bought here: buying one is a payment
            return "getSubscribedPackages".equals(p.get("type")) ? Map.of("status", 0, "response", List.of())
                    : Map.of("status", 402, "message", "Declined: this server takes no payments");
        }
        List<Object> list = new ArrayList<>();
        for (String[] k : packages) {
            if (k[8].isEmpty() || k[8].equalsIgnoreCase(p.getOrDefault("countryCode", k[8]))) {
                Map<String, Object> item = new LinkedHashMap<>(Map.of("packageID", Integer.valueOf(k[1]), "groupID", Integer.valueOf(k[2]),
                        "packageName", k[4], "packageValue", k[5], "packageMins", Integer.valueOf(k[6]),
                        "validityPeriod", Integer.valueOf(k[7]), "thumbnail", "",
                        // every package of the data file is one of minutes (type 1)
                        "packageType", 1));
                if (!k[3].isEmpty()) item.put("groupName", k[3]);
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
        balances.put(to, balances.get(to).add(amount));
        return Map.of("status", 0, "message", "Transferred " + amount.toPlainString() + " to " + to,
                "balance", balances.get(user).toPlainString());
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
            return Map.of("statusCode", 0, "message", "Profile updated");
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
            // A chat file message keeps the upload's whole answer as its server path, as the file API client hands it on.
            name = name.startsWith("{") ? String.valueOf(((Map<?, ?>) ImServer.Json.parse(name)).get("filename")) : name;
            byte[] data = files.get(profile ? "profile/" + user + "/" + p.getOrDefault("imageType", "image") : name);
            return data;
        }
        return Map.of("status", 1, "message", "Unknown requestType " + request);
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
