/*
 * Adapts a room user's id, name and image to InterestComponentItem by returning them through the
 * overridden idItem, nameItem and imageItem properties.
 */
package app.core.feature.common.data.remote.model

import app.ixnenor.interests.InterestComponentItem

class RoomUserItem(private val id: Int, private val name: String,private val image: String,type: String): InterestComponentItem {

    override val idItem: Int
        get() = id

    override val nameItem: String
        get() = name

    override val imageItem: String
        get() = image

}
