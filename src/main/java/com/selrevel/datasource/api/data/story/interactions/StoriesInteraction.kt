/*
 * Gson model of one story interaction: id, type, parsed attributes and a linked User.
 */
package com.selrevel.datasource.api.data.story.interactions

import com.selrevel.core.models.User
import com.google.gson.annotations.SerializedName

class StoriesInteraction {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("type")
    var type: String = ""
    @SerializedName("attributes")
    lateinit var attributes: StoriesInteractionAttributes
    /**
     * Has no serialized name; mergeUserData assigns it, and reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User
}
