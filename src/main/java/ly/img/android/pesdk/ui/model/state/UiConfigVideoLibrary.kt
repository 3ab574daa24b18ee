/*
 * Settings for the video library panel. The feature check reads Feature.VIDEO_LIBRARY. It holds a
 * list of id items for video clips, which starts empty and is read through a delegated property.
 * Instances come from the no-argument constructor or from a Parcel via CREATOR.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

open class UiConfigVideoLibrary : ImglySettings {

    /**
     * This setting will tell you if the Video Library Feature is enabled
     *
     * This checks [Feature.VIDEO_LIBRARY].
     */
    final override fun isAvailable(): Boolean = product.hasFeature(Feature.VIDEO_LIBRARY)

    final override fun isValid(): Boolean = false

    /**
     * Starts as an empty DataSourceIdItemList.
     */
    val videoClipListsSetting: ManagedValue<DataSourceIdItemList<AbstractIdItem>> =
            ManagedValue(DataSourceIdItemList(),
                    DataSourceIdItemList::class.java,
                    RevertStrategy.PRIMITIVE,
                    true,
                    arrayOf<String>(),
                    null, null, null, null
            )

    /**
     * Returns the list object held by videoClipListsSetting.
     */
    val videoClipListsValue: DataSourceIdItemList<AbstractIdItem> by videoClipListsSetting

    /**
     * Passes a null Parcel on to the parcel constructor.
     */
    @Suppress("UNUSED")
    constructor() : this(null)

    constructor(parcel: Parcel?) : super(parcel)

    companion object {

        // Static creator found by Android's Parcelable lookup; newArray gives an array filled with
        // nulls.
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigVideoLibrary> = object : Parcelable.Creator<UiConfigVideoLibrary> {
            override fun createFromParcel(parcel: Parcel): UiConfigVideoLibrary = UiConfigVideoLibrary(parcel)
            override fun newArray(size: Int): Array<UiConfigVideoLibrary?> = arrayOfNulls(size)
        }
    }
}
