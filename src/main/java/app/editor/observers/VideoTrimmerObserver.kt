/*
 * Feeds the trimmer params from each event to the fragment's single trimmer view, doing nothing
 * when getContentIfNotHandled returns null.
 */
package app.editor.observers

import androidx.lifecycle.Observer
import app.editor.drafts.TrimmerParams
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment

internal class VideoTrimmerObserver(
    private val trimmerFragment: VideoTrimmerFragment
) : Observer<ConsumableEvent<TrimmerParams>> {

    override fun onChanged(value: ConsumableEvent<TrimmerParams>) {
        value?.getContentIfNotHandled()?.let { params ->
            trimmerFragment.binding.singleTrimmerView.setParams(params)
        }
    }
}
