/*
 * Summarises one user's stories for a thumbnail; the -1 ids and empty strings let it be built
 * without arguments.
 */
package com.selrevel.refactor.stories.model

import androidx.annotation.Keep

@Keep
data class StoryThumbnailModel(
    val id: Int = -1,
    val userId: Int = -1,
    var username: String = "",
    var avatar: String = "",
    var viewedStories: Int = 0,
    var exclusiveStories: Int = 0,
    val storiesQuantity: Int = 0,
    var isMyOwnStory: Boolean = false
)
