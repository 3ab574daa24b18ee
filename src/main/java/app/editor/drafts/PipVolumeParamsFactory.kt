/*
 * Builds the parameters for the advanced audio volume bottom sheet from the list of record ranges.
 * It decides whether to show the picture-in-picture progress control and the video volume control.
 * Each control's value comes from the editor state holder, converted with floatToCenti, and is 0
 * when the control is hidden.
 */
package app.editor.drafts

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.annotation.WorkerThread
import app.camera.control2.floatToCenti
import app.media.util.getVideoMetadata
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.ui.trimmer.AdvancedAudioVolumeBottomSheet

class PipVolumeParamsFactory(
    private val context: Context,
    private val effectsRepository: EditorStateHolder,
) {
    /**
     * Gallery ranges are checked by reading video metadata from their source URI, which is why
     * this must run off the main thread.
     */
    @WorkerThread
    fun computePipVolumeParams(recordRanges: List<VideoRecordRange>): AdvancedAudioVolumeBottomSheet.PipVolumeParams {
        val firstCameraRecord = recordRanges.firstOrNull {
            (it.type == VideoSourceType.CAMERA ||
                    it.type == VideoSourceType.PIP) && it.containsAudio
        }
        // A new MediaMetadataRetriever is created per gallery range until one reports video;
        // ranges after the first match are not read.
        val firstGalleryRecordWithPip = recordRanges.firstOrNull {
            it.type == VideoSourceType.GALLERY && MediaMetadataRetriever()
                .getVideoMetadata(context, it.sourceUri)?.hasVideo() == true
        }
        // Either a camera or PiP range with audio, or a gallery range with video, enables the
        // control; an empty list disables it.
        val showPipProgressControl = firstCameraRecord != null || firstGalleryRecordWithPip != null
        val firstVideoRecordWithAudio =
            recordRanges.firstOrNull { it.additionalAudioSourceUri != Uri.EMPTY }
        val showVideoVolumeControl = firstVideoRecordWithAudio != null
        // Arguments pair each value with its visibility flag: progress value and flag first, then
        // volume value and flag.
        return AdvancedAudioVolumeBottomSheet.PipVolumeParams(
            if (showPipProgressControl) effectsRepository.getVideoLength().floatToCenti() else 0,
            showPipProgressControl,
            if (showVideoVolumeControl) effectsRepository.getVolume().floatToCenti() else 0,
            showVideoVolumeControl
        )
    }

}
