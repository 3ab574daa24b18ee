/*
 * Draws a mirrored scroll along x, with motion blur, from the iChannel0 texture. The constructor
 * hands both GLSL ES 3.0 sources and the draw size to ShaderEffectBase. It then looks up the
 * effectDuration uniform once. setupRender uploads that uniform, which lets the shader turn iTime
 * into progress.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollmirroredright

import android.opengl.GLES20
import android.util.Size
import gl.render.ShaderEffectBase

/**
 * The shader clamps t = iTime/effectDuration to [0,1] and subtracts 2*smoothstep(t) from x. Then
 * abs(mod(uv+1,2)-1) folds x into mirrored tiles: x=0.3 samples 0.7 at t=0.5 and 0.3 again at t=1.
 * Eight samples advance t by 0.005*(1-2|t-0.5|), so the blur peaks halfway through and is zero at
 * both ends.
 */
class ScrollMirroredRightTransitionRenderer(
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
    #define SCROLL_AXIS 0 // 1 for vertical
    #define FLIP_DIRECTION
    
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

    // This lookup runs during construction, so a GL context with mProgramHandle linked must be
    // current when the renderer is created.
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        // glUniform1f writes to whichever program is currently in use. The time argument is not
        // read here.
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }

}
