/*
 * Defines four draft alerts (remove, save, update and restore), each fixing the string resources
 * for the message, the description and both button labels, plus a theme attribute for the icon.
 * The enum exposes these ids through the LayoutMetrics interface it implements. Because the icon
 * is an @AttrRes, the drawable must be resolved against the current theme rather than loaded
 * directly.
 */
package com.fenriro.sdk.core.domain

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import app.media.effects.LayoutMetrics
import com.selrevel.R

/**
 * Each constant passes all five ids in the constructor, so a new alert kind must supply every one
 * of them to compile.
 */
internal enum class DraftAlertType(
    @StringRes override val messageResId: Int,
    @StringRes override val descriptionResId: Int,
    @AttrRes override val iconResId: Int,
    @StringRes override val positiveTextResId: Int,
    @StringRes override val negativeTextResId: Int
) : LayoutMetrics {
    REMOVE(
        messageResId = R.string.draft_alert_remove,
        descriptionResId = R.string.draft_alert_remove_desc,
        iconResId = R.attr.alert_draft_remove_icon_res,
        positiveTextResId = R.string.draft_alert_delete_positive,
        negativeTextResId = R.string.draft_alert_remove_negative
    ),
    SAVE(
        messageResId = R.string.draft_alert_save,
        descriptionResId = R.string.draft_alert_save_desc,
        iconResId = R.attr.alert_draft_save_icon_res,
        positiveTextResId = R.string.draft_alert_save_positive,
        negativeTextResId = R.string.draft_alert_save_negative
    ),
    UPDATE(
        messageResId = R.string.draft_alert_update,
        descriptionResId = R.string.draft_alert_update_desc,
        iconResId = R.attr.alert_draft_update_icon_res,
        positiveTextResId = R.string.draft_alert_update_positive,
        negativeTextResId = R.string.draft_alert_update_negative
    ),
    RESTORE(
        messageResId = R.string.draft_alert_restore,
        descriptionResId = R.string.draft_alert_restore_desc,
        iconResId = R.attr.alert_draft_restore_icon_res,
        positiveTextResId = R.string.draft_alert_restore_positive,
        negativeTextResId = R.string.draft_alert_restore_negative
    );
}
