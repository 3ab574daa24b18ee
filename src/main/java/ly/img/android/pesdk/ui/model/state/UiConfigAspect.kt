package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * When the editor opens on the transform tool to make the user crop: never, only when the crop
 * does not match the fixed aspect, or always (EditorActivity.selectDefaultMenuItem).
 */
open class UiConfigAspect : ImglySettings {

    enum class ForceCrop { SHOW_TOOL_NEVER, SHOW_TOOL_WHEN_CROP_UNMATCHED, SHOW_TOOL_ALWAYS }

    var forceCropMode by ManagedValue(ForceCrop.SHOW_TOOL_NEVER, ForceCrop::class.java, RevertStrategy.NONE, true, arrayOf("UiConfigAspect.FORCE_CROP_MODE"), null, null, null, null)

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigAspect> = object : Parcelable.Creator<UiConfigAspect> {
            override fun createFromParcel(source: Parcel): UiConfigAspect = UiConfigAspect(source)
            override fun newArray(size: Int): Array<UiConfigAspect?> = arrayOfNulls(size)
        }
    }
}
