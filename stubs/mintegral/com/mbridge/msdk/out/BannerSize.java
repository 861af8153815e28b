/* Stand-in for the Mintegral SDK: BannerSize, with only the members the project calls. */
package com.mbridge.msdk.out;

public class BannerSize {
    public static final int DEV_SET_TYPE = 5;

    private final int width;
    private final int height;

    public BannerSize(int sizeType, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
