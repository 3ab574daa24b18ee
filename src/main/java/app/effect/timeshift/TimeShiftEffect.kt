/*
 * Full-screen quad shader that slides the texture horizontally over durationSec seconds. Duration
 * and direction are baked into the fragment source as constants.
 */
package app.effect.timeshift

import android.util.Size
import gl.render.QuadShaderRenderer

/**
 * The shader samples a window scaled by 1/1.05 and shifted by x/2. As iTime goes from 0 to
 * durationSec, x runs from -0.05 to 0 when toLeft, and from 0.05 to 0 otherwise. For example,
 * durationSec 4, iTime 2 and toLeft give a shift of -0.0125.
 */
class TimeShiftEffect(toLeft: Boolean, durationSec: Int, preferredSize: Size) : QuadShaderRenderer(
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
    
        float timeShift = """ + durationSec.toString() + """.0;
        float directionMove = """ + (if (toLeft) 1 else -1).toString() + """.0;
        float shiftMax = """ + 5.toString() + """.0 / 100.0;
        float pos = iTime / timeShift * shiftMax;
        float x = directionMove > 0.0 ? pos - shiftMax : shiftMax - pos;
        vec2 shift = vec2(x / 2.0, 0.0);
        vec2 uv = (texCoordVarying - 0.5) / (1.0 + shiftMax) + 0.5;
        frag_color = texture(iChannel0, uv + shift);
    }
""",
    preferredSize
)
