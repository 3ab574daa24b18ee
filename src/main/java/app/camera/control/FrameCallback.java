/*
 * Receives a frame's three planes with row sizes, dimensions and an output buffer.
 */
package app.camera.control;

import java.nio.ByteBuffer;

public interface FrameCallback {
    boolean onFrame(ByteBuffer yPlane, int yRowSize, ByteBuffer uPlane, int uRowSize, ByteBuffer vPlane, int vRowSize, int width, int height, ByteBuffer outputBuffer);
}
