/*
 * Fetches pages of a live session's comments, either by date or by listening id, and returns each
 * as an ApiResource of CommentsLiveResponse.
 */
package app.di

import app.data.live.LiveRepositoryImpl
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveResponse
import com.selrevel.refactor.model.repository.live.getLiveComments
import com.selrevel.refactor.model.repository.live.getLiveCommentsByDate
import com.selrevel.refactor.model.repository.selrevel.user.UserRepositoryImpl

class LiveCommentsProvider(
    val liveRepositoryImpl: LiveRepositoryImpl,
    val userRepositoryImpl: UserRepositoryImpl
) {
    suspend fun fetchLiveCommentsByDate(
        liveId: Int,
        date: String,
        page: Int
    ): ApiResource<CommentsLiveResponse> {

        // getLiveCommentsByDate is an imported extension on the repository; the lambda is run by
        // getResult, which turns the call's outcome into the returned ApiResource.
        return liveRepositoryImpl.getResult {
            liveRepositoryImpl.getLiveCommentsByDate(liveId, date, page)
        }
    }

    suspend fun fetchLiveComments(
        liveId: Int,
        user_listening_id: Int,
        page: Int
    ): ApiResource<CommentsLiveResponse> {
        return liveRepositoryImpl.getResult {
            // This is the same path as the date variant, with the listening id passed in place of
            // the date.
            liveRepositoryImpl.getLiveComments(liveId, user_listening_id, page)
        }
    }
}
