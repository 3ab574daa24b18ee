/*
 * Feed row wrapping a list of story users, built by FeedMapper.storiesListToStoriesItem; mediaType
 * stays "stories".
 */
package com.selrevel.refactor.model.data.api.dto.feed

import com.selrevel.model.StoryUser

class FeedStoriesListModel : FeedItemModel() {
    var mediaType: String = "stories"
    var list: ArrayList<StoryUser> = arrayListOf()
}
