/*
 * Identifies a mask by its Uri but cannot build its own renderer, since createEffectRenderer
 * always throws, so drawing must be done elsewhere. Every mask returns the same constant cache key
 * whatever its Uri, and it reports type 4.
 */
package app.render.mask;

import android.net.Uri;
import android.util.Size;

import java.util.UUID;

import gl.render.NamedEffectSource;
import gl.render.Renderer;
import gl.render.RenderParamsProvider;

public class MaskEffect implements NamedEffectSource {
    public final Uri maskUri;
    public final UUID uuid = UUID.randomUUID();

    public MaskEffect(Uri maskUri) {
        this.maskUri = maskUri;
    }

    @Override
    public Uri getUri() {
        return maskUri;
    }

    @Override
    public Renderer createEffectRenderer(Size size) {
        throw new RuntimeException(" For Mask Drawable use External render !!!");
    }

    @Override
    public String getCacheKey() {
        return "MASK_SHADER_KEY";
    }

    @Override
    public String getName() {
        // The name is empty for Uri.EMPTY or when reading the last segment throws; a Uri with an
        // empty path yields null instead.
        if (Uri.EMPTY.equals(maskUri)) return "";

        try {
            return maskUri.getLastPathSegment();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    @Override
    public RenderParamsProvider getRenderParamsProvider() {
        return NoRenderParams.INSTANCE;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public UUID getUuid() {
        return uuid;
    }
}
