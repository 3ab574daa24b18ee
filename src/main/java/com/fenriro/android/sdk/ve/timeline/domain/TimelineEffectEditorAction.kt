package com.fenriro.android.sdk.ve.timeline.domain

import android.os.Parcelable

abstract class TimelineEffectEditorAction(
    val iconResId: Int,
    val nameResId: Int,
    val category: Int,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match, so instances of two different subclasses are never equal,
        // even with identical resource ids and category.
        if (javaClass != other?.javaClass) return false

        other as TimelineEffectEditorAction

        if (iconResId != other.iconResId) return false
        if (nameResId != other.nameResId) return false
        return category == other.category
    }

    override fun hashCode(): Int {
        var result = iconResId
        result = 31 * result + nameResId
        result = 31 * result + category.hashCode()
        return result
    }

    override fun toString(): String {
        return "category=$category"
    }

    /**
     * The values the actions pass as their category: 1 for the actions that add an effect (text,
     * sticker, captions, music, voice, blur shapes), which are always enabled; 2 for the actions on
     * the selected effect (edit, effects, delete), shown and enabled with a selection; 3 for the
     * video's own volume.
     */
    object Category {
        const val ADD_AUDIO = 1
        const val TEXT = 2
        const val VIDEO = 3
    }
}
