/*
 * Builds, on a background coroutine, the Bundle returned when an export starts: the player input
 * parcel under "export_input" and an output Bundle holding an analytics JSON string, a parcelable
 * array of music tracks and a JSON string of pixelate blur areas. All three parts read the session
 * file that the session helper points to, and combine it with the per-video info passed in. Blur
 * areas are rebuilt from each matching effect's float render-parameter buffer and turned into
 * percentages of the video frame. Callers get a Deferred and must await it to receive the bundle.
 */
package com.fenriro.sdk.ve.flow.export

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.fenriro.sdk.camera.control.ext.intMsToSeconds
import com.fenriro.sdk.camera.control.ext.longMsToSeconds
import com.fenriro.sdk.camera.control.ext.readCameraEffects
import com.fenriro.sdk.core.AppDispatchers
import gl.render.EffectSource
import gl.render.FloatArrayBuffer
import app.media.util.SessionStore
import com.fenriro.sdk.editor.model.IxneNorServicePing
import app.editor.model.EditorSessionHelper
import com.fenriro.sdk.effects.ve.findNameBySimpleName
import com.fenriro.sdk.effects.ve.mask.MaskDrawable
import app.export.ExportStarter
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import app.export.flow.ExportBlurData
import app.editor.export.VideoInfo
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.math.hypot
import kotlin.math.max

