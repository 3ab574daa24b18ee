/*
 * Rebuilds the edit screen's navigation arguments from a Bundle, returning the Camp stored under
 * the "camp" key. It fails loudly instead of returning partial arguments: a missing key or a null
 * value throws IllegalArgumentException.
 */
package app.camp.edit.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import java.io.Serializable

data class EditCampFragmentArgs(
    val camp: Camp
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCampFragmentArgs {
            // The class loader is set first so that a Camp object stored in the bundle can be
            // unmarshalled when it is read.
            bundle.classLoader = EditCampFragmentArgs::class.java.classLoader

            val __camp : Camp?
            if (bundle.containsKey("camp")) {
                // This is a runtime check on the Camp class itself. A Camp that is neither
                // Parcelable nor Serializable throws UnsupportedOperationException before any
                // value is read.
                if (Parcelable::class.java.isAssignableFrom(Camp::class.java) ||
                    Serializable::class.java.isAssignableFrom(Camp::class.java)
                ) {
                    __camp = bundle.get("camp") as Camp?
                } else {
                    throw UnsupportedOperationException(
                        Camp::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__camp == null) {
                    throw IllegalArgumentException("Argument \"camp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"camp\" is missing and does not have an android:defaultValue")
            }

            return EditCampFragmentArgs(camp = __camp)
        }
    }
}
