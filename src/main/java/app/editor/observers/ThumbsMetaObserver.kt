/*
 * Forwards thumbnail metadata events from LiveData to the fragment's timeline container through
 * setThumbsMeta.
 */
package app.editor.observers

import androidx.lifecycle.Observer
import app.thumb.collector.ThumbCollectorThread
import app.ui.ext.ConsumableEvent
import com.fenriro.sdk.veui.ui.trimmer.VideoTrimmerFragment

class ThumbsMetaObserver<T> (private val fragment: VideoTrimmerFragment) : Observer<T> {
    /**
     * T is cast to ConsumableEvent of ResultVideoThumbsMeta. A null value or null content leaves
     * the timeline unchanged.
     */
    override fun onChanged(value: T) {
        (value as ConsumableEvent<ThumbCollectorThread.ResultVideoThumbsMeta?>?)?.getContentIfNotHandled()
            ?.let { thumbsMeta ->
                fragment.binding.timelineContainer.setThumbsMeta(thumbsMeta)
            }
    }
}
