/*
 * Contract for supplying a list of music effect timeline editor actions.
 */
package app.music.editor.effect

import com.fenriro.android.sdk.ve.timeline.music.data.MusicEffectTimelineEditorAction

interface ActionProvider {
    fun provide(): List<MusicEffectTimelineEditorAction>
}
