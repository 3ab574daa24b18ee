/*
 * Renders the infinity-plus transition with a full-screen fragment shader that samples one input
 * texture, iChannel0. The constructor passes both shader sources and the draw size to
 * ShaderEffectBase and then looks up the effectDuration uniform in its program. setupRender
 * uploads the stored duration before drawing. The shader computes its progress t as iTime divided
 * by that duration, clamped to 0..1.
 */
package com.fenriro.sdk.effects.ve.transitions.infinityplus

import android.opengl.GLES20
import android.util.Size

import gl.render.ShaderEffectBase

/**
 * With SINGLE_ITERATION defined and FLIP_DIRECTION not defined, the shader runs one pass forward.
 * Below t = 0.5, the local t runs from 1 down to 0 and scales coordinates about the centre down to
 * a single point. After the midpoint, the picture grows back out and pixels beyond the unit box
 * take the centre pixel's colour. For example, at t = 0.75, zoom_t is 0.5, so coordinates are
 * divided by 0.6 and the edges show the centre colour.
 */
class InfinityPlusTransitionRenderer(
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
    
    vec4 transition_infinity(vec2 uv)
    {
    #ifdef SINGLE_ITERATION
        float t = clamp( iTime/effectDuration, 0., 1. );
    #else
        float t = clamp( fract( iTime/(effectDuration*2.) )*2., 0., 1. );
    #endif
    #ifdef FLIP_DIRECTION
        t = 1.-t;
    #endif
    
        vec3 c;
        if( t < 0.5 )
        {
            t = 1. - t*2.;
            uv = mix(smoothstep(0.,1.,uv),uv,t*t*0.75+0.25);
            uv = uv*2. - 1.;
            uv *= smoothstep(0.,1.,t);
            uv = uv*0.5 + 0.5;
            c = textureLod( iChannel0, uv, 0. ).xyz;
        }
        else
        {
            vec3 center_color = textureLod( iChannel0, vec2(0.5), 0. ).xyz;
    
            t = t*2. - 1.;
    
            float zoom_t = smoothstep(0.,1.,t);
    
            uv = mix(smoothstep(0.,1.,uv),uv,t*t*0.75+0.25);
            uv = uv*2. - 1.;
            uv /= clamp(zoom_t*1.2,0.,1.);
    
            vec2 axy = 1.-uv*uv;
            vec2 uvbox = 1. - step(1.,abs(uv));
            float a = uvbox.x*uvbox.y*axy.x*axy.y;
            a = mix(a,1.,clamp((zoom_t*1.2-1.)/0.2,0.,1.));
    
            uv = uv*0.5 + 0.5;
    
            c = textureLod( iChannel0, uv, 0. ).xyz;
    
            c = mix( center_color, c, a );
        }	
    
        return vec4(c, 1.);
    }
    
    void main()
    {
        frag_color = transition_infinity(v_texCoord);
    }
    """,
    drawSize
) {
    // Runs after the superclass constructor, which is where the inherited mProgramHandle comes
    // from; the lookup happens once per renderer.
    private val uniformDuration = GLES20.glGetUniformLocation(
        mProgramHandle, "effectDuration"
    )

    override fun setupRender(time: Float) {
        // The time argument is not used here. Only the constant duration is uploaded, and the
        // shader divides iTime by it.
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
