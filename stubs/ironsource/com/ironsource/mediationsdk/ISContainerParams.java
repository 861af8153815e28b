/* Stand-in for the IronSource (LevelPlay) SDK: ISContainerParams, an adaptive banner's container in dp. */
package com.ironsource.mediationsdk;

public class ISContainerParams {
    private final int width;
    private final int height;

    public ISContainerParams(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
