/*
 * Represents one raw feed entry from the API, and setUpCommonDataFromResponse reads it into a
 * display model.
 */
package com.selrevel.refactor.model.data.api.dto.feed

import app.gallery.model2.Topic
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.google.gson.annotations.SerializedName

class FeedDataModel {
    @SerializedName("id")
    var id: String = ""

    /**
     * The uuid default is "0", unlike id, which defaults to empty.
     */
    @SerializedName("uuid")
    var uuid: String = "0"

    /**
     * The lateinit fields throw if they are read before they are assigned.
     */
    @SerializedName("type")
    lateinit var type: String

    @SerializedName("attributes")
    lateinit var attributes: Attributes

    @SerializedName("actions")
    lateinit var actions: Actions

    @SerializedName("user")
    lateinit var user: Topic

    /**
     * Nullable, so readers fall back to zero counts when it is absent.
     */
    @SerializedName("interactions")
    var interactions: Interactions? = null

    @SerializedName(value = "users")
    var users = arrayListOf<AgoraUser>()
}
