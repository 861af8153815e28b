/* Stand-in for SuperAwesome's SACreative, under its obfuscated field names:
   b = id, f = format, k = click url, r = details. */
package tv.superawesome.lib.samodelspace.saad;

import org.json.JSONObject;

public class SACreative {
    public int b;
    public SACreativeFormat f = SACreativeFormat.invalid;
    public String k;
    public SADetails r = new SADetails();

    public void d(JSONObject json) {
        b = json.optInt("id");
        f = SACreativeFormat.fromString(json.optString("format"));
        k = json.optString("click_url", null);
        JSONObject details = json.optJSONObject("details");
        if (details != null) r.d(details);
    }
}
