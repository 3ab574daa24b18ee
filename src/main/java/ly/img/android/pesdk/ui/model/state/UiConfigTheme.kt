/*
 * Holds one delegated setting, the theme style resource, which defaults to
 * R.style.PESDKMobileUIDefaultTheme and passes the name UiConfigTheme.THEME to its ManagedValue.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * The style resource the editor screens apply before inflating their layouts.
 */
open class UiConfigTheme : ImglySettings {

    /**
     * Int::class.javaObjectType passes the boxed Integer class rather than the primitive int
     * class. The revert strategy is NONE, as for UiConfigAspect's forceCropMode, unlike the
     * PRIMITIVE used by the tool list settings.
     */
    var themeId by ManagedValue(R.style.PESDKMobileUIDefaultTheme, Int::class.javaObjectType, RevertStrategy.NONE, true, arrayOf("UiConfigTheme.THEME"), null, null, null, null)

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigTheme> = object : Parcelable.Creator<UiConfigTheme> {
            override fun createFromParcel(source: Parcel): UiConfigTheme = UiConfigTheme(source)
            override fun newArray(size: Int): Array<UiConfigTheme?> = arrayOfNulls(size)
        }
    }
}
