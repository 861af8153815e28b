/* Stand-in for SuperAwesome's VAST parse step: an in-line ad ends the chain and goes to the listener. */
package vast;

import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;

public final class ParseVastHandler {
    public final VastListener listener;

    public ParseVastHandler(VastParser parser, VastListener listener) {
        this.listener = listener;
    }

    public void handle(SAVASTAd ad) {
        listener.onVastLoaded(ad);
    }
}
