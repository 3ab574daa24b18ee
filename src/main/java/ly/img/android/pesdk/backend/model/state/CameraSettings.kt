/*
 * Holds camera settings as parcelable state. They cover whether to open the editor after capture,
 * a background color, an optional GPS location provider class, and where and how a capture is
 * written: folder, name, Uri and OutputType. All but locationProvider are ManagedValue delegates
 * using RevertStrategy.PRIMITIVE. isValid always returns false.
 */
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
     * A plain field rather than a ManagedValue delegate, unlike every other value here.
     */
    var locationProvider : LocationProvider? = null
    var doOpenEditorAfterCapture by ManagedValue(true, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var backgroundColor: FloatArray by ManagedValue(floatArrayOf(0f, 0f, 0f, 1f), FloatArray::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    /**
     * Stored as a Class object; the delegate's default is null, so no provider class is set until
     * one is assigned.
     */
    var gpsLocationProviderClass : Class<*>? by ManagedValue<Class<*>?>(null, Class::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)

    var outputFolder : String? by ManagedValue<String?>(null, String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var outputName : String? by ManagedValue<String?>(null, String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var outputUri : Uri? by ManagedValue<Uri?>(null, Uri::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    /**
     * Falls back to OutputType.TEMP when no type is assigned.
     */
    var outputType : OutputType by ManagedValue(OutputType.TEMP, OutputType::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)

    override fun isValid(): Boolean = false

    override fun describeContents() = 0
}
