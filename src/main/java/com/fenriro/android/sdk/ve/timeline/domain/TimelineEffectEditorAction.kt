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
}