internal class ExtendedExportBundleProvider(
    private val sessionHelper: EditorSessionHelper,
    private val sessionSerializer: SessionStore,
) : ExportStarter {

    /**
     * Each startExport call runs its work as an async job in this scope, so the file reads and
     * JSON building happen off the caller's thread.
     */
    private val scope = CoroutineScope(AppDispatchers.defaultDispatcher())

    override fun startExport(
        playerInfo: Parcelable?,

        videosInfo: List<VideoInfo>,
    ): Deferred<Bundle> =
        scope.async {
            bundleOf(
                "export_input" to playerInfo,
                "export_output" to Bundle().apply {

                    // Object effects are kept here so that text and sticker effects can be named
                    // below by matching their uuid against a drawable's uuid.
                    val allEffects = SessionJsonSerializer.readAllEffects(sessionHelper.sessionFile())
                    val objectEffects = allEffects.filterIsInstance<SerializableObjectEffectParams>()

                    // video_duration uses only the first video's exported duration, or 0 when the
                    // list is empty. Resolutions, camera effects and post-processing names are
                    // collected into sets, so a value repeated across videos appears once.
                    val analyticsJson = JSONObject(mapOf(
                        "video_duration" to (videosInfo.firstOrNull()?.exportedVideoDurationMs ?: 0L).longMsToSeconds(),
                        "video_resolutions" to videosInfo.map { it.size.toString() }.toSet(),
                        "camera_effects" to sessionSerializer.readCameraEffects().toSet(),
                        "post_processing_effects" to videosInfo.map { videoInfo ->
                            (videoInfo.effects.effectsList + videoInfo.effects.extraEffectsList).mapNotNull { effect ->
                                // The drawable type decides how the effect is named
                                when (effect.drawable.type) {
                                    // Named after the cache key's file name without extension; a
                                    // cache key ending in "warm.png" gives "color:warm". The cast
                                    // to VisualTimedEffect throws if the effect is of another
                                    // class.
                                    0 -> "color:${File((effect as VisualTimedEffect).drawable.cacheKey).nameWithoutExtension}"

                                    // Types 1, 3 and 8 map the drawable class's simple name
                                    // through findNameBySimpleName. A null result drops the effect
                                    // through mapNotNull.
                                    1 -> effect.drawable.javaClass.simpleName
                                        .findNameBySimpleName()
                                        ?.let { "fx:$it" }

                                    // Types 2, 7 and 10 look up the session object effect with the
                                    // drawable's uuid. Only text and sticker params produce a
                                    // name, and any other match or no match is skipped.
                                    2, 7, 10 -> {
                                        val obj = objectEffects.firstOrNull { it.uuid.uuid == effect.drawable.uuid }
                                        when (obj) {
                                            is SerializableObjectEffectParams.TextEffectParams -> "text:${obj.appearanceParams.text}"
                                            is SerializableObjectEffectParams.StickerEffectParams -> "gif:${obj.title}"
                                            else -> null
                                        }
                                    }

                                    3 -> effect.drawable.javaClass.simpleName
                                        .findNameBySimpleName()
                                        ?.let { "time:$it" }

                                    // The drawable is cast to MaskDrawable, so a type-4 drawable
                                    // of another class throws and fails the deferred.
                                    4 -> ((effect as VisualTimedEffect).drawable as MaskDrawable).name

                                    8 -> effect.drawable.javaClass.simpleName
                                        .findNameBySimpleName()
                                        ?.let { "transition:$it" }

                                    else -> null
                                }
                            }
                        }.flatten().toSet(),
                        "video_count" to videosInfo.flatMap { it.sources }.toSet().size,
                        "video_sources" to videosInfo.flatMap { it.sources }
                            .toSet()
                            .map {
                                // Both video_count and video_sources use the de-duplicated set of
                                // sources, so an equal source used by several videos counts once.
                                // Start and end are converted from milliseconds to seconds, while
                                // duration is passed through as stored.
                                mapOf(
                                    "title" to it.title,
                                    "type" to it.type,
                                    "duration" to it.duration,
                                    "startTime" to it.startMs.intMsToSeconds(),
                                    "endTime" to it.endMs.intMsToSeconds()
                                )
                            }
                    )).toString()
                    // The analytics map is stored as a JSON string, not as nested bundle values.
                    putString("analytics", analyticsJson)

                    putParcelableArray(
                        "audio",
                        SessionJsonSerializer.readMusicEffects(sessionHelper.sessionFile()).map {
                            // Only the source title, type and URI of each music effect are
                            // exported.
                            MusicEffectExportData(
                                title = it.sourceTitle,
                                type = it.type,
                                uri = it.sourceUri
                            )
                        }.toTypedArray()
                    )

                    // Pixelate entries come from the root JSON's "pixelateOnVideo" array. A
                    // missing array is replaced by an empty one, so parsing yields no blurs.
                    val pixelateParams = SessionJsonSerializer
                        .readRootJson(sessionHelper.sessionFile())
                        .optJSONArray("pixelateOnVideo")
                        .let { IxneNorServicePing.parseBlurParams(it ?: JSONArray()) }

                    // Every pixelate entry is matched against every video's effects, so a blur
                    // found in two videos gives two entries. Entries are dropped when the effect
                    // is missing, is not a VisualTimedEffect, or has no FloatArrayBuffer with
                    // render params.
                    val pixelateBlurs = videosInfo.flatMap { videoInfo ->
                        pixelateParams.mapNotNull { sessionEffect ->
                            (videoInfo.effects.findEffect(sessionEffect.uuid.uuid) as? VisualTimedEffect)
                                ?.let { it.drawable as EffectSource }
                                ?.takeIf {
                                    it.renderParamsProvider is FloatArrayBuffer &&
                                        it.renderParamsProvider.renderParams != null
                                }
                                ?.let { requireNotNull(it.renderParamsProvider.renderParams) }
                                ?.let { buffer ->
                                    val params = FloatArray(buffer.capacity())
                                    buffer.get(params)
                                    // The bulk get moves the buffer position to its end. Rewinding
                                    // resets it to zero, so later readers of the same buffer start
                                    // from the beginning.
                                    buffer.rewind()

                                    // Corner coordinates of the blur area
                                    val x1 = params[0]
                                    val y1 = params[1]
                                    // Indexes 6 and 7 require the buffer to hold at least eight
                                    // floats, or the read throws and fails the export.
                                    val x2 = params[6]
                                    val y2 = params[7]

                                    val videoWidth = videoInfo.size.width.toFloat()
                                    val videoHeight = videoInfo.size.height.toFloat()

                                    // Calculate blur parameters from coordinates
                                    // Calculate center point and normalized radius
                                    val width = x2 - x1
                                    val height = y2 - y1
                                    // Midpoint of the two corners; x1 = 100 and x2 = 300 give
                                    // centerX = 200.
                                    val centerX = x1 + (x2 - x1) / 2
                                    val centerY = y1 + (y2 - y1) / 2
                                    // Dividing by the larger frame side keeps the radius relative
                                    // to the frame's longest dimension, whatever its orientation.
                                    val maxSize = max(videoWidth, videoHeight)
                                    val maxCoord = max(width, height)

                                    // Calculate final blur parameters
                                    val normalizedRadius = with (ObjectEffect.BlurEffect.ShapeType) {
                                        when {
                                            // For a circle, half the larger box side relative to
                                            // the larger frame side: a 200x100 box on a 1920x1080
                                            // frame gives 200 / 1920 / 2 ≈ 0.052, exported as
                                            // about 5.2.
                                            isCircularBlur(sessionEffect.type) -> maxCoord / maxSize / 2
                                            // For a rectangle, the diagonal of a square with the
                                            // larger box side: hypot(200, 200) ≈ 282.8, and 282.8
                                            // / 1920 ≈ 0.147, exported as about 14.7.
                                            isRectBlur(sessionEffect.type) -> hypot(maxCoord.toDouble(), maxCoord.toDouble()).toFloat() / maxSize
                                            else -> 0f
                                        }
                                    }

                                    // x and y are the blur centre as a percentage of the frame, so
                                    // centerX 960 on a width of 1920 gives 50. The width and
                                    // height fields carry the frame size in pixels, not the size
                                    // of the blur box.
                                    ExportBlurData(
                                        id = sessionEffect.uuid.toString(),
                                        type = sessionEffect.type,
                                        startTime = sessionEffect.startOnTimelineMs,
                                        endTime = sessionEffect.startOnTimelineMs + sessionEffect.effectDurationMs,
                                        params = ExportBlurData.CoordinateParams(
                                            x = centerX / videoWidth * 100,
                                            y = centerY / videoHeight * 100,
                                            width = videoWidth,
                                            height = videoHeight,
                                            radius = normalizedRadius * 100
                                        )
                                    )
                                }
                        }
                    }

                    // Each blur is written out field by field into a JSON array string, using the
                    // same nested layout as ExportBlurData.
                    putString(
                        "pixelate",
                        JSONArray(
                            pixelateBlurs.map { blur ->
                                JSONObject(mapOf(
                                    "id" to blur.id,
                                    "type" to blur.type,
                                    "startTime" to blur.startTime,
                                    "endTime" to blur.endTime,
                                    "params" to JSONObject(mapOf(
                                        "x" to blur.params.x,
                                        "y" to blur.params.y,
                                        "width" to blur.params.width,
                                        "height" to blur.params.height,
                                        "radius" to blur.params.radius
                                    ))
                                ))
                            }
                        ).toString()
                    )
                }
            )
        }
}
