/*
 * Wraps a StoryDeleteData under the JSON key data.
 */
package com.selrevel.datasource.api.data.story

import com.google.gson.annotations.SerializedName

class StoryDeleteResponse(
    data: StoryDeleteData,
) {
    @SerializedName("data")
    var data = data

}
