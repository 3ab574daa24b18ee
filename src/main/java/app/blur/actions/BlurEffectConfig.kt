/*
 * Contract for supplying the list of blur timeline editor actions.
 */
package app.blur.actions

import com.fenriro.android.sdk.ve.timeline.blur.data.BlurEffectTimelineEditorAction

interface BlurEffectConfig {

    fun provide(): List<BlurEffectTimelineEditorAction>
}
