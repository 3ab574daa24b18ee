/*
 * Converts SDK FullImageDataParams into FullImageData for the effect player, choosing a
 * constructor by frame type. CPU frames pass one plane or three planes with their strides, GPU
 * buffers pass plane0 with a derived stride, and GPU frames pass the image object. Every branch
 * carries the camera orientation mapped by toCameraOrientation and the mirroring flag.
 */
package app.effect.listeners

import android.util.Size
import com.fenriro.sdk.core.params.FullImageDataParams
import com.fenriro.sdk.core.params.FullImageDataParams.Type
import com.fenriro.sdk.effect_player.CameraOrientation
import com.fenriro.sdk.types.FullImageData

fun toFullImageData(fullImageDataParams: FullImageDataParams): FullImageData {
    return when (fullImageDataParams.type) {
        Type.CPU -> {
            // A pixelFormat of 1 uses the single-plane constructor with plane0 and rowStride0; any
            // other value uses all three planes with their row and pixel strides.
            if (fullImageDataParams.pixelFormat == 1) {
                FullImageData(
                    fullImageDataParams.plane0, Size(fullImageDataParams.width, fullImageDataParams.height),
                    fullImageDataParams.rowStride0,
                    FullImageData.Orientation(
                        fullImageDataParams.toCameraOrientation(),
                        fullImageDataParams.isRequireMirroring,
                        fullImageDataParams.faceOrientation
                    )
                )
            } else {
                FullImageData(
                    Size(fullImageDataParams.width, fullImageDataParams.height),
                    fullImageDataParams.plane0,
                    fullImageDataParams.plane1, fullImageDataParams.plane2,
                        fullImageDataParams.rowStride0, fullImageDataParams.rowStride1, fullImageDataParams.rowStride2,
                    fullImageDataParams.pixelStride0, fullImageDataParams.pixelStride1,
                        fullImageDataParams.pixelStride2,
                    FullImageData.Orientation(
                        fullImageDataParams.toCameraOrientation(),
                        fullImageDataParams.isRequireMirroring,
                        fullImageDataParams.faceOrientation
                    )
                )

            }
        }
        // The row stride is width times four rather than a passed stride, so a width of 720 gives
        // 2880, and the face orientation is fixed at 0 instead of being read from the params.
        Type.GPU_BUFFER -> FullImageData(
            fullImageDataParams.plane0,
            Size(fullImageDataParams.width, fullImageDataParams.height),
            fullImageDataParams.width * 4,
            FullImageData.Orientation(
                fullImageDataParams.toCameraOrientation(),
                fullImageDataParams.isRequireMirroring,
                0
            )
        )
        Type.GPU -> FullImageData(
            fullImageDataParams.image,
            FullImageData.Orientation(
                fullImageDataParams.toCameraOrientation(),
                fullImageDataParams.isRequireMirroring,
                fullImageDataParams.faceOrientation
            )
        )
    }
}


/**
 * Maps each of the four params orientations to the effect player constant of the same angle; the
 * when has no else branch, so it must cover every source constant.
 */
fun FullImageDataParams.toCameraOrientation(): CameraOrientation {
    return when (cameraOrientation) {
        com.fenriro.sdk.core.params.CameraOrientation.DEG_0 -> CameraOrientation.DEG_0
        com.fenriro.sdk.core.params.CameraOrientation.DEG_90 -> CameraOrientation.DEG_90
        com.fenriro.sdk.core.params.CameraOrientation.DEG_180 -> CameraOrientation.DEG_180
        com.fenriro.sdk.core.params.CameraOrientation.DEG_270 -> CameraOrientation.DEG_270
    }
}
