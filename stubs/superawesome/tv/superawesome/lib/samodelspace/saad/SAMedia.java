/* Stand-in for SuperAwesome's SAMedia, under its obfuscated field names:
   b = html, c = path of the downloaded file, d = url, g = isDownloaded, h = vastAd. */
package tv.superawesome.lib.samodelspace.saad;

import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;

public class SAMedia {
    public String b;
    public String c;
    public String d;
    public boolean g;
    public SAVASTAd h;
}
