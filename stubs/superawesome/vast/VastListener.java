/* Stand-in for SuperAwesome's SAVASTParserInterface. */
package vast;

import tv.superawesome.lib.samodelspace.vastad.SAVASTAd;

public interface VastListener {
    void onVastLoaded(SAVASTAd vastAd);
}
