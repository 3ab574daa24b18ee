/*
 * Reacts to voice recording events on the editor. The recording button's visual follows
 * isApplying. The timeline's single position marker is set at info.atPosition, as a start while
 * applying and as an end once applying stops.
 */
package app.music.editor

import androidx.lifecycle.Observer
import app.effect.equalizer.ApplyingEffectInfo
import app.ui.ext.ConsumableEvent
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorFragment
import com.fenriro.android.sdk.ve.timeline.music.widget.VoiceRecordingButton
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.selrevel.R

internal class VoiceRecordingObserver<T>(private val fragment: MusicEditorFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as ConsumableEvent<*>?
        event?.getContentIfNotHandled()?.let {
            // Precondition: events on this stream carry ApplyingEffectInfo; any other content
            // makes the cast throw.
            val info = it as ApplyingEffectInfo
            val voiceRecordingButton = fragment.requireView()
                .findViewById<VoiceRecordingButton>(R.id.timelineEffectEditorVoiceRecordingBtn)
            voiceRecordingButton.updateVisual(info.isApplying)

            // The view is looked up again in each branch, and only the marker setter differs
            // between the two.
            if (info.isApplying) {
                fragment.requireView()
                    .findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                    .setSingleStartPosition(info.atPosition)
            } else {
                fragment.requireView()
                    .findViewById<TimelineContainerView>(R.id.timelineEffectEditorVideoTimelineView)
                    .setSingleEndPosition(info.atPosition)
            }
        }
    }
}
