package ly.img.android.pesdk.giphy.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Settings of the Giphy sticker page (GiphyStickerFragment): the API key (none by default, so the page asks for
 * one), the language and rating sent with each request, the size of a grid cell, the column count and the last
 * search text.
 */
class GiphySettings(parcel: Parcel? = null) : ImglySettings(parcel) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiphySettings> = object : Parcelable.Creator<GiphySettings> {
            override fun createFromParcel(source: Parcel): GiphySettings = GiphySettings(source)
            override fun newArray(size: Int): Array<GiphySettings?> = arrayOfNulls(size)
        }
    }

    var apiKey: String by ManagedValue("", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var locale: String? by ManagedValue<String?>(null, String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var rating: String? by ManagedValue<String?>(null, String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var itemScale: Float by ManagedValue(1f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var columnCount: Int by ManagedValue(5, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(), null, null, null, null)
    var searchText: String by ManagedValue("", String::class.java, RevertStrategy.PRIMITIVE, false, arrayOf(), null, null, null, null)

    /**
     * The page's settings change no image.
     */
    override fun isValid(): Boolean = false

    override fun describeContents() = 0
}
