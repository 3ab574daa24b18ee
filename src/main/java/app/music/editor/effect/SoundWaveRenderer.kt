/*
 * Adapts music effects to timeline items by creating and updating SoundWaveView instances.
 * createItemView builds a view themed by the musicEditorTimelineSoundWaveStyle attribute and fills
 * in title, block duration and wave data. bindItem refreshes an existing view only when the wave
 * data or effect duration differs from the previous effect. Both convert pixels to milliseconds by
 * dividing the view's block width by pixelToMs.
 */
package app.music.editor.effect

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.editor.drafts.TimelineItemAdapter
import app.jallalio.timeline.TimelineEffect
import app.ui.anim.resolveAttrResourceId
import com.fenriro.android.sdk.ve.timeline.music.widget.SoundWaveView
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.selrevel.R
import kotlin.random.Random

class SoundWaveRenderer : TimelineItemAdapter {

    override fun measureWidth(view: View, position: Int): Int {
        with(Random) {
            val r = nextInt(256)
            val g = nextInt(256)
            // With r 200 and g 50, blue is drawn from 0 to 149; only when both red and green are
            // at most 150 can blue reach 255.
            val b = nextInt(if (r <= 150 && g <= 150) 256 else 150)
            return Color.argb(position, r, g, b)
        }
    }

    override fun getItemIndex(view: View) = R.drawable.bg_selectable_music_effect

    /**
     * Each require throws IllegalArgumentException when the view is not a SoundWaveView or either
     * effect is not an EditorMusicEffect.
     */
    override fun bindItem(
        view: View,
        newEffect: TimelineEffect,
        previousEffect: TimelineEffect,
        pixelToMs: Double
    ) {
        require(view is SoundWaveView)
        require(newEffect is EditorMusicEffect)
        require(previousEffect is EditorMusicEffect)
        if (newEffect.waveData != previousEffect.waveData || newEffect.effectDurationMs != previousEffect.effectDurationMs) {
            // A block width of 40 with pixelToMs 0.5 gives a block duration of 80.
            view.setBlockDurationMs(view.blockWidth / pixelToMs.toFloat())
            // When waveData is null the method returns here, after the block duration is already
            // updated. The end passed is start plus duration, for example 1000 + 3000 = 4000.
            view.setSoundData(
                newEffect.waveData ?: return,
                newEffect.startOnSourceMs,
                newEffect.sourceDurationMs,
                newEffect.startOnSourceMs + newEffect.effectDurationMs
            )
        }
    }

    /**
     * Unlike bindItem, this always sets the sound data when wave data exists, with no comparison
     * against an earlier effect.
     */
    override fun createItemView(context: Context, info: TimelineEffect, pixelToMs: Double): View {
        require(info is EditorMusicEffect)
        return SoundWaveView(
            ContextThemeWrapper(
                context,
                context.resolveAttrResourceId(R.attr.musicEditorTimelineSoundWaveStyle)
            )
        ).apply {
            setDescriptionText(info.sourceTitle)
            setBlockDurationMs(blockWidth / pixelToMs.toFloat())
            info.waveData?.let {
                setSoundData(it, info.startOnSourceMs, info.sourceDurationMs, info.startOnSourceMs + info.effectDurationMs)
            }
        }
    }
}
