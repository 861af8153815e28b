/* Stand-in for the IronSource (LevelPlay) SDK: ISContainerParams, an adaptive banner's container in dp. */
package com.ironsource.mediationsdk;

public class ISContainerParams {
    /**
     * Width and height are discarded here, while the SDK's class keeps them.
     */
    public ISContainerParams(int width, int height) {
    }
}
