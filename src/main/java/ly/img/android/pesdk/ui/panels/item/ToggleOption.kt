/*
 * Each constructor stores its enabled flag in enabled2, defaulting to true, and the image-resource
 * variants wrap the resource id with ImageSource.create. bindView later copies the flag onto the
 * row view, independent of what isEnabled reports.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.selrevel.R
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * The view's enabled state comes from enabled2, while isEnabled always reports false.
 */
open class ToggleOption : OptionItem {
    var enabled2 = true

    override fun isEnabled() = false

    constructor(optionType: Int, titleRes: Int, imageRes: Int, enabled: Boolean = true) :
            super(optionType, titleRes, ImageSource.create(imageRes)) {
        this.enabled2 = enabled
    }

    @JvmOverloads
    constructor(
        optionType: Int,
        titleRes: Int,
        imageSource: ImageSource,
        enabled: Boolean = true
    ) : super(
        optionType, titleRes, imageSource
    ) {
        this.enabled2 = enabled
    }

    /**
     * This variant passes an empty title instead of a title resource.
     */
    constructor(optionType: Int, imageRes: Int, enabled: Boolean) : super(
        optionType,
        "",
        ImageSource.create(imageRes)
    ) {
        this.enabled2 = enabled
    }

    /**
     * Called for each bound row; focus is always turned off, and only the view's enabled state
     * follows enabled2.
     */
    override fun bindView(itemView: View) {
        itemView.isFocusable = false
        itemView.isEnabled = enabled2
    }

    override fun describeContents() = 0

    override fun getLayoutResId() = R.layout.imgly_list_item_quick_option

    /**
     * Only the superclass fields are read back; enabled2 is not in the parcel, so a restored
     * option starts with true.
     */
    protected constructor(parcelIn: Parcel) : super(parcelIn) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleOption> = object : Parcelable.Creator<ToggleOption> {
            override fun createFromParcel(source: Parcel): ToggleOption {
                return ToggleOption(source)
            }

            override fun newArray(size: Int): Array<ToggleOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
