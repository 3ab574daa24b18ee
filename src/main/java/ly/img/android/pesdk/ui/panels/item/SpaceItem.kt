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
        /**
         * Fills an option row from groups of options: every group is padded with SpaceItems to the
         * size of the biggest group (the centre group on both sides, the others on the side away
         * from the centre), a null option becomes a SpaceItem(48), and a SpaceFillItem(1) goes
         * between groups.
         */
        @JvmStatic
        fun <T : OptionItem> addGroups(list: MutableList<in OptionItem>, optionGroupList: List<List<T?>>) {
            val itemIconSize = optionGroupList.fold(0) { biggest, group -> maxOf(biggest, group.size) }
            val centerGroup = (optionGroupList.size - 1) / 2f
            list.clear()
            var i = 0f
            optionGroupList.forEach { groupList ->
                var space = (itemIconSize - groupList.size) * 48
                when {
                    space < 1 -> Unit
                    i == centerGroup -> {
                        space /= 2
                        list.add(SpaceItem(space))
                    }
                    i > centerGroup -> list.add(SpaceItem(space))
                }
                groupList.map { it ?: SpaceItem(48) }.forEach { list.add(it) }
                when {
                    space < 1 -> Unit
                    i == centerGroup -> list.add(SpaceItem(space))
                    i < centerGroup -> list.add(SpaceItem(space))
                    else -> Unit
                }
                if (i.roundToInt() < optionGroupList.size - 1) {
                    list.add(SpaceFillItem(1))
                }
                i++
            }
        }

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
