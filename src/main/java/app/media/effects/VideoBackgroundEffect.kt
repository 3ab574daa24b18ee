/*
 * Builds command strings that set the effect background from a video, a picture or a default
 * texture, and that play or pause a background video. The background is passed as an open file
 * descriptor number, and that descriptor stays in currentDescriptor until release closes it.
 * Release also deletes any converted temporary image. Pictures whose extension is not jpg, jpeg or
 * png are converted to a JPEG first. If the media cannot be opened, the result is the default
 * texture with rotation 0.
 */
package app.media.effects

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import app.camera.control2.openReadFileDescriptor
import app.media.audio.Releasable
import app.media.io.item.EmptyMediaItem
import app.media.io.item.PictureMediaItem
import app.media.io.item.VideoMediaItem
import app.media.util.VideoMetadataReader
import com.fenriro.sdk.core.ext.getMimeType
import gl.render.ArEffectInfo
import java.io.File

internal class VideoBackgroundEffect(
    private val context: Context,
    override val effectInfo: ArEffectInfo,
    private val storageEffectsDir: String,
    private val imageConverter: ThumbnailDecoder,
) : EffectHandler(), Releasable {

    /**
     * Kept open after its fd number goes into a command; only release closes it.
     */
    private var currentDescriptor: ParcelFileDescriptor? = null
    /**
     * Set only for images produced by conversion, so release deletes converted files but not the
     * caller's source.
     */
    private var tempUri = Uri.EMPTY

    override fun backgroundCommands(params: EffectParams): List<String> {
        // The cast throws ClassCastException for NoBackground, while the other hooks return empty
        // lists for it.
        params as EffectParams.BackgroundFile

        return when (val res = params.resource) {
            is VideoMediaItem -> {
                val uri = res.sourceUri
                // Closes the previous descriptor and removes any temporary image before the new
                // video is opened.
                release()
                parseBackgroundVideo(uri)
            }

            is PictureMediaItem -> {
                val uri = parseBackgroundImage(res)
                // A failed conversion falls back to the default texture.
                if (uri == Uri.EMPTY) {
                    return defaultBackgroundCommands()
                }
                // EXIF is read through a separate descriptor that is closed right away; if it
                // cannot be opened, rotation is 0.
                val rotation =
                    context.openReadFileDescriptor(uri)?.use {
                        ExifInterface(it.fileDescriptor).rotationDegrees
                    } ?: 0

                // Release runs after conversion and EXIF reading but before the new descriptor is
                // stored, so the old one is closed just before its replacement is opened.
                release()
                val fd = context.openReadFileDescriptor(uri) ?: return defaultBackgroundCommands()
                currentDescriptor = fd
                // Only a converted image differs from the source URI, and only that one is
                // remembered for deletion.
                if (res.sourceUri != uri) {
                    tempUri = uri
                }

                buildList {
                    // The raw fd integer goes into the command, so the descriptor has to stay open
                    // while the command may be used.
                    add("setBgTextureByFd(${fd.fd})")
                    add("rotateBg($rotation)")
                }
            }

            is EmptyMediaItem -> defaultBackgroundCommands()
        }
    }

    override fun interactiveCommands(params: EffectParams): List<String> {
        if (params !is EffectParams.BackgroundFile) return emptyList()
        // Only a video background reacts to the interactive hook, by starting playback.
        return if (params.resource is VideoMediaItem) {
            listOf("playVideo()")
        } else {
            emptyList()
        }
    }

    override fun playbackCommands(params: EffectParams): List<String> {
        if (params !is EffectParams.BackgroundFile) return emptyList()
        // The playback hook pauses a video background and does nothing for other backgrounds.
        return if (params.resource is VideoMediaItem) {
            listOf("pauseVideo()")
        } else {
            emptyList()
        }
    }

    private fun parseBackgroundVideo(uri: Uri): List<String> {
        val descriptor = context.openReadFileDescriptor(uri) ?: return defaultBackgroundCommands()
        currentDescriptor = descriptor
        val setBgVideo = "setBgVideoByFd(${descriptor.fd})"

        val retriever = MediaMetadataRetriever()
        // A failure to read metadata is caught and gives rotation 0; the retriever is released in
        // both cases.
        val metadata = runCatching {
            retriever.let {
                it.setDataSource(context, uri)
                VideoMetadataReader(it)
            }
        }.getOrNull()
        val rotation = metadata?.getRotation() ?: 0
        retriever.release()

        val rotateBg = "rotateBg($rotation)"

        return listOf(setBgVideo, rotateBg)
    }

    private fun parseBackgroundImage(res: PictureMediaItem): Uri {
        // An unknown MIME type gives an empty extension, which sends the image to conversion.
        val mimeType = res.sourceUri.getMimeType(context) ?: ""
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""

        return if (extension in imageExtensions) {
            res.sourceUri
        } else {
            imageConverter.convert(res.sourceUri)
        }
    }

    /**
     * The fallback background: a default texture under the effects storage directory, with no
     * rotation.
     */
    private fun defaultBackgroundCommands(): List<String> =
        listOf(
            "setBgTexture(\"" + storageEffectsDir + "/Background/images/default_tex.png\")",
            "rotateBg(0)",
        )

    override fun release() {
        currentDescriptor?.close()
        // Only a converted temporary file is deleted; the path of a file URI names it directly.
        if (tempUri != Uri.EMPTY) {
            tempUri.path?.let {
                File(it).delete()
            }
        }
        tempUri = Uri.EMPTY
        currentDescriptor = null
    }

    private companion object {
        val imageExtensions = listOf("jpg", "jpeg", "png")
    }
}
