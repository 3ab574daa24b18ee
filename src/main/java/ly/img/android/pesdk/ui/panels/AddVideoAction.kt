/*
 * Used as a plain function: it appends each video part to the panel's composition settings in list
 * order, then signals an accept click on the menu state.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings.VideoPart

    internal class AddVideoAction(
            private val items: ArrayList<VideoPart>,
            private val panel: VideoLibraryToolPanel
    ) : () -> Unit {
        override fun invoke() {
            for (videoPart in items) {
                panel.compositionSettings.addVideo(videoPart)
            }
            panel.menuState.notifyChanged("UiStateMenu.ACCEPT_CLICKED", false)
        }
    }
