/*
 * Stand-in for every server the app and its ad mediation call (the app's config endpoint, the mod
 * files and images that config links, the mediation's config, the billing's offerings): one JDK
 * HttpServer on 127.0.0.1 that answers from its data folder (stubs/server/data, or
 * -Dstubserver.data), looked up by the request's own parameters, with the status codes a server
 * would give.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class LocalServer {
    public static final int PORT = Integer.getInteger("stubserver.port", 18080);
    private static HttpServer server;

    private LocalServer() {}

    public static Path data() {
        return Paths.get(System.getProperty("stubserver.data", "stubs/server/data")).toAbsolutePath();
    }

    /** Starts the server once per process; a server already listening on the port is used as is. */
    public static synchronized void ensureStarted() throws IOException {
        if (server != null) return;
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException busy) {
            return;
        }
        s.createContext("/files/", LocalServer::files);
        s.createContext("/config/", LocalServer::config);
        s.createContext("/superawesome/ad/", LocalServer::superAwesomeAd);
        s.createContext("/Scr/cas.php", LocalServer::mediationConfig);
        s.createContext("/ip", LocalServer::clientAddress);
        s.createContext("/yandex/bid", LocalServer::yandexBid);
        s.createContext("/yandex/billing", LocalServer::yandexBilling);
        s.createContext("/exchange/bid", ExchangeBidder::bid);
        s.createContext("/revenuecat/offerings", ex -> json(ex, "revenuecat", "offerings"));
        s.start();
        server = s;
    }

    /** GET /files/<path>: the file under data/files, 404 when there is none. */
    static void files(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "method not allowed"); return; }
        Path root = data().resolve("files").normalize();
        Path file = root.resolve(ex.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) { send(ex, 404, "text/plain", "not found"); return; }
        byte[] body = Files.readAllBytes(file);
        // A VAST document names further files of this server as {server}, like the JSON answers.
        if (file.toString().endsWith(".xml")) body = new String(body, StandardCharsets.UTF_8).replace("{server}", "http://" + ex.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
        send(ex, 200, contentType(file.toString()), body);
    }

    /** GET /superawesome/ad/<placement>: the ad server's answer for that placement, from data/superawesome. */
    static void superAwesomeAd(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "method not allowed"); return; }
        json(ex, "superawesome", ex.getRequestURI().getPath().substring("/superawesome/ad/".length()));
    }

    /**
     * GET /config/<id> with the X-BUNDLE header: the app's config, data/config/<bundle>/<id>.json;
     * 400 without a bundle, 404 when that app has no such config.
     */
    static void config(HttpExchange ex) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "method not allowed"); return; }
        String bundle = ex.getRequestHeaders().getFirst("X-BUNDLE");
        if (bundle == null || !bundle.matches("[A-Za-z0-9._-]+")) { send(ex, 400, "text/plain", "bad request"); return; }
        json(ex, "config/" + bundle, ex.getRequestURI().getPath().substring("/config/".length()));
    }

    /**
     * The ad mediation's config server: GET with bundle and hash in the query, or POST with a JSON
     * body holding them. Answers data/mediation/<bundle>.json, with {server} standing for this
     * server's own address; 403 when the hash is not the MD5 of the bundle, 404 for an unknown bundle.
     */
    static void mediationConfig(HttpExchange ex) throws IOException {
        Map<String, String> params = query(ex);
        if ("POST".equals(ex.getRequestMethod())) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String key : new String[] {"bundle", "hash"}) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
                if (m.find()) params.put(key, m.group(1));
            }
        } else if (!"GET".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "method not allowed");
            return;
        }
        String bundle = params.get("bundle");
        if (bundle == null || !md5(bundle).equals(params.get("hash"))) { send(ex, 403, "text/plain", "verification failed"); return; }
        json(ex, "mediation", bundle);
    }

    /** The Yandex bidder's billing notices (query strings), in the order they came. */
    public static final java.util.List<String> YANDEX_BILLING = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /**
     * POST /yandex/bid: the Yandex bidder. An OpenRTB request whose user carries a bidder token gets
     * one bid, one dollar over its impression's floor, with the token's signal data and a billing
     * URL; a request without a token gets 204 (no bid).
     */
    static void yandexBid(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", "method not allowed"); return; }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String id = field(body, "\"id\"\\s*:\\s*\"([^\"]*)\"");
        String floor = field(body, "\"bidfloor\"\\s*:\\s*([0-9.]+)");
        String token = field(body, "\"token\"\\s*:\\s*\"([^\"]*)\"");
        if (id == null || token == null || token.isEmpty()) { send(ex, 204, "application/json", ""); return; }
        // Always the floor plus one here, whereas a real bidder sets its own price.
        double price = (floor == null ? 0.0 : Double.parseDouble(floor)) + 1.0;
        String billing = "http://" + ex.getRequestHeaders().getFirst("Host") + "/yandex/billing?auction=${AUCTION_ID}&price=${AUCTION_PRICE}";
        send(ex, 200, contentType(".json"), "{\"id\":\"" + id + "\",\"cur\":\"USD\",\"seatbid\":[{\"bid\":[{\"id\":\"" + id
                + "-1\",\"impid\":\"" + id + "\",\"price\":" + price + ",\"burl\":\"" + billing
                + "\",\"ext\":{\"signaldata\":\"signal-" + token + "\"}}]}]}");
    }

    /** GET /yandex/billing: records the billing notice of a shown Yandex bid. */
    static void yandexBilling(HttpExchange ex) throws IOException {
        YANDEX_BILLING.add(ex.getRequestURI().getRawQuery());
        send(ex, 200, "text/plain", "ok");
    }

    static String field(String text, String pattern) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(pattern).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    /** GET /ip: the caller's address, as a public IP lookup answers it. */
    static void clientAddress(HttpExchange ex) throws IOException {
        // Over loopback this is a loopback address, not the public one a real lookup answers.
        send(ex, 200, "text/plain", ex.getRemoteAddress().getAddress().getHostAddress() + "\n");
    }

    static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=UTF-8";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> out = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return out;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Reads data/<dir>/<name>.json for a name taken from the request, 404 when there is none. */
    static void json(HttpExchange ex, String dir, String name) throws IOException {
        if (name == null || name.isEmpty() || !name.matches("[A-Za-z0-9._-]+")) { send(ex, 400, "text/plain", "bad request"); return; }
        Path file = data().resolve(dir).resolve(name + ".json");
        if (!Files.isRegularFile(file)) { send(ex, 404, "text/plain", "not found"); return; }
        String host = ex.getRequestHeaders().getFirst("Host");
        send(ex, 200, contentType(".json"), new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("{server}", "http://" + host));
    }
}
