/*
 * Declares the text, sticker and captions editor actions as parcelable subclasses. Each one fixes
 * a theme-attribute icon, a title string and a group number for TimelineEffectEditorAction. Group
 * 1 creates new objects, and group 2 acts on an existing one.
 */
package com.fenriro.sdk.veui.data.`object`

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.fenriro.sdk.veui.domain.TimelineEffectEditorAction
import com.selrevel.R
import kotlinx.parcelize.Parcelize

/**
 * Unlike the music actions, these subclasses keep the inherited toString, so their text form does
 * not name the subclass.
 */
abstract class ObjectEffectTimelineEditorAction(
    @AttrRes iconRes: Int,
    @StringRes titleRes: Int,
    group: Int
) : TimelineEffectEditorAction(iconRes, titleRes, group) {

    @Parcelize
    class AddText : ObjectEffectTimelineEditorAction(
        iconRes = R.attr.object_editor_icon_text,
        titleRes = R.string.action_add_text_effect,
        group = 1
    )

    @Parcelize
    class AddSticker : ObjectEffectTimelineEditorAction(
        iconRes = R.attr.object_editor_icon_sticker,
        titleRes = R.string.action_add_sticker_effect,
        group = 1
    )

    @Parcelize
    class NewCaptions : ObjectEffectTimelineEditorAction(
        iconRes = R.attr.object_editor_icon_recreate_captions,
        titleRes = R.string.action_captions,
        group = 1
    )

    /**
     * Edit and Delete reuse the same title strings as the music actions but take their own icons.
     */
    @Parcelize
    class Edit : ObjectEffectTimelineEditorAction(
        iconRes = R.attr.object_editor_icon_edit,
        titleRes = R.string.action_edit,
        group = 2
    )

    @Parcelize
    class Delete : ObjectEffectTimelineEditorAction(
        iconRes = R.attr.object_editor_icon_delete,
        titleRes = R.string.action_delete,
        group = 2
    )

    @Parcelize
    class Style : ObjectEffectTimelineEditorAction(
        iconRes = R.attr.object_editor_icon_style,
        titleRes = R.string.action_style,
        group = 2
    )

}
