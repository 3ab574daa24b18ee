/*
 * Describes a media attachment with its url, thumbnail, owner details, exclusivity flags and pixel
 * size, each bound to a JSON key. The five string fields without defaults must always be passed
 * in.
 */
package app.chat.model

import com.google.gson.annotations.SerializedName

// Only the caption is optional
data class MessageMedia(@SerializedName("url") var url: String,
                        @SerializedName("thumbnail") var thumbnail: String,
                        @SerializedName("caption") var caption: String? = null,
                        @SerializedName("duration") var duration: Double = 0.0,
                        @SerializedName("deeplink") var deeplink: String,
                        @SerializedName("user_name") var userName: String,
                        @SerializedName("user_image") var userImage: String,
                        @SerializedName("is_exclusive") var isExclusive: Boolean = false,
                        @SerializedName("is_unlocked") var isUnlocked: Boolean = false,
                        @SerializedName("width") var width: Int = 0,
                        @SerializedName("height") var height: Int = 0) {
    /**
     * Declared in the body, so the generated equals, hashCode, copy and toString ignore it; it
     * starts as false.
     */
    @SerializedName("is_flagged") var isFlagged: Boolean = false
}
