/*
 * Lets the adapter report added or removed interests and ask which are selected.
 */
package app.ixnenor.interests

import app.core.feature.common.data.remote.model.RoomUserItem

interface InterestCallback {
    val isShowAllEnabled : Boolean
    fun onInterestAdded (interest: RoomUserItem)
    fun onInterestRemoved (interest: RoomUserItem)
    fun isInterestSelected(interest: RoomUserItem): Boolean
}
