/*
 * Darkens a texture to black and back over effectDuration in a GLSL ES 3.00 pass. The vertex stage
 * passes coordinates through, and the fragment stage scales colour by a progress value taken from
 * iTime. The class adds only the duration uniform to ShaderEffectBase.
 */
package com.fenriro.sdk.effects.ve.transitions.fade

import android.opengl.GLES20
import android.util.Size

import gl.render.ShaderEffectBase

/**
 * progress = iTime / (effectDuration / 2), so 0..1 darkens and 1..2 brightens; with 2 s, iTime 0.5
 * and 1.5 both give half brightness. Beyond 0..2 the colour stays as sampled, and alpha is always
 * written as 1.
 */
class FadeTransitionRenderer(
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
            "    \n" +
            "    void main()\n" +
            "    {\n" +
            "        vec4 color = texture(iChannel0, v_texCoord);\n" +
            "        vec3 adjColor = vec3(color.rgb);\n" +
            "        float halfDuration = effectDuration / 2.;\n" +
            "        float fadingProgress = iTime / halfDuration; \n" +
            "    \n" +
            "        if (fadingProgress >= 0.0 && fadingProgress <= 1.0) {\n" +
            "            adjColor = color.rgb * (1.0 - fadingProgress);\n" +
            "        } else if (fadingProgress > 1.0 && fadingProgress <= 2.0) {\n" +
            "            adjColor = color.rgb * (fadingProgress - 1.0);\n" +
            "        }\n" +
            "    \n" +
            "        fragColor = vec4(adjColor, 1.0);\n" +
            "    }\n" +
            "    ",
    drawSize
) {
    // Looked up once at construction from the superclass's program handle; GL returns -1 for an
    // inactive name and ignores uploads to it.
    private val uniformDuration =
        GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
