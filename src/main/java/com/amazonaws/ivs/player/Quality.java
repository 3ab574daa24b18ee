/*
 * Holds a rendition's name, bitrate and pixel size, set once in the constructor and read back
 * through getters; nothing here checks or changes them.
 */
package com.amazonaws.ivs.player;

/** One rendition of a stream. */
public class Quality {
    private final String name;
    private final int bitrate;
    private final int width;
    private final int height;

    public Quality(String name, int bitrate, int width, int height) {
        this.name = name;
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
