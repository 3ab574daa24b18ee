/*
 * Builds a full-screen shader that slides the frame along y through a mirrored repeat, with motion
 * blur. The class supplies the transition length that iTime is divided by.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollmirroreddown

import android.opengl.GLES20
import android.util.Size

import gl.render.ShaderEffectBase

/**
 * The renderer that creates scroll effect for animation of picture from first video to the second
 * @param drawSize - render area size
 * @param effectDuration - effect duration
 */
internal class ScrollMirroredDownTransitionRenderer(drawSize : Size, private val effectDuration: Float) :
    ShaderEffectBase(vertexShader, fragmentShader, drawSize) {
    /**
     * Looked up once after the superclass links mProgramHandle; a missing uniform yields -1 and
     * turns uploads into no-ops.
     */
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    /**
     * Ignores time. effectDuration must use iTime's unit, because progress is
     * iTime/effectDuration.
     */
    override fun setupRender(time: Float) {
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
    companion object {
        private val vertexShader = """#version 300 es
    in vec4 position;
    in vec2 texCoord;
    out vec2 v_texCoord;

    void main()
    {
        gl_Position = position;
        v_texCoord = texCoord;
    }
"""
        /**
         * SCROLL_AXIS 1 shifts uv.y. With FLIP_DIRECTION defined, uv.y is reduced by
         * 2·smoothstep(t), one full mirror period, so t=1 restores the frame. At t=0.5 the shift
         * is 1, and y=0.3 becomes |mod(0.3,2)-1| = 0.7, a vertical flip. Eight averaged samples
         * step t by 0.005·(1-2|t-0.5|), which is zero at both ends.
         */
        private val fragmentShader =
            """#version 300 es
    precision highp float;
    
    in vec2 v_texCoord;
    uniform sampler2D iChannel0;
    uniform float iTime;
    
    #define SINGLE_ITERATION
    #define SCROLL_AXIS 1 // 1 for vertical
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
    """
    }
}
