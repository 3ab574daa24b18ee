/*
 * Spins a texture one full turn about its centre over effectDuration in a GLSL ES 3.00 pass.
 * Concentric rings are jittered by a per-ring pseudo-random angle that peaks mid-transition. The
 * fragment stage works in aspect-corrected polar coordinates and maps back to texture space, and
 * the class adds only the effectDuration uniform to ShaderEffectBase.
 */
package com.fenriro.sdk.effects.ve.transitions.spinright

import android.opengl.GLES20
import android.util.Size

import gl.render.ShaderEffectBase

/**
 * For each fragment, v spans -1..1 and y is divided by the texture aspect so the rotation stays
 * circular. The angle gains 2π·p, and the ring index floor(r · width/2) is hashed to 0..1, then
 * scaled by 0.5 rad and by 4p(1−p). At p = 0.25 the turn is π/2 and jitter is at most 0.375 rad.
 * At p = 1 the turn is 2π and jitter is 0, so the image appears unrotated.
 */
class SpinRenderer(
    drawSize: Size,
    private val effectDuration: Float,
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
            "    float hash1(float p)\n" +
            "    {\n" +
            "        p = fract(p * .1031);\n" +
            "        p *= p + 33.33;\n" +
            "        p *= p + p;\n" +
            "        return fract(p);\n" +
            "    }\n" +
            "\n" +
            "    void main()\n" +
            "    {\n" +
            "        float fxProgress = min(iTime / effectDuration, 1.);\n" +
            "\n" +
            "        vec2 tex_sz = vec2(textureSize(iChannel0, 0));\n" +
            "        float aspect = tex_sz.x / tex_sz.y;\n" +
            "\n" +
            "        vec2 v = v_texCoord * 2. - 1.;\n" +
            "        v.y /= aspect;\n" +
            "\n" +
            "        float r = length(v);\n" +
            "        float a = atan(v.y, v.x);\n" +
            "\n" +
            "        a += fxProgress * 6.2831853;\n" +
            "\n" +
            "        float twist_rings = float(textureSize(iChannel0, 0).x) * 0.5; // 2px wide rings\n" +
            "        const float max_twist = 0.5; // radians\n" +
            "        float twist_modulate = max(4. * fxProgress * (1. - fxProgress), 0.); // quadratic from 0 at fxProgress=0, through 1 at fxProgress=0.5 and to 0 at fxProgress=1\n" +
            "        a += hash1(floor(r * twist_rings)) * max_twist * twist_modulate;\n" +
            "\n" +
            "        vec2 uv = vec2(cos(a), sin(a)) * r;\n" +
            "        uv.y *= aspect;\n" +
            "        uv = uv * 0.5 + 0.5;\n" +
            "\n" +
            "        vec4 color = texture(iChannel0, uv);\n" +
            "        fragColor = color;\n" +
            "    }\n" +
            "    ",
    drawSize
) {

    // Looked up once at construction; setupRender uploads the fixed duration and ignores its time
    // argument.
    private val uniformDuration = GLES20.glGetUniformLocation(mProgramHandle, "effectDuration")

    override fun setupRender(time: Float) {
        GLES20.glUniform1f(uniformDuration, effectDuration)
    }
}
