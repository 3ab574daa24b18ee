package app.media

/**
 * Functional callback that takes one Float; a lambda can implement it.
 */
fun interface ValueListener {
    fun onValue(value: Float)
}
