/*
 * Builds a new ArrayList on each provide call in a fixed order: add track, add voice recording and
 * volume, then effects only when equalizer descriptors exist, then edit and delete last. With no
 * descriptors the list holds five actions; otherwise it holds six.
 */
package app.music.editor.effect

import app.effects.catalog.EffectDescriptor
import com.fenriro.android.sdk.ve.timeline.music.data.MusicEffectTimelineEditorAction
import gl.render.FilterGraphProvider

class TimelineActionProvider(val equalizerEffects: List<EffectDescriptor<FilterGraphProvider>>) :
    ActionProvider {
    override fun provide() =
        arrayListOf<MusicEffectTimelineEditorAction>(
            MusicEffectTimelineEditorAction.AddTrack(),
            MusicEffectTimelineEditorAction.AddVoiceRecording(),
            MusicEffectTimelineEditorAction.Volume()
        ).also { actions ->
            if (equalizerEffects.isNotEmpty()) {
                actions += MusicEffectTimelineEditorAction.Effects()
            }
            actions += MusicEffectTimelineEditorAction.Edit()
            actions += MusicEffectTimelineEditorAction.Delete()
        }
}
