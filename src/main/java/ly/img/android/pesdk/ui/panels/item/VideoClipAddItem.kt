/*
 * A list entry that can never be selected. It is built from fixed constructor arguments and drawn
 * with the video clip category icon layout. It adds no state of its own, so parceling goes
 * entirely through AbstractIdItem, and CREATOR rebuilds it with the Parcel constructor.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import com.selrevel.R

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * Add video clip item
 *
 */
open class VideoClipAddItem : AbstractIdItem {

    constructor() : super("imgly_add_video_clip", R.string.vesdk_video_library_button_add, ImageSource.create(R.drawable.imgly_icon_option_add))

    constructor(parcel: Parcel) : super(parcel)

    final override fun getLayoutResId(): Int {
        return R.layout.imgly_list_item_video_clip_category_icon
    }

    fun isSelectable(): Boolean {
        return false
    }

    final override fun equals(other: Any?): Boolean {
        // Two instances are equal when their ids match; null or any other type is unequal.
        return if (other != null && other is VideoClipAddItem)
            itemId == other.itemId
        else
            false
    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoClipAddItem> = object : Parcelable.Creator<VideoClipAddItem> {
            override fun createFromParcel(source: Parcel) = VideoClipAddItem(source)
            override fun newArray(size: Int) = arrayOfNulls<VideoClipAddItem>(size)
        }
    }
}
