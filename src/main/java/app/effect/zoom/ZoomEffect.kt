/*
 * Full-screen quad shader that zooms the texture about its centre over durationSec seconds.
 * Direction and duration are baked into the fragment source.
 */
package app.effect.zoom

import android.util.Size
import gl.render.QuadShaderRenderer

/**
 * The uv divisor goes from 1.0 to 1.1 when zoomIn (magnifying) and from 1.1 to 1.0 otherwise. For
 * example, durationSec 5 and iTime 2.5 give a zoom of 0.05, so the divisor is 1.05 when zooming
 * in.
 */
class ZoomEffect(zoomIn: Boolean, durationSec: Int, preferredSize: Size) : QuadShaderRenderer(
    //language=GLSL
    """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 texCoordVarying;

    void main()
    {
        gl_Position = position;
        texCoordVarying = texCoord;
    }
""",
    //language=GLSL
    """#version 300 es
    precision highp float;

    uniform float iTime;
    uniform sampler2D iChannel0;

    in vec2 texCoordVarying;
    out vec4 frag_color;

    void main()
    {
    
        float timeMove = """ + durationSec.toString() + """.0;
        float directionMove = """ + (if (zoomIn) 1 else -1).toString() + """.0;
        float zoomMax = """ + 10.toString() + """.0 / 100.0;
        float zoomStart = directionMove > 0.0 ? 1.0 : 1.0 + zoomMax;   
        float zoom = iTime / timeMove * zoomMax;
        vec2 uv = (texCoordVarying - 0.5) / (zoomStart + directionMove * zoom) + 0.5;
        frag_color = texture(iChannel0, uv);
    }
""",
    preferredSize
)
