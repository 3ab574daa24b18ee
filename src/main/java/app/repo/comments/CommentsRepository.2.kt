package app.repo.comments

import api.endpoints.PostCommentApi
import com.selrevel.networking.base.BaseRepository

/**
 * Exposes the injected PostCommentApi as api; callers use it directly.
 */
class CommentsRepository(commentsApiService: PostCommentApi) : BaseRepository() {
    val api = commentsApiService


}
