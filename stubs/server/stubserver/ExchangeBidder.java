/*
 * Stand-in for the ad server behind the mediation's exchange: POST /exchange/bid takes an OpenRTB
 * bid request and bids for each impression whose tag id has an entry in data/exchange/<tagid>.json
 * (the bidder's price and creative), when that price reaches the impression's floor. The answer is
 * an OpenRTB bid response, or 204 when nothing was bid. The requests it saw are kept in order.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ExchangeBidder {
    /** The parsed bid requests received, oldest first. */
    public static final List<Map<String, Object>> requests = Collections.synchronizedList(new ArrayList<>());

    private ExchangeBidder() {}

    @SuppressWarnings("unchecked")
    static void bid(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) { LocalServer.send(ex, 405, "text/plain", "method not allowed"); return; }
        Map<String, Object> request;
        try {
            request = (Map<String, Object>) new Json(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).value();
        } catch (RuntimeException e) {
            LocalServer.send(ex, 400, "text/plain", "bad request");
            return;
        }
        requests.add(request);
        StringBuilder bids = new StringBuilder();
        for (Object item : (List<Object>) request.getOrDefault("imp", List.of())) {
            Map<String, Object> imp = (Map<String, Object>) item;
            String tag = String.valueOf(imp.get("tagid"));
            if (!tag.matches("[A-Za-z0-9._-]+")) continue;
            Path file = LocalServer.data().resolve("exchange").resolve(tag + ".json");
            if (!Files.isRegularFile(file)) continue;
            Map<String, Object> offer = (Map<String, Object>) new Json(Files.readString(file)).value();
            double price = ((Number) offer.get("price")).doubleValue();
            double floor = imp.get("bidfloor") instanceof Number ? ((Number) imp.get("bidfloor")).doubleValue() : 0.0;
            if (price < floor) continue;
            int[] size = size(imp);
            String adm = String.valueOf(offer.get("adm")).replace("{server}", "http://127.0.0.1:" + LocalServer.PORT);
            if (bids.length() > 0) bids.append(',');
            bids.append("{\"id\":").append(Json.quote(tag + "-" + requests.size()))
                .append(",\"impid\":").append(Json.quote(String.valueOf(imp.get("id"))))
                .append(",\"price\":").append(price)
                .append(",\"adm\":").append(Json.quote(adm))
                .append(",\"crid\":").append(Json.quote(String.valueOf(offer.get("crid"))))
                .append(",\"w\":").append(size[0]).append(",\"h\":").append(size[1])
                .append(",\"ext\":{\"bidtag\":").append(Json.quote(tag))
                .append(",\"meta\":{\"rendererName\":\"PrebidRenderer\",\"rendererVersion\":\"2.2.3\"}}}");
        }
        if (bids.length() == 0) { LocalServer.send(ex, 204, "application/json", ""); return; }
        LocalServer.send(ex, 200, "application/json; charset=UTF-8", "{\"id\":" + Json.quote(String.valueOf(request.get("id")))
            + ",\"cur\":\"USD\",\"seatbid\":[{\"seat\":\"local\",\"bid\":[" + bids + "]}]}");
    }

    /** The impression's first banner format, else its video size, else none (0x0). */
    @SuppressWarnings("unchecked")
    private static int[] size(Map<String, Object> imp) {
        Map<String, Object> banner = (Map<String, Object>) imp.get("banner");
        Map<String, Object> video = (Map<String, Object>) imp.get("video");
        Map<String, Object> format = null;
        if (banner != null && banner.get("format") instanceof List && !((List<?>) banner.get("format")).isEmpty()) {
            format = (Map<String, Object>) ((List<?>) banner.get("format")).get(0);
        } else if (video != null) {
            format = video;
        }
        if (format == null) return new int[] {0, 0};
        return new int[] {((Number) format.getOrDefault("w", 0)).intValue(), ((Number) format.getOrDefault("h", 0)).intValue()};
    }

    /** A small JSON reader (objects, arrays, strings, numbers, booleans, null) and string quoting. */
    static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skip();
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                skip();
                if (text.charAt(at) == '}') { at++; return map; }
                do {
                    skip();
                    String key = (String) value();
                    skip();
                    expect(':');
                    map.put(key, value());
                    skip();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != '}') throw new IllegalArgumentException("} expected at " + at);
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                skip();
                if (text.charAt(at) == ']') { at++; return list; }
                do {
                    list.add(value());
                    skip();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != ']') throw new IllegalArgumentException("] expected at " + at);
                return list;
            }
            if (c == '"') return string();
            if (text.startsWith("true", at)) { at += 4; return Boolean.TRUE; }
            if (text.startsWith("false", at)) { at += 5; return Boolean.FALSE; }
            if (text.startsWith("null", at)) { at += 4; return null; }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) at++;
            if (start == at) throw new IllegalArgumentException("value expected at " + at);
            return Double.valueOf(text.substring(start, at));
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            at++;
            for (char c; (c = text.charAt(at++)) != '"'; ) {
                if (c != '\\') { out.append(c); continue; }
                char e = text.charAt(at++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                    default: out.append(e);
                }
            }
            return out.toString();
        }

        private void skip() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }

        private void expect(char c) {
            if (text.charAt(at++) != c) throw new IllegalArgumentException(c + " expected at " + at);
        }

        static String quote(String s) {
            StringBuilder out = new StringBuilder("\"");
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            return out.append('"').toString();
        }
    }
}
