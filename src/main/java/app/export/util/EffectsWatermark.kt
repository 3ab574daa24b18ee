package app.export.util

import app.timeline.SpeedTimedEffect
import app.timeline.VisualTimedEffect
import app.watermark.WatermarkAlignment
import app.watermark.WatermarkFactory
import com.fenriro.sdk.ve.effects.Effects
import java.util.Stack

/**
 * Copies the three effect stacks, so adding the watermark leaves the input untouched; the effect
 * objects are shared. The watermark goes on top of the visual stack, over the whole timeline, and
 * only when the factory gives one. The Kotlin form of EditorUtilsKt.withWatermark, which the
 * player and the export call as an extension.
 */
fun Effects.withWatermark(watermarkFactory: WatermarkFactory, alignment: WatermarkAlignment): Effects {
    val effects = Effects(
        Stack<VisualTimedEffect>().apply { addAll(visualStack) },
        Stack<SpeedTimedEffect>().apply { addAll(speedStack) },
        Stack<VisualTimedEffect>().apply { addAll(autocutStack) }
    )
    watermarkFactory.createWatermark(alignment)?.let {
        effects.visualStack.add(VisualTimedEffect(it))
    }
    return effects
}
