package com.amazonaws.ivs.broadcast;

/**
 * The size of a frame an image device has received.
 */
public class ImageDeviceFrame {
    private final float width;
    private final float height;

    public ImageDeviceFrame(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
