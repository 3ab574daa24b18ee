package app.chat.listeners

import app.helpers.common.AppHelpers
import app.network.ProgressListener
import com.selrevel.chat.conversation.ChatUploadMediaViewModel
import kotlin.jvm.internal.Ref

class UploadProgressTracker(
    @JvmField val completedCount: Ref.IntRef,
    @JvmField val viewModel: ChatUploadMediaViewModel,
    @JvmField val fileSize: Long,
    @JvmField val lastProgress: Ref.IntRef
) : ProgressListener {
    /**
     * View-model updates begin only after a 99-to-0 drop has raised completedCount above zero.
     */
    override fun onProgress(percent: Int) {

        AppHelpers.logStringWithInt("Progress ", percent, "Upload")

        // Not the first one
        if (completedCount.element > 0) {
            viewModel.progress.j(percent.toFloat() / 100)
            viewModel.progressText.j("$percent%")

            // part of the total still left to upload
            val uploadSpeed = fileSize - fileSize * (percent/100.0f)
            // A fileSize of 2000 at 25 percent shows 1500.0.
            viewModel.speedText.j(java.lang.String.format("%.1f", uploadSpeed))
        }

        // A drop from 99 back to 0 means a new upload has started
        if (lastProgress.element == 99 && percent == 0) {
            completedCount.element++
        }

        // Stored after the drop check, so the next call compares against this value.
        lastProgress.element = percent
    }
}
