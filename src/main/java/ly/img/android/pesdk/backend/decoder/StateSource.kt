/*
 * Carries an image reference as a Uri together with a DrawableState and makes the pair Parcelable.
 * Instances come from a Uri, from a drawable resource id turned into a Uri by
 * Decoder.resourceToUri, or from a Parcel through CREATOR.
 */
package ly.img.android.pesdk.backend.decoder

import android.content.res.Resources
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import ly.img.android.pesdk.backend.model.constant.DrawableState

open class StateSource : Parcelable {

    @JvmField
    val uri: Uri
    @JvmField
    val drawableState: DrawableState

    constructor(parcel: Parcel) {
        // Reads in the same order that writeToParcel writes, uri first; a null value throws here
        // through !!.
        uri = parcel.readParcelable(Uri::class.java.classLoader)!!
        drawableState = parcel.readParcelable(DrawableState::class.java.classLoader)!!
    }

    constructor(drawableState: DrawableState, resources: Resources?, @DrawableRes resourceId: Int) {
        this.uri = Decoder.resourceToUri(resources, resourceId)
        this.drawableState = drawableState
    }

    constructor(drawableState: DrawableState, uri: Uri) {
        this.uri = uri
        this.drawableState = drawableState
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeParcelable(uri, flags)
        dest.writeParcelable(drawableState, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StateSource> =
            object : Parcelable.Creator<StateSource> {
                override fun createFromParcel(source: Parcel): StateSource = StateSource(source)

                override fun newArray(size: Int): Array<StateSource?> = arrayOfNulls(size)
            }
    }
}
