package com.fenriro.sdk.core.params

import android.graphics.Bitmap
import android.media.Image
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * One frame handed to an EffectRenderer: CPU planes with their strides, or a camera Image. The
 * effect player reads it through FullImageDataMapper.
 */
class FullImageDataParams(
    val type: Type,
    val width: Int,
    val height: Int,
    val plane0: Buffer?,
    val plane1: Buffer?,
    val plane2: Buffer?,
    val rowStride0: Int,
    val rowStride1: Int,
    val rowStride2: Int,
    val pixelStride0: Int,
    val pixelStride1: Int,
    val pixelStride2: Int,
    val cameraOrientation: CameraOrientation,
    val isRequireMirroring: Boolean,
    val faceOrientation: Int,
    val pixelFormat: Int,
    val image: Image? = null
) {
    enum class Type { CPU, GPU_BUFFER, GPU }

    /** Three planes in memory, e.g. decoded YUV_420_888 video. */
    constructor(
        width: Int, height: Int, plane0: Buffer, plane1: Buffer, plane2: Buffer,
        rowStride0: Int, rowStride1: Int, rowStride2: Int,
        pixelStride0: Int, pixelStride1: Int, pixelStride2: Int,
        cameraOrientation: CameraOrientation, requireMirroring: Boolean, faceOrientation: Int, pixelFormat: Int
    ) : this(
        Type.CPU, width, height, plane0, plane1, plane2, rowStride0, rowStride1, rowStride2,
        pixelStride0, pixelStride1, pixelStride2, cameraOrientation, requireMirroring, faceOrientation, pixelFormat
    )

    /** A camera Image; its planes are exposed as well, so CPU renderers can read them. */
    constructor(image: Image, cameraOrientation: CameraOrientation, requireMirroring: Boolean, faceOrientation: Int) : this(
        Type.GPU, image.width, image.height,
        image.planes.getOrNull(0)?.buffer, image.planes.getOrNull(1)?.buffer, image.planes.getOrNull(2)?.buffer,
        image.planes.getOrNull(0)?.rowStride ?: 0, image.planes.getOrNull(1)?.rowStride ?: 0, image.planes.getOrNull(2)?.rowStride ?: 0,
        image.planes.getOrNull(0)?.pixelStride ?: 0, image.planes.getOrNull(1)?.pixelStride ?: 0, image.planes.getOrNull(2)?.pixelStride ?: 0,
        cameraOrientation, requireMirroring, faceOrientation, image.format, image
    )

    /** A bitmap, copied into one RGBA plane (pixel format 1) with a row stride of width * 4. */
    constructor(bitmap: Bitmap, cameraOrientation: CameraOrientation, requireMirroring: Boolean, faceOrientation: Int) : this(
        Type.CPU, bitmap.width, bitmap.height,
        ByteBuffer.allocateDirect(bitmap.byteCount).also { bitmap.copyPixelsToBuffer(it); it.rewind() }, null, null,
        bitmap.width * 4, 0, 0, 4, 0, 0,
        cameraOrientation, requireMirroring, faceOrientation, 1
    )
}
