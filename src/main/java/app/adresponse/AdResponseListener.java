/*
 * Callback that receives the finished SAResponse once an ad result has been processed.
 */
package app.adresponse;

import tv.superawesome.lib.samodelspace.saad.SAResponse;

public interface AdResponseListener {
  void onResponse(SAResponse response);
}
