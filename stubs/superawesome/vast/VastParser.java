/* Stand-in for SuperAwesome's SAVASTParser: reads a VAST Ad element, and loads VAST from a URL,
   following wrappers (at most five) until an in-line ad; a failed load hands on the ad read so far. */
package vast;

import android.app.Activity;

import java.util.concurrent.ExecutorService;

import net.jalvovia.HttpRequester;

import org.w3c.dom.Element;

import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;

public final class VastParser {
    public final ExecutorService executor;
    public final int limit;
    private int redirects;

    public VastParser(Activity activity, ExecutorService executor, int limit) {
        this.executor = executor;
        this.limit = limit;
    }

    public SAVASTAd parseAd(Element ad) {
        SAVASTAd result = new SAVASTAd();
        if (XmlUtils.findFirst(ad, "InLine") != null) {
            result.c = SAVASTAd.Type.InLine;
            result.d = XmlUtils.text(ad, "MediaFile");
        } else if (XmlUtils.findFirst(ad, "Wrapper") != null) {
            result.c = SAVASTAd.Type.Wrapper;
            result.b = XmlUtils.text(ad, "VASTAdTagURI");
        }
        return result;
    }

    public void load(String url, SAVASTAd soFar, ParseVastHandler handler) {
        new HttpRequester(executor, limit).fetch(url, null, null, (status, body, success) -> {
            SAVASTAd ad = null;
            try {
                Element element = body == null ? null : XmlUtils.findFirst(XmlUtils.parse(body), "Ad");
                if (element != null) ad = parseAd(element);
            } catch (Exception e) {
                ad = null;
            }
            if (ad == null || ad.c == SAVASTAd.Type.Invalid) {
                handler.handle(soFar);
            } else if (ad.c == SAVASTAd.Type.Wrapper && redirects++ < 5) {
                load(ad.b, ad, handler);
            } else {
                handler.handle(ad);
            }
        });
    }
}
