/* Stand-in for the SuperAwesome SDK: SAAd, an ad of a placement (obfuscated names: i placement id,
   u creative; c() its JSON, as the SDK hands it to its ad activities). */
package tv.superawesome.lib.samodelspace.saad;

import org.json.JSONException;
import org.json.JSONObject;

public class SAAd {
    public int i;
    public SACreative u = new SACreative();

    public JSONObject c() {
        try {
            return new JSONObject()
                    .put("placementId", i)
                    .put("creative", new JSONObject().put("id", u.b).put("format", u.f.name()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
