/*
 * Rebuilds the editor's effects from the saved session file. Each serialized entry becomes an
 * ObjectEffect: image entries get their bitmap loaded from storage, text entries copy their
 * fields, and blur entries get a freshly drawn mask. Entries of an unknown kind or with an
 * unrecognised blur shape are dropped. Captions are added only when none exist yet. The timeline
 * cursor is moved past the highest restored index, and the effects are then handed to
 * restoreEffectsBlock on the main thread.
 */
package com.fenriro.sdk.veui.ui.`object`

import android.graphics.Bitmap
import com.fenriro.sdk.veui.data.SessionJsonSerializer
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BlurEffectRenderer
import kotlin.math.max

private suspend fun ObjectEffectEditorViewModel.restoreEffects() {
    // Read JSON from file
    val file = fileStorage.sessionFile()
    val loadedParams = SessionJsonSerializer.readSession(file)

    // Convert serializable params to ObjectEffect
    val loadedEffects = loadedParams.mapNotNull { param ->
        when (param) {
            is SerializableObjectEffectParams.Image -> {
                // The bitmap is loaded from storage on every restore, using the uri recorded when
                // the session was saved.
                val bitmap = fileStorage.loadBitmap(param.imageUri)
                ObjectEffect.Image(
                    uuid = param.uuid,
                    startMs = param.startMs,
                    endMs = param.endMs,
                    timelineIndex = param.timelineIndex,
                    effectCoordinates = param.coordinates,
                    layerEffect = param.layer,
                    effectAppearance = param.appearance,
                    bitmap = bitmap
                )
            }

            is SerializableObjectEffectParams.Text -> {
                ObjectEffect.Text(
                    timelineIndex = param.timelineIndex,
                    startMs = param.startMs,
                    endMs = param.endMs,
                    layerEffect = param.layer,
                    uri = param.uri,
                    uuid = param.uuid,
                    effectCoordinates = param.coordinates,
                    effectText = param.text,
                    effectAppearance = param.extra,
                    typefaceType = param.flag
                )
            }

            is SerializableObjectEffectParams.Blur -> {
                // The stored shape must match one of the two known types. Any other value yields
                // null, so mapNotNull drops that blur entry entirely.
                val shapeType = when {
                    ObjectEffect.BlurEffect.ShapeType.isType1(param.shape) -> ObjectEffect.BlurEffect.ShapeType.Type1
                    ObjectEffect.BlurEffect.ShapeType.isType2(param.shape) -> ObjectEffect.BlurEffect.ShapeType.Type2
                    else -> null
                }

                shapeType?.let {
                    // Alpha mask of the preview size with the blur shape drawn on it
                    val shape = Bitmap.createBitmap(
                        previewSize.width,
                        previewSize.height,
                        Bitmap.Config.ALPHA_8
                    )
                    // The mask is drawn from the saved coordinates at the current preview size
                    // rather than read from the file.
                    BlurEffectRenderer.drawShape(shape, param.coordinates, it)
                    ObjectEffect.BlurEffect(
                        uuid = param.uuid,
                        startMs = param.startMs,
                        endMs = param.endMs,
                        timelineIndex = param.timelineIndex,
                        effectCoordinates = param.coordinates,
                        layerEffect = param.layer,
                        inDrawingMode = false,
                        blurShapeType = param.style,
                        radius = param.radius,
                        shapeType = it,
                        shape = shape,
                        intensity = param.intensity,
                    )
                }
            }

            else -> null
        }
    }

    // Captions are added only when captionItems is null or empty, so restoring onto existing
    // captions does not duplicate them.
    val hasEffects = captionItems.value.isNullOrEmpty().not()

    if (hasEffects.not()) {
        addCaptionsFromEffects(loadedEffects)
    }

    // The cursor is one past the highest timelineIndex among effects of the initial type, or 0
    // when there are none, and never below minCursor. For example, indexes 0, 2 and 4 with
    // minCursor 1 give max(1, 5) = 5.
    timelineCursor = max(
        editorConfig.minCursor,
        filterByType(initEffectData.effectType, loadedEffects)
            .maxByOrNull { it.timelineIndex }
            ?.timelineIndex
            ?.let { it + 1 } ?: 0
    )

    // Only restoreEffectsBlock is switched to Main; the file reading and bitmap work above run on
    // the caller's dispatcher.
    withContext(Dispatchers.Main) {
        restoreEffectsBlock(loadedEffects)
    }
}
