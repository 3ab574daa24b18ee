/*
 * Adds session camera effects to export parameters and the lowercased entry point when the editor
 * opens; other events map to an empty map.
 */
package app.analytics.editor

import app.analytics.external.InternalAnalyticsEvent
import app.editor.export.aspect.AspectSettingsSource
import app.export.util.sdkMetadata
import app.media.util.SessionStore

internal class SessionEventMapper(
	private val sessionSerializer: SessionStore,
	aspectsProvider: AspectSettingsSource
) : ExportEventMapper(aspectsProvider) {

	override fun toParams(event: InternalAnalyticsEvent): Map<String, Any?> {
		val res: Map<String, Any?>

		// Each branch sets res before the plus. Its entries come second, so they override a
		// specific key with the same name.
		return when (event) {
			is ExportEvent.ExportFinished -> {
				res = super.toParams(event)
				mapOf("camera_effects" to sessionSerializer.getEffects(false).toSet())
			}
			is EditorEvent.VideoEditorOpened -> {
				res = sdkMetadata()
				mapOf("entry_point" to event.entryPoint.name.lowercase())
			}
			else -> return emptyMap()
		} + res
	}
}
