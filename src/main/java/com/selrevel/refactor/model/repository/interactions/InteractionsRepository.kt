package com.selrevel.refactor.model.repository.interactions

import androidx.lifecycle.LiveData
import api.endpoints.EpisodeApi
import api.endpoints.MisabexApi
import api.endpoints.PostApi
import api.endpoints.SentinelMarker
import com.selrevel.networking.base.BaseRepository
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsMapper
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel

class InteractionsRepository constructor(
    val misabexApiService: MisabexApi,
    val episodesApiService: EpisodeApi,
    val postApiService: PostApi,
    val interactionsApiService: SentinelMarker,
    val interactionsDatabase: InteractionsDatabase
) : BaseRepository() {

    /**
     * Function to obtain interactions for a misabex, refreshing the local copy
     * when it is missing or older than one minute
     *
     * @param misabexId the id of the misabex
     *
     * @return live data with the locally stored interactions
     */
    suspend fun getMisabexInteractions(misabexId: Int): LiveData<InteractionsModel> {
        // Stored rows are looked up by the id as a string together with the content type.
        val interactionsLocal = interactionsDatabase.getInteractionsDao().getInteractions(misabexId.toString(), "misabex")

        // A row counts as stale once more than 60000 ms have passed since its timestamp; for
        // example, one saved 61 seconds ago is fetched again, while one saved 59 seconds ago is
        // kept.
        if (interactionsLocal == null || (System.currentTimeMillis() - interactionsLocal.timestamp > 60000)) {
            val response = getResult { misabexApiService.getMisabexInteractions(misabexId) }
            // When the request yields no data, the stored row is left as is, and the live data
            // below still reflects the older row or no row.
            response.data?.let { data ->
                val interactionsModel = InteractionsMapper.responseToModel(data)

                interactionsDatabase.getInteractionsDao().insertInteractions(interactionsModel)
            }
        }

        // Observers read from the database rather than the response, so they also see any later
        // insert or save for this id and type.
        return interactionsDatabase.getInteractionsDao().getInteractionsLiveData(misabexId.toString(), "misabex")
    }

    /**
     * Function to obtain interactions for an episode, refreshing the local copy
     * when it is missing or older than one minute
     *
     * @param episodeId the id of the episode
     *
     * @return live data with the locally stored interactions
     */
    suspend fun getPlusInteractions(episodeId: Int): LiveData<InteractionsModel> {
        val interactionsLocal = interactionsDatabase.getInteractionsDao().getInteractions(episodeId.toString(), "tv")

        if (interactionsLocal == null || (System.currentTimeMillis() - interactionsLocal.timestamp > 60000)) {
            val response = getResult { episodesApiService.getEpisodeInteractions(episodeId) }
            response.data?.let { data ->
                val interactionsModel = InteractionsMapper.responseToModel(data)

                interactionsDatabase.getInteractionsDao().insertInteractions(interactionsModel)
            }
        }

        return interactionsDatabase.getInteractionsDao().getInteractionsLiveData(episodeId.toString(), "tv")
    }

    /**
     * Function to obtain interactions for a post, refreshing the local copy
     * when it is missing or older than one minute
     *
     * @param postId the id of the post
     *
     * @return live data with the locally stored interactions
     */
    suspend fun getPostInteractions(postId: Int): LiveData<InteractionsModel> {
        val interactionsLocal = interactionsDatabase.getInteractionsDao().getInteractions(postId.toString(), "post")
        if (interactionsLocal == null || (System.currentTimeMillis() - interactionsLocal.timestamp > 60000)) {
            val response = getResult { postApiService.getPostInteractions(postId) }
            response.data?.let { data ->
                val interactionsModel = InteractionsMapper.responseToModel(data)

                interactionsDatabase.getInteractionsDao().insertInteractions(interactionsModel)
            }
        }

        return interactionsDatabase.getInteractionsDao().getInteractionsLiveData(postId.toString(), "post")
    }

    /**
     * Function to update the locally stored like status and like count
     *
     * @param like like status
     * @param postId the id of the content
     * @param type the content type ("misabex", "plus" or "post")
     */
    suspend fun updateLikeInteraction(like: Boolean, postId: Int, type: String) {
        // "plus" content is stored under type "tv", so this maps the caller's type to the stored
        // one; any other type returns without changing anything.
        val interactionsLocalQuery = when (type) {
            "misabex" -> interactionsDatabase.getInteractionsDao().getInteractions(postId.toString(), "misabex")
            "plus" -> interactionsDatabase.getInteractionsDao().getInteractions(postId.toString(), "tv")
            "post" -> interactionsDatabase.getInteractionsDao().getInteractions(postId.toString(), "post")
            else -> return
        }

        // If nothing is stored for this content yet, the change is dropped rather than creating a
        // row.
        interactionsLocalQuery?.let { interactionsLocal ->
            interactionsLocal.liked = like
            // Each call moves the count by one; for example, 10 likes becomes 11 on like and 9 on
            // unlike.
            interactionsLocal.likes = if (like) interactionsLocal.likes + 1 else interactionsLocal.likes - 1
            interactionsDatabase.getInteractionsDao().saveInteractions(interactionsLocal)
        }
    }

    /**
     * Function to add loves to the locally stored interactions
     *
     * @param loves number of loves to add
     * @param postId the id of the content
     * @param type the content type ("misabex", "plus" or "post")
     */
    suspend fun updateLoveInteraction(loves: Int, postId: Int, type: String) {
        // "plus" is stored under "tv"; an unknown type leaves the stored interactions unchanged.
        val interactionsLocalQuery = when (type) {
            "misabex" -> interactionsDatabase.getInteractionsDao().getInteractions(postId.toString(), "misabex")
            "plus" -> interactionsDatabase.getInteractionsDao().getInteractions(postId.toString(), "tv")
            "post" -> interactionsDatabase.getInteractionsDao().getInteractions(postId.toString(), "post")
            else -> return
        }

        interactionsLocalQuery?.let { interactionsLocal ->
            interactionsLocal.loves = interactionsLocal.loves + loves
            // Both totals grow by the same amount; for example, loves 5 and givedLoves 2 with 3
            // added become 8 and 5.
            interactionsLocal.givedLoves = interactionsLocal.givedLoves + loves
            interactionsDatabase.getInteractionsDao().saveInteractions(interactionsLocal)
        }
    }

    /**
     * Function to update the locally stored view count
     *
     * @param viewCount new view count, or -1 to increment the current one
     * @param postId the id of the content
     * @param type the content type ("misabex", "plus" or "post")
     */
    suspend fun updateViewers(viewCount: Int, postId: Int, type: String) {
        // "plus" is stored under "tv"; an unknown type leaves the stored interactions unchanged.
        val interactionsLocalQuery = when (type) {
            "misabex" -> interactionsDatabase.getInteractionsDao().getInteractions(postId.toString(), "misabex")
            "plus" -> interactionsDatabase.getInteractionsDao().getInteractions(postId.toString(), "tv")
            "post" -> interactionsDatabase.getInteractionsDao().getInteractions(postId.toString(), "post")
            else -> return
        }

        interactionsLocalQuery?.let { interactionsLocal ->
            interactionsLocal.views = if (viewCount == -1) interactionsLocal.views + 1 else viewCount
            interactionsDatabase.getInteractionsDao().saveInteractions(interactionsLocal)
        }
    }
}
