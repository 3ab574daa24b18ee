/*
 * Abstract parent for internals listing replies: Success holds raw items, a relationships object
 * and a nullable next page id, and Error carries nothing. The companion's convertToRoomList turns
 * a list of those items into Room objects.
 */
package com.selrevel.datasource.api.data.discover

import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.google.gson.annotations.SerializedName

abstract class DiscoverInternalsResponse {


    class Success : DiscoverInternalsResponse() {

        /**
         * It is lateinit, so reading it throws when the reply had no relationships key.
         */
        @SerializedName("relationships")
        lateinit var relationships: Relationships

        @SerializedName("data")
        var data: ArrayList<DiscoverResponseData> = ArrayList()

        @SerializedName("next_page_id")
        var nextPageId: String? = null
    }

    class Error : DiscoverInternalsResponse()

    companion object {
        /**
         * Maps each item with Room.mapOf into a new list in the same order; an empty input gives
         * an empty list, and the input list is not changed.
         */
        fun convertToRoomList(data: ArrayList<DiscoverResponseData>): ArrayList<Room> {
            val rooms: ArrayList<Room> = ArrayList()

            data.forEach {
                rooms.add(Room.mapOf(it))
            }

            return rooms
        }
    }

}
