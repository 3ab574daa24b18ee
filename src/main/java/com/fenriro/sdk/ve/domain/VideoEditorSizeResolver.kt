package com.fenriro.sdk.ve.domain

import android.util.Size
import app.camera.control2.isPortrait
import app.media.ResolutionCalculator
import app.media.effects.AspectRatioProvider
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import kotlin.math.roundToInt

/**
 * Produces even output dimensions for an aspect ratio and caps resolution at HD unless the license
 * supports FHD.
 */
class VideoEditorSizeResolver(
    private val aspectRatioProvider: AspectRatioProvider
) : ResolutionCalculator {

    override fun adjustResolution(resolution: VideoResolution.Exact): VideoResolution.Exact =
        limitResolution(resolution)

    override fun computeSize(resolution: VideoResolution.Exact, aspectRatio: AspectRatio) =
        calculateSize(limitResolution(resolution).size, aspectRatio)

    override fun computeSizeFromWidth(width: Int, aspectRatio: AspectRatio) =
        calculateSize(width, aspectRatio)

    fun calculateSize(size: Int, aspectRatio: AspectRatio): Size {
        val width = size
        // A zero requested aspect falls back to the provider's ratio.
        val aspectRatioValue = aspectRatio.aspect.takeIf { it != 0.0 }
            ?: aspectRatioProvider.provide().aspect

        // Only evaluated for aspects at or below 0.5, at or above 2.0, or when a computed
        // dimension is zero. The provider's ratio is inverted when its orientation differs from
        // the request.
        val fallbackSize: Size by lazy(LazyThreadSafetyMode.NONE) {
            val provided = aspectRatioProvider.provide()
            val aspectRatioOnInput = aspectRatio

            // Invert the provided ratio when its orientation differs from the requested one
            val adjustedRatio = if (provided.isPortrait && !aspectRatioOnInput.isPortrait ||
                !provided.isPortrait && aspectRatioOnInput.isPortrait
            ) {
                AspectRatio(1 / provided.aspect)
            } else {
                provided
            }

            calculateSize(size, adjustedRatio)
        }

        // Between 0.5 and 1, size is the width; from 1 up to 2, it is the height. For example,
        // size 720 with aspect 0.5625 gives 720 x 1280, and aspect 1.5 gives 1080 x 720.
        val sizePair = when {
            aspectRatioValue <= 0.5 -> {
                val height = fallbackSize.height.toDouble()
                val width1 = height * aspectRatioValue
                Pair(width1, height)
            }
            aspectRatioValue < 1.0 -> Pair(width.toDouble(), width / aspectRatioValue)
            aspectRatioValue >= 2.0 -> {
                val width1 = fallbackSize.width.toDouble()
                Pair(width1, width1 / aspectRatioValue)
            }
            else -> {
                val width1 = width * aspectRatioValue
                Pair(width1, width.toDouble())
            }
        }

        val (widthPair, heightPair) = sizePair

        var computedWidth = widthPair.roundToInt()
        // Odd dimensions are bumped to the next even value, so 405 becomes 406.
        if (computedWidth % 2 == 1) {
            computedWidth += 1
        }

        var computedHeight = heightPair.roundToInt()
        if (computedHeight % 2 == 1) {
            computedHeight += 1
        }

        val size1 = Size(computedWidth, computedHeight)

        // A zero dimension returns the provider-based fallback instead, unless the requested size
        // is itself 0, since the fallback would then be computed from the same zero size.
        return if (size != 0 && (size1.width == 0 || size1.height == 0)) {
            fallbackSize
        } else {
            size1
        }
    }

    fun limitResolution(resolution: VideoResolution.Exact): VideoResolution.Exact {
        var result = resolution

        // Without a license that supports FHD, anything above HD is capped to HD. Lower resolutions
        // pass through unchanged.
        if (!FenriroLicenseManager.getLicense().supportsFHD) {
            val watermarkResolution = VideoResolution.Exact.HD

            if (result > watermarkResolution) {
                result = watermarkResolution
            }
        }

        return result
    }
}
