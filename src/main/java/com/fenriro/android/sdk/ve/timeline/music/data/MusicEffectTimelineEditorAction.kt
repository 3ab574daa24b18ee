/*
 * Defines the closed set of editor actions offered for music timeline effects. Each is a
 * parcelable subclass that passes an icon attribute, a name string and a third integer up to
 * TimelineEffectEditorAction. Because the class is sealed, a when over the type covers exactly
 * these seven. The subclasses differ only in those constructor arguments: Volume passes 3, Delete,
 * Edit and Effects pass 2, and the three add actions pass 1.
 */
package com.fenriro.android.sdk.ve.timeline.music.data

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.fenriro.android.sdk.ve.timeline.domain.TimelineEffectEditorAction
import com.selrevel.R
import kotlinx.parcelize.Parcelize

sealed class MusicEffectTimelineEditorAction(
    @AttrRes iconResId: Int,
    @StringRes nameResId: Int,
    iconColorAttrRes: Int
) : TimelineEffectEditorAction (iconResId, nameResId, iconColorAttrRes) {

    /**
     * The primary constructor has no properties, so the generated Parcelable has no fields to
     * write.
     */
    @Parcelize
    class Volume :
        MusicEffectTimelineEditorAction( R.attr.music_editor_icon_track_volume, R.string.action_volume, 3) {
        /**
         * Prefixes the subclass name to the base text, since these classes carry no fields of
         * their own.
         */
        override fun toString(): String = "Volume(${super.toString()})"
    }

    @Parcelize
    class Delete : MusicEffectTimelineEditorAction(
        R.attr.music_editor_icon_track_delete,
        R.string.action_delete,
        2
    ) {
        override fun toString(): String = "Delete(${super.toString()})"
    }

    @Parcelize
    class Edit : MusicEffectTimelineEditorAction(
        R.attr.music_editor_icon_track_edit,
        R.string.action_edit,
        2
    ) {
        override fun toString(): String = "Edit(${super.toString()})"
    }

    @Parcelize
    class Effects : MusicEffectTimelineEditorAction(
        R.attr.music_editor_icon_track_effects,
        R.string.action_effects,
        2
    ) {
        override fun toString(): String = "Effects(${super.toString()})"
    }

    @Parcelize
    class AddEffect : MusicEffectTimelineEditorAction(
        R.attr.music_editor_icon_effects,
        R.string.action_add_music_effect,
        1
    ) {
        override fun toString(): String = "AddEffect(${super.toString()})"
    }

    @Parcelize
    class AddVoiceRecording : MusicEffectTimelineEditorAction(
        R.attr.music_editor_icon_track_recording,
        R.string.action_add_voice_recording,
        1
    ) {
        override fun toString(): String = "AddVoiceRecording(${super.toString()})"
    }

    @Parcelize
    class AddTrack : MusicEffectTimelineEditorAction(
        R.attr.music_editor_icon_tracks,
        R.string.action_add_music_track,
        1
    ) {
        override fun toString(): String = "AddTrack(${super.toString()})"
    }
}
