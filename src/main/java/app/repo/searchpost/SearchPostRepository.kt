package app.repo.searchpost

import api.endpoints.PostApi2
import com.selrevel.datasource.api.data.post.loves.GivedLoves
import com.selrevel.networking.base.BaseRepository

/**
 * Exposes the injected PostApi2 as api; callers use it directly or through the calls below, which
 * wrap each response in an ApiResource.
 */
class SearchPostRepository(searchPostApiService: PostApi2) : BaseRepository() {
    val api = searchPostApiService

    suspend fun updatePostIsIndexed(postId: Int, isIndexed: Int) = getResult { api.updatePost(postId, isIndexed) }

    suspend fun getPostResource(postId: Int) = getResult { api.getPost(postId) }

    suspend fun deletePost(postId: Int) = getResult { api.deletePost(postId) }

    suspend fun getUserId(userName: String) = getResult { api.findUserByName(userName) }

    suspend fun getUserStats() = getResult { api.getUserStatus() }

    suspend fun postLoves(postId: Int, loves: GivedLoves) = getResult { api.lovePost(postId, loves) }
}
