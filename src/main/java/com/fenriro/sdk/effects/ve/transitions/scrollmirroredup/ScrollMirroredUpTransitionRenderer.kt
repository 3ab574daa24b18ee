/*
 * Draws a mirrored scroll along y, with motion blur, from iChannel0. ShaderEffectBase receives
 * both shader sources and the draw size. The effectDuration location is fetched once after that,
 * and setupRender uploads the value so the shader can compute progress.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollmirroredup

import android.opengl.GLES20
import android.util.Size
import gl.render.ShaderEffectBase

/**
 * SCROLL_AXIS is 1 and FLIP_DIRECTION is left undefined, so y gains 2*smoothstep(t) and is folded
 * by abs(mod(uv+1,2)-1). For example, y=0.2 at t=0.5 becomes 1.2 and then samples 0.8; at t=1 it
 * returns to 0.2. Eight taps step t by 0.005*(1-2|t-0.5|) and are averaged, so the blur is widest
 * at the midpoint.
 */
class ScrollMirroredUpTransitionRenderer(
    drawSize: Size,
    private val effectDuration: Float
): ShaderEffectBase(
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
    
    #define SINGLE_ITERATION
    #define SCROLL_AXIS 1 // 1 for vertical
    //#define FLIP_DIRECTION
    
    out vec4 frag_color;
    
    uniform float effectDuration; //sec
    
    vec2 uv_for_t( vec2 uv, float t )
    {
    #ifdef FLIP_DIRECTION
        uv[SCROLL_AXIS] -= 2.*smoothstep(0.,1.,t);
    #else
        uv[SCROLL_AXIS] += 2.*smoothstep(0.,1.,t);
    #endif
        return abs(mod(uv+1.,2.)-1.);
    }
    
    vec4 transition_scroll(vec2 uv)
    {
    #ifdef SINGLE_ITERATION
        float t = clamp( iTime/effectDuration, 0., 1. );
    #else
        float t = clamp( fract( iTime/(effectDuration*2.) )*2., 0., 1. );
    #endif
    
        const int num_samples = 8;
        const float dt = 0.005;
    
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
        frag_color = transition_scroll(v_texCoord);
    }
    """,
    drawSize
) {

    // This is resolved while constructing, so it needs a current GL context in which
    // mProgramHandle is linked.
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        // Only the duration is uploaded here, and it goes to the program currently in use. The
        // time parameter is ignored.
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
