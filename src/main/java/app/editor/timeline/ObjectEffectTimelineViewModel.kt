/*
 * Timeline view model for object effects that passes all its dependencies to TimelineBaseViewModel
 * and adds one operation, applyCoordinates. That method reads effectsData and rebuilds each
 * animated effect with coordinates adjusted from the origin-scale params to the new params. It
 * stamps each rebuilt effect with the current time and stores it through setEffects, together with
 * the non-animated effects taken from getEffects().
 */
package app.editor.timeline

import android.content.Context
import app.editor.drafts.AspectRatioModeProvider
import app.editor.drafts.EditorStateHolder
import app.editor.drafts.ThumbCollectorPool
import app.editor.model.EditorSessionHelper
import app.editor.util.isAnimatedEffect
import app.effects.gl.RendererFactory
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.PlaybackSeeker
import app.media.util.DurationFormatter
import app.player.PlayerPool
import com.fenriro.android.sdk.ve.timeline.TimelineBaseViewModel
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect

abstract class ObjectEffectTimelineViewModel(
    context: Context,
    videoPlayerProvider: PlayerPool,
    maskRenderFactory: RendererFactory,
    effectsRepository: EditorStateHolder,
    sessionHelper: EditorSessionHelper,
    mediaSizeResolver: ResolutionCalculator,
    vibrationManager: PlaybackSeeker,
    timelineDurationFormatter: DurationFormatter,
    mediaResolutionProvider: ResolutionProvider,
    playerScaleType: PlayerScaleType,
    aspectRatioProvider: AspectRatioProvider,
    thumbAspectProvider: AspectRatioModeProvider,
    thumbCollectorsCache: ThumbCollectorPool
) : TimelineBaseViewModel<ObjectEffect>(
    context,
    videoPlayerProvider,
    maskRenderFactory,
    effectsRepository,
    sessionHelper,
    mediaSizeResolver,
    vibrationManager,
    timelineDurationFormatter,
    mediaResolutionProvider,
    playerScaleType,
    aspectRatioProvider,
    thumbAspectProvider,
    thumbCollectorsCache,
) {

    /**
     * Both parameter sets go unchanged into ObjectEffectCoordinatesParams.adjustForEffect for each
     * animated effect; how the new coordinates follow from them is decided there.
     */
    fun applyCoordinates(
        originScaleCoordinatesParams: ObjectEffectCoordinatesParams,
        coordinatesParams: ObjectEffectCoordinatesParams
    ) {
        // Does nothing while effectsData holds no value.
        val effects = effectsData.value ?: return
        val newEffects = effects
            .filter { it.isAnimatedEffect() }
            .map {
                // Each rebuilt effect gets both the adjusted coordinates and a creation timestamp
                // of the call time.
                val newCoordinatesParams = ObjectEffectCoordinatesParams.adjustForEffect(
                    it,
                    originScaleCoordinatesParams,
                    coordinatesParams
                )
                (it as ObjectEffect.TextEffect).copy(
                    coordinatesParams = newCoordinatesParams,
                    creationTimestampMs = System.currentTimeMillis()
                )
            }

        // The effects that are not animated come from getEffects(), not from effectsData, so the
        // two lists may come from different sources.
        val animatedEffects = getEffects()
            .filter { !it.isAnimatedEffect() }

        // Non-animated effects come first and the rebuilt animated ones after, so the two kinds
        // are not kept interleaved: for example [A1, S, A2] with A1 and A2 animated becomes [S,
        // A1', A2'].
        setEffects(animatedEffects + newEffects)
    }
}
