/*
 * Implements LikePostApi by delegating each call for a video id to the injected EpisodeLikeApi
 * inside the inherited getResult, which yields an ApiResource of that call's response type. The
 * methods hold no state of their own, so they can be called in any order; likePost and unlikePost
 * both yield LikePostData, while getGalreBexById yields the episode as a GalreBexResponse.
 */
package com.selrevel.refactor.model.repository.galrebex

import com.selrevel.datasource.api.data.post.like.LikePostData
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import api.endpoints.EpisodeLikeApi
import app.repo.galrebex.LikePostApi
import okhttp3.ResponseBody

class GalreBexRepositoryImpl(private val galreBexApiService: EpisodeLikeApi) : BaseRepository(),
    LikePostApi {
    override suspend fun likePost(
        videoId: Int,
    ): ApiResource<LikePostData> =
        getResult {
            galreBexApiService.likeEpisode(videoId)
        }


    /**
     * The response stays an untyped OkHttp ResponseBody, so nothing here parses it into a DTO.
     */
    override suspend fun addViewer(
        videoId: Int,
    ): ApiResource<ResponseBody> =
        getResult {
            galreBexApiService.recordEpisodeView(videoId)
        }

    /**
     * Returns the same LikePostData type as likePost, so callers can handle both
     * outcomes alike.
     */
    override suspend fun unlikePost(
        videoId: Int,
    ): ApiResource<LikePostData> {
        return getResult {
            galreBexApiService.unlikeEpisode(videoId)
        }
    }

    override suspend fun getGalreBexById(
        videoId: Int
    ): ApiResource<GalreBexResponse> {
        return getResult {
            galreBexApiService.getEpisode(videoId)
        }
    }
}
