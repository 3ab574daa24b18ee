/*
 * Pairs a timeline editor action with whether its button is enabled.
 */
package app.timeline.editor.action

import com.fenriro.android.sdk.ve.timeline.domain.TimelineEffectEditorAction

data class TimelineEffectEditorActionButton(val action: TimelineEffectEditorAction, val isEnabled: Boolean)
