/*
 * Answers whether the user with the given id is followed.
 */
package app.live.adapters

interface CommentUserCallbacks {

    fun isFollowedUser(userId: Int): Boolean

}
