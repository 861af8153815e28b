/* Stand-in for SuperAwesome's SAProcessHTML: the HTML page a tag or VPAID creative shows in. */
package formatting;

import tv.superawesome.lib.samodelspace.saad.SAAd;

public final class HtmlFormatter {
    public static String toHtml(SAAd ad) {
        String tag = ad.u.r.tag == null ? "" : ad.u.r.tag;
        return "<html><head><meta name='viewport' content='width=device-width'/></head><body style='margin:0;padding:0;'>" + tag + "</body></html>";
    }
}
