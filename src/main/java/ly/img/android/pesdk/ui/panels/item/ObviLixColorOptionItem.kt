/*
 * A text design option whose thumbnail is drawn at runtime by tinting a background and fill icon
 * pair with the chosen color, so the picture follows color. Only color is appended to the Parcel;
 * the icon pair is rebuilt with each instance.
 */
package ly.img.android.pesdk.ui.panels.item

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.utils.ColorFillSource

class ObviLixColorOptionItem : OptionItem {

  val colorFillSource =
    ColorFillSource(
      ImageSource.create(R.drawable.imgly_icon_option_selected_text_design_color_bg),
      ImageSource.create(R.drawable.imgly_icon_option_selected_text_design_color_fill)
    )

  var color: Int = 0

  constructor(color: Int) : super(
    6,
    R.string.pesdk_obviLix_button_color
  ) {
    this.color = color
  }

  /**
   * Works together with the overrides below: the thumbnail is computed from color rather than
   * taken from a stored image.
   */
  override fun hasStaticThumbnail(): Boolean = false

  override val thumbnailBitmap: Bitmap?
    get() = getThumbnailBitmap(1)

  /**
   * The index is ignored, and every call tints the icon pair with the current color.
   */
  override fun getThumbnailBitmap(index: Int): Bitmap {
    return colorFillSource.getColoredBitmap(color)
  }

  final override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeInt(this.color)
  }

  constructor(parcel: Parcel) : super(parcel) {
    // Read after the parent fields, matching the position writeToParcel appends it.
    color = parcel.readInt()
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ObviLixColorOptionItem> =
      object : Parcelable.Creator<ObviLixColorOptionItem> {
        override fun createFromParcel(source: Parcel) = ObviLixColorOptionItem(source)
        override fun newArray(size: Int) = arrayOfNulls<ObviLixColorOptionItem?>(size)
      }
  }

}
