/*
 * Identifies a deleted story by type and id, both taken from the constructor.
 */
package com.selrevel.datasource.api.data.story

import com.google.gson.annotations.SerializedName

class StoryDeleteData(type: String, id: Int) {
    @SerializedName("type")
    var type = type

    @SerializedName("id")
    var id = id

}
