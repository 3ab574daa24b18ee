package app.chat.listeners

import app.network.ProgressRequestBody
import com.selrevel.chat.conversation.ChatUploadMediaViewModel
import kotlin.jvm.internal.Ref

/**
 * Shows a chat media upload's progress, like the misabex upload: the body is written more than
 * once, a drop from 99 to 0 starts a new pass, and progress shows from the second pass on.
 * speedText gets the megabytes still to send.
 */
class UploadProgressListener(
    private val lastProgress: Ref.IntRef,
    private val viewModel: ChatUploadMediaViewModel,
    private val sizeInMb: Long,
    private val passes: Ref.IntRef
) : ProgressRequestBody.ProgressListener {
    override fun onProgress(progress: Int) {
        if (lastProgress.element == 99 && progress == 0) passes.element++
        lastProgress.element = progress
        if (passes.element > 0) {
            viewModel.progress.value = progress / 100f
            viewModel.progressText.value = "$progress%"
            viewModel.speedText.value = String.format("%.1f", sizeInMb - progress / 100f * sizeInMb)
        }
    }
}
