/*
 * Defines a closed set of three parcelable blur editor actions. Each one fixes the icon attribute,
 * label string and action id that it passes to the shared timeline effect action base.
 */
package com.fenriro.android.sdk.ve.timeline.blur.data

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.fenriro.android.sdk.ve.timeline.domain.TimelineEffectEditorAction
import com.selrevel.R
import kotlinx.parcelize.Parcelize

sealed class BlurEffectTimelineEditorAction(
    @AttrRes iconResId: Int,
    @StringRes nameResId: Int,
    actionId: Int
) : TimelineEffectEditorAction(iconResId, nameResId, actionId) {

    /**
     * Add circle and add square both pass action id 1, so that id alone does not tell the two add
     * actions apart, while Delete passes 2.
     */
    @Parcelize
    class AddCircle : BlurEffectTimelineEditorAction(
        R.attr.blur_editor_icon_circle,
        R.string.action_add_blur_effect_circle,
        1
    )

    @Parcelize
    class AddSquare : BlurEffectTimelineEditorAction(
        R.attr.blur_editor_icon_square,
        R.string.action_add_blur_effect_square,
        1
    )

    @Parcelize
    class Delete : BlurEffectTimelineEditorAction(
        R.attr.blur_editor_icon_delete,
        R.string.action_delete,
        2
    )
}
