/*
 * A selectable clip entry that wraps one VideoSource, read from a Parcel after the AbstractIdItem
 * fields and drawn with a fixed clip layout.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

import com.selrevel.R

import ly.img.android.pesdk.backend.decoder.VideoSource

/**
 * Video clip item
 *
 */
open class VideoClipItem(
    source: Parcel
) : AbstractIdItem(source) {

    /**
     * The source of the video footage
     */
    @JvmField
    val videoSource: VideoSource =
        source.readParcelable<VideoSource>(VideoSource::class.java.classLoader)!!

    final override fun getLayoutResId() = R.layout.imgly_list_item_video_clip

    fun isSelectable() = true

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The VideoSource is written after the base fields, mirroring the constructor, which reads
        // it with VideoSource's class loader and fails with !! on a null value.
        dest.writeParcelable(videoSource, flags)
    }

    final override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoClipItem> = object : Parcelable.Creator<VideoClipItem> {
            override fun createFromParcel(source: Parcel) = VideoClipItem(source)
            override fun newArray(size: Int) = arrayOfNulls<VideoClipItem>(size)
        }
    }
}
