package app.chat.listeners

import app.helpers.common.AppHelpers
import app.network.ProgressListener
import com.selrevel.chat.conversation.ChatUploadMediaViewModel
import kotlin.jvm.internal.Ref

class UploadProgressListener(
    @JvmField val completedCount: Ref.IntRef,
    @JvmField val viewModel: ChatUploadMediaViewModel,
    @JvmField val fileSize: Long,
    @JvmField val lastProgress: Ref.IntRef
) : ProgressListener {
    /**
     * Nothing is published until completedCount exceeds zero, so the first upload in a run stays
     * silent.
     */
    override fun onProgress(percent: Int) {
        AppHelpers.logStringWithInt("Progress ", percent, "Upload")
        if (completedCount.element > 0) { // Not the first one
            viewModel.progress.j(percent.toFloat() / 100)
            viewModel.progressText.j("$percent%")

            // part of the total still left to upload
            val uploadSpeed = fileSize - fileSize * (percent/100.0f)

            // A fileSize of 2000 at 25 percent gives 1500.0, formatted with the default locale.
            viewModel.speedText.j(java.lang.String.format("%.1f", uploadSpeed))
        }

        // A drop from 99 back to 0 means a new upload has started
        if (lastProgress.element == 99 && percent == 0) completedCount.element++

        lastProgress.element = percent
    }
}
