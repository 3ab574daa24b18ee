package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.FontItem
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings for the text tool: the fonts it offers.
 */
class UiConfigText(parcel: Parcel?) : ImglySettings(parcel) {

    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigText> = object : Parcelable.Creator<UiConfigText> {

            override fun createFromParcel(source: Parcel) = UiConfigText(source)
            override fun newArray(size: Int): Array<UiConfigText?> = arrayOfNulls(size)
        }
    }

    private val fontListValue: DataSourceIdItemList<FontItem> by ManagedValue(
            DataSourceIdItemList<FontItem>(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    fun getFontList(): DataSourceIdItemList<FontItem> = fontListValue

    /**
     * Replaces the fonts.
     */
    fun setFontList(fontList: List<FontItem>) {
        fontListValue.replaceContents(fontList)
    }
}
