/*
 * Turns a successful stories response into per-user story groups. storyResponseToStoryList pairs
 * each story datum with its included user and builds Story objects with defaults for missing
 * fields. It adds a placeholder story when no story belongs to the signed-in user, read from
 * ApplicationState preferences, and then appends a livestream marker story. groupStories buckets
 * that flat list by username, putting the signed-in user's group first, and sorts each group by
 * creation date.
 */
package com.selrevel.refactor.model.data.api.dto.stories

import com.selrevel.datasource.api.data.story.collection.Stories
import com.selrevel.model.Story
import com.selrevel.model.StoryUser
import com.selrevel.ui.base.ApplicationState

class StoriesMapper {

    companion object {

        fun storyResponseToStoryList(response: Stories.Success): ArrayList<StoryUser> {

            val listAllStories = arrayListOf<StoryUser>()

            val storyList = arrayListOf<Story>()

            // Becomes true once any story's author matches the signed-in user, and decides below
            // whether the placeholder story is added.
            var currentUserHasStory = false
            // Each datum needs a matching user in included: firstOrNull returns null otherwise and
            // the !! throws a NullPointerException.
            response.data.forEachIndexed { _, datum ->

                val user = response.included.firstOrNull {
                    it.attributes.id == datum.attributes.userId
                }!!

                currentUserHasStory = currentUserHasStory || user.isSameUser(ApplicationState.instance.preferences.user)

                // Nullable attributes fall back to empty strings, zero, 0.0 or false, while stream
                // URL and duration stay null when absent.
                storyList.add(Story(
                    id = datum.id,
                    userId = user.attributes.id,
                    username = user.attributes.userName,
                    userProfileImage = user.attributes.avatar,
                    mediaLink = datum.attributes.media?.original?.url ?: "",
                    storyMediaThumbnail = datum.attributes.media?.thumbnail?.url!!,
                    liveId = datum.id,
                    requiredLoves = datum.attributes.required_loves,
                    isViewed = datum.attributes.isViewed,
                    isExclusive = datum.attributes.isExclusive,
                    isUnlocked = datum.attributes.is_unlocked,
                    creationDate = datum.attributes.createdAt,
                    label = datum.attributes.label ?: "",
                    lovesCount = datum.attributes.loves_count ?: 0,
                    lovesAmount = datum.attributes.loves_amount ?: 0.0,
                    isLoved = datum.attributes.is_loved ?: false,
                    isLiked = datum.attributes.is_liked ?: false,
                    viewsCount = datum.attributes.views_count ?: 0,
                    urlStreamLink = datum.attributes.media?.stream?.url,
                    duration = datum.attributes.media?.stream?.duration,
                    url = datum.attributes.url ?: ""))
            }

            // With stories [A, B, C] the placeholder goes before the last item, giving [A, B,
            // plus, C]; an empty list just receives it.
            if (!currentUserHasStory) {
                val plusStory = Story(
                    id = 0,
                    userId = ApplicationState.instance.preferences.user.attributes.id,
                    username = ApplicationState.instance.preferences.user.attributes.userName,
                    userProfileImage = ApplicationState.instance.preferences.user.attributes.avatar)
                if (storyList.isNotEmpty()) {
                    storyList.add(storyList.size - 1, plusStory);
                } else {
                    storyList.add(plusStory);
                }
            }

            // Always appended last, and groupStories turns its presence into the livestream
            // bubble.
            val livestreamFeedStory = Story(
                id = -1,
                userId = -1,
                isLivestreamFeedStory = true)
            storyList.add(livestreamFeedStory)

            return groupStories(storyList)
        }

        private fun groupStories(stories: List<Story>): ArrayList<StoryUser> {
            val listAllStories: ArrayList<StoryUser> = arrayListOf()

            // The signed-in user's group is created first and empty, so it leads the result; the
            // loop below fills it by username match.
            val likeStory = stories.firstOrNull { it.username == ApplicationState.instance.preferences.user.attributes.userName }
            likeStory?.let { likeStory -> listAllStories.add(StoryUser(likeStory.username, likeStory.userProfileImage)) }

            val livestreamFeedStory = stories.firstOrNull { it.isLivestreamFeedStory }
            // The livestream bubble follows the signed-in user's group, if there is one, whenever
            // a marker story exists.
            livestreamFeedStory?.let { listAllStories.add(StoryUser(isLivestreamFeedBubble = true)) }

            // Stories join an existing group with the same username, so each username gets one
            // group in first-appearance order. A livestream marker joins the first group whose
            // username equals its own, or is dropped if none matches.
            stories.forEach { story ->

                when (listAllStories.isNotEmpty() &&
                        (listAllStories.any { it.username == story.username } || story.isLivestreamFeedStory)) {
                    true -> {
                        listAllStories.find { it.username == story.username }?.stories?.add(story)
                    }

                    false -> {
                        StoryUser(story.username, story.userProfileImage)
                            .apply {
                                this.stories.add(story)
                                listAllStories.add(this)
                            }
                    }
                }
            }

            // Each group is sorted in place by creationDate ascending; sortBy is stable, so equal
            // dates keep their input order.
            listAllStories.forEach { storyUser ->
                val sorter = storyUser.stories
                when (sorter.size > 1) {
                    true -> sorter.sortBy { it.creationDate }
                    false -> Unit
                }
            }

            return listAllStories
        }
    }
}
