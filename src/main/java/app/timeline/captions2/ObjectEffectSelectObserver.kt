/*
 * Acts once. On its first change it detaches from the LiveData and ignores the value. If an effect
 * with the given uuid exists, it selects that effect and seeks the video to the effect's timeline
 * start.
 */
package app.timeline.captions2

import android.os.ParcelUuid
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorViewModel

class ObjectEffectSelectObserver(
    private val liveData: LiveData<ConsumableEvent<*>?>,
    private val viewModel: ObjectEffectEditorViewModel,
    private val uuid: ParcelUuid
) : Observer<ConsumableEvent<*>?> {

    override fun onChanged(value: ConsumableEvent<*>?) {
        liveData.removeObserver(this)
        val effect = viewModel.getEffects().find { it.uuid == uuid }
        if (effect != null) {
            viewModel.setSelectedEffect(effect)
            viewModel.setVideoPosition(effect.startOnTimelineMs.toInt(), true)
        }
    }
}
