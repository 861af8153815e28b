/*
 * Turns the raw result of an ad request into an SAResponse and hands it to an AdResponseListener.
 * onResult builds one SAAd from the JSON payload, stamps it with the placement and the
 * configuration ordinal, then branches on the ordinal of ad.u.f. Most branches write markup into
 * the media's b field and notify the listener before returning. The VAST branch instead hands work
 * to VastParser and VastCallback, which notify later. The ParserConfig supplies the activity,
 * executor and limit that the parser and the downloader share.
 */
package app.adresponse;

import android.text.TextUtils;
import android.util.Log;

import formatting.HtmlFormatter;

import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import net.jalvovia.ResponseCallback;

import settings.AdConfiguration;

import tv.superawesome.lib.samodelspace.saad.SAAd;
import tv.superawesome.lib.samodelspace.saad.SADetails;
import tv.superawesome.lib.samodelspace.saad.SAMedia;
import tv.superawesome.lib.samodelspace.saad.SAResponse;
import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;

import utils.RequestUtils;

import vast.ParseVastHandler;
import vast.VastParser;
import vast.XmlUtils;

public final class AdResponseParser implements ResponseCallback {

  public final AdResponseListener callback;
  public final ParserConfig config;
  public final String endpoint;
  public final JSONObject params;
  public final int placementId;
  public final AdConfiguration format;
  public final HashMap customParams;

  public AdResponseParser(
    ParserConfig parserConfig,
    String endpoint,
    JSONObject params,
    int placementId,
    AdConfiguration format,
    HashMap customParams,
    AdResponseListener adResponseListener) {
    this.config = parserConfig;
    this.endpoint = endpoint;
    this.params = params;
    this.placementId = placementId;
    this.format = format;
    this.customParams = customParams;
    this.callback = adResponseListener;
  }

