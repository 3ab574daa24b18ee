/*
 * Gson-mapped story statistics response; its lateinit data field throws if read before it is set.
 */
package com.selrevel.refactor.model.data.api.dto.stories

import com.selrevel.datasource.api.data.story.stats.StoryStatsData
import com.google.gson.annotations.SerializedName

class StoriesStatsResponse {

    @SerializedName("data")
    lateinit var data: StoryStatsData
}
