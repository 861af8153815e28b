package com.velvovik.adapters.exchange;

/** A banner size the exchange is asked for, in dp. */
public class AdSize {
    private final int width;
    private final int height;

    /**
     * Stored unchecked: zero or negative sizes are not rejected.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
