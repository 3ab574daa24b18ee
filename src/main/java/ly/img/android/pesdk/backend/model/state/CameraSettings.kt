package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ui.preview.LocationProvider
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class CameraSettings(parcel: Parcel? = null) : ImglySettings(parcel) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraSettings> = object : Parcelable.Creator<CameraSettings> {
            override fun createFromParcel(source: Parcel): CameraSettings = CameraSettings(source)
            override fun newArray(size: Int): Array<CameraSettings?> = arrayOfNulls(size)
        }
    }

    /**
     * A plain field, not registered through a delegate like the values below.
     */
    var locationProvider : LocationProvider? = null
    var doOpenEditorAfterCapture by boolVar(true, RevertStrategy.PRIMITIVE, keepInInstanceState = true)
    /**
     * Four components, defaulting to 0, 0, 0 with the last at 1.
     */
    var backgroundColor: FloatArray by pValue(floatArrayOf(0f, 0f, 0f, 1f), RevertStrategy.PRIMITIVE, keepInInstanceState = true)
    var gpsLocationProviderClass : Class<*>? by pValue(null, RevertStrategy.PRIMITIVE, keepInInstanceState = true)

    /**
     * Folder, name, uri and type all default to null or TEMP and are kept in instance state.
     */
    var outputFolder : String? by pValue(null, RevertStrategy.PRIMITIVE, keepInInstanceState = true)
    var outputName : String? by pValue(null, RevertStrategy.PRIMITIVE, keepInInstanceState = true)
    var outputUri : Uri? by pValue(null, RevertStrategy.PRIMITIVE, keepInInstanceState = true)
    var outputType : OutputType by pValue(OutputType.TEMP, RevertStrategy.PRIMITIVE, keepInInstanceState = true)

    /**
     * Always false for this settings class.
     */
    override fun isValid(): Boolean = false

    override fun describeContents() = 0
}
