/*
 * Describes a zoom effect by an enabled flag and an int mode, and builds a new ZoomEffect renderer
 * for each requested size. It has no per-frame parameters, and each instance carries its own
 * random uuid.
 */
package app.effect.zoom;

import android.util.Size;

import java.util.UUID;

import gl.render.EffectSource;
import gl.render.Renderer;
import gl.render.RenderParamsProvider;

public class FlagEffect implements EffectSource {

    public final int mode;
    public final boolean enabled;
    public final UUID uuid = UUID.randomUUID();


    public FlagEffect(boolean enable, int mode) {
        this.enabled = enable;
        this.mode = mode;
    }


    @Override
    public Renderer createEffectRenderer(Size size) {
        return new ZoomEffect(enabled, mode, size);
    }

    @Override
    public String getCacheKey() {
        // Mode 3 and disabled give "app.effect.zoom.FlagEffect3false", so equal settings map to
        // one key.
        return FlagEffect.class.getName() + mode + enabled;
    }

    @Override
    public RenderParamsProvider getRenderParamsProvider() {
        return NoRenderParams.INSTANCE;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public UUID getUuid() {
        return uuid;
    }
}
