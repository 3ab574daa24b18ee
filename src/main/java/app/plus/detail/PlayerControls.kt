package app.plus.detail

/**
 * The handler variable of the series detail layout: its buttons and the post options sheet call
 * these. Implementers must supply a handler for every action.
 */
interface PlayerControls {
    fun onEditVideo()
    fun onEdit()
    fun onReportClicked()
    fun onReportPostClicked()
    fun onRotateLandscape()
    fun onRotatePortrait()
    fun onExit()
    fun onDeleteClicked()
}
