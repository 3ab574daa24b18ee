package unnamed

import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel

/**
 * Posted by VideoLibraryToolPanel ([code] names the posting site) to its expand view after a
 * category was picked: once the category's clips are in the grid, the expand view opens so they
 * show.
 */
class Runnable2(private val panel: VideoLibraryToolPanel, private val code: Int) : Runnable {
    override fun run() {
        panel.expandView?.animateOpen()
    }
}
