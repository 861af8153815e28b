/*
 * Stand-in for the ad server behind the mediation's exchange: POST /exchange/bid takes an OpenRTB
 * bid request and bids for each impression whose tag id has an entry in data/exchange/<tagid>.json
 * (the bidder's price and creative), when that price reaches the impression's floor. The answer is
 * an OpenRTB bid response, or 204 when nothing was bid. The requests it saw are kept in order.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ExchangeBidder {
    /** The parsed bid requests received, oldest first. */
    public static final List<Map<String, Object>> requests = Collections.synchronizedList(new ArrayList<>());
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private ExchangeBidder() {}

    @SuppressWarnings("unchecked")
    static void bid(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) { LocalServer.send(ex, 405, "text/plain", "method not allowed"); return; }
        Map<String, Object> request;
        try {
            request = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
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
            Map<String, Object> offer = GSON.fromJson(Files.readString(file), Map.class);
            double price = ((Number) offer.get("price")).doubleValue();
            // This stub reads the floor as dollars whatever the impression's bidfloorcur says, and
            // it ignores the request's cur list. OpenRTB states the floor in bidfloorcur and lists
            // in cur the currencies a bid may use.
            double floor = imp.get("bidfloor") instanceof Number ? ((Number) imp.get("bidfloor")).doubleValue() : 0.0;
            if (price < floor) continue;
            int[] size = size(imp);
            String adm = String.valueOf(offer.get("adm")).replace("{server}", "http://127.0.0.1:" + LocalServer.PORT);
            if (bids.length() > 0) bids.append(',');
            bids.append("{\"id\":").append(GSON.toJson(tag + "-" + requests.size()))
                .append(",\"impid\":").append(GSON.toJson(String.valueOf(imp.get("id"))))
                .append(",\"price\":").append(price)
                .append(",\"adm\":").append(GSON.toJson(adm))
                .append(",\"crid\":").append(GSON.toJson(String.valueOf(offer.get("crid"))))
                .append(",\"w\":").append(size[0]).append(",\"h\":").append(size[1])
                .append(",\"ext\":{\"bidtag\":").append(GSON.toJson(tag))
                .append(",\"meta\":{\"rendererName\":\"PrebidRenderer\",\"rendererVersion\":\"2.2.3\"}}}");
        }
        if (bids.length() == 0) { LocalServer.send(ex, 204, "application/json", ""); return; }
        LocalServer.send(ex, 200, "application/json; charset=UTF-8", "{\"id\":" + GSON.toJson(String.valueOf(request.get("id")))
            + ",\"cur\":\"USD\",\"seatbid\":[{\"seat\":\"local\",\"bid\":[" + bids + "]}]}");
    }

    /** The impression's first banner format, else its video size, else none (0x0). */
    @SuppressWarnings("unchecked")
    private static int[] size(Map<String, Object> imp) {
        Map<String, Object> banner = (Map<String, Object>) imp.get("banner");
        Map<String, Object> video = (Map<String, Object>) imp.get("video");
        Map<String, Object> format = null;
        // Only banner.format sizes count here, so a banner that gives its size in its own w and h,
        // as OpenRTB also allows, yields 0x0.
        if (banner != null && banner.get("format") instanceof List && !((List<?>) banner.get("format")).isEmpty()) {
            format = (Map<String, Object>) ((List<?>) banner.get("format")).get(0);
        } else if (video != null) {
            format = video;
        }
        if (format == null) return new int[] {0, 0};
        return new int[] {((Number) format.getOrDefault("w", 0)).intValue(), ((Number) format.getOrDefault("h", 0)).intValue()};
    }
}
