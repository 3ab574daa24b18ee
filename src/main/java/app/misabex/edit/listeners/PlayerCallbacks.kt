package app.misabex.edit.listeners

/**
 * Callbacks for play, hashtag and release.
 */
interface PlayerCallbacks {

    fun onPlay()

    fun onHashtagClick()

    fun onRelease()

}
