/*
 * Gson model for one content section of a discover reply, with its order, type, title, icon,
 * accessory and a list of raw items. The companion's convertToRoomList passes each item through
 * Room.mapOf and collects the results into a new list in the same order.
 */
package com.selrevel.datasource.api.data.discover

import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.google.gson.annotations.SerializedName

class DiscoverContentData {

    companion object {
        /**
         * An empty items list gives an empty result, and the source object is not changed.
         */
        fun convertToRoomList(
            discoverContentData: DiscoverContentData
        ): ArrayList<Room> {
            val rooms: ArrayList<Room> = ArrayList()

            discoverContentData.items.forEach {
                rooms.add(Room.mapOf(it))
            }
            return rooms
        }
    }

    /**
     * Stays -1 when the JSON has no order key.
     */
    @SerializedName("order")
    var order = -1

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("title")
    lateinit var title: String

    @SerializedName("icon")
    lateinit var icon: String

    @SerializedName("accessory")
    lateinit var accessory: DiscoveryContentAccessory

    /**
     * Starts empty, so convertToRoomList still works when the items key is absent.
     */
    @SerializedName("items")
    var items: ArrayList<DiscoverResponseData> = ArrayList()

}
