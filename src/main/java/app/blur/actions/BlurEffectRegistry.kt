/*
 * Supplies a fixed set of blur actions (add circle, add square, delete), with new action objects
 * built on every provide() call.
 */
package app.blur.actions

import com.fenriro.android.sdk.ve.timeline.blur.data.BlurEffectTimelineEditorAction

class BlurEffectRegistry : BlurEffectConfig {

    override fun provide(): List<BlurEffectTimelineEditorAction> {
        return listOf(
            BlurEffectTimelineEditorAction.AddCircle(),
            BlurEffectTimelineEditorAction.AddSquare(),
            BlurEffectTimelineEditorAction.Delete(),
        )
    }
}
