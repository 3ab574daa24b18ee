/*
 * Contract with one callback, invoked when an upload has finished.
 */
package app.ui.creation.videocover

interface ClickPresenter {

    fun onUploadFinished()

}
