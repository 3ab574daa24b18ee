package app.repo.galrebex

import com.selrevel.datasource.api.data.post.like.LikePostData
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import okhttp3.ResponseBody

interface LikePostApi {

    /**
     * likePost and unlikePost share LikePostData; addViewer returns a raw ResponseBody.
     */
    suspend fun likePost(postId: Int): ApiResource<LikePostData>

    suspend fun unlikePost(postId: Int): ApiResource<LikePostData>

    suspend fun addViewer(postId: Int): ApiResource<ResponseBody>


    /**
     * Takes an Int id, unlike the String ids in GalreBexApi.
     */
    suspend fun getGalreBexById(id: Int): ApiResource<GalreBexResponse>
}
