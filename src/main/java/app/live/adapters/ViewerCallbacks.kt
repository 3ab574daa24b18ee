/*
 * Single callback taking a user id, held by ViewersAdapter.
 */
package app.live.adapters

interface ViewerCallbacks {

    fun onViewerClick(userId: Int)

}
