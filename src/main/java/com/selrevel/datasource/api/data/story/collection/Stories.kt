/*
 * Models a story collection result as either Success, holding stories and included users, or Error
 * with no fields.
 */
package com.selrevel.datasource.api.data.story.collection

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.story.creation.StoryData

import com.google.gson.annotations.SerializedName

sealed class Stories {

    class Success : Stories() {

        @SerializedName("included")
        lateinit var included: ArrayList<User>

        @SerializedName("data")
        lateinit var data: ArrayList<StoryData>

        /**
         * Has no annotation and starts as an empty list, unlike the two lateinit lists above.
         */
        var storiesPerUser = ArrayList<StoryData>()
    }

    class Error : Stories()
}
