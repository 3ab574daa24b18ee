/*
 * Extends an image sticker with the DialogFragment subclass tied to it, storing that class in the
 * Parcel as a Serializable after the sticker's own fields.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.DialogFragment

open class MetadataImageStickerItem : ImageStickerItem {
  val dialogClass: Class<out DialogFragment>

  final override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeSerializable(dialogClass)
  }

  constructor(parcel: Parcel) : super(parcel) {
    @Suppress("UNCHECKED_CAST")
    dialogClass = parcel.readSerializable() as Class<out DialogFragment>
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MetadataImageStickerItem> =
      object : Parcelable.Creator<MetadataImageStickerItem> {
        override fun createFromParcel(source: Parcel): MetadataImageStickerItem = MetadataImageStickerItem(source)
        override fun newArray(size: Int): Array<MetadataImageStickerItem?> = arrayOfNulls<MetadataImageStickerItem?>(size)
      }
  }

}
