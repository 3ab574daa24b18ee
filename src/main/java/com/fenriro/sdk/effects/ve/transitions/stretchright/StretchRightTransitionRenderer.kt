/*
 * Renders a transition that samples the input frame through a horizontally squeezed window, so a
 * thin strip is stretched across the screen and then relaxes back. Its only state of its own is
 * the duration, which setupRender pushes to the shader.
 */
package com.fenriro.sdk.effects.ve.transitions.stretchright

import android.opengl.GLES20
import android.util.Size

import gl.render.ShaderEffectBase

/**
 * With FLIP_DIRECTION, t runs from 1 to 0 over effectDuration and the sample scale is s =
 * 1/(1+500t⁴) around t−1 or t. The first half samples [0,s] from the left edge and the second half
 * samples [1−s,1] from the right edge. At the midpoint, t=0.5 gives s≈0.031, so about 3% of the
 * width fills the screen, while both ends give s=1, the unchanged frame.
 */
class StretchRightTransitionRenderer(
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
    #define FLIP_DIRECTION
    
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
     * Looked up once in a property initializer, which runs after the base constructor, so it reads
     * the program handle that the base class has already set.
     */
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    // Passes the transition length to the shader's effectDuration uniform.
    override fun setupRender(time: Float) {
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
