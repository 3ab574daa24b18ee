/*
 * Holds the navigation arguments for the media upload screen: the media to upload, the
 * conversation id and whether the media is a video. fromBundle reads all three from a Bundle under
 * the keys "media_to_upload", "conv_id" and "is_video". Each of them is required, and a missing
 * key makes it throw. equals and hashCode use all three values.
 */
package app.chat.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class UploadMediaFragmentArgs(    
    @JvmField
    val mediaToUpload: String, 
    @JvmField
    val convId: String, 
    @JvmField
    val isVideo: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadMediaFragmentArgs) return false
        if (mediaToUpload != other.mediaToUpload) return false
        if (convId != other.convId) return false
        // Equality needs all three fields to match, so the same media marked as video and as
        // non-video compare unequal.
        return isVideo == other.isVideo
    }

    override fun hashCode(): Int {
        // The hash chains the fields with a multiplier of 31, with Int overflow wrapping. For
        // hashes m and c and isVideo=true, the result is (31*m+c)*31+1.
        var result = mediaToUpload.hashCode()
        result = 31 * result + convId.hashCode()
        result = 31 * result + (if (isVideo) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ChatUploadMediaFragmentArgs(" +
                "mediaToUpload=$mediaToUpload, " +
                "convId=$convId, " +
                "isVideo=$isVideo" +
                ")"
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadMediaFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this app's
            // class loader.
            bundle.setClassLoader(UploadMediaFragmentArgs::class.java.classLoader)
            val __mediaToUpload : String
            // The media value must be present and non-null; otherwise an IllegalArgumentException
            // names the key.
            if (bundle.containsKey("media_to_upload")) {
                __mediaToUpload = bundle.getString("media_to_upload") ?: throw IllegalArgumentException("Argument \"media_to_upload\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"media_to_upload\" is missing and does not have an android:defaultValue")
            }
            val __convId : String
            // The conversation id follows the same rule: a missing key or a null value throws.
            if (bundle.containsKey("conv_id")) {
                __convId = bundle.getString("conv_id") ?: throw IllegalArgumentException("Argument \"conv_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"conv_id\" is missing and does not have an android:defaultValue")
            }
            val __isVideo : Boolean
            // Unlike the flags in the conversation arguments, is_video has no default, so a
            // missing key throws even though it is a boolean.
            if (bundle.containsKey("is_video")) {
                __isVideo = bundle.getBoolean("is_video")
            } else {
                throw IllegalArgumentException("Required argument \"is_video\" is missing and does not have an android:defaultValue")
            }
            return UploadMediaFragmentArgs(__mediaToUpload, __convId, __isVideo)
        }
    }
}
