/*
 * Lists the trimmer's actions, each pairing an icon drawable with a label string resource;
 * declaration order sets ordinal() and values() order, so reordering entries changes both.
 */
package com.fenriro.sdk.veui.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selrevel.R

enum class TrimmerAction(
    @DrawableRes val iconResId: Int,
    @StringRes val nameResId: Int
) {
    ROTATE(R.drawable.ic_trimmer_rotate, R.string.trimmer_action_rotate),
    SPLIT(R.drawable.ic_trimmer_split, R.string.trimmer_action_split),
    TRIM(R.drawable.ic_trimmer_trim, R.string.trimmer_action_trim),
    DELETE(R.drawable.ic_trimmer_remove, R.string.trimmer_action_delete),
    ADJUST_VOLUME(R.drawable.ic_trimmer_volume, R.string.trimmer_action_volume)
}
