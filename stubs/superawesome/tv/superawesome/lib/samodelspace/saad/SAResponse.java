/* Stand-in for SuperAwesome's SAResponse, under its obfuscated field names:
   b = placement id, c = HTTP status, d = format, f = ads. */
package tv.superawesome.lib.samodelspace.saad;

import java.util.ArrayList;

public class SAResponse {
    public int b;
    public int c;
    public SACreativeFormat d = SACreativeFormat.invalid;
    public final ArrayList<SAAd> f = new ArrayList<>();
}
