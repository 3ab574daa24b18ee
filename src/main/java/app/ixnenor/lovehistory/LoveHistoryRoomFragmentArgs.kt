/*
 * Rebuilds typed navigation arguments from a Bundle and requires a non-null roomName string.
 */
package app.ixnenor.lovehistory

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoveHistoryRoomFragmentArgs(
        val roomName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoveHistoryRoomFragmentArgs { 
            // The class loader is set before reading so that values are unparcelled with this
            // app's classes.
            bundle.classLoader = LoveHistoryRoomFragmentArgs::class.java.classLoader
            val __roomName : String?
            if (bundle.containsKey("roomName")) {
                __roomName = bundle.getString("roomName")
                if(__roomName==null){throw IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.")}
            } else {
                throw IllegalArgumentException("Required argument \"roomName\" is missing and does not have an android:defaultValue")
            }
            return LoveHistoryRoomFragmentArgs(__roomName)
        }
    }
}
