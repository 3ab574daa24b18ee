/*
 * Effect with a cache key, render parameters and a renderer factory for a resolution.
 */
package gl.render;

import android.util.Size;

public interface EffectSource extends Identifiable {
    Renderer createEffectRenderer(Size resolution);

    String getCacheKey();

    RenderParamsProvider getRenderParamsProvider();
}
