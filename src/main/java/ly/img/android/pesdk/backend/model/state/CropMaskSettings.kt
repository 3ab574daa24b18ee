/*
 * Stores one integer crop mask radius, defaulting to 0, as a managed value that can be created
 * fresh or rebuilt from a Parcel.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

class CropMaskSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * Radius of the crop mask
     */
    var radius by ManagedValue(0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(
            "CropMaskSettings.RADIUS"), null, null, null, null)

    companion object {

        // Static field so Android's Parcelable machinery can find the Creator by name.
        @JvmField
        val CREATOR: Parcelable.Creator<CropMaskSettings> = object : Parcelable.Creator<CropMaskSettings> {
            override fun createFromParcel(source: Parcel): CropMaskSettings {
                return CropMaskSettings(source)
            }

            override fun newArray(size: Int): Array<CropMaskSettings?> {
                // Yields a null-filled array of the given size for Parcelable array unpacking.
                return arrayOfNulls(size)
            }
        }
    }

}
