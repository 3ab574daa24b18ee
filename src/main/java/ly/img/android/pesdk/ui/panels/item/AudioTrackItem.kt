/*
 * A selectable list entry for one audio track, drawn with a fixed list-item layout and bound by
 * AudioTrackViewHolder. It adds no state of its own, so its Parcel form is just the parent's.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.ui.viewholder.AudioTrackViewHolder

open class AudioTrackItem : AbstractIdItem {
  /**
   * The layout is a constant, so it is never written to the Parcel.
   */
  final override fun getLayoutResId(): Int = R.layout.imgly_list_item_audio_track

  fun isSelectable(): Boolean {
    return true
  }

  final override fun getLayerClass(): Class<AudioTrackViewHolder> = AudioTrackViewHolder::class.java

  final override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
  }

  final override fun describeContents() = 0

  constructor(parcel: Parcel) : super(parcel)

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AudioTrackItem> = object : Parcelable.Creator<AudioTrackItem> {
      override fun createFromParcel(source: Parcel) = AudioTrackItem(source)
      override fun newArray(size: Int) = arrayOfNulls<AudioTrackItem?>(size)
    }
  }

}
