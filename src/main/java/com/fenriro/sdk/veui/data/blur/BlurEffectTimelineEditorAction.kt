/*
 * Defines the blur timeline editor actions, each pairing an icon attribute and title string with
 * an action type code; both add actions share type 1, while delete uses 2.
 */
package com.fenriro.sdk.veui.data.blur

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.fenriro.sdk.veui.domain.TimelineEffectEditorAction
import com.selrevel.R
import kotlinx.parcelize.Parcelize

sealed class BlurEffectTimelineEditorAction(
    @AttrRes iconAttr: Int,
    @StringRes titleRes: Int,
    actionType: Int,
) : TimelineEffectEditorAction(iconAttr, titleRes, actionType) {

    /**
     * Parcelize generates the Parcelable code; the subclasses hold no state of their own.
     */
    @Parcelize
    class AddCircle : BlurEffectTimelineEditorAction(
        R.attr.blur_editor_icon_circle,
        R.string.action_add_blur_effect_circle,
        1,
    )

    @Parcelize
    class AddSquare : BlurEffectTimelineEditorAction(
        R.attr.blur_editor_icon_square,
        R.string.action_add_blur_effect_square,
        1,
    )

    @Parcelize
    class Delete : BlurEffectTimelineEditorAction(
        R.attr.blur_editor_icon_delete,
        R.string.action_delete,
        2,
    )
}
