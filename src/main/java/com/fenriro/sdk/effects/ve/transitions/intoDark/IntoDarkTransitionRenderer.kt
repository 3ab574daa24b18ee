/*
 * Fades the input frame to black: the fragment shader multiplies each texel's colour by 1 minus
 * iTime/effectDuration, clamped to 0..1, and keeps alpha at 1. For example, with a 2-second
 * duration, the colour at iTime 0.5 is scaled by 0.75. The uniform location is looked up once at
 * construction, and setupRender uploads the duration.
 */
package com.fenriro.sdk.effects.ve.transitions.intoDark

import android.opengl.GLES20
import android.util.Size

import gl.render.ShaderEffectBase

class IntoDarkTransitionRenderer(
    drawSize: Size,
    private val effectDuration: Float
) : ShaderEffectBase(
    // vertex shader
    """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 v_texCoord;

    void main()
    {
        gl_Position = position;
        v_texCoord = texCoord;
    }
""",
    // fragment shader
    """#version 300 es
    precision highp float;
    
    in vec2 v_texCoord;
    uniform sampler2D iChannel0;
    uniform float iTime;
    
    out vec4 frag_color;
    
    uniform float effectDuration; //sec
    
    vec4 effect_into_dark(vec2 uv)
    {
        float t = 1. - clamp(iTime/effectDuration,0.,1.);
        vec3 c = textureLod( iChannel0, uv, 0. ).xyz;
        return vec4( t*c, 1. );
    }
    
    void main()
    {
        frag_color = effect_into_dark(v_texCoord);
    }
    """,
    drawSize
) {
    private val uniformDuration = GLES20.glGetUniformLocation(
        mProgramHandle, "effectDuration"
    )

    override fun setupRender(time: Float) {
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
