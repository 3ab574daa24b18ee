/*
 * Analytics event for a finished export, carrying per-video info and whether the export succeeded.
 */
package app.analytics.editor

import app.analytics.external.InternalAnalyticsEvent
import app.editor.export.VideoInfo

internal sealed class ExportEvent : InternalAnalyticsEvent {
	data class ExportFinished(
		val info: List<VideoInfo>,
		val exportSuccess: Boolean
	) : ExportEvent()
}
