/*
 * Holds eight floats as render parameters, both in an array and in a direct native-order
 * FloatBuffer that getBuffer hands to renderers. setValues rewrites the array, then copies it into
 * the buffer under the object lock, which getBuffer also takes, and rewinds the buffer so readers
 * start at position 0. provide and createCopy return a new instance with its own buffer holding
 * the same eight values, so changing a copy does not affect the original.
 */
package gl.render;

import app.media.Provider;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class FloatArrayBuffer implements CopyableRenderParamsProvider, Provider<FloatArrayBuffer> {
    /**
     * 32 bytes hold exactly the eight floats of values.
     */
    public final FloatBuffer valueBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public final float[] values = new float[8];

    public FloatArrayBuffer() {
        this(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }

    public FloatArrayBuffer(float f0, float f1, float f2, float f3, float f4, float f5, float f6, float f7) {
        this.values[0] = f0;
        this.values[1] = f1;
        this.values[2] = f2;
        this.values[3] = f3;
        this.values[4] = f4;
        this.values[5] = f5;
        this.values[6] = f6;
        this.values[7] = f7;
        this.valueBuffer.put(this.values).rewind();
    }

    @Override
    public synchronized FloatBuffer getBuffer() {
        return this.valueBuffer;
    }

    @Override
    public FloatArrayBuffer provide() {
        return new FloatArrayBuffer(this.values[0], this.values[1], this.values[2], this.values[3], this.values[4], this.values[5], this.values[6], this.values[7]);
    }

    /** Each copy of an effect source (the export's scaled stickers) gets its own eight values. */
    @Override
    public RenderParamsProvider createCopy() {
        return provide();
    }

    public void setValues(float f0, float f1, float f2, float f3, float f4, float f5, float f6, float f7) {
        float[] f = this.values;
        f[0] = f0;
        f[1] = f1;
        f[2] = f2;
        f[3] = f3;
        f[4] = f4;
        f[5] = f5;
        f[6] = f6;
        f[7] = f7;
        synchronized (this) {
            this.valueBuffer.put(this.values).rewind();
        }
    }
}
