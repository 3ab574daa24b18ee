/*
 * Builds a full-screen shader that spins the frame about its centre with motion blur. The class
 * supplies the transition length, and the shader divides iTime by it to get progress.
 */
package com.fenriro.sdk.effects.ve.transitions.rotationminus

import android.opengl.GLES20
import android.util.Size

import gl.render.ShaderEffectBase

/**
 * The renderer that creates rotation effect for animation of picture from first video to the second
 * @param drawSize - render area size
 * @param effectDuration - effect duration
 */
internal class RotationMinusTransitionRenderer(
    drawSize : Size,
    private val effectDuration: Float
) :
    ShaderEffectBase(vertexShader, fragmentShader, drawSize) {
    /**
     * Looked up once, after the superclass has linked mProgramHandle; a -1 location would make the
     * later upload a silent no-op.
     */
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    /**
     * The time argument is unused here. effectDuration must share iTime's unit, since progress is
     * their ratio.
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
         * Progress t = clamp(iTime/effectDuration, 0, 1) becomes the angle t·t·2π, so t=0.5 is a
         * quarter turn and t=1 a full turn back upright. Scaling x by aspect before rotating and
         * dividing after keeps the picture unsheared. abs(mod(uv+1,2)-1) mirrors coordinates that
         * leave the frame, so 1.2 becomes 0.8. Eight samples each advance t by
         * 0.005·(1-2|t²-0.5|), which is zero at t=0, and the samples are averaged. The defined
         * flip flag selects mat2(c,-s,s,c), which turns opposite to the Plus renderer.
         */
        private val fragmentShader =
            """#version 300 es
    precision highp float;
    
    in vec2 v_texCoord;
    uniform sampler2D iChannel0;
    uniform float iTime;
    
    out vec4 frag_color;
    
    #define SINGLE_ITERATION
    #define FLIP_ROTATION_DIRECTION
    
    
    uniform float effectDuration; //sec
    
    vec2 uv_for_t( vec2 uv, float t, float aspect )
    {
        t = t*t*6.2831853;
        float s = sin(t);
        float c = cos(t);
    #ifdef FLIP_ROTATION_DIRECTION
        mat2 r = mat2( c, -s, s, c );
    #else
        mat2 r = mat2( c, s, -s, c );
    #endif
    
        uv -= 0.5;
        uv.x *= aspect;
        uv = r * uv;
        uv.x /= aspect;
        uv += 0.5;
    
        return abs(mod(uv+1.,2.)-1.);
    }
    
    vec4 transition_rotation(vec2 uv)
    {
    #ifdef SINGLE_ITERATION
        float t = clamp( iTime/effectDuration, 0., 1. );
    #else
        float t = clamp( fract( iTime/(effectDuration*2.) )*2., 0., 1. );
    #endif
    
        vec2 sz = vec2(textureSize(iChannel0,0));
        float aspect = sz.x/sz.y;
    
    
        const int num_samples = 8;
        const float dt = 0.005;
    
        vec3 c = vec3(0.);
    
        for( int i = 0; i < num_samples; ++i )
        {
            c += textureLod( iChannel0, uv_for_t( uv, t, aspect ), 0. ).xyz;
            t += dt*(1.-2.*abs(t*t-0.5));
        }
        c *= 1./float(num_samples);
    
        return vec4(c, 1.);
    }
    
    void main()
    {
        frag_color = transition_rotation(v_texCoord);
    }
    """
    }
}
