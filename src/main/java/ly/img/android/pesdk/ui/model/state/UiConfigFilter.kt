/*
 * Keeps the filter tool's items in one delegated list that starts empty and is filled through
 * setFilterList.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings for the filter tool: the filters and filter folders it offers.
 */
class UiConfigFilter(parcel: Parcel?) : ImglySettings(parcel) {

    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigFilter> = object : Parcelable.Creator<UiConfigFilter> {

            override fun createFromParcel(source: Parcel) = UiConfigFilter(source)
            override fun newArray(size: Int): Array<UiConfigFilter?> = arrayOfNulls(size)
        }
    }

    /**
     * The list starts empty, so the filter tool offers no items until setFilterList supplies them.
     * It is private and reached through getFilterList.
     */
    private val filterListValue: DataSourceIdItemList<AbstractIdItem> by ManagedValue(
            DataSourceIdItemList<AbstractIdItem>(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    fun getFilterList(): DataSourceIdItemList<AbstractIdItem> = filterListValue

    /**
     * Replaces the filter items.
     */
    fun setFilterList(filterList: List<AbstractIdItem>) {
        // The property is a val, so new items go into the existing list through replaceContents
        // rather than by assigning a new list.
        filterListValue.replaceContents(filterList)
    }
}
