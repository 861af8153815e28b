/*
 * Parses one OpenRTB bid object into read-only fields. Missing keys give an empty string, zero or
 * a null bidTag rather than an exception, so BidResponse can build every entry of a seat's bid
 * array.
 */
package com.velvovik.adapters.exchange.rendering.bidding.data.bid;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** One bid of an OpenRTB seat bid: its price, creative markup and size. */
public class Bid {
    private final String id;
    private final String impId;
    private final double price;
    private final String adm;
    private final int width;
    private final int height;
    private final Ext ext;

    public Bid(JSONObject json) {
        id = json.optString("id");
        impId = json.optString("impid");
        // A bid without a price counts as 0.0, so any bid with a positive price beats it.
        price = json.optDouble("price", 0.0);
        adm = json.optString("adm");
        width = json.optInt("w");
        height = json.optInt("h");
        // Ext is built even when "ext" is absent, and then has an empty meta and a null bidTag.
        ext = new Ext(json.optJSONObject("ext"));
    }

    public String getId() { return id; }
    public String getImpId() { return impId; }
    public double getPrice() { return price; }
    public String getAdm() { return adm; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Ext getExt() { return ext; }

    /** The bid's extension: the renderer it names (meta) and the tag it is cached under. */
    public static class Ext {
        public final Map<String, Object> meta = new HashMap<>();
        public final String bidTag;

        Ext(JSONObject json) {
            JSONObject metaJson = json == null ? null : json.optJSONObject("meta");
            if (metaJson != null) {
                // Each meta key is copied as its raw JSON value, such as a string, number or
                // nested object, so readers must cast it.
                for (Iterator<String> keys = metaJson.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    meta.put(key, metaJson.opt(key));
                }
            }
            // The null fallback keeps a missing bidtag null rather than empty.
            bidTag = json == null ? null : json.optString("bidtag", null);
        }
    }
}
