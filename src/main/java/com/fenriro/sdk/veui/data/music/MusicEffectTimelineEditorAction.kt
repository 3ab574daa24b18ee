/*
 * Defines the fixed set of actions for the music timeline editor as parcelable subclasses. Each
 * one passes a constant theme-attribute icon, a title string and a group number up to
 * TimelineEffectEditorAction. No subclass has constructor properties, so parceling writes nothing
 * of its own, and unparceling rebuilds an instance with the same three constants.
 */
package com.fenriro.sdk.veui.data.music

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.fenriro.sdk.veui.domain.TimelineEffectEditorAction
import com.selrevel.R
import kotlinx.parcelize.Parcelize

/**
 * The icon is a theme attribute rather than a drawable, so the image shown depends on the theme it
 * is resolved against. Group 1 holds the actions that add something new, and group 2 holds the
 * actions on an existing track.
 */
abstract class MusicEffectTimelineEditorAction(
    @AttrRes
    iconRes: Int,

    @StringRes
    titleRes: Int,

    group: Int
) : TimelineEffectEditorAction(iconRes, titleRes, group) {

    /**
     * Action to add new music track
     */
    @Parcelize
    class AddTrack : MusicEffectTimelineEditorAction(
        iconRes = R.attr.music_editor_icon_tracks,
        titleRes = R.string.action_add_music_track,
        group = 1
    ) {
        /**
         * Wraps the inherited text in the subclass name, since the subclasses differ only by the
         * constants they pass up.
         */
        override fun toString(): String = "AddTrack(${super.toString()})"
    }

    /**
     * Action to add new voice recording
     */
    @Parcelize
    class AddVoiceRecording : MusicEffectTimelineEditorAction(
        iconRes = R.attr.music_editor_icon_track_recording,
        titleRes = R.string.action_add_voice_recording,
        group = 1
    ) {
        override fun toString(): String = "AddVoiceRecording(${super.toString()})"
    }

    /**
     * Action to add new music effect
     */
    @Parcelize
    class AddEffect : MusicEffectTimelineEditorAction(
        iconRes = R.attr.music_editor_icon_effects,
        titleRes = R.string.action_add_music_effect,
        group = 1
    ) {
        override fun toString(): String = "AddEffect(${super.toString()})"
    }

    /**
     * Action to edit existing music track
     */
    @Parcelize
    class Edit : MusicEffectTimelineEditorAction(
        iconRes = R.attr.music_editor_icon_track_edit,
        titleRes = R.string.action_edit,
        group = 2
    ) {
        override fun toString(): String = "Edit(${super.toString()})"
    }

    /**
     * Action to delete existing music track
     */
    @Parcelize
    class Delete : MusicEffectTimelineEditorAction(
        iconRes = R.attr.music_editor_icon_track_delete,
        titleRes = R.string.action_delete,
        group = 2
    ) {
        override fun toString(): String = "Delete(${super.toString()})"
    }

    /**
     * Action to edit existing volume of music track
     */
    @Parcelize
    class Volume : MusicEffectTimelineEditorAction(
        iconRes = R.attr.music_editor_icon_track_volume,
        titleRes = R.string.action_volume,
        group = 3
    ) {
        /**
         * Volume is the only action in group 3, which keeps it apart from Edit, Delete and Effects
         * in group 2.
         */
        override fun toString(): String = "Volume(${super.toString()})"
    }

    /**
     * Action to open effects of existing music track
     */
    @Parcelize
    class Effects : MusicEffectTimelineEditorAction(
        iconRes = R.attr.music_editor_icon_track_effects,
        titleRes = R.string.action_effects,
        group = 2
    ) {
        override fun toString(): String = "Effects(${super.toString()})"
    }
}
