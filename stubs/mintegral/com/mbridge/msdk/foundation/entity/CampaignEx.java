/* Stand-in for the Mintegral SDK: CampaignEx, with only the members the project calls. */
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    public String getVideoUrlEncode() { return null; }
}
