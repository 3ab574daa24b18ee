/*
 * Holds one included JSON entry with id, type and attributes, plus optional story and user objects
 * that stay null when absent.
 */
package com.selrevel.datasource.api.data.story.collection

import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.story.creation.StoryData

import com.google.gson.annotations.SerializedName

class StoriesIncluded {
    /**
     * Unlike story and user, this is lateinit rather than nullable.
     */
    @SerializedName("attributes")
    lateinit var attributes: StoriesAttributes

    @SerializedName("id")
    var id = 0

    @SerializedName("story")
    var story: StoryData? = null

    @SerializedName("user")
    var user: User? = null

    @SerializedName("type")
    var type: String = ""

}
