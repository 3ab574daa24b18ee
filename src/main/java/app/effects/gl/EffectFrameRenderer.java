/*
 * Extends Renderer with what GLEffectsDrawer uses for its type-4 pass: set the effect layer,
 * upload a byte frame or poll isFinished with a texture, then read getFrameSize to pick the output
 * framebuffer.
 */
package app.effects.gl;

import android.util.Size;

import com.fenriro.sdk.ve.media.DecodeParams;

import java.nio.ByteBuffer;

import gl.render.NamedEffectSource;
import gl.render.Renderer;

public interface EffectFrameRenderer extends Renderer {
    Size getFrameSize();

    void setCallback(StatusListener statusListener);

    void uploadFrame(ByteBuffer frameBuffer, DecodeParams decodeParams);

    void setEffectLayer(NamedEffectSource effectLayer);

    void prepare();

    void setPassIndex(int passIndex);

    boolean isFinished(int inputTexture, DecodeParams decodeParams);
}
