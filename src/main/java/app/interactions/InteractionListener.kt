/*
 * Callbacks through which interaction list rows report profile and follow actions, keyed by user
 * id and, for some, row position.
 */
package app.interactions

interface InteractionListener {
    fun onProfileOpened(userId: Int)
    fun onFollowToggled(
        userId: Int,
        position: Int
    )
    fun onFollowageUpdateRequested(
        userId: Int,
        position: Int
    )
    fun onFollowUser(userId: Int)
    fun onUnfollowUser(userId: Int)
}
