/*
 * Turns one still picture, given as a content Uri or an in-memory Bitmap, into a short silent
 * slideshow video file and describes it to the editor as a VideoRecordRange. Both resolve methods
 * switch into a shared scope built on an IO dispatcher, pick an output File from the session
 * helper and hand encoding to SlideShowTask. If any step throws, they log it and return null. The
 * Uri path sizes the video from the picture's own bounds and EXIF rotation, while the Bitmap path
 * sizes it from the provider's aspect ratio. clear cancels the shared scope's context.
 */
package com.fenriro.sdk.veui.domain.managers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import app.camera.control2.isPortrait
import app.camera.control2.openReadFileDescriptor
import app.editor.model.EditorConfig
import app.editor.model.EditorSessionHelper
import app.media.Dispatchers as DispatcherProvider
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.MediaResolver
import app.render.slide.SlideSource
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.slideshow.SlideShowTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

class StoriesMaker(
    private val sessionHelper: EditorSessionHelper,
    private val editorConfig: EditorConfig,
    private val mediaSizeResolver: ResolutionCalculator,
    private val mediaResolutionProvider: ResolutionProvider,
    private val aspectRatioProvider: AspectRatioProvider,
    private val context: Context
) : MediaResolver {

    /**
     * The context holds both the IO dispatcher and the scope's Job, so the resolve methods run
     * under that Job and are affected when clear cancels it.
     */
    private val scope = CoroutineScope(DispatcherProvider.ioDispatcher())

    /**
     * The output file lives in the drafts directory, named by the session helper's JSON string for
     * the Uri. The range spans the configured slideshow duration at normal speed with no audio.
     */
    override suspend fun resolveUri(uri: Uri): VideoRecordRange? = withContext(scope.coroutineContext) {
        var file: File? = null
        try {
            file = File(sessionHelper.getDraftsDir(), sessionHelper.toJsonString(uri))
            makeVideoFileFromPictureUri(uri, file)
        } catch (e: Exception) {
            Log.e("StoriesMaker", "createVideo", e)
            // Clearing the reference routes every failure into the null return below, so a partly
            // written file is not reported as a result.
            file = null
        }
        if (file == null) return@withContext null
        return@withContext VideoRecordRange(
            durationMs = editorConfig.slideShowSourceVideoDurationMs,
            speed = 1.0F,
            sourceUri = Uri.fromFile(File(file.absolutePath)),
            type = VideoSourceType.SLIDESHOW,
            pipApplied = false,
            containsAudio = false
        )
    }

    /**
     * Output goes to the working directory under the session id, so repeated calls with the same
     * session id target the same path.
     */
    override suspend fun resolveBitmap(bitmap: Bitmap): VideoRecordRange? = withContext(scope.coroutineContext) {
        var file: File? = null
        try {
            file = File(sessionHelper.getWorkingDir(), sessionHelper.getSessionId())
            makeVideoFileFromPictureBitmap(file, bitmap)
        } catch (e: Exception) {
            Log.e("StoriesMaker", "createVideo", e)
            file = null
        }
        if (file == null) return@withContext null
        // CAMERA_SLIDESHOW marks a video from an in-memory bitmap, as opposed to SLIDESHOW for a
        // picture read from a Uri.
        return@withContext VideoRecordRange(
            durationMs = editorConfig.slideShowSourceVideoDurationMs,
            speed = 1.0F,
            sourceUri = Uri.fromFile(File(file.absolutePath)),
            type = VideoSourceType.CAMERA_SLIDESHOW,
            pipApplied = false,
            containsAudio = false
        )
    }

    override fun clear() {
        scope.coroutineContext.cancel()
    }

    private suspend fun makeVideoFileFromPictureBitmap(outputVideoFile: File, bitmap: Bitmap) {
        // Encoding is moved off the IO dispatcher onto the Default pool for CPU-bound work.
        withContext(Dispatchers.Default) {
            val maxInputResolution = mediaResolutionProvider.getMediumResolution()
            val videoResolution =
                mediaSizeResolver.computeSize(maxInputResolution, aspectRatioProvider.provide())
            val params = SlideShowTask.SlideShowParams.create(
                context,
                videoResolution,
                outputVideoFile,
                listOf<SlideSource>(
                    SlideSource.Picture(
                        bitmap,
                        editorConfig.slideShowSourceVideoDurationMs
                    )
                ),
                transitions = editorConfig.slideShowFromPhotoAnimationEnabled
            )
            SlideShowTask.makeVideo(params)
        }
    }

    @Throws(IOException::class)
    private suspend fun makeVideoFileFromPictureUri(sourceUri: Uri, outputVideoFile: File) {
        // A null descriptor skips decoding entirely and ends in the "Cannot open" IOException.
        val descriptor = context.openReadFileDescriptor(sourceUri)
        if (descriptor != null) {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFileDescriptor(descriptor.fileDescriptor, null, options)
            // The descriptor is closed before the EXIF read, which opens a second one.
            descriptor.close()

            // A bounds-only decode leaves -1 in outWidth/outHeight when the picture can't be read.
            // In that case no video is written and an IOException is thrown.
            if (options.outHeight != -1 && options.outWidth != -1) {

                // If reopening returns null, orientation is null and the else branch keeps the
                // decoded width and height unswapped.
                val orientation = context.openReadFileDescriptor(sourceUri)?.use { pfd ->
                    ExifInterface(pfd.fileDescriptor).rotationDegrees
                }
                // Pictures rotated by a quarter turn swap width and height
                val (width, height) = when (orientation) {
                    // Example: a 3000x4001 picture tagged 90 degrees becomes width 4002 (4001 made
                    // even) and height 3000.
                    90, 270 -> makeEven(options.outHeight) to makeEven(options.outWidth)
                    else -> makeEven(options.outWidth) to makeEven(options.outHeight)
                }

                val aspectRatio = AspectRatio(width.toDouble() / height)
                val maxInputResolution = mediaResolutionProvider.getMediumResolution()
                val videoResolution: Size =
                    if ((aspectRatio.isPortrait && width > maxInputResolution.size) || height > maxInputResolution.size)
                        mediaSizeResolver.computeSize(maxInputResolution, aspectRatio)
                    else
                        Size(width, height)

                val params = SlideShowTask.SlideShowParams.create(
                    context,
                    videoResolution,
                    outputVideoFile,
                    listOf<SlideSource>(
                        SlideSource.File(
                            sourceUri,
                            editorConfig.slideShowSourceVideoDurationMs
                        )
                    ),
                    transitions = editorConfig.slideShowFromGalleryAnimationEnabled
                )
                // The gallery animation flag, not the photo one, controls transitions for pictures
                // from a Uri.
                SlideShowTask.makeVideo(params)
            } else {
                throw IOException("Cannot decode picture $sourceUri")
            }
        } else {
            throw IOException("Cannot open picture $sourceUri")
        }
    }

    // Rounds an odd dimension up to the next even value
    private fun makeEven(size: Int): Int = if (size % 2 == 1) size + 1 else size
}
