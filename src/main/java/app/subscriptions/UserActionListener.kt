package app.subscriptions

/**
 * Each callback carries the row's position in the adapter's list.
 */
interface UserActionListener {
    fun onUnfollowClick(position: Int)
    fun onFollowClick(position: Int)
    fun onProfileClick(position: Int)
}
