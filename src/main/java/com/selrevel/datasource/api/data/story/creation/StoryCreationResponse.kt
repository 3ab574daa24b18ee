/*
 * Models a story-creation result as either Success, carrying the Gson-filled story data, or an
 * empty Error.
 */
package com.selrevel.datasource.api.data.story.creation

import com.google.gson.annotations.SerializedName

sealed class StoryCreationResponse {

    class Success : StoryCreationResponse() {
        @SerializedName("data")
        lateinit var data: StoryData
    }
    class Error : StoryCreationResponse()
}
