/*
 * A selectable audio category entry that names a CustomAudioFragment subclass. That class object
 * is the only state it adds, and it is written to the Parcel as a Serializable after the parent
 * fields.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.ui.custom.CustomAudioFragment

open class CustomAudioTrackCategoryItem : AbstractIdItem {

  final override fun getLayoutResId(): Int = R.layout.imgly_list_item_audio_category_icon
  val fragmentClass: Class<out CustomAudioFragment>

  fun isSelectable(): Boolean {
    return true
  }

  final override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeSerializable(fragmentClass)
  }

  constructor(parcel: Parcel) : super(parcel) {
    @Suppress("UNCHECKED_CAST")
    fragmentClass = parcel.readSerializable() as Class<out CustomAudioFragment>
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomAudioTrackCategoryItem> =
      object : Parcelable.Creator<CustomAudioTrackCategoryItem> {
        override fun createFromParcel(source: Parcel) = CustomAudioTrackCategoryItem(source)
        override fun newArray(size: Int) = arrayOfNulls<CustomAudioTrackCategoryItem?>(size)
      }
  }

}
