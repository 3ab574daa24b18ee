/*
 * Draws one decoded frame into a caller's framebuffer: the buffer is cleared, an optional blurred
 * background is laid down, and the frame is drawn on top with the fit and draw matrices. The
 * background is made only for CenterInside scaling with a Blur background. To build it, the frame
 * runs through alternating horizontal and vertical passes across BlurFilter's framebuffers, and
 * the last result is copied into the draw buffer. The BlurFilter is built lazily on the first
 * blurred frame, and Gaussian weights are computed once per kernel size and kept in
 * BlurFilter.KERNEL_CACHE. GL calls need a current context on the calling thread.
 */
package com.fenriro.sdk.ve.gl

import android.opengl.GLES20
import android.util.Log
import com.fenriro.sdk.ve.data.VideoBackgroundType
import com.fenriro.sdk.ve.data.VideoScaleType
import com.fenriro.sdk.ve.media.DecodeParams
import app.media.audio.Releasable
import app.gl.Framebuffer
import app.gl.GlUtils
import app.gfx.blur.Blitter
import app.gfx.blur.BlurFilter
import app.gfx.blur.KernelParams
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Renders a video frame to the draw FBO (fills the background with blur if needed).
 */
internal class GlDrawVideoFrame constructor(
    private val externalTexture: Boolean,
    private val drawWidth: Int,
    private val drawHeight: Int,
) : Releasable {

    /**
     * Draws the frame itself, after any background.
     */
    private val drawer = Blitter(externalTexture = externalTexture)

    /**
     * An unsynchronised lazy, so draw and release must stay on one thread; the filter is sized to
     * the draw area.
     */
    private val blurDrawerLazy = lazy(LazyThreadSafetyMode.NONE) {
        BlurFilter(externalTexture, drawWidth, drawHeight)
    }

    fun draw(texId: Int, drawFboId: Int, isFlipped: Boolean, decodeParams: DecodeParams) {
        // bind drawFbo to draw decoded frame
        GlUtils.bindFramebufferAndClear(drawFboId, drawWidth, drawHeight)

        // Any other scale or background type only logs a warning, and the frame is still drawn
        // onto the cleared buffer.
        when (val videoScaleType = decodeParams.drawParams.scaleType) {
            is VideoScaleType.CenterInside -> {
                when (val backgroundType = videoScaleType.backgroundType) {
                    is VideoBackgroundType.Blur -> {
                        val blurFilter = blurDrawerLazy.value
                        val scale = backgroundType.percent.toFloat()

                        // The background reads through the centerCrop matrices, while the frame
                        // later uses fitMatrix and drawMatrix.
                        val vertexMatrix = decodeParams.centerCropFitMatrix
                        val textureMatrix = decodeParams.centerCropDrawMatrix

                        /*
                         * Number of blur steps grows with the blur strength
                         */
                        var n = 1
                        // n counts how many 0.2 steps fit before z falls to 0.01 or below. For
                        // scale 0.5, z goes 0.3, 0.1, -0.1 and n ends at 3; scale 1 gives n = 5,
                        // and scale 0 keeps n = 1.
                        var z = scale
                        while (true) {
                            z -= 0.2f
                            if (!(z > 0.01)) break
                            n++
                        }

                        // Capped at BlurFilter.MAX_STEPS, which bounds the 2n passes below.
                        if (n > BlurFilter.MAX_STEPS) {
                            n = BlurFilter.MAX_STEPS
                        }

                        // Radius grows with scale: 0.5 gives radius 8 and kernel 31, 1 gives 16
                        // and 63, and 0 is raised to radius 1 and kernel 3.
                        val radius = max(1, (16f * scale).roundToInt())
                        val kernel = 4 * radius - 1

                        val kernelCache = BlurFilter.KERNEL_CACHE
                        val kernelParams: KernelParams? = if (!kernelCache.containsKey(kernel)) {
                            val computedParams = run {
                                val half = kernel / 2
                                // The kernel must be odd and half + 1 even so the half kernel
                                // splits into pairs; 4 * radius - 1 meets this, e.g. 31 gives half
                                // 15 and 16 taps.
                                if (kernel % 2 != 1 || half.inc() % 2 != 0) {
                                    return@run null
                                }

                                // Target for the outermost weight; for kernel 31 it is about
                                // 0.00065.
                                val precision = 0.02 / kernel

                                var bell: FloatArray
                                var i = 1.0
                                var q = 1.0

                                // Searches sigma upward in steps of 1, then 0.1, then 0.01. When
                                // the outer tap first exceeds the target, sigma steps back one
                                // step and the step shrinks tenfold, stopping once a step of 0.02
                                // or less overshoots. If sigma reaches 1000, the weights are left
                                // empty.
                                while (true) {
                                    if (!(i < 1000.0)) {
                                        bell = floatArrayOf()
                                        break
                                    }
                                    val sigma2 = i * i
                                    val halfSquare = half * half

                                    bell = FloatArray(kernel)

                                    // The halfSquare term is the same for every index, so
                                    // normalising below cancels it.
                                    bell.forEachIndexed { index, _ ->
                                        bell[index] = sqrt(exp(-0.5 * (halfSquare + (index - half) * (index - half)) / sigma2) / (2 * PI * sigma2)).toFloat()
                                    }

                                    val c = bell.sum()

                                    // Normalised so all kernel weights sum to 1.
                                    bell.indices.forEach { index -> bell[index] /= c }

                                    if (bell[0] > precision) {
                                        if (q <= 0.02) break
                                        i -= q
                                        q *= 0.1
                                    }

                                    i += q
                                }

                                // Keeps the taps from the outer edge to the centre inclusive, 16
                                // for kernel 31, and halves the centre weight.
                                var kernelAndEdgeWeight = bell.sliceArray(0..half)
                                kernelAndEdgeWeight[kernelAndEdgeWeight.lastIndex] *= 0.5f

                                // Reversed so index 0 is the centre and indices grow outward.
                                if (kernelAndEdgeWeight.isNotEmpty()) {
                                    val dst = FloatArray(kernelAndEdgeWeight.size)
                                    val dstLast = kernelAndEdgeWeight.lastIndex
                                    for (j in kernelAndEdgeWeight.indices) {
                                        dst[dstLast - j] = kernelAndEdgeWeight[j]
                                    }
                                    kernelAndEdgeWeight = dst
                                }

                                // Adjacent taps are paired: 16 taps give 8 weights, each the sum
                                // of taps 2k and 2k+1.
                                val weights = FloatArray(kernelAndEdgeWeight.size / 2) { size ->
                                    kernelAndEdgeWeight[2 * size] + kernelAndEdgeWeight[2 * size + 1]
                                }

                                // Each offset lies between texels 2k and 2k+1 in proportion to
                                // their weights, so equal weights give 2k + 0.5; one linearly
                                // filtered read there stands for both taps.
                                val offsets = FloatArray(kernelAndEdgeWeight.size / 2) { index ->
                                    index * 2f + kernelAndEdgeWeight[2 * index + 1] / weights[index]
                                }

                                KernelParams(weights, offsets)
                            }

                            // If the size check fails, nothing is cached and no background is
                            // drawn.
                            if (computedParams == null) {
                                null
                            } else {
                                kernelCache[kernel] = computedParams
                                kernelCache[kernel]
                            }
                        } else {
                            kernelCache[kernel]
                        }

                        if (kernelParams != null) {
                            val start = 0
                            // Passes alternate direction over 2n framebuffers, so n = 3 gives six
                            // passes, 0 to 5.
                            val end = 2 * n

                            for (i in start until end) {
                                val dstFbo: Framebuffer = blurFilter.obtainFramebuffer(i)
                                GlUtils.bindFramebufferAndClear(dstFbo.framebufferId, dstFbo.width, dstFbo.height)

                                // even passes blur horizontally, odd passes vertically
                                val isVertical = i % 2 != 0
                                val scratchVector = blurFilter.scratch
                                // The step is one destination texel along the blur axis and zero
                                // across it.
                                scratchVector[0] = if (isVertical) 0f else 1 / dstFbo.width.toFloat() // step x
                                scratchVector[1] = if (isVertical) 1 / dstFbo.height.toFloat() else 0f // step y

                                val passCache = blurFilter.passes
                                // Only the first pass reads the source texture with the crop
                                // matrices and flip; later passes read the previous framebuffer
                                // with identity matrices and no flip.
                                if (i == 0) {
                                    val pass = passCache.first()
                                    pass.draw(texId, scratchVector, kernelParams.weights, kernelParams.offsets, isFlipped, vertexMatrix, textureMatrix)
                                } else {
                                    val pass = passCache.last()
                                    val prevDstFbo = blurFilter.obtainFramebuffer(i - 1)
                                    pass.draw(prevDstFbo.textureId, scratchVector, kernelParams.weights, kernelParams.offsets, false, GlUtils.identityMatrix, GlUtils.identityMatrix)
                                }
                            }

                            // bind the final Fbo
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, drawFboId)
                            // Not cleared again, because the buffer was cleared at the start and
                            // now receives the blurred background.
                            GLES20.glViewport(0, 0, blurFilter.width, blurFilter.height)

                            val textureCache = blurFilter.textureCache
                            // The last framebuffer holds the final vertical pass, which is copied
                            // as the background.
                            val lastProgramm = blurFilter.obtainFramebuffer(end - 1).textureId
                            textureCache.draw(false, lastProgramm, textureCache.matrix, textureCache.matrix)
                        }
                    }

                    else -> {
                        Log.w(TAG, "Unhandled state - $backgroundType")
                    }
                }
            }

            else -> {
                Log.w(TAG, "Unhandled state - $videoScaleType")
            }
        }

        // draw in final FBO
        drawer.draw(isFlipped, texId, decodeParams.fitMatrix, decodeParams.drawMatrix)
    }

    /**
     * The blur filter is released only if a blurred frame created it, so release never builds one.
     */
    override fun release() {
        drawer.release()
        if (blurDrawerLazy.isInitialized()) {
            blurDrawerLazy.value.release()
        }
    }

    companion object {
        private const val TAG = "GlDrawVideoFrame"
    }
}
