/*
 * Lists the editing tools, each pairing an icon and a title resource with a flag that says whether
 * the tool is enabled. The declaration order sets each entry's ordinal and the order that values()
 * returns.
 */
package com.fenriro.sdk.veui.ui.editing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selrevel.R

internal enum class EffectType(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val enabled: Boolean
) {
    EDIT(
        iconRes = R.drawable.ic_v2_edit,
        titleRes = R.string.menu_item_edit,
        enabled = true
    ),
    MUSIC(
        iconRes = R.drawable.ic_v2_music,
        titleRes = R.string.menu_item_audio,
        enabled = true
    ),
    TEXT(
        iconRes = R.drawable.ic_v2_text,
        titleRes = R.string.menu_item_text,
        enabled = true
    ),
    MASKS(
        iconRes = R.drawable.ic_v2_mask_effects,
        titleRes = R.string.menu_item_masks,
        enabled = true
    ),
    VISUAL(
        iconRes = R.drawable.ic_v2_visual_effects,
        titleRes = R.string.menu_item_effects,
        enabled = true
    ),
    COLORS(
        iconRes = R.drawable.ic_v2_color_filters,
        titleRes = R.string.menu_item_filter,
        enabled = true
    ),
    STICKERS(
        iconRes = R.drawable.ic_v2_stickers,
        titleRes = R.string.menu_item_stickers,
        enabled = true
    ),
    /**
     * The only entry with enabled set to false; every other entry is enabled.
     */
    TRANSITIONS(
        iconRes = R.drawable.ic_transition_thumb_empty,
        titleRes = R.string.menu_item_transitions,
        enabled = false
    );
}
