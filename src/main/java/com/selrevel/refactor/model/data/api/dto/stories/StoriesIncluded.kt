/*
 * Gson-mapped included block carrying the user's story count, defaulting to zero.
 */
package com.selrevel.refactor.model.data.api.dto.stories

import com.google.gson.annotations.SerializedName

class StoriesIncluded {

    @SerializedName("user_stories_count")
    var countUserStoryPost = 0

}
