/*
 * Settings for the audio panel. The feature check reads Feature.AUDIO. One list holds quick
 * options: a delete item and a play/pause toggle, set up in three groups. A second list of id
 * items holds the audio tracks. Both lists are built as defaults when the object is constructed
 * and are read back through delegated properties. setAudioTrackItems is the entry point for
 * supplying tracks.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.Feature
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

open class UiConfigAudio : ImglySettings {

    /**
     * This setting will tell you if the Audio Feature is enabled
     *
     * This checks [Feature.AUDIO].
     */
    final override fun isAvailable(): Boolean = product.hasFeature(Feature.AUDIO)

    final override fun isValid(): Boolean = false

    /**
     * The delete item is built with 1 and the toggle with 0, and both use the same title string
     * resource; the trailing emptyList() makes a third group with no items.
     */
    val quickOptionListSetting: ManagedValue<DataSourceArrayList<OptionItem>> =
            ManagedValue(DataSourceArrayList<OptionItem>(0).also {
                // Item groups: delete, play/pause and an empty group
                SpaceItem.addGroups(it, listOf(
                        listOf(QuickOptionItem(
                                1,
                                R.string.pesdk_editor_title_name,
                                ImageSource.create(R.drawable.imgly_icon_delete))),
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
     * Delegates to quickOptionListSetting, so it returns the list object held there.
     */
    val quickOptionList: DataSourceArrayList<OptionItem> by quickOptionListSetting

    /**
     * Starts as an empty DataSourceIdItemList.
     */
    val audioTrackListsSetting: ManagedValue<DataSourceIdItemList<AbstractIdItem>> =
            ManagedValue(DataSourceIdItemList(),
                    DataSourceIdItemList::class.java,
                    RevertStrategy.PRIMITIVE,
                    true,
                    arrayOf<String>(),
                    null, null, null, null
            )

    /**
     * Delegated read of audioTrackListsSetting; setAudioTrackItems acts on the list returned here.
     */
    val audioTrackListsValue: DataSourceIdItemList<AbstractIdItem> by audioTrackListsSetting

    /**
     * Spreads the varargs into a List before handing them to the track list, so a call with no
     * arguments passes an empty list.
     */
    fun setAudioTrackItems(vararg tracks: AbstractIdItem) {
        audioTrackListsValue.replaceContents(listOf(*tracks))
    }

    /**
     * Goes through the parcel constructor with a null Parcel.
     */
    @Suppress("UNUSED")
    constructor() : this(null)

    constructor(parcel: Parcel?) : super(parcel)

    companion object {

        // Exposed as a static field for Android's Parcelable lookup; createFromParcel rebuilds the
        // settings from the parcel's contents.
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigAudio> = object : Parcelable.Creator<UiConfigAudio> {
            override fun createFromParcel(parcel: Parcel): UiConfigAudio = UiConfigAudio(parcel)
            override fun newArray(size: Int): Array<UiConfigAudio?> = arrayOfNulls(size)
        }
    }
}
