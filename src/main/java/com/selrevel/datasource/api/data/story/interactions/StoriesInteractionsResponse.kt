/*
 * Models a story-interactions response as Success, holding parsed interactions plus included
 * users, or Error with no fields; mergeUserData must run after parsing to link them.
 */
package com.selrevel.datasource.api.data.story.interactions

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

sealed class StoriesInteractionsResponse {
    class Success : StoriesInteractionsResponse() {
        @SerializedName("data")
        lateinit var data: ArrayList<StoriesInteraction>
        @SerializedName("included")
        lateinit var included: StoriesIncluded

        /**
         * Compares every included user with every interaction, so cost is users times
         * interactions; on duplicate userIds the last matching user wins, and unmatched
         * interactions keep user unset.
         */
        fun mergeUserData() {
            included.user.forEach { user ->
                data.forEach { dataUser ->
                    if (user.userId == dataUser.attributes.userId) {
                        dataUser.user = user
                    }
                }
            }
        }
    }

    class Error : StoriesInteractionsResponse()
}
