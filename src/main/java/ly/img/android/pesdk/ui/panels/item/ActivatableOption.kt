/*
 * Adds an activated flag on top of ToggleOption: binding copies it into the view's activated
 * state, and it travels through a Parcel as one int written after all parent fields, so it must be
 * read back in that same order.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ly.img.android.pesdk.backend.decoder.ImageSource

open class ActivatableOption : ToggleOption {

  var activated = false

  final override fun onBind(item: View) {
    super.onBind(item)
    // Set after the parent bind has already handled the view's focusable and enabled state.
    item.isActivated = activated
  }

  final override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeInt(if (activated) 1 else 0)
  }

  constructor(
    optionId: Int,
    titleRes: Int,
    source: ImageSource,
    enabled: Boolean,
    layout: Int
  ) : super(optionId, titleRes, source, enabled, layout)

  /**
   * Restores only the parent fields, so activated stays false unless the caller also reads the
   * trailing int.
   */
  constructor(parcel: Parcel) : super(parcel)

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ActivatableOption> = object : Parcelable.Creator<ActivatableOption> {
      // The activated flag is read here, after the parent state has been restored.
      override fun createFromParcel(source: Parcel) = ActivatableOption(source).also {
        it.activated = source.readInt() == 1
      }
      override fun newArray(size: Int) = arrayOfNulls<ActivatableOption?>(size)
    }
  }

}
