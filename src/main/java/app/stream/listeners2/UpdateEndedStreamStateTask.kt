/*
 * On the main thread, finds the adapter item whose streamId matches the ended model's id and sets
 * that item's streamState to processing. A null adapter or no matching item changes nothing.
 */
package app.stream.listeners2

import com.selrevel.refactor.stream.fragments.StreamsFeedFragment
import com.selrevel.refactor.stream.models.LivestreamEndedModel
import ly.img.android.pesdk.utils.ThreadUtils

class UpdateEndedStreamStateTask(
    val fragment: StreamsFeedFragment,
    val endedModel: LivestreamEndedModel
) : ThreadUtils.MainThreadRunnable() {
    override fun run() {
        val adapter = fragment.adapter
        adapter?.apply {
            val id = endedModel.id
            // Only the first match is changed; any later item with the same streamId keeps its
            // state.
            items.firstOrNull { it.streamId == id }?.let {
                it.streamState = "processing"
            }
        }
    }
}
