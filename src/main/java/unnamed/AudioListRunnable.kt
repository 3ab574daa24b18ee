package unnamed

import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel

/**
 * Posted by AudioGalleryToolPanel to its expand view after a track category was picked: once the
 * category's tracks are in the list, the expand view opens so they show.
 */
class AudioListRunnable(private val panel: AudioGalleryToolPanel) : Runnable {
    override fun run() {
        panel.expandView?.animateOpen()
    }
}
