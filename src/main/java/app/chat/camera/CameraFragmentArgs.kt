/*
 * Holds the camera screen's navigation argument, a single conversation id. fromBundle reads it
 * from a Bundle under the key "conv_id" and fails fast if it is absent. Equality and hashing
 * depend on that id alone.
 */
package app.chat.camera

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraFragmentArgs(    
    @JvmField
    val convId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraFragmentArgs) return false
        // Two instances are equal exactly when their conversation ids are equal.
        if (convId != other.convId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = convId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatCameraFragmentArgs(" +
                "convId=$convId" +
                ")"
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this app's
            // class loader.
            bundle.setClassLoader(CameraFragmentArgs::class.java.classLoader)
            val __convId : String
            // A missing key and a key explicitly mapped to null both raise
            // IllegalArgumentException; there is no default value.
            if (bundle.containsKey("conv_id")) {
                __convId = bundle.getString("conv_id") ?: throw IllegalArgumentException("Argument \"conv_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"conv_id\" is missing and does not have an android:defaultValue")
            }
            return CameraFragmentArgs(__convId)
        }
    }
}
