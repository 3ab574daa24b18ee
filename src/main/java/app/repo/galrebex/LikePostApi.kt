package app.repo.galrebex

import com.selrevel.datasource.api.data.post.like.LikePostData
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import okhttp3.ResponseBody

interface LikePostApi {

    /**
     * likePost and getLikeStatus share LikePostData; unlikePost returns a raw ResponseBody.
     */
    suspend fun likePost(postId: Int): ApiResource<LikePostData>

    suspend fun unlikePost(postId: Int): ApiResource<ResponseBody>

    suspend fun getLikeStatus(postId: Int): ApiResource<LikePostData>


    /**
     * Takes an Int id, unlike the String ids in GalreBexApi.
     */
    suspend fun getGalreBexById(id: Int): ApiResource<GalreBexResponse>
}
