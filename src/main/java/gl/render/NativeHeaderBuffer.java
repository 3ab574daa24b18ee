/*
 * Packs four longs and two ints into a 40-byte direct buffer in native byte order, storing
 * waitForFrame as 1 or 0. The buffer is rewound so it is read from the start.
 */
package gl.render;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NativeHeaderBuffer {
    public final ByteBuffer buffer = ByteBuffer.allocateDirect(40).order(ByteOrder.nativeOrder());

    public NativeHeaderBuffer(long width, long height, long volume, long requestedWidth, int alignment, boolean waitForFrame) {
        this.buffer.putLong(width);
        this.buffer.putLong(height);
        this.buffer.putLong(volume);
        this.buffer.putLong(requestedWidth);
        this.buffer.putInt(alignment);
        this.buffer.putInt(waitForFrame ? 1 : 0);
        this.buffer.rewind();
    }
}
