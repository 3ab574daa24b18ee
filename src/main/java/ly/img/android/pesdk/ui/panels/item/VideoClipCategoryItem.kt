/*
 * A selectable category entry that holds a list of video clips and the layout resource used to
 * draw it. Both are read from a Parcel after the base AbstractIdItem fields. writeToParcel writes
 * them in the same order the constructor reads them, so the two must change together.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * Video clip category item
 *
 */
open class VideoClipCategoryItem(
    source: Parcel
) : AbstractIdItem(source) {

    /**
     * List of all video clips in the category
     */
    @JvmField
    val clips: DataSourceArrayList<VideoClipItem> =
        source.readParcelable<DataSourceArrayList<VideoClipItem>>(VideoClipItem::class.java.classLoader)!!

    /**
     * Layout resource of this item
     */
    private val layout: Int = source.readInt()

    final override fun getLayoutResId() = layout

    fun isSelectable() = true

    /**
     * Only the clip list is hashed, while equals also compares the id, so items that are equal still
     * hash alike.
     */
    final override fun hashCode() = clips.hashCode()

    final override fun equals(other: Any?): Boolean {
        return if (other == null || other !is VideoClipCategoryItem) false else itemId == other.itemId && this.clips == other.clips
    }

    final override fun describeContents() = 0

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(clips, flags)
        // Written last to match the order in which the constructor reads the layout.
        parcel.writeInt(layout)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoClipCategoryItem> =
            object : Parcelable.Creator<VideoClipCategoryItem> {
                override fun createFromParcel(source: Parcel) = VideoClipCategoryItem(source)
                override fun newArray(size: Int) = arrayOfNulls<VideoClipCategoryItem>(size)
            }
    }
}
