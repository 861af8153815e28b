/* Stand-in for AppLovin's MediationServiceImpl, with only the members the project calls. */
package com.applovin.impl.mediation;

import com.applovin.impl.fe;
import com.applovin.impl.mediation.ads.a_2;

public class MediationServiceImpl {
    public static void f(MediationServiceImpl service, fe ad, a_2.a_3 listener, String message) {}
}
