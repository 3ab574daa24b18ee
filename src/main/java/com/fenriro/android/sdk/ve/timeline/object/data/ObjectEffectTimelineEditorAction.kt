/*
 * Defines the editor actions for object effects on the timeline, each as its own Parcelable
 * subclass. Every subclass passes an icon attribute, a string resource and a category number (1 or
 * 2) to TimelineEffectEditorAction and holds no other state. Each parcel holds a single int 1,
 * which the matching creator reads and discards before building a new instance, so parcelling
 * keeps only the action's type.
 */
package com.fenriro.android.sdk.ve.timeline.`object`.data

import android.os.Parcel
import android.os.Parcelable
import com.fenriro.android.sdk.ve.timeline.domain.TimelineEffectEditorAction
import com.selrevel.R

/**
 * The constructor only forwards its three values, and each subclass fixes all three.
 */
sealed class ObjectEffectTimelineEditorAction(iconAttrRes: Int, name: Int, category: Int) :
    TimelineEffectEditorAction(iconAttrRes, name, category) {

    /**
     * Category 1 is shared by AddText, AddSticker and NewCaptions, while Edit, Delete and Style
     * pass 2.
     */
    class AddText : ObjectEffectTimelineEditorAction(R.attr.object_editor_icon_text, R.string.action_add_text_effect, 1) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This one int is the whole parcel, so createFromParcel must read exactly one int back
            // or later values in the same parcel would be read from the wrong place.
            out.writeInt(1)
        }

        class AddTextParcelCreator : Parcelable.Creator<AddText> {
            override fun createFromParcel(parcel: Parcel): AddText {
                // The value read is ignored, so any int gives back an AddText with the same fixed
                // resources.
                parcel.readInt()
                return AddText()
            }

            /**
             * Returns an array of the given size with every slot null, for the caller to fill.
             */
            override fun newArray(size: Int): Array<AddText?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField makes CREATOR a static field on the Java class, which is where Android's
             * Parcelable lookup expects it.
             */
            @JvmField val CREATOR: Parcelable.Creator<AddText> = AddTextParcelCreator()
        }
    }



    /**
     * Follows the same pattern as AddText, with fixed resources, category 1 and one ignored int in
     * the parcel.
     */
    class AddSticker : ObjectEffectTimelineEditorAction(R.attr.object_editor_icon_sticker, R.string.action_add_sticker_effect, 1) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class AddStickerParcelCreator : Parcelable.Creator<AddSticker> {
            override fun createFromParcel(parcel: Parcel): AddSticker {
                parcel.readInt()
                return AddSticker()
            }

            override fun newArray(size: Int): Array<AddSticker?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<AddSticker> = AddStickerParcelCreator()
        }
    }

    /**
     * Edit, Delete and Style below follow the same pattern with category 2.
     */
    class Edit : ObjectEffectTimelineEditorAction(R.attr.object_editor_icon_edit, R.string.action_edit, 2) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class EditParcelCreator : Parcelable.Creator<Edit> {
            override fun createFromParcel(parcel: Parcel): Edit {
                parcel.readInt()
                return Edit()
            }

            override fun newArray(size: Int): Array<Edit?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Edit> = EditParcelCreator()
        }
    }

    class Delete :
        ObjectEffectTimelineEditorAction(R.attr.object_editor_icon_delete, R.string.action_delete, 2) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class DeleteParcelCreator : Parcelable.Creator<Delete> {
            override fun createFromParcel(parcel: Parcel): Delete {
                parcel.readInt()
                return Delete()
            }

            override fun newArray(size: Int): Array<Delete?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Delete> = DeleteParcelCreator()
        }
    }

    class NewCaptions :
        ObjectEffectTimelineEditorAction(R.attr.object_editor_icon_recreate_captions, R.string.action_captions, 1) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class NewCaptionsParcelCreator : Parcelable.Creator<NewCaptions> {
            override fun createFromParcel(parcel: Parcel): NewCaptions {
                // Like the other creators, this discards the int and keeps no data from the
                // parcel.
                parcel.readInt()
                return NewCaptions()
            }

            override fun newArray(size: Int): Array<NewCaptions?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<NewCaptions> = NewCaptionsParcelCreator()
        }
    }

    /**
     * The text style action, from the veui copy of these actions. Same one-int parcel format as
     * AddText.
     */
    class Style : ObjectEffectTimelineEditorAction(R.attr.object_editor_icon_style, R.string.action_style, 2) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class StyleParcelCreator : Parcelable.Creator<Style> {
            override fun createFromParcel(parcel: Parcel): Style {
                parcel.readInt()
                return Style()
            }

            override fun newArray(size: Int): Array<Style?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * As with the other subclasses, Android uses this creator to rebuild a Style from a
             * parcel.
             */
            @JvmField val CREATOR: Parcelable.Creator<Style> = StyleParcelCreator()
        }
    }
}
