/*
 * Groups a list of audio tracks under one category id and is always selectable. Both the track
 * list and the layout resource travel through a Parcel.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.utils.DataSourceArrayList

open class AudioTrackCategoryItem : AbstractIdItem {
  fun isSelectable(): Boolean = true

  /**
   * Equality needs a matching id and track list. The hash uses only tracks, which stays consistent
   * because equal items always have equal tracks.
   */
  final override fun equals(other: Any?): Boolean =
    (other is AudioTrackCategoryItem) && this.id == other.id && this.tracks == other.tracks

  final override fun hashCode(): Int {
    return tracks.hashCode()
  }

  private val layout: Int

  final override fun getLayoutResId(): Int = layout

  val tracks: DataSourceArrayList<AudioTrackItem>

  final override fun writeToParcel(dest: Parcel, flags: Int) {
    // Order matters: parent fields come first, then the track list, then layout, and the Parcel
    // constructor reads them back in exactly this sequence.
    super.writeToParcel(dest, flags)
    dest.writeParcelable(tracks, flags)
    dest.writeInt(this.layout)
  }

  final override fun describeContents(): Int {
    return 0
  }

  constructor(parcel: Parcel) : super(parcel) {
    // The class loader of AudioTrackItem is passed so the nested track items can be rebuilt. The
    // result is cast without a check.
    @Suppress("UNCHECKED_CAST")
    tracks = parcel.readParcelable<ly.img.android.pesdk.utils.DataSourceArrayList<AudioTrackItem>>(
      AudioTrackItem::class.java.classLoader
    ) as DataSourceArrayList<AudioTrackItem>

    layout = parcel.readInt()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AudioTrackCategoryItem> = object : Parcelable.Creator<AudioTrackCategoryItem> {
      override fun createFromParcel(source: Parcel) = AudioTrackCategoryItem(source)
      override fun newArray(size: Int) = arrayOfNulls<AudioTrackCategoryItem?>(size)
    }
  }

}
