package com.fenriro.sdk.types;

import java.nio.ByteBuffer;

/**
 * Pixel bytes returned by the effect player.
 */
public final class Data {
    public final ByteBuffer data;

    public Data(ByteBuffer data) {
        this.data = data;
    }
}
