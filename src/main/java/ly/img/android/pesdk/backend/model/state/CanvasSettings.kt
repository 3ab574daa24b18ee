/*
 * Holds two canvas options: whether sprites can be moved without being selected (off by default)
 * and whether sprites are selected automatically (on by default). When a parcel is given, both
 * values are restored from it.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class CanvasSettings(parcel: Parcel? = null) : ImglySettings(parcel) {
    var moveSpritesWithoutSelection by ManagedValue(false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var autoSelectSprites by ManagedValue(true, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CanvasSettings> = object : Parcelable.Creator<CanvasSettings> {
            override fun createFromParcel(source: Parcel): CanvasSettings = CanvasSettings(source)

            override fun newArray(size: Int): Array<CanvasSettings?> = arrayOfNulls(size)
        }
    }
}
