/*
 * Carries the arguments for the more-options sheet and rebuilds them from a Bundle in which every
 * key is required. fromBundle checks the keys in declaration order. It throws
 * IllegalArgumentException at the first missing key or at a null clickedUser or roomName, so the
 * keys after a failing one are never examined.
 */
package app.lantaren.options.moreoptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import java.io.Serializable

data class MoreOptionsBottomSheetArgs(
    val userRole: Int,
    val clickedUser: AgoraUser,
    val roomName: String,
    val userId: Int
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreOptionsBottomSheetArgs {
            bundle.setClassLoader(MoreOptionsBottomSheetArgs::class.java.classLoader)
            val __userRole : Int
            if (bundle.containsKey("userRole")) {
                // Only presence is checked: getInt returns 0 if the key holds a non-int value.
                __userRole = bundle.getInt("userRole")
            } else {
                throw IllegalArgumentException("Required argument \"userRole\" is missing and does not have an android:defaultValue")
            }
            val __clickedUser : AgoraUser?
            if (bundle.containsKey("clickedUser")) {
                if (Parcelable::class.java.isAssignableFrom(AgoraUser::class.java) ||
                    Serializable::class.java.isAssignableFrom(AgoraUser::class.java)) {
                    // The cast runs after a class-level check that does not depend on the bundle's
                    // contents. A value of another type throws ClassCastException here.
                    __clickedUser = bundle.get("clickedUser") as AgoraUser?
                } else {
                    throw UnsupportedOperationException(AgoraUser::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__clickedUser == null) {
                    throw IllegalArgumentException("Argument \"clickedUser\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clickedUser\" is missing and does not have an android:defaultValue")
            }
            val __roomName : String?
            if (bundle.containsKey("roomName")) {
                // getString returns null both for an explicit null and for a non-string value
                // under this key, and the check below rejects either case.
                __roomName = bundle.getString("roomName")
                if (__roomName == null) {
                    throw IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomName\" is missing and does not have an android:defaultValue")
            }
            val __userId : Int
            if (bundle.containsKey("userId")) {
                // As with userRole, any present key is accepted and the value is not
                // range-checked, so 0 or a negative value passes through.
                __userId = bundle.getInt("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in constructor order: userRole, clickedUser, roomName, userId.
            return MoreOptionsBottomSheetArgs(__userRole, __clickedUser, __roomName, __userId)
        }
    }
}
