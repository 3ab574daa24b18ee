package app.lantaren.raisedhand

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the raised hands list: the room whose raised hands it shows (the moderator options'
 * "manage" button sends it with the moderator and the room's audience).
 */
data class RaisedHandBottomSheetArgs(val roomName: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaisedHandBottomSheetArgs {
            bundle.classLoader = RaisedHandBottomSheetArgs::class.java.classLoader
            val roomName = bundle.getString("roomName")
                ?: throw IllegalArgumentException("Required argument \"roomName\" is missing and does not have an android:defaultValue")
            return RaisedHandBottomSheetArgs(roomName)
        }
    }
}
