/*
 * Wraps the app-private shared preferences file named CAMERA_PREFERENCE, opened when the object is
 * constructed.
 */
package app.camera.control2

import android.content.Context
import android.content.SharedPreferences

class CameraPreference(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(
        "CAMERA_PREFERENCE",
        Context.MODE_PRIVATE
    )
}
