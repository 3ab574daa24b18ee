/*
 * Keeps camera preferences for HDR, flash mode and facing as preference wrappers keyed by the
 * PROPERTIES enum. It also holds the output Uri of a capture, which PrepareOutputUriCallback fills
 * in.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.audio.pcm.BooleanPref
import app.audio.pcm.EnumPref
import ly.img.android.acs.constants.CameraFacing
import ly.img.android.acs.constants.FlashMode
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.PrefManger

class CameraState(parcel: Parcel? = null) : ImglySettings(parcel) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraState> = object : Parcelable.Creator<CameraState> {
            override fun createFromParcel(source: Parcel): CameraState = CameraState(source)
            override fun newArray(size: Int): Array<CameraState?> = arrayOfNulls(size)
        }
    }

    /**
     * Each constant passes its default to a PrefManger.Config named after the constant, e.g.
     * FLASH_MODE uses the key FLASH_MODE and defaults to FlashMode.AUTO.
     */
    enum class PROPERTIES(defaultValue: Any) : PrefManger.Property {
        HDR_ON(false),
        FLASH_MODE(FlashMode.AUTO),
        CAMERA_FACING(CameraFacing.BACK);

        override val pref: PrefManger.Config = PrefManger.Config(this.name, defaultValue)
    }

    val hdrOnSetting = BooleanPref(PROPERTIES.HDR_ON)
    val flashModeSetting = EnumPref<FlashMode>(PROPERTIES.FLASH_MODE)
    val cameraFacingSetting = EnumPref<CameraFacing>(PROPERTIES.CAMERA_FACING)
    /**
     * A plain var that PrepareOutputUriCallback overwrites with the Uri it receives, which may be
     * null.
     */
    var outputUri: Uri? = null

    override fun isValid(): Boolean {
        return false
    }

    override fun describeContents() = 0
}
