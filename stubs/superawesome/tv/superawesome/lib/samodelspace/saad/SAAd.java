/* Stand-in for SuperAwesome's SAAd, under its obfuscated field names:
   i = placement id, j = configuration, g = line item id, r = is VPAID, u = creative, w = custom parameters;
   d(json) reads the ad server's answer. */
package tv.superawesome.lib.samodelspace.saad;

import java.util.HashMap;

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
}
