/*
 * Turns a raw pixel buffer into an ARGB_8888 bitmap, passes it to the view model for video
 * creation, then publishes it as a one-shot photo event.
 */
package com.fenriro.sdk.cameraui.ui

import android.graphics.Bitmap
import app.ui.ext.ConsumableEvent
import kotlinx.coroutines.CoroutineScope
import java.nio.ByteBuffer

private suspend fun processPhotoBufferLaunch(scope: CoroutineScope, width: Int, height: Int, byteBuffer: ByteBuffer, viewModel: CameraViewModel) {
    val photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // ARGB_8888 uses four bytes per pixel, so the buffer needs width*height*4 bytes from its
    // position; 1080x1920 needs 8,294,400 bytes.
    photo.copyPixelsFromBuffer(byteBuffer)
    viewModel.makeVideoFromBitmap(photo)
    viewModel.photoTakenLiveData.value = ConsumableEvent(photo)
}
