/*
 * Gson-mapped result of publishing a story, holding the story data and included count; both
 * lateinit fields throw if read unset.
 */
package com.selrevel.refactor.model.data.api.dto.stories

import com.selrevel.datasource.api.data.story.creation.StoryData
import com.google.gson.annotations.SerializedName

class StoriesPublishResponse {

    @SerializedName("data")
    lateinit var data: StoryData

    @SerializedName("included")
    lateinit var included: StoriesIncluded
}
