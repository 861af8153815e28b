/* Stand-in for SuperAwesome's SADetails, under its obfuscated field names:
   j = image, n = url, q = vast (url), r = inline VAST XML, s = media; tag as read. */
package tv.superawesome.lib.samodelspace.saad;

import org.json.JSONObject;

public class SADetails {
    public String j;
    public String n;
    public String q;
    public String r;
    public String tag;
    public SAMedia s = new SAMedia();

    public void d(JSONObject json) {
        j = json.optString("image", null);
        n = json.optString("url", null);
        q = json.optString("vast", null);
        r = json.optString("vast_xml", null);
        tag = json.optString("tag", null);
    }
}
