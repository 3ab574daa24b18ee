package app.ui.support

import android.app.Activity
import android.content.res.Configuration
import android.widget.ImageView
import androidx.core.view.WindowCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

object ImageLoader {
    /** Loads an avatar, cropped to a circle. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView.context)
            .asBitmap()
            .load(url)
            .circleCrop()
            .into(imageView)
    }
    /**
     * A null or empty url returns early, leaving the view's current image in place.
     */
    @JvmStatic
    fun loadImageUncached(imageView: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return

        Glide.with(imageView.context)
            .asBitmap()
            .load(url)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .into(imageView)
    }

    /** Dark status bar icons (for a light bar) when light is true, light icons otherwise. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    /** The status bar's height in pixels, 0 when the platform has no such dimension. */
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
    }

    /** True when the app runs in the night theme. */
    @JvmStatic
    fun isDarkTheme(activity: Activity): Boolean =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
