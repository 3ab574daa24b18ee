/*
 * Draws a stretch transition with motion blur from iChannel0. Progress runs from -1 to 1, and its
 * sign picks which horizontal edge gets warped. ShaderEffectBase compiles both sources for the
 * draw size. The effectDuration location is then cached and uploaded in setupRender.
 */
package com.fenriro.sdk.effects.ve.transitions.stretching2

import android.opengl.GLES20
import android.util.Size
import gl.render.ShaderEffectBase

/**
 * The shader maps t to [-1,1], and abs_t = 1-t² peaks at 1 when t=0. x is mapped to [-1,1] and
 * scaled toward 1-abs_t*0.5 near y=1; y is scaled most near the centre column. When t<0, y is
 * mirrored before and after the warp, so the opposite edge distorts. For example, at t=0, (0.5,1)
 * samples (0.5,0.5), and at t=±1 the mapping is the identity. Eight taps step t by 0.02*(1-|t|),
 * so they can straddle t=0.
 */
class Stretching2TransitionRenderer(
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
    
    
    uniform float effectDuration; //sec
    
    vec2 uv_for_t( vec2 uv, float t )
    {
        float abs_t = 1. - t*t;
    
        uv.y = t < 0. ? 1. - uv.y : uv.y;
    
        uv.x = uv.x*2. - 1.;
    
        float uvx = uv.x*mix( 1. - abs_t*0.5, 1., 1. - uv.y*uv.y*uv.y );
        float uvy = uv.y*mix( 1. - abs_t*0.5, 1., 1. - cos(uv.x*1.570796*0.5) );
    
        uv.x = uvx*0.5 + 0.5;
        
        uv.y = t < 0. ? 1. - uvy : uvy;
    
        return uv;
    }
    
    vec4 transition_stretching2(vec2 uv)
    {
    #ifdef SINGLE_ITERATION
        float t = clamp( iTime/effectDuration, 0., 1. )*2.-1.;
    #else
        float t = clamp( fract( iTime/(effectDuration*2.) )*4.-2., -1., 1. );
    #endif
    
        const int num_samples = 8;
        const float dt = 0.02;
    
        vec3 c = vec3(0.);
    
        for( int i = 0; i < num_samples; ++i )
        {
            c += textureLod( iChannel0, uv_for_t( uv, t ), 0. ).xyz;
            t += dt*( 1. - abs(t) );
        }
        c *= 1./float(num_samples);
    
        return vec4(c, 1.);
    }
    
    void main()
    {
        frag_color = transition_stretching2(v_texCoord);
    }
    """,
    drawSize
) {

    // This is looked up at construction, which means the GL context holding mProgramHandle must be
    // current when the renderer is built.
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        // The duration is written to the program that is in use at call time. The time argument
        // plays no part.
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
