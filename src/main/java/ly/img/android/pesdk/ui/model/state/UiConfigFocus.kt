/*
 * Builds the focus tool's mode list once as a delegated default and hands it out through
 * getFocusOptionList.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.FocusOption
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * Settings for the focus tool: the focus modes it offers (none, radial, mirrored, linear, gaussian).
 */
class UiConfigFocus(parcel: Parcel?) : ImglySettings(parcel) {

    /**
     * A fresh instance passes a null parcel, while CREATOR passes the real one, so both paths
     * declare the same delegated property.
     */
    constructor() : this(null)

    /**
     * The range 0..4 is inclusive, which gives five FocusOption entries with ids 0 to 4 in that
     * order, one for each mode in the class comment.
     */
    private val focusOptionListValue: DataSourceArrayList<FocusOption> by ManagedValue(
        DataSourceArrayList<FocusOption>().apply { (0..4).forEach { add(FocusOption(it)) } },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null)

    fun getFocusOptionList(): DataSourceArrayList<FocusOption> = focusOptionListValue

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigFocus> = object : Parcelable.Creator<UiConfigFocus> {
            override fun createFromParcel(source: Parcel) = UiConfigFocus(source)
            override fun newArray(size: Int): Array<UiConfigFocus?> = arrayOfNulls(size)
        }
    }
}
