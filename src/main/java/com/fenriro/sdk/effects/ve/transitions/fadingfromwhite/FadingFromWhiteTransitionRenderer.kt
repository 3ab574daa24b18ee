/*
 * Takes the source frame from black up to white and then into the picture, timed by iTime against
 * a duration uniform that is set before each draw.
 */
package com.fenriro.sdk.effects.ve.transitions.fadingfromwhite

import android.opengl.GLES20
import android.util.Size
import gl.render.ShaderEffectBase

/**
 * t = 3·iTime/effectDuration − 1 splits the duration into thirds. At 0 the output is black, at one
 * third it is pure white, and at two thirds it is the plain frame, with linear ramps in between.
 * Halfway through the middle third it is 0.5·c + 0.5, and from two thirds on the frame is
 * unchanged.
 */
internal class FadingFromWhiteTransitionRenderer(drawSize: Size, private val effectDuration: Float) : ShaderEffectBase(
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
    
    uniform float effectDuration; //sec
    
    vec4 effect_fading_from_white(vec2 uv)
    {
        float t = iTime*(3./effectDuration) - 1.;
        float ww = clamp( 1.-abs( t ), 0., 1. );
        float wc = clamp( t, 0., 1. );
        vec3 c = textureLod( iChannel0, uv, 0. ).xyz;
        return vec4( wc*c + ww, 1. );
    }
    
    void main()
    {
        frag_color = effect_fading_from_white(v_texCoord);
    }
    """, drawSize
) {
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
