/*
 * Renders the retraction-minus transition. A fragment shader scales texture coordinates about the
 * point (0.3, 0.3), mirrors them back into 0..1, and averages eight samples taken at slightly
 * advanced progress values to blur the motion. The Kotlin side passes the draw size and shaders to
 * ShaderEffectBase, looks up effectDuration once, and uploads it in setupRender.
 */
package com.fenriro.sdk.effects.ve.transitions.retractionminus

import android.opengl.GLES20
import android.util.Size

import gl.render.ShaderEffectBase

/**
 * Progress t is iTime/effectDuration clamped to 0..1. The scale s is 1-t below the midpoint and
 * 2-t from it on, so s shrinks from 1 to 0.5, jumps to 1.5, and ends at 1. The mod/abs step
 * mirrors coordinates that fall outside the range, so 1.2 becomes 0.8. Each sample advances t by
 * 0.01 times 1-2|t-0.5|, so the steps are largest at the midpoint and vanish at the ends.
 */
class RetractionMinusTransitionRenderer(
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
    
    #define SINGLE_ITERATION
    //#define FLIP_DIRECTION
    
    
    uniform float effectDuration; //sec
    
    vec2 uv_for_t( vec2 uv, float t )
    {
    #ifdef FLIP_DIRECTION
        t = 1. - t;
    #endif
        float s = -t+(t<0.5?1.:2.);
        uv -= 0.3;
        uv = s * uv;
        uv += 0.3;
    
        return abs(mod(uv+1.,2.)-1.);
    }
    
    vec4 transition_retraction(vec2 uv)
    {
    #ifdef SINGLE_ITERATION
        float t = clamp( iTime/effectDuration, 0., 1. );
    #else
        float t = clamp( fract( iTime/(effectDuration*2.) )*2., 0., 1. );
    #endif
    
        const int num_samples = 8;
        const float dt = 0.01;
    
        vec3 c = vec3(0.);
    
        for( int i = 0; i < num_samples; ++i )
        {
            c += textureLod( iChannel0, uv_for_t( uv, t ), 0. ).xyz;
            t += dt*(1.-2.*abs(t-0.5));
        }
        c *= 1./float(num_samples);
    
        return vec4(c, 1.);
    }
    
    void main()
    {
        frag_color = transition_retraction(v_texCoord);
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
