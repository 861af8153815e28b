/* Stand-in for the InMobi SDK: InMobiUnifiedIdInterface, with only the members the project calls. */
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
