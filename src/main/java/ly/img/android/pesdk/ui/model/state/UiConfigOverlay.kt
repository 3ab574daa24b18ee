/*
 * Keeps two delegated lists for the overlay tool. The overlay items stay empty until
 * setOverlayList fills them in place, and the blend modes are built from the BlendMode enum.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.constant.BlendMode
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.BlendModeItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings for the overlay tool: the overlay items and the blend modes it offers.
 */
class UiConfigOverlay(parcel: Parcel?) : ImglySettings(parcel) {

    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigOverlay> = object : Parcelable.Creator<UiConfigOverlay> {

            override fun createFromParcel(source: Parcel) = UiConfigOverlay(source)
            override fun newArray(size: Int): Array<UiConfigOverlay?> = arrayOfNulls(size)
        }
    }

    /**
     * The list is empty by default, so no overlays are offered until setOverlayList is called.
     */
    private val overlayListValue: DataSourceIdItemList<AbstractIdItem> by ManagedValue(
            DataSourceIdItemList<AbstractIdItem>(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    fun getOverlayList(): DataSourceIdItemList<AbstractIdItem> = overlayListValue

    /**
     * values() returns the constants in declaration order, and mapTo wraps each one in a
     * BlendModeItem. With N constants the list has N items, so adding a BlendMode constant adds an
     * entry at its declared position without any change here.
     */
    private val blendModeListValue: DataSourceIdItemList<AbstractIdItem> by ManagedValue(
            DataSourceIdItemList<AbstractIdItem>(BlendMode.values().mapTo(ArrayList<AbstractIdItem>()) { BlendModeItem(it) }),
            DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /** The blend modes the overlay tool's mode bar offers: every [BlendMode] by default. */
    fun getBlendModeList(): DataSourceIdItemList<AbstractIdItem> = blendModeListValue

    /**
     * Replaces the overlay items.
     */
    fun setOverlayList(overlayList: List<AbstractIdItem>) {
        // The contents are replaced through replaceContents because the property is a val.
        overlayListValue.replaceContents(overlayList)
    }
}
