/*
 * Scrolls a texture vertically with wraparound in a GLSL ES 3.00 pass. The fragment stage offsets
 * each pixel's v coordinate by an amount that grows with iTime, and the class supplies only the
 * effectDuration uniform to ShaderEffectBase.
 */
package com.fenriro.sdk.effects.ve.transitions.scrollup

import android.opengl.GLES20
import android.util.Size

import gl.render.ShaderEffectBase

/**
 * Progress is capped at 1 and squared, so slide = 2·p² accelerates from 0 to 2; p = 0.5 gives a
 * half-height shift. fract wraps the coordinate, so a slide of 2 shows the unshifted image. Adding
 * moves content toward smaller v.
 */
class ScrollUpTransitionRenderer(
    drawSize: Size,
    private val effectDuration: Float
) : ShaderEffectBase(
    "#version 300 es\n" +
            "    in vec4 position;\n" +
            "    in vec2 texCoord;\n" +
            "    out vec2 v_texCoord;\n" +
            "\n" +
            "    void main()\n" +
            "    {\n" +
            "        gl_Position = position;\n" +
            "        v_texCoord = texCoord;\n" +
            "    }\n",
    "#version 300 es\n" +
            "    precision highp float;\n" +
            "    \n" +
            "    uniform float iTime;\n" +
            "    uniform sampler2D iChannel0;\n" +
            "    uniform float effectDuration; //sec\n" +
            "    \n" +
            "    in vec2 v_texCoord;\n" +
            "    out vec4 fragColor;\n" +
            "\n" +
            "    void main()\n" +
            "    {\n" +
            "        float fxProgress = min(iTime / effectDuration, 1.);\n" +
            "        float slide = fxProgress * fxProgress * 2.;\n" +
            "        vec2 uv = v_texCoord;\n" +
            "        uv.y = fract(uv.y + slide);\n" +
            "        vec4 color = texture(iChannel0, uv);    \n" +
            "        fragColor = color;\n" +
            "    }\n" +
            "    ",
    drawSize
) {
    /**
     * Resolved once after the superclass constructor; setupRender uploads the fixed duration each
     * time and ignores its time argument.
     */
    private val uniformDuration =
        GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
