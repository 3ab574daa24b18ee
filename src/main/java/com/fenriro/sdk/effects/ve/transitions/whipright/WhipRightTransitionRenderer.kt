/*
 * Renders a whip transition in which each 2-texel-tall row samples back along u by twice the
 * squared progress plus a fixed per-row offset below 0.15. The shift wraps around until it reaches
 * -1 or below, and then the unshifted frame returns.
 */
package com.fenriro.sdk.effects.ve.transitions.whipright

import android.opengl.GLES20
import android.util.Size
import gl.render.ShaderEffectBase

/**
 * At progress 0.25 with a row offset of 0.025, slide is 0.15, so u 0.1 samples fract(-0.05) =
 * 0.95. At progress 1 every u falls to -1 or below and keeps its own coordinate.
 */
class WhipRightTransitionRenderer(drawSize: Size, private val effectDuration: Float) : ShaderEffectBase(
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
    
    uniform float iTime;
    uniform sampler2D iChannel0;
    uniform float effectDuration; //sec
    
    in vec2 v_texCoord;
    out vec4 fragColor;
    
    float hash1(float p)
    {
        p = fract(p * .1031);
        p *= p + 33.33;
        p *= p + p;
        return fract(p);
    }

    void main()
    {
        float fxProgress = min(iTime / effectDuration,  1.);
        float slide = fxProgress * fxProgress * 2.;
        vec2 uv = v_texCoord;

        float whip_lines = float(textureSize(iChannel0, 0).y) * 0.5; // 2px wide lines
        const float max_whip = 0.15;
        slide += hash1(floor(uv.y * whip_lines)) * max_whip;

        uv.x = uv.x - slide;
        uv.x = uv.x > -1. ? fract(uv.x) : v_texCoord.x;

        vec4 color = texture(iChannel0, uv);
        fragColor = color;
    }
    """,
    drawSize
) {

    /**
     * Looked up in the constructor after the base constructor, so mProgramHandle must already hold
     * the linked program by then.
     */
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
