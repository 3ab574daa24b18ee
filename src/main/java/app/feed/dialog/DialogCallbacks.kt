package app.feed.dialog

/** What DialogAllContent tells its host: that it went away, and the reason and data a screen opened from it returned. */
interface DialogCallbacks {
    fun onDialogDestroyed()

    fun onResult(reason: String, data: String)
}
