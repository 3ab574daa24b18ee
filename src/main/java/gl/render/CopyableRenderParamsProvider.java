package gl.render;

/**
 * A RenderParamsProvider with per-source state: each copy of an effect source gets its own copy.
 */
public interface CopyableRenderParamsProvider extends RenderParamsProvider {
    RenderParamsProvider createCopy();
}
