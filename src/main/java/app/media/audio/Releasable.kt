package app.media.audio

 internal interface Releasable {

    /**
     * Frees whatever the implementer holds; implementations may do nothing.
     */
    fun release();
}
