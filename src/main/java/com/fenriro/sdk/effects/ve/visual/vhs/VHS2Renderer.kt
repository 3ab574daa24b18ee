/*
 * Renders the VHS look in two passes per frame. The input texture is first copied into a private
 * framebuffer of the draw size, and fixed and per-frame overlay text is blended on top. That
 * framebuffer's texture then feeds the effect shader, which writes into the output framebuffer.
 * The overlay counter follows timeGlobalSec and the overlay clock follows the wall clock, while
 * the effect animation follows timeLocalSec.
 */
package com.fenriro.sdk.effects.ve.visual.vhs

import android.content.res.AssetManager
import android.opengl.GLES20
import android.opengl.GLES30
import android.util.Size

import app.gl.Framebuffer
import app.gl.GlUtils
import gl.render.QuadShaderRenderer
import gl.render.Renderer

import java.nio.FloatBuffer
import java.util.ArrayList
import java.util.Date
import java.util.Locale

internal class VHS2Renderer(assets: AssetManager, drawSize: Size) : Renderer {

    private val rW: Int = drawSize.width
    private val rH: Int = drawSize.height

    private val progCopy = GlUtils.createProgram(vertex_common, fragment_copy_input)
    private val progCopyPosition = GLES30.glGetAttribLocation(progCopy, "position")
    private val progTextureCoord = GLES30.glGetAttribLocation(progCopy, "texCoord")
    private val progSampler = GLES30.glGetUniformLocation(progCopy, "iChannel0")

    private val progEffect = GlUtils.createProgram(vertex_common, fragment_effect_vhs2)
    private val progEffectPosition = GLES30.glGetAttribLocation(progEffect, "position")
    private val progEffectTextureCoord = GLES30.glGetAttribLocation(progEffect, "texCoord")
    private val progEffectSampler = GLES30.glGetUniformLocation(progEffect, "iChannel0")
    private val progEffectTime = GLES30.glGetUniformLocation(progEffect, "iTime")

    private val renderText = SimpleTextGLRenderer(assets)

    /**
     * Intermediate target that holds the copied frame plus text until the effect pass reads it.
     */
    private val fbo = Framebuffer.create(rW, rH)
    private val error = GlUtils.checkGlErrorAndReturn("VHS2Renderer")

    private val symbolsSize = getSymbolsSize(rW, rH)
    private val symbolsWidth = symbolsSize.width
    private val symbolsHeight = symbolsSize.height

    /**
     * Holds the per-frame text entries and is cleared before each fill in render.
     */
    private val varText: MutableList<Int> = ArrayList()
    /**
     * Built once at construction, so the labels and device model stay fixed for the renderer's
     * lifetime.
     */
    private val constText = getConstVHS2Text(symbolsWidth)

    private val vbo = GlUtils.createVertexBuffers(
        QuadShaderRenderer.RECTANGLE_VERTEX,
        QuadShaderRenderer.RECTANGLE_TEXTURE_UV
    )

    override fun render(
        input: Int,
        output: Int,
        params: FloatBuffer,
        timeLocalSec: Float,
        timeGlobalSec: Float
    ) {
        GlUtils.bindFramebufferAndClear(fbo.framebufferId, rW, rH)

        GLES30.glUseProgram(progCopy)

        GlUtils.bindVec3Attribute(vbo[0], progCopyPosition)
        GlUtils.bindVec2Attribute(vbo[1], progTextureCoord)
        GlUtils.bindTextureUnit(0, progSampler, input, false)
        // Four-vertex strip over the full quad, with positions from vbo[0] and UVs from vbo[1].
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)

        GlUtils.disableVertexAttribArrays(progCopyPosition, progTextureCoord)

        varText.clear()
        printVideoTime(timeGlobalSec, 1, 5, varText)
        printDateTime(1, symbolsHeight - 6, varText)
        // Text is drawn after the copy so it blends over the frame, and before the effect pass so
        // it gets the same sharpening, grain and glitches.
        renderText.renderToCurrentFramebuffer(symbolsWidth, symbolsHeight, constText)
        renderText.renderToCurrentFramebuffer(symbolsWidth, symbolsHeight, varText.toIntArray())

        GlUtils.bindFramebufferAndClear(output, rW, rH)

        //effect
        GLES30.glUseProgram(progEffect)

        GlUtils.bindVec3Attribute(vbo[0], progEffectPosition)
        GlUtils.bindVec2Attribute(vbo[1], progEffectTextureCoord)
        GlUtils.bindTextureUnit(0, progEffectSampler, fbo.textureId, false)

        // The effect animates on local time, while the on-screen counter uses global time.
        GLES20.glUniform1f(progEffectTime, timeLocalSec)
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)

        GlUtils.disableVertexAttribArrays(progEffectPosition, progEffectTextureCoord)
    }

    private fun printDateTime(x: Int, y: Int, text: MutableList<Int>) {
        val date = Date()

        print(FORMAT_TIME.format(date), x, y, text)
        // Time sits on row y and the date on row y + 1. Called with symbolsHeight - 6, they fill
        // the rows symbolsHeight - 6 and symbolsHeight - 5. Uppercasing puts the weekday
        // abbreviation in capitals.
        print(FORMAT_DATE.format(date).uppercase(Locale.ENGLISH), x, y + 1, text)
    }

    private fun printVideoTime(timeSec: Float, x: Int, y: Int, text: MutableList<Int>) {
        // The counter wraps every hour (3,600,000 ms). For timeSec = 75.5, ms = 75500, min = 1,
        // sec = 15 and fr = 500 * 30 / 1000 = 15, counting 30 frames per second, so it prints
        // 01:15:15.
        val ms = (timeSec * 1000).toInt() % (1000 * 60 * 60)
        val min = ms / (1000 * 60)
        val sec = ms % (1000 * 60) / 1000
        val fr = ms % 1000 * 30 / 1000
        val tm = String.format(Locale.US, "%02d:%02d:%02d", min, sec, fr)
        print(tm, x, y, text)
    }

    /**
     * Frees every GL object made in the constructor; the same context must be current.
     */
    override fun release() {
        GlUtils.deletePrograms(progEffect, progCopy)
        GLES20.glDeleteBuffers(vbo.size, vbo, 0)
        renderText.release()
        fbo.release()
    }
}
