/* Stand-in for the InMobi SDK: InMobiUnifiedIdService, with only the members the project calls. */
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void b(InMobiUnifiedIdInterface listener) {}
    public static void a(InMobiUserDataModel model) {}
}
