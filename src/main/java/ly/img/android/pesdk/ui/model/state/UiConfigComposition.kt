/*
 * Settings for the video composition panel. allowAddVideoClips defaults to true. addVideoIntent is
 * a pick Intent for one or more videos from external storage. There are two quick-option lists.
 * The main one holds only a play/pause toggle between two empty groups. The trim view one holds a
 * delete item, a toggle and an empty group. Each value is a default built when the object is
 * constructed and is read through a delegated property. Instances are created empty or from a
 * Parcel, and CREATOR does the parcel side.
 */
package ly.img.android.pesdk.ui.model.state

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import com.selrevel.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.utils.DataSourceArrayList

open class UiConfigComposition : ImglySettings {

    /**
     * Setting this to true allows to add more video from video chooser
     */
    val allowAddVideoClipsSetting: ManagedValue<Boolean> = ManagedValue(
            true,
            Boolean::class.javaObjectType,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null, null, null, null
    )

    /**
     * Delegated read of allowAddVideoClipsSetting, which starts as true; it uses the boxed Boolean
     * class, like manifestValueSetting does for Int.
     */
    val allowAddVideoClips: Boolean by allowAddVideoClipsSetting

    /**
     * This [Intent] will be used for adding video clips
     */
    val addVideoIntentSetting: ManagedValue<Intent> = ManagedValue(
            Intent(Intent.ACTION_PICK).apply {
                // setDataAndType sets the URI and the MIME type together. Calling setData and
                // setType one after the other would clear the value set first.
                setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*"))
                // Lets the picker return several clips in one pick.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            },
            Intent::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null, null, null, null
    )

    /**
     * Returns the Intent held by addVideoIntentSetting. Changes made to that object stay on it,
     * since the property returns the object and not a copy.
     */
    val addVideoIntent: Intent by addVideoIntentSetting

    /**
     * The toggle is built with 0. The empty groups before and after it are the first and third
     * entries, matching the three-group shape of the trim view list.
     */
    val quickOptionListSetting: ManagedValue<DataSourceArrayList<OptionItem>> =
            ManagedValue(DataSourceArrayList<OptionItem>(0).also {
                // Item groups: an empty group, play/pause and an empty group
                SpaceItem.addGroups(it, listOf(
                        emptyList(),
                        listOf(ToggleOption(
                                0,
                                R.string.pesdk_editor_title_name,
                                ImageSource.create(R.drawable.imgly_icon_play_pause_option))),
                        emptyList()
                ))
            },
            DataSourceArrayList::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null, null, null, null
    )

    /**
     * Delegated read of quickOptionListSetting.
     */
    val quickOptionList: DataSourceArrayList<OptionItem> by quickOptionListSetting

    /**
     * The delete item is built with 3 and the toggle with 2. These differ from the 0 used in
     * quickOptionList, so items in the two lists never share a number.
     */
    val quickOptionListTrimViewSetting: ManagedValue<DataSourceArrayList<OptionItem>> =
            ManagedValue(DataSourceArrayList<OptionItem>(0).also {
                // Item groups: delete, play/pause and an empty group
                SpaceItem.addGroups(it, listOf(
                        listOf(QuickOptionItem(
                                3,
                                R.string.pesdk_editor_title_name,
                                ImageSource.create(R.drawable.imgly_icon_delete))),
                        listOf(ToggleOption(
                                2,
                                R.string.pesdk_editor_title_name,
                                ImageSource.create(R.drawable.imgly_icon_play_pause_option))),
                        emptyList()
                ))
            },
            DataSourceArrayList::class.java,
            RevertStrategy.PRIMITIVE,
            true,
            arrayOf<String>(),
            null, null, null, null
    )

    /**
     * Delegated read of quickOptionListTrimViewSetting.
     */
    val quickOptionListTrimView: DataSourceArrayList<OptionItem> by quickOptionListTrimViewSetting

    final override fun isValid(): Boolean = false

    /**
     * Delegates to the parcel constructor with a null Parcel.
     */
    @Suppress("UNUSED")
    constructor() : this(null)

    constructor(parcel: Parcel?) : super(parcel)

    companion object {
        // Static CREATOR that Android looks up when it unparcels UiConfigComposition; it rebuilds
        // the object through the Parcel constructor.
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigComposition> = object : Parcelable.Creator<UiConfigComposition> {
            override fun createFromParcel(parcel: Parcel): UiConfigComposition = UiConfigComposition(parcel)
            override fun newArray(size: Int): Array<UiConfigComposition?> = arrayOfNulls(size)
        }
    }
}
