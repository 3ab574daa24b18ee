/*
 * Settings object with no managed values of its own that exposes the LoadSettings and LoadState
 * states lazily and reports itself as not valid. Both fields are Lazy wrappers, so getState runs
 * only on the first read of `.value`, not when the object is built.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import com.selrevel.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class EditorLoadSettings : ImglySettings {

    /**
     * Lazily resolved [LoadSettings] state.
     */
    val loadSettings = lazy { getState(LoadSettings::class.java) }

    /**
     * Lazily resolved [LoadState] state.
     */
    val loadState = lazy { getState(LoadState::class.java) }

    @Suppress("unused")
    constructor()

    @Suppress("unused")
    constructor(parcel: Parcel) : super(parcel)

    /**
     * Returns false in every case, so any caller that checks validity treats this object as not
     * valid.
     */
    override fun isValid(): Boolean {
        return false
    }

    /**
     * Returning 0 declares that the parceled form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Runs once, when the companion is first initialized, for example on the first CREATOR
         * access; the ImageSource it creates is not stored.
         */
        init {
            ImageSource.create(R.drawable.imgly_filter_preview_photo)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EditorLoadSettings> = object : Parcelable.Creator<EditorLoadSettings> {
            override fun createFromParcel(source: Parcel): EditorLoadSettings {
                return EditorLoadSettings(source)
            }

            override fun newArray(size: Int): Array<EditorLoadSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
