package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings for the frame tool: the frame items it offers.
 */
class UiConfigFrame(parcel: Parcel?) : ImglySettings(parcel) {

    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigFrame> = object : Parcelable.Creator<UiConfigFrame> {

            override fun createFromParcel(source: Parcel) = UiConfigFrame(source)
            override fun newArray(size: Int): Array<UiConfigFrame?> = arrayOfNulls(size)
        }
    }

    private val frameListValue: DataSourceIdItemList<AbstractIdItem> by ManagedValue(
            DataSourceIdItemList<AbstractIdItem>(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    fun getFrameList(): DataSourceIdItemList<AbstractIdItem> = frameListValue

    /**
     * Replaces the frame items.
     */
    fun setFrameList(frameList: List<AbstractIdItem>) {
        frameListValue.replaceContents(frameList)
    }
}
