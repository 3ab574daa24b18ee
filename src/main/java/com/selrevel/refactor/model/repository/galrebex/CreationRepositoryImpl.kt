/*
 * Turns creation inputs into API request payloads and passes each call through getResult from
 * BaseRepository. JSON-style calls wrap their fields in EpisodeUpdate or SerieBody. Multipart
 * calls turn each text field into a request body with the multipart/form-data media type, and read
 * local files from the Uri path into named file parts. The class keeps no state beyond its two
 * service references, so its methods can be called in any order.
 */
package com.selrevel.refactor.model.repository.galrebex

import android.net.Uri
import api.endpoints.EpisodeApi2
import api.endpoints.UploadApi
import app.repo.galrebex.GalreBexApi
import com.selrevel.datasource.api.data.endavo.EndavoResponse
import com.selrevel.datasource.api.data.galrebex.episodes.EpisodeUpdate
import com.selrevel.datasource.api.data.galrebex.episodes.series.SerieBody
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import com.selrevel.refactor.model.data.api.dto.galrebex.YoutubeLinkDataResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Implements GalreBexApi. Episode and series calls go to EpisodeApi2, and raw video uploads go
 * to UploadApi.
 */
class CreationRepositoryImpl(
    private val endavoApiService: UploadApi,
    private val galreBexCreationApiService: EpisodeApi2
) : BaseRepository(), GalreBexApi {

    override suspend fun updateGalreBexVideo(
        episodeId: Int,
        number: Int,
        title: String,
        description: String,
        seriesId: Int,
    ) = getResult {
        // Arguments are passed positionally to EpisodeUpdate as number, title, description and
        // seriesId, so reordering the parameters silently swaps fields.
        galreBexCreationApiService.updateEpisode(episodeId, EpisodeUpdate(number, title, description, seriesId))
    }

    override suspend fun publishGalreBexVideo(
        title: String,
        thumbnailUri: Uri,
        isFree: Boolean,
        description: String,
        category: String,
        isPlusOnly: Boolean
    ): ApiResource<GalreBexResponse> {
        val requestTitle = title.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The thumbnail is read from the Uri's path component as a plain file, so the Uri must
        // point at a local file.
        val fileThumbnail = File(thumbnailUri.path)
        val requestFileThumbnail = fileThumbnail.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The file part is sent under the form field name "thumbnail", with the file's own name as
        // its filename.
        val bodyThumbnail = MultipartBody.Part.createFormData("thumbnail", fileThumbnail.name, requestFileThumbnail)
        // The server receives booleans as the strings "1" or "0", not as true or false.
        val requestIsFree = if (isFree) "1".toRequestBody("multipart/form-data".toMediaTypeOrNull()) else "0".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestDescription = description.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val requestCategory = category.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The plus-only flag is sent as "1" only for paid videos: isPlusOnly true with isFree true
        // still sends "0".
        val requestIsFPlusOnly = if (isPlusOnly && !isFree) "1".toRequestBody("multipart/form-data".toMediaTypeOrNull()) else "0".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Arguments must stay in the order uploadEpisodeFile declares them, since every text part
        // has the same RequestBody type.
        return getResult { galreBexCreationApiService.uploadEpisodeFile(requestTitle, bodyThumbnail, requestIsFree, requestDescription, requestCategory, requestIsFPlusOnly) }
    }

    override suspend fun getYoutubeLinkData(url: String): ApiResource<YoutubeLinkDataResponse> = getResult {
        // The URL is sent as a single multipart text part rather than as a query parameter.
        val linkBody = url.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        galreBexCreationApiService.getYoutubeLinkData(linkBody)
    }

    override suspend fun createSeries(name: String, description: String) = getResult { galreBexCreationApiService.createSeries(SerieBody(name, description)) }

    override suspend fun publishGalreBexVideoYTLink(
        name: String,
        description: String,
        mediaPlatform: String,
        mediaId: String
    ): ApiResource<ResponseBody> = getResult {
        // The four text parts are positional: name, description, mediaPlatform, mediaId.
        galreBexCreationApiService.uploadEpisode(
            name.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            description.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            mediaPlatform.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            mediaId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
    }

    override suspend fun uploadToEndavo(uri: Uri): ApiResource<EndavoResponse> {
        val fileVideo = File(uri.path)
        val requestFileVideo = fileVideo.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The video part uses the form field name "file", with the local file's name as its
        // filename.
        val bodyVideo = MultipartBody.Part.createFormData("file", fileVideo.name, requestFileVideo)
        // The upload type field is always the fixed value "video".
        val requestType = "video".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        return getResult { endavoApiService.uploadFile(bodyVideo, requestType) }
    }

    override suspend fun getUserSeries(userId: Int, page: Int, pageSize: Int) = getResult { galreBexCreationApiService.getUserSeries(userId, page, pageSize) }
}
