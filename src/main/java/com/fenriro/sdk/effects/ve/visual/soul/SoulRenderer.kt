/*
 * Blends the input texture with a zoomed-in copy of its center, with both the zoom and the blend
 * weight animated. The vertex shader derives a second coordinate from the rect uniform, and the
 * fragment shader mixes the two samples by alpha.x. setupRender computes both uniforms from
 * timeSec, using the locations looked up once in init.
 */
package com.fenriro.sdk.effects.ve.visual.soul

import android.opengl.GLES20
import android.util.Size
import com.fenriro.sdk.effects.ve.visual.NativeInterpolator
import app.gl.GlUtils
import gl.render.NativeHeaderBuffer
import gl.render.ShaderEffectBase

internal class SoulRenderer(drawSize: Size) : ShaderEffectBase(
    FILTER_VERTEX_SHADER,
    FILTER_FRAGMENT_SHADER,
    drawSize
) {
    private companion object {
        /**
         * alpha.x = 0 shows only the original texture, and 1 shows only the zoomed sample.
         */
        private const val FILTER_FRAGMENT_SHADER = "#version 300 es\n" +
                "    precision highp float;\n" +
                "\n" +
                "    in vec2 texCoordVarying;\n" +
                "    in vec2 modifiedTexCoordVarying;\n" +
                "    uniform sampler2D iChannel0;\n" +
                "    uniform vec4 alpha;\n" +
                "\n" +
                "    out vec4 frag_color;\n" +
                "\n" +
                "    void main()\n" +
                "    {\n" +
                "        vec4 result = texture(iChannel0, texCoordVarying);\n" +
                "        vec4 modifiedResult = texture(iChannel0, modifiedTexCoordVarying);\n" +
                "        frag_color = mix(result, modifiedResult, alpha.x);\n" +
                "    }\n"
        /**
         * rect holds x, y, width and height in texture space. With (0.25, 0.25, 0.5, 0.5),
         * texCoord 0..1 maps to 0.25..0.75, which is a 2x zoom on the center.
         */
        private const val FILTER_VERTEX_SHADER = "#version 300 es\n" +
                "    in vec4 position;\n" +
                "    in vec2 texCoord;\n" +
                "    uniform vec4 rect;\n" +
                "\n" +
                "    out vec2 texCoordVarying;\n" +
                "    out vec2 modifiedTexCoordVarying;\n" +
                "\n" +
                "    void main()\n" +
                "    {\n" +
                "        gl_Position = position;\n" +
                "        modifiedTexCoordVarying = rect.xy + texCoord * rect.zw;\n" +
                "        texCoordVarying = texCoord;\n" +
                "    }\n"
    }

    private val rectUniformLocation: Int
    private val alphaUniformLocation: Int

    private val animatorParams: NativeHeaderBuffer

    /**
     * Runs after the ShaderEffectBase constructor, so mProgramHandle is read from an already
     * constructed base. These GL calls need a context that is current on the calling thread.
     */
    init {
        rectUniformLocation = GLES20.glGetUniformLocation(mProgramHandle, "rect")
        alphaUniformLocation = GLES20.glGetUniformLocation(mProgramHandle, "alpha")

        GlUtils.checkGlError(" Load Soul ")

        // Built once and passed to both interpolator calls, so the zoom and the blend are driven
        // by the same parameters.
        animatorParams = NativeHeaderBuffer(
            1200L,
            0L,
            0L,
            0L,
            10000,
            false
        )
    }

    /**
     * glUniform4f writes to the program currently in use, so these values only reach this shader
     * while its program is bound.
     */
    override fun setupRender(timeSec: Float) {
        val animRatio = NativeInterpolator.animatedFloatQuadEaseInOut(
            animatorParams,
            timeSec,
            1.0f,
            5.0f
        )
        val morphRatio =
            NativeInterpolator.animatedFloatQuadEaseInOut(animatorParams, timeSec, 1.0f, 0.0f)

        // The window side is the inverse of the zoom. animRatio 2 gives rW = rH = 0.5, with origin
        // 0.25 to keep the window centered.
        var rW = 1.0f / animRatio;
        var rH = rW;
        var rX = 0.5f - rW * 0.5f;
        var rY = 0.5f - rH * 0.5f;

        // fix bounds
        if (rW > 1.0f) {
            rW = 1.0f
        }
        if (rH > 1.0f) {
            rH = 1.0f
        }
        // A ratio below 1 would make the window wider than the texture. animRatio 0.5 gives rW 2
        // and rX -0.5, which these clamps turn into the full texture, with rW 1 and rX 0.
        if (rX < 0.0) {
            rX = 0.0f
        }
        if (rY < 0.0) {
            rY = 0.0f
        }

        // Moves the window back by its overflow so that it ends at 1.0 without changing its size.
        if (rX + rW > 1.0f) {
            rX += 1.0f - (rX + rW);
        }
        if (rY + rH > 1.0f) {
            rY += 1.0f - (rY + rH);
        }

        GLES20.glUniform4f(rectUniformLocation, rX, rY, rW, rH);
        // morphRatio fills all four components, but the fragment shader reads only the first.
        GLES20.glUniform4f(alphaUniformLocation, morphRatio, morphRatio, morphRatio, morphRatio);
    }
}
