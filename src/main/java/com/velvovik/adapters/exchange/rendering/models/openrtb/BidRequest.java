package com.velvovik.adapters.exchange.rendering.models.openrtb;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/** An OpenRTB bid request, kept as its JSON text so a copy can be made by serialization. */
public class BidRequest implements Serializable {
    /**
     * Held as text, so each put parses and rewrites the whole request. toJson returns a new object
     * each time, so edits to it are not kept.
     */
    private String json = "{}";

    public void put(String key, Object value) throws JSONException {
        JSONObject object = new JSONObject(json);
        object.put(key, value);
        json = object.toString();
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject(json);
    }
}