  @Override
  public final void onResult(
    int status, String payload, boolean success) {
    ParserConfig parserConfig = this.config;
    parserConfig.getClass();

    // Logs success, status and the full request URL, built from endpoint plus the query string of
    // params.
    Log.d(
      "SuperAwesome",
      success + " | " + status + " | " + this.endpoint + '?' + RequestUtils.queryString(this.params));

    AdResponseListener listener = this.callback;
    final SAResponse response = new SAResponse();
    response.c = status;
    final int placement = this.placementId;
    response.b = placement;
    // A null payload still notifies, with only the status and placement set and no ad in
    // response.f.
    if (payload == null) {
      listener.onResponse(response);
    }
    else {
      JSONObject json;
      try {
        // A payload that is not valid JSON falls back to an empty object, so an SAAd is still
        // built and reported.
        json = new JSONObject(payload);
      } catch (JSONException e) {
        json = new JSONObject();
      }
      // Stored by ordinal, so reordering the AdConfiguration constants changes the value written
      // to ad.j.
      int configuration = this.format.ordinal();
      SAAd ad = new SAAd();
      ad.i = placement;
      ad.j = configuration;

      ad.w = this.customParams;

      // init ad from JSON
      ad.d(json);

      // update the rest
      response.d = ad.u.f;
      // The response carries this one ad; the branches below only fill in its media before
      // notifying.
      response.f.add(ad);

      final int ordinal = ad.u.f.ordinal();
      if (ordinal == 0) {
        listener.onResponse(response);
      }
      else if (ordinal == 1) {
        SADetails details = ad.u.r;
        SAMedia media = details.s;
        String imageUrl = details.j;

        // Placeholders are swapped for HTML-encoded URLs, so a quote inside a URL cannot close the
        // attribute.
        String ahref = "<a href='_HREF_URL_' target='_blank'><img src='_IMAGE_URL_' width='100%' height='100%' style='object-fit: contain;'/></a>";
        if (imageUrl != null) {
          ahref = ahref.replace("_IMAGE_URL_", TextUtils.htmlEncode(imageUrl));
        }

        String hrefUrl = ad.u.k;
        if (hrefUrl != null) {
          ahref = ahref.replace("_HREF_URL_", TextUtils.htmlEncode(hrefUrl));
        }
        else {
          // Without a click URL the anchor wrapper is stripped, leaving only the img tag, e.g.
          // <img src='a.png' width='100%' .../>.
          ahref = ahref.replace("<a href='_HREF_URL_' target='_blank'>", "").replace("</a>", "");
        }
        media.b = ahref;

        listener.onResponse(response);
      }
      else if (ordinal == 2) {
        // When ad.r is set, the markup comes from HtmlFormatter and no VAST work is done.
        if (ad.r) {
          SAMedia videoMedia = ad.u.r.s;
          videoMedia.b = HtmlFormatter.toHtml(ad);
          listener.onResponse(response);
        }
        else {
          final int limit = parserConfig.limit;
          final VastParser vastParser = new VastParser(parserConfig.activity, parserConfig.executor, limit);

          VastCallback vastCallback = new VastCallback(parserConfig, ad, listener, response);
          // The boolean returned for ad.i, ad.g and ad.u.b decides whether the inline VAST XML in
          // details.r is parsed here. When it is false or the XML is null, the VAST document is
          // loaded from details.q instead.
          boolean shouldDownload =
            tv.superawesome.sdk.publisher.a_2.a().a.a(ad.i, ad.g, ad.u.b,
              tv.superawesome.sdk.publisher.a_2.a().e).booleanValue();

          SADetails details = ad.u.r;
          String vastXml = details.r;
          if (vastXml != null && shouldDownload) {
            final ParseVastHandler parseVastHandler = new ParseVastHandler(vastParser, vastCallback);
            // Empty inline XML skips parsing and goes on with an empty SAVASTAd.
            if (vastXml.isEmpty()) {
              vastCallback.onVastLoaded(new SAVASTAd());
            } else {
              try {
                // Only the first Ad element is used; without one, the result is an empty SAVASTAd.
                Element adElement = XmlUtils.findFirst(XmlUtils.parse(vastXml), "Ad");
                if (adElement == null) {
                  vastCallback.onVastLoaded(new SAVASTAd());
                  return;
                }
                SAVASTAd vastAd = vastParser.parseAd(adElement);
                // An ordinal of 0 for vastAd.c gives an empty ad, 1 is handled directly, and 2
                // starts a further load from vastAd.b with vastAd passed along.
                int vastType = vastAd.c.ordinal();
                if (vastType != 0) {
                  if (vastType != 1) {
                    if (vastType != 2) {
                      return;
                    }
                    vastParser.load(vastAd.b, vastAd, parseVastHandler);
                  } else {
                    parseVastHandler.handle(vastAd);
                  }
                } else {
                  vastCallback.onVastLoaded(new SAVASTAd());
                }
                // Returning here skips the fallback below, which runs only after a caught parse
                // error.
                return;
              } catch (ParserConfigurationException e2) {
                // Each parse failure is logged and then falls through to go on with an empty
                // SAVASTAd.
                Log.e("SuperAwesome", "Error parsing VAST tag", e2);
              } catch (IOException e3) {
                Log.e("SuperAwesome", "Error parsing VAST tag", e3);
              } catch (SAXException e4) {
                Log.e("SuperAwesome", "Error parsing VAST tag", e4);
              } catch (NullPointerException e5) {
                Log.e("SuperAwesome", "Error parsing VAST tag", e5);
              }

              vastCallback.onVastLoaded(new SAVASTAd());
            }
          } else {
            vastParser.load(details.q, new SAVASTAd(), new ParseVastHandler(vastParser, vastCallback));
          }
        }
      }
      else if (ordinal == 3) {
        // A fresh random value is added as rnd on every call.
        int random = RequestUtils.randomNumber();

        String riTemplate = "<iframe style='padding:0;border:0;' width='100%' height='100%' src='_RICH_MEDIA_URL_'></iframe>";
        String richMediaUrl = ad.u.r.n;
        // E.g. placement 7, line item 3, creative 9, rnd 42 gives
        // url?placement=7&line_item=3&creative=9&rnd=42, with each & then written as &amp;.
        String replace = riTemplate.replace("_RICH_MEDIA_URL_",
          TextUtils.htmlEncode(richMediaUrl + "?placement=" + ad.i + "&line_item=" + ad.g
            + "&creative=" + ad.u.b + "&rnd=" + random));
        ad.u.r.s.b = replace;

        listener.onResponse(response);
      }
      else if (ordinal == 4) {
        // Ordinal 4 takes its markup from HtmlFormatter, as the ad.r case does.
        ad.u.r.s.b = HtmlFormatter.toHtml(ad);
        listener.onResponse(response);
      }
    }
  }
}
