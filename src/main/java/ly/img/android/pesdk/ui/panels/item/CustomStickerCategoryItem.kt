/*
 * A selectable sticker category entry whose only added state is a CustomStickersFragment subclass.
 * The layout is a fixed resource, while the class travels through the Parcel as a Serializable
 * appended to the parent's fields.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.sticker.custom.CustomStickersFragment

open class CustomStickerCategoryItem : AbstractIdItem {
  final override fun getLayoutResId(): Int = R.layout.imgly_list_item_sticker_category

  val fragmentClass: Class<out CustomStickersFragment>

  fun isSelectable(): Boolean {
    return true
  }

  final override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeSerializable(fragmentClass)
  }

  /**
   * A category with the given id, title and icon whose page is a new instance of fragmentClass.
   */
  constructor(id: String, title: String, icon: ImageSource?, fragmentClass: Class<out CustomStickersFragment>) :
      super(id, title, icon) {
    this.fragmentClass = fragmentClass
  }

  constructor(parcel: Parcel) : super(parcel) {
    @Suppress("UNCHECKED_CAST")
    fragmentClass = parcel.readSerializable() as Class<out CustomStickersFragment>
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomStickerCategoryItem> =
      object : Parcelable.Creator<CustomStickerCategoryItem> {
        override fun createFromParcel(source: Parcel) = CustomStickerCategoryItem(source)
        override fun newArray(size: Int) = arrayOfNulls<CustomStickerCategoryItem?>(size)
      }
  }

}
