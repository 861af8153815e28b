/* Stand-in for the InMobi SDK: InMobiUserDataModel, with only the members the project calls. */
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
