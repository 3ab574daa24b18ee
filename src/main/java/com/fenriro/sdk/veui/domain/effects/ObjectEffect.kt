package com.fenriro.sdk.veui.domain.effects

import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelUuid
import androidx.annotation.Keep
import app.jallalio.timeline.TimelineEffect
import com.fenriro.sdk.veui.domain.InteractionParams
import com.fenriro.sdk.veui.domain.ObjectEffectCoordinatesParams
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams

sealed class ObjectEffect(
    open override val uuid: ParcelUuid,
    open override val startOnTimelineMs: Long,
    open override val effectDurationMs: Long,
    open override val timelineIndex: Int,
    open val coordinatesParams: ObjectEffectCoordinatesParams,
    open val creationTimestampMs: Long
) : TimelineEffect {
    /**
     * Two effects are equal only if they have the same runtime class and the same uuid. A copy
     * with edited timing, coordinates or bitmap still equals the original, so sets and lists find
     * it by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A different subclass with the same uuid is never equal, because this compares exact
        // classes rather than using instanceof.
        if (other?.javaClass != javaClass) return false
        other as ObjectEffect
        if (uuid != other.uuid) return false
        return true
    }
    /**
     * Must stay based on uuid alone so it agrees with equals.
     */
    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    /**
     * StickerEffect renders an image resource
     * @property uuid identifier of the particular effect
     * @property startOnTimelineMs offset on video timeline to start the effect to be applied
     * @property effectDurationMs time of overlaying this effect on top of video content
     * @property timelineIndex index of overlaying this effect on top of video content
     * @property coordinatesParams composition of this effect
     * @property uri Image resource
     *
     */
    data class StickerEffect(
        override val uuid: ParcelUuid,
        override val startOnTimelineMs: Long,
        override val effectDurationMs: Long,
        override val timelineIndex: Int,
        override val coordinatesParams: ObjectEffectCoordinatesParams,
        override val creationTimestampMs: Long,
        val uri: Uri,
        val isHiRes: Boolean,
        val title: String,
        val hiResUrl: String
    ) : ObjectEffect(
        uuid, startOnTimelineMs, effectDurationMs, timelineIndex, coordinatesParams, creationTimestampMs
    ) {
        /**
         * Without this, the data class would generate equality over every field, including the
         * Bitmap. Delegating keeps equality uuid-only.
         */
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    /**
     * TextEffect renders text as a bitmap overlay
     * @property uuid identifier of the particular effect
     * @property startOnTimelineMs offset on video timeline to start the effect to be applied
     * @property effectDurationMs time of overlaying this effect on top of video content
     * @property timelineIndex index of overlaying this effect on top of video content
     * @property coordinatesParams composition of this effect
     * @property appearanceParams appearance properties of the effect
     * @property bitmap bitmap that is drawn for this effect
     * @property isCaption flag that defines whether the effect is a caption
     */
    data class TextEffect(
        override val uuid: ParcelUuid,
        override val startOnTimelineMs: Long,
        override val effectDurationMs: Long,
        override val timelineIndex: Int,
        override val coordinatesParams: ObjectEffectCoordinatesParams,
        override val creationTimestampMs: Long = System.currentTimeMillis(),
        val appearanceParams: JallaLioAppearanceParams,
        val bitmap: Bitmap,
        val isCaption: Boolean = false,
    ) : ObjectEffect(
        uuid, startOnTimelineMs, effectDurationMs, timelineIndex, coordinatesParams, creationTimestampMs
    ) {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    /**
     * Equality and hashing are uuid-only, the same as the other subclasses.
     */
    data class InteractionEffect(
        override val uuid: ParcelUuid,
        override val startOnTimelineMs: Long,
        override val effectDurationMs: Long,
        override val timelineIndex: Int,
        override val coordinatesParams: ObjectEffectCoordinatesParams,
        override val creationTimestampMs: Long,
        val params: InteractionParams,
        val bitmap: Bitmap,
    ) : ObjectEffect(
        uuid, startOnTimelineMs, effectDurationMs, timelineIndex, coordinatesParams, creationTimestampMs
    ) {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    /**
     * selected is mutable but takes no part in equals or hashCode.
     */
    data class BlurEffect(
        override val uuid: ParcelUuid,
        override val startOnTimelineMs: Long,
        override val effectDurationMs: Long,
        override val timelineIndex: Int,
        override val coordinatesParams: ObjectEffectCoordinatesParams,
        override val creationTimestampMs: Long,
        var selected: Boolean,
        val title: String,
        val titleIndex: Int,
        val type: ShapeType,
        val maskBitmap: Bitmap,
        val squareSize: Int,
    ) : ObjectEffect(
        uuid, startOnTimelineMs, effectDurationMs, timelineIndex, coordinatesParams, creationTimestampMs
    ) {
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()

        @Keep
        sealed class ShapeType {
            // Circle gives "Circle" and Square gives "Square".
            override fun toString(): String = javaClass.simpleName

            object Circle : ShapeType()

            object Square : ShapeType()

            companion object {
                /**
                 * Matches the exact, case-sensitive simple name. Any other string gives false from
                 * both checks.
                 */
                fun isCircle(type: String) = type == Circle.toString()
                fun isSquare(type: String) = type == Square.toString()
            }
        }
    }
}
