/*
 * Holds the Uri of the source to load, which is null until set, and reports itself as never valid.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class LoadSettings : ImglySettings {

    private val sourceSetting = ManagedValue<Uri?>(null, Uri::class.java, RevertStrategy.PRIMITIVE, false, arrayOf("LoadSettings.SOURCE"), null, null, null, null)

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    var source: Uri? by sourceSetting

    override fun isValid() = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadSettings> = object : Parcelable.Creator<LoadSettings> {
            override fun createFromParcel(source: Parcel) = LoadSettings(source)

            override fun newArray(size: Int) = arrayOfNulls<LoadSettings>(size)
        }

        fun createCompositionUri(width: Int, height: Int, framesPerSecond: Int): Uri {
            return Uri.parse("VESDK://composition_video?width=$width&height=$height&fps=$framesPerSecond")
        }
    }
}
