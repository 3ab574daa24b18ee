/*
 * Holds three delegated lists for the frame tool. The frame items stay empty until setFrameList
 * fills them, and the two option lists are fixed in apply blocks. Each option's first argument is
 * its type, and the add order is the display order. Getters expose all three lists, but only the
 * frame items have a setter.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import com.selrevel.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList

/**
 * Settings for the frame tool: the frame items it offers and the frame options panel's options.
 */
class UiConfigFrame(parcel: Parcel?) : ImglySettings(parcel) {

    /**
     * Fresh instances pass a null parcel, and restored ones come through CREATOR below.
     */
    constructor() : this(null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigFrame> = object : Parcelable.Creator<UiConfigFrame> {

            override fun createFromParcel(source: Parcel) = UiConfigFrame(source)
            override fun newArray(size: Int): Array<UiConfigFrame?> = arrayOfNulls(size)
        }
    }

    /**
     * The list is empty by default, so the frame tool has no frames to offer until setFrameList
     * supplies them.
     */
    private val frameListValue: DataSourceIdItemList<AbstractIdItem> by ManagedValue(
            DataSourceIdItemList<AbstractIdItem>(), DataSourceIdItemList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    fun getFrameList(): DataSourceIdItemList<AbstractIdItem> = frameListValue

    private val optionItemsValue: DataSourceArrayList<OptionItem> by ManagedValue(
            DataSourceArrayList<OptionItem>().apply {
                // The options are listed as replace (5), width (3) and opacity (4). The types are
                // not in numeric order, so match on the type, not the position.
                add(OptionItem(5, R.string.pesdk_frame_button_replace, ImageSource.create(R.drawable.imgly_icon_replace)))
                add(OptionItem(3, R.string.pesdk_frame_button_width, ImageSource.create(R.drawable.imgly_icon_option_frame_width)))
                add(OptionItem(4, R.string.pesdk_frame_button_opacity, ImageSource.create(R.drawable.imgly_icon_option_opacity)))
            }, DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    private val quickOptionItemsValue: DataSourceArrayList<OptionItem> by ManagedValue(
            DataSourceArrayList<OptionItem>().apply {
                // Undo and redo are ToggleOption entries here and take a drawable id instead of an
                // ImageSource; the brush, text and text design bars use HistoryOption for them.
                // Redo carries type 1 and undo carries type 2.
                add(ToggleOption(0, R.string.pesdk_frame_button_bringToFront, R.drawable.imgly_icon_option_bring_to_front))
                add(ToggleOption(2, R.string.pesdk_common_button_undo, R.drawable.imgly_icon_undo))
                add(ToggleOption(1, R.string.pesdk_common_button_redo, R.drawable.imgly_icon_redo))
            }, DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    /** The frame options panel's options: replace the frame, its width, its opacity. */
    fun getOptionItems(): DataSourceArrayList<OptionItem> = optionItemsValue

    /** The frame options panel's quick options: bring to front, undo, redo. */
    fun getQuickOptionItems(): DataSourceArrayList<OptionItem> = quickOptionItemsValue

    /**
     * Replaces the frame items.
     */
    fun setFrameList(frameList: List<AbstractIdItem>) {
        // The contents are replaced in place because the backing property is a val.
        frameListValue.replaceContents(frameList)
    }
}
