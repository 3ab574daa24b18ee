/*
 * Contract for building the list of timeline editor actions offered for one object effect class,
 * given per-call flags.
 */
package app.timeline.objectconfig

import com.fenriro.android.sdk.ve.timeline.`object`.data.ObjectEffectTimelineEditorAction
import com.fenriro.sdk.veui.domain.effects.ObjectEffect

interface ActionProvider {

    fun createActions(
        effectType: Class<out ObjectEffect>,
        params: ActionProviderParams
    ): List<ObjectEffectTimelineEditorAction>
}
