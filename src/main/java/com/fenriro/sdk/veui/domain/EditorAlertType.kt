/*
 * Defines the editor's alert kinds, each carrying resource ids for its message, description, icon
 * and the labels of its positive and negative buttons. The enum implements LayoutMetrics by
 * overriding its five properties with constructor values, so code that accepts a LayoutMetrics can
 * render any entry without knowing which alert it is. Entries are fixed at compile time, and
 * adding one means supplying all five ids.
 */
package com.fenriro.sdk.veui.domain

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import app.media.effects.LayoutMetrics
import com.selrevel.R

enum class EditorAlertType(
    @StringRes override val messageResId: Int,
    @StringRes override val descriptionResId: Int,
    @AttrRes override val iconResId: Int,
    @StringRes override val positiveTextResId: Int,
    @StringRes override val negativeTextResId: Int
) : LayoutMetrics {

    RESET_ALL(
        messageResId = R.string.editor_alert_reset_all,
        descriptionResId = R.string.editor_alert_reset_all_desc,
        iconResId = R.attr.alert_editor_reset_all,
        positiveTextResId = R.string.editor_alert_reset_all_positive,
        negativeTextResId = R.string.editor_alert_reset_all_negative
    ),
    RESET_EFFECTS(
        messageResId = R.string.editor_alert_reset_effects,
        descriptionResId = R.string.editor_alert_reset_effects_desc,
        iconResId = R.attr.alert_editor_reset_effects,
        positiveTextResId = R.string.editor_alert_reset_effects_positive,
        negativeTextResId = R.string.editor_alert_reset_effects_negative
    ),
    /**
     * Its strings share the reset_all prefix with RESET_ALL but are separate keys carrying a
     * single_video suffix, so editing one alert's text leaves the other unchanged.
     */
    RESET_SINGLE_VIDEO(
        messageResId = R.string.editor_alert_reset_all_single_video,
        descriptionResId = R.string.editor_alert_reset_all_single_video_desc,
        iconResId = R.attr.alert_editor_reset_single_video,
        positiveTextResId = R.string.editor_alert_reset_all_single_video_positive,
        negativeTextResId = R.string.editor_alert_reset_all_single_video_negative
    ),
    ADJUST_CLIPS(
        messageResId = R.string.editor_alert_adjust_clips,
        descriptionResId = R.string.editor_alert_adjust_clips_desc,
        iconResId = R.attr.alert_editor_adjust_clips,
        positiveTextResId = R.string.editor_alert_adjust_clips_positive,
        negativeTextResId = R.string.editor_alert_adjust_clips_negative
    ),
    IMPORT_FAILED(
        messageResId = R.string.editor_alert_import_failed,
        descriptionResId = R.string.editor_alert_import_failed_desc,
        iconResId = R.attr.alert_editor_import_failed,
        positiveTextResId = R.string.editor_alert_import_failed_positive,
        negativeTextResId = R.string.editor_alert_import_failed_negative
    ),
    EXPORT_INTERRUPTED(
        messageResId = R.string.editor_alert_export_interrupted,
        descriptionResId = R.string.editor_alert_export_interrupted_desc,
        iconResId = R.attr.alert_editor_export_interrupted,
        positiveTextResId = R.string.editor_alert_export_interrupted_positive,
        negativeTextResId = R.string.editor_alert_export_interrupted_negative
    ),
    DISCARD_AUTO_CUT(
        messageResId = R.string.editor_alert_discard_auto_cut,
        descriptionResId = R.string.editor_alert_discard_auto_cut_disc,
        iconResId = R.attr.alert_editor_discard_auto_cut,
        positiveTextResId = R.string.editor_alert_discard_auto_cut_positive,
        negativeTextResId = R.string.editor_alert_discard_auto_cut_negative
    ),
    /**
     * Reuses the reset-effects icon attribute, so it shows whatever icon the theme assigns to
     * RESET_EFFECTS and changes along with it.
     */
    CREATE_NEW_CAPTIONS(
        messageResId = R.string.editor_alert_create_new_captions,
        descriptionResId = R.string.editor_alert_create_new_captions_desc,
        iconResId = R.attr.alert_editor_reset_effects,
        positiveTextResId = R.string.editor_alert_create_new_captions_positive,
        negativeTextResId = R.string.editor_alert_create_new_captions_negative
    );
}
