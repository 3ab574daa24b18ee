/*
 * Sealed analytics event hierarchy for the video editor opening, carrying its entry point.
 */
package app.analytics.editor

import app.analytics.external.InternalAnalyticsEvent
import com.fenriro.sdk.ve.domain.EntryPoint

internal sealed class EditorEvent : InternalAnalyticsEvent {
	data class VideoEditorOpened(
		val entryPoint: EntryPoint
	) : EditorEvent()
}
