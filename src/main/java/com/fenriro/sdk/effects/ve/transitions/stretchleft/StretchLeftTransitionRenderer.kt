/*
 * Draws a horizontal stretch transition from iChannel0, taking one texture sample per pixel.
 * ShaderEffectBase builds the program from both sources and the draw size. The effectDuration
 * location is then cached, and setupRender sends the duration so the shader can derive progress
 * from iTime.
 */
package com.fenriro.sdk.effects.ve.transitions.stretchleft

import android.opengl.GLES20
import android.util.Size
import gl.render.ShaderEffectBase

/**
 * The sampled x range shrinks by s = 1/(1+t⁴*500). Before t=0.5 it is anchored at x=1; after that
 * t becomes t-1 and the anchor is x=0. At t=0.4, s≈0.072, so the whole output shows x in [0.93,1].
 * At t=0.5, s≈0.031 on both sides, and s is 1 at both ends.
 */
class StretchLeftTransitionRenderer(
    drawSize: Size,
    private val effectDuration: Float
) : ShaderEffectBase(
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
    """#version 300 es
    precision highp float;
    
    in vec2 v_texCoord;
    uniform sampler2D iChannel0;
    uniform float iTime;
    
    out vec4 frag_color;
    
    #define SINGLE_ITERATION
    //#define FLIP_DIRECTION
    
    uniform float effectDuration; //sec
    const float max_stretch = 500.;
    
    vec4 transition_stretch(vec2 uv)
    {
    #ifdef SINGLE_ITERATION
        float t = clamp( iTime/effectDuration, 0., 1. );
    #else
        float t = clamp( fract( iTime/(effectDuration*2.) )*2., 0., 1. );
    #endif
    #ifdef FLIP_DIRECTION
        t = 1.-t;
    #endif
        if( t < 0.5 )
        {
            float s = 1./(1. + t*t*t*t*max_stretch);
            uv.x = (uv.x-1.)*s + 1.;
        }
        else
        {
            t -= 1.;
            float s = 1./(1. + t*t*t*t*max_stretch);
            uv.x = uv.x*s;
        }
    
        vec3 c = textureLod( iChannel0, uv, 0. ).xyz;
    
        return vec4(c, 1.);
    }
    
    void main()
    {
        frag_color = transition_stretch(v_texCoord);
    }
    """,
    drawSize
) {

    /**
     * This is resolved during construction, so the GL context owning mProgramHandle has to be
     * current at that point.
     */
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        // The value goes to the program currently in use. The time parameter is not used.
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
