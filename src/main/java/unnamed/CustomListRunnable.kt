package unnamed

import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel

/**
 * Posted by AudioGalleryToolPanel to its expand view after a custom audio category was picked:
 * once its screen is in the custom audio container, the expand view opens so it shows.
 */
class CustomListRunnable(private val panel: AudioGalleryToolPanel) : Runnable {
    override fun run() {
        panel.expandView?.animateOpen()
    }
}
