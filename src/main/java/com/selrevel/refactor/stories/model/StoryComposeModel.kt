/*
 * Holds one story's display state; most fields are var, so counts and flags can be updated in
 * place.
 */
package com.selrevel.refactor.stories.model

import androidx.annotation.Keep

/**
 * Keep stops shrinking tools from removing or renaming this class and its fields.
 */
@Keep
data class StoryComposeModel(
    val id: Int = -1,
    val userId: Int = -1,
    var username: String = "",
    var avatar: String = "",
    var mediaLink: String = "",
    var storyMediaThumbnail: String = "",
    var requiredLoves: Int = 100,
    var isViewed: Boolean = false,
    var isExclusive: Boolean = false,
    var isUnlocked: Boolean = false,
    var creationDate: String = "",
    var lovesCount: Int = 0,
    var lovesAmount: Double = 0.0,
    var isLoved: Boolean = false,
    var isLiked: Boolean = false,
    var viewsCount: Int = 0,
    var duration: Int? = null,
    var url: String = "",
    var isMyOwnStory: Boolean = false,
    var mediaType: String = "", // "video" for video stories
    var mediaVideo: String = ""
) {

    fun isVideo(): Boolean {
        // Only the exact string video counts, so the empty default is treated as a non-video
        // story.
        return mediaType == "video"
    }
}
