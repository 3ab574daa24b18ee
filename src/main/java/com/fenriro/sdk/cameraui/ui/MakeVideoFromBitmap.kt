/*
 * Turns a bitmap into a video and starts exporting it through the camera session helper. It then
 * writes the same bitmap as a PNG thumbnail next to the video and publishes the finished video, or
 * an IO error. The photo screen state is reset at the end.
 */
package com.fenriro.sdk.cameraui.ui

import android.graphics.Bitmap
import android.net.Uri
import app.camera.listeners.ScreenState
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.core.domain.VideoSourceType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal suspend fun CameraViewModel.makeVideoFromBitmap(bitmap: Bitmap) {
    imageToVideoMaker.resolve(bitmap)?.let { video ->
        val hasPiP = pipMedia?.params?.uri != null
        cameraSessionHelper.exportVideo(
            outputUri = video.sourceUri,
            analyticsParams = buildAnalyticsParams(this),
            hasPiP = hasPiP,
            source = if (hasPiP) VideoSourceType.PIP else VideoSourceType.CAMERA_SLIDESHOW,
            isImageToVideo = true,
            thumbnailUri = Uri.EMPTY
        )

        try {
            //  save video thumbnail
            val path =
                Uri.parse(video.sourceUri.toString().replace("mp4", "png")).path.orEmpty()
            val photoFile = File(path)
            FileOutputStream(photoFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            video.imageSourceUri = Uri.fromFile(photoFile)
            videoResult.postValue(ConsumableEvent(video))
        } catch (ex: IOException) {
            videoError.value = ConsumableEvent(ex)
        }
    }

    // This runs whether or not resolve produced a video, and also after an IOException.
    photoState = ScreenState.Fullscreen
}
