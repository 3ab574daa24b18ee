package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.ui.viewholder.SpaceFillViewHolder
import app.core.AppContext
import kotlin.math.roundToInt

/**
 * Spacer entry for an option list; isEnabled is always false, and its width is given in units
 * that are scaled by display density.
 */
open class SpaceItem : OptionItem {
    var units = 1

    override fun equals(other: Any?) = this === other

    override fun hashCode(): Int {
        return units * 31 + density.hashCode()
    }

    override fun isEnabled() = false

    override fun getLayerClass() = SpaceFillViewHolder::class.java

    override fun getLayoutResId() = R.layout.imgly_list_item_space

    val density = AppContext.getResources().displayMetrics.density

    /**
     * Rounded to whole pixels, e.g. units 8 at density 2.75 gives 22 px.
     */
    open val sizeInPixels: Int
        get() = (units * density).roundToInt()

    constructor(units: Int) : super(-1) {
        this.units = units
    }

    /**
     * Write order must match the reading side, where the Parcel constructor reads units last,
     * after super(parcelIn).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeParcelable(imageSource, flags)
        dest.writeInt(optionType)
        dest.writeInt(units)
    }

    protected constructor(parcelIn: Parcel) : super(parcelIn) {
        units = parcelIn.readInt()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpaceItem> = object : Parcelable.Creator<SpaceItem> {
            override fun createFromParcel(source: Parcel): SpaceItem {
                return SpaceItem(source)
            }

            override fun newArray(size: Int): Array<SpaceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
