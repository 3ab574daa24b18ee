/*
 * Routes the timeline widget's callbacks to the music editor fragment's view model. Selecting an
 * effect asks the view model to add it, removing one toggles its selection, and a created effect
 * gets the repository's current speed stack. Position changes and thumbnail requests are
 * forwarded, and every timeline action triggers the configured vibration. Range, drag, seek,
 * transition and add-video events are ignored, and the timeline reports itself as neither editable
 * nor scalable, with zero total duration.
 */
package app.music.editor

import app.editor.util.withSpeedEffects
import app.effects.transition.TransitionData
import app.jallalio.timeline.TimelineEffect
import com.fenriro.android.sdk.ve.timeline.music.MusicEditorFragment
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineAction
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineContainerView
import com.fenriro.sdk.veui.ui.widget.timeline.TimelineVideoContainerView

internal class MusicTimelineCallbacks(
    private val fragment: MusicEditorFragment
) : TimelineContainerView.Callback {

    override fun isEffectRemovable(effect: TimelineEffect): Boolean = true

    /**
     * Precondition: only EditorMusicEffect instances arrive here; any other type makes the cast
     * throw.
     */
    override fun onEffectSelected(effect: TimelineEffect) {
        fragment.viewModel.addEffectIfAllowed(effect as EditorMusicEffect)
    }

    /**
     * If the repository has no effects, orEmpty makes withSpeedEffects receive an empty list.
     */
    override fun onEffectCreated(effect: TimelineEffect): TimelineEffect =
        (effect as EditorMusicEffect).withSpeedEffects(fragment.viewModel.effectsRepository.getEffects()?.speedStack.orEmpty())

    override fun onEffectRemoved(effect: TimelineEffect?) {
        // The safe cast means a null or non-music effect passes null to toggleEffectSelection.
        fragment.viewModel.toggleEffectSelection(effect as? EditorMusicEffect)
    }

    override fun onRangeRemoved(range: VideoRecordRange) {}

    override fun onRangeMoved(range: VideoRecordRange) {}

    override fun onRangeClicked(range: VideoRecordRange?) {}

    override fun onPositionChanged(position: Long, isProgrammatic: Boolean, isLongPress: Boolean) {
        // The Long position is narrowed to Int before reaching the view model.
        fragment.viewModel.setVideoPosition(position.toInt(), isProgrammatic)
    }

    override fun formatTime(millis: Long): String = fragment.viewModel.trimmerDurationFormatter.format(millis)

    override fun onDragChanged(dragging: Boolean) {}

    override fun onThumbChanged(thumbParams: TimelineVideoContainerView.ThumbParams) {
        fragment.viewModel.startThumbCollection(thumbParams, fragment.videoRanges.data)
    }

    override fun onTransitionSelected(data: TransitionData) {}

    override fun onTimelineAction(action: TimelineAction) {
        val model = fragment.viewModel
        // Whatever the action is, the vibration manager gets the same configured duration.
        model.vibrationManager.seekTo(model.musicEditorConfig.musicEditorVibrateActionDurationMs)
    }

    override fun canScale(): Boolean = false

    override fun canAddVideo(): Boolean = false

    override fun onSeek(deltaMs: Long) {}

    override fun getAspectRatio(): Float = fragment.viewModel.thumbAspect

    /**
     * Falls back to 0 while the position LiveData has no value yet.
     */
    override fun getCurrentPosition(): Long = (fragment.viewModel.positionData.value ?: 0).toLong()

    override fun getTotalDuration(): Long = 0

    override fun isTimelineEditable(): Boolean = false

    override fun onAddVideoClicked() {}
}
