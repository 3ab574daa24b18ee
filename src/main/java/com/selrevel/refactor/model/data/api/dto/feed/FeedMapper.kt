/*
 * Turns feed items decoded from the API into typed models. The model is picked by each item's type
 * string and, for posts, by the first media entry's mediaType. Both public entry points use the
 * same dispatch. The list version drops any item whose conversion throws and keeps going, while
 * the single-item version returns null instead. Every builder first copies the shared fields
 * through setUpCommonDataFromResponse, then reads type-specific values from attributes or from the
 * first media entry.
 */
package com.selrevel.refactor.model.data.api.dto.feed


import android.util.Log
import com.selrevel.model.StoryUser
import java.util.UUID

class FeedMapper {
    companion object {

        const val TAG = "FeedMapper"
        /**
         * Keeps the order of response.data, and the results are typed Any, so callers must check
         * each element's class. Example: three items where the second one throws give a
         * two-element list holding the first and third.
         */
        fun feedResponseToFeedItemModelList(response: FeedResponse): List<Any> {
            val feedItemModelList = mutableListOf<Any>()
            for (item in response.data) {
                try {
                    val feedItemModel: Any = when (item.type) {
                        "post" -> {
                            // A post whose media is null or empty makes firstOrNull() return null,
                            // so the comparison is false and the post becomes a video post.
                            if (item.attributes.media?.firstOrNull()?.mediaType == "image") {
                                toImagePost(item)
                            } else {
                                toVideoPost(item)
                            }
                        }
                        "plus" -> {
                            toPlus(item)
                        }
                        "room" -> {
                            toRoom(item)
                        }
                        "misabex" -> {
                            toMisabex(item)

                        }
                        else -> feedResponseToFeedItemModel(item)
                    }
                    feedItemModelList.add(feedItemModel)
                } catch (e: Exception) {
                    // Only the message is logged; the failing item is left out and the loop moves
                    // on to the next one.
                    Log.e(TAG, e.message.toString())
                }
            }
            return feedItemModelList
        }

        /**
         * Same dispatch as the list version, applied to the one wrapped item. Callers must handle
         * a null result as well as every model type.
         */
        fun feedDataModelToAnyFeedItemModel(feedDataModel: SingleItemResponse): Any? {
            try {
                return when (feedDataModel.data.type) {
                    "post" -> {
                        if (feedDataModel.data.attributes.media?.firstOrNull()?.mediaType == "image")
                            toImagePost(feedDataModel.data)
                        else
                            toVideoPost(feedDataModel.data)
                    }
                    "plus" -> {
                        toPlus(feedDataModel.data)
                    }
                    "room" -> {
                        toRoom(feedDataModel.data)
                    }
                    "misabex" -> {
                        toMisabex(feedDataModel.data)
                    }
                    else ->
                        feedResponseToFeedItemModel(feedDataModel.data)
                }
            }catch (e: Exception){
                Log.e(TAG, e.message.toString())
            }
            // Reached only when a builder threw, since every branch of the when returns.
            return null
        }

        /**
         * Fallback for type strings not matched above; only the shared fields are filled.
         */
        private fun feedResponseToFeedItemModel(response: FeedDataModel): FeedItemModel {
            val feedItemModel = FeedItemModel()
            feedItemModel.setUpCommonDataFromResponse(response)
            return feedItemModel
        }

        /**
         * Type, camp name, caption, title and counts come from attributes, but users is read from
         * the item itself rather than from attributes.
         */
        private fun toRoom(response: FeedDataModel): FeedRoomModel {
            val feedImagePostModel = FeedRoomModel()
            feedImagePostModel.setUpCommonDataFromResponse(response)
            feedImagePostModel.typeRoom = response.attributes.type
            feedImagePostModel.campName = response.attributes.campName
            feedImagePostModel.caption = response.attributes.caption
            feedImagePostModel.title = response.attributes.title
            feedImagePostModel.usersCount =response.attributes.usersCount
            feedImagePostModel.stageCount =response.attributes.stageCount
            feedImagePostModel.users =response.users
            return feedImagePostModel
        }
        /**
         * Reads only media[0] and ignores any further entries. With no media, every media field
         * ends up null, because each safe-call chain yields null.
         */
        private fun toImagePost(response: FeedDataModel): FeedImagePostModel {
            val feedImagePostModel = FeedImagePostModel()
            feedImagePostModel.setUpCommonDataFromResponse(response)
            feedImagePostModel.media =
                response.attributes.media?.firstOrNull()?.url
            feedImagePostModel.thumb = response.attributes.media?.firstOrNull()?.thumbnail
            feedImagePostModel.width = response.attributes.media?.firstOrNull()?.width
            feedImagePostModel.height = response.attributes.media?.firstOrNull()?.height
            return feedImagePostModel
        }

        /**
         * Fills the same fields as toImagePost and also sets duration.
         */
        private fun toVideoPost(response: FeedDataModel): FeedVideoPostModel {
            val feedVideoPostModel = FeedVideoPostModel()
            feedVideoPostModel.setUpCommonDataFromResponse(response)
            feedVideoPostModel.media =
                response.attributes.media?.firstOrNull()?.url
            feedVideoPostModel.thumb = response.attributes.media?.firstOrNull()?.thumbnail
            feedVideoPostModel.duration = response.attributes.media?.firstOrNull()?.duration
            feedVideoPostModel.width = response.attributes.media?.firstOrNull()?.width
            feedVideoPostModel.height = response.attributes.media?.firstOrNull()?.height
            return feedVideoPostModel
        }

        /**
         * Takes title from attributes and url, thumbnail and duration from the first media entry;
         * width and height are not read.
         */
        private fun toPlus(response: FeedDataModel): FeedPlusModel {
            val feedPlusModel = FeedPlusModel()
            feedPlusModel.setUpCommonDataFromResponse(response)
            feedPlusModel.media =
                response.attributes.media?.firstOrNull()?.url
            feedPlusModel.thumb = response.attributes.media?.firstOrNull()?.thumbnail
            feedPlusModel.duration = response.attributes.media?.firstOrNull()?.duration
            feedPlusModel.title = response.attributes.title
            return feedPlusModel
        }

        /**
         * Besides url and thumbnail, copies the first media entry's firstFrame.
         */
        private fun toMisabex(response: FeedDataModel): FeedMisabexModel {
            val feedMisabexModel = FeedMisabexModel()
            feedMisabexModel.setUpCommonDataFromResponse(response)
            feedMisabexModel.media =
                response.attributes.media?.firstOrNull()?.url
            feedMisabexModel.thumb = response.attributes.media?.firstOrNull()?.thumbnail
            feedMisabexModel.firstFrame = response.attributes.media?.firstOrNull()?.firstFrame

            return feedMisabexModel
        }

        /**
         * Built from a local list rather than a response. A new random UUID is set on every call,
         * so two calls with the same list get different uuids.
         */
        fun storiesListToStoriesItem(list: ArrayList<StoryUser>): FeedStoriesListModel {
            val feedStoriesListModel = FeedStoriesListModel()
            feedStoriesListModel.uuid = UUID.randomUUID().toString()
            feedStoriesListModel.list = list
            return feedStoriesListModel
        }
    }
}
