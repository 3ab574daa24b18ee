package gl.render

import android.util.Size

/** Base class for shader effects; a subclass supplies the vertex and fragment shader sources. */
abstract class ShaderEffectBase(
    vertex: String,
    fragment: String,
    videoSize: Size = Size(720, 1280),
) : QuadShaderRenderer(vertex, fragment, videoSize)
