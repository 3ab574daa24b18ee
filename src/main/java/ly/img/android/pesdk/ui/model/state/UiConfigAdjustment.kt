/*
 * Keeps the adjustment tool's offered options as one managed value whose default list is built per
 * instance, and builds the undo and redo options anew on each getQuickOptions call. The
 * no-argument constructor and CREATOR both go through the primary constructor, with no parcel or
 * with the one to restore.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AdjustOption
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * Settings for the adjustment tool: the adjustments it offers (their option types are the
 * AdjustmentToolPanel's seek modes, 14 resets them all) and its quick options (0 undo, 1 redo).
 */
class UiConfigAdjustment(parcel: Parcel?) : ImglySettings(parcel) {

    /**
     * Fresh settings with nothing to restore from a parcel.
     */
    constructor() : this(null)

    /**
     * Each AdjustOption's first argument is the option type the panel acts on; the types are not
     * in list order, so moving an entry keeps its type.
     */
    private val optionListValue: DataSourceArrayList<AdjustOption> by ManagedValue(
        DataSourceArrayList<AdjustOption>().apply {
            // One icon source is created and shared by all thirteen options.
            val icon = ImageSource.create(R.drawable.imgly_icon_option_adjustment)
            // Type 14 resets all adjustments rather than editing one.
            add(AdjustOption(14, R.string.pesdk_adjustments_button_reset, icon))
            add(AdjustOption(7, R.string.pesdk_adjustments_button_brightness, icon))
            add(AdjustOption(6, R.string.pesdk_adjustments_button_saturation, icon))
            add(AdjustOption(5, R.string.pesdk_adjustments_button_contrast, icon))
            add(AdjustOption(3, R.string.pesdk_adjustments_button_gamma, icon))
            add(AdjustOption(4, R.string.pesdk_adjustments_button_clarity, icon))
            add(AdjustOption(10, R.string.pesdk_adjustments_button_exposure, icon))
            add(AdjustOption(11, R.string.pesdk_adjustments_button_shadows, icon))
            add(AdjustOption(9, R.string.pesdk_adjustments_button_highlights, icon))
            add(AdjustOption(13, R.string.pesdk_adjustments_button_whites, icon))
            add(AdjustOption(12, R.string.pesdk_adjustments_button_blacks, icon))
            add(AdjustOption(8, R.string.pesdk_adjustments_button_temperature, icon))
            add(AdjustOption(15, R.string.pesdk_adjustments_button_sharpness, icon))
        },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    fun getOptionItems(): DataSourceArrayList<AdjustOption> = optionListValue

    /** A new list of the quick options (undo, redo), enabled as the history allows. */
    fun getQuickOptions(): ArrayList<OptionItem> = arrayListOf(
        HistoryOption(0, R.drawable.imgly_icon_undo, false),
        HistoryOption(1, R.drawable.imgly_icon_redo, false)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigAdjustment> = object : Parcelable.Creator<UiConfigAdjustment> {
            // Restores the settings through the primary constructor, which hands the parcel to
            // ImglySettings.
            override fun createFromParcel(source: Parcel) = UiConfigAdjustment(source)
            override fun newArray(size: Int): Array<UiConfigAdjustment?> = arrayOfNulls(size)
        }
    }
}
