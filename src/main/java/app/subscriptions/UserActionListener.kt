package app.subscriptions

/**
 * Each callback carries the id of the row's user.
 */
interface UserActionListener {
    fun unfollowUser(userId: Int)
    fun followUser(userId: Int)
    fun openUserProfile(userId: Int)
}
