/*
 * Turns a finished-export event into a flat analytics parameter map, and turns any other event
 * into an empty one. Every value comes from the event's per-video info list, so an empty list
 * yields a null aspect, zero counts and zero durations. SDK metadata is added after the built map,
 * so its value wins on a shared key. Subclasses reuse this by calling super and merging in their
 * own keys.
 */
package app.analytics.editor

import app.analytics.external.InternalAnalyticsEvent
import app.camera.control2.longMsToSeconds
import app.editor.export.aspect.AspectSettingsSource
import app.export.util.countUniqueEffectsOfType
import app.export.util.sdkMetadata
import com.fenriro.sdk.core.analytics.InternalSdkAnalytics
import com.fenriro.sdk.core.domain.VideoSourceType
import com.fenriro.sdk.ve.data.EditorAspectSettings
import kotlin.math.abs

/**
 * Holds the aspect source, which is queried once for every video while the aspect parameter is
 * computed.
 */
internal abstract class ExportEventMapper(
	private val aspectsProvider: AspectSettingsSource
) : InternalSdkAnalytics.EventConverter {

	override fun toParams(event: InternalAnalyticsEvent): Map<String, Any?> {
		return when (event) {
			is ExportEvent.ExportFinished -> {
				// For the aspect, each video takes the first preset within 0.00001 of its ratio,
				// and unmatched videos or unlisted presets drop out. If video one matches nothing
				// and video two matches the 9x16 preset, the result is "9x16". Source counts
				// dedupe by title across all videos, audio dedupes by source URI, and speed
				// dedupes by drawable UUID. Export duration sums every video, while video duration
				// reads only the first.
				mapOf(
					"export_success" to event.exportSuccess,
					// first exported aspect ratio that matches a known preset
					"aspect_ratio" to event.info.map { info ->
						aspectsProvider.getAspects().firstOrNull { aspect ->
							abs(aspect.aspectRatio.aspect - info.aspectRatio) < 0.00001
						}?.let { aspect ->
							when (aspect) {
								is EditorAspectSettings.Original -> "original"
								is EditorAspectSettings._16_9 -> "16x9"
								is EditorAspectSettings._4_3 -> "4x3"
								is EditorAspectSettings._4_5 -> "4x5"
								is EditorAspectSettings._9_16 -> "9x16"
								else -> null
							}
						}
					}.filterNotNull().firstOrNull(),
					"video_resolutions" to event.info.map { info -> info.size.toString() }.toSet(),
					"ppt_effects" to mapOf(
						"visual" to event.info.countUniqueEffectsOfType(1),
						"speed" to event.info.extractEffects().filter { timedEffect -> timedEffect.drawable.type == 3 }
							.distinctBy { it.drawable.uuid }.size,
						"mask" to event.info.countUniqueEffectsOfType(4),
						"color" to event.info.countUniqueEffectsOfType(0),
						"text" to event.info.countUniqueEffectsOfType(7),
						"sticker" to event.info.countUniqueEffectsOfType(2),
						"blur" to event.info.countUniqueEffectsOfType(6),
					),
					"sources" to mapOf(
						"camera" to event.info.flatMap { info ->
							info.filterSources(VideoSourceType.CAMERA)
						}.distinctBy { it.title }.size,
						"gallery" to event.info.flatMap { info ->
							info.filterSources(VideoSourceType.GALLERY)
						}.distinctBy { it.title }.size,
						"pip" to event.info.flatMap { info ->
							info.filterSources(VideoSourceType.PIP)
						}.distinctBy { it.title }.size,
						"slideshow" to event.info.flatMap { info ->
							info.sources.filter { source ->
								VideoSourceType.SLIDESHOW.toString()
									.equals(source.type, true) ||
										VideoSourceType.CAMERA_SLIDESHOW.toString()
											.equals(source.type, true)
							}
						}.distinctBy { it.title }.size,
						"audio" to event.info.flatMap { info ->
							info.musicEffects
						}.distinctBy { it.sourceUri }.size
					),
					"export_duration" to longMsToSeconds(event.info.sumOf { it.exportTaskDurationMs }),
					"video_duration" to longMsToSeconds(event.info.firstOrNull()?.exportedVideoDurationMs ?: 0L),
					"video_count" to event.info.size
				) + sdkMetadata()
			}
			else -> emptyMap()
		}
	}
}
