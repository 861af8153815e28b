/* Stand-in for SuperAwesome's SAAd, under its obfuscated field names:
   i = placement id, j = configuration, g = line item id, r = is VPAID, u = creative, w = custom parameters;
   d(json) reads the ad server's answer, c() writes the ad as the SDK hands it to its ad activities. */
package tv.superawesome.lib.samodelspace.saad;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SAAd {
    public int i;
    public int j;
    public int g;
    public int campaignId;
    public boolean r;
    public SACreative u = new SACreative();
    public HashMap w;

    public void d(JSONObject json) {
        g = json.optInt("line_item_id");
        campaignId = json.optInt("campaign_id");
        r = json.optBoolean("is_vpaid");
        JSONObject creative = json.optJSONObject("creative");
        if (creative != null) u.d(creative);
    }

    public JSONObject c() {
        try {
            return new JSONObject()
                    .put("placementId", i)
                    .put("line_item_id", g)
                    .put("campaign_id", campaignId)
                    .put("creative", new JSONObject().put("id", u.b).put("format", u.f.name()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
