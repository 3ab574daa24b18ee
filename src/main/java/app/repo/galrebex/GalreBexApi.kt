package app.repo.galrebex

import android.net.Uri
import com.selrevel.datasource.api.data.endavo.EndavoResponse
import com.selrevel.datasource.api.data.galrebex.episodes.series.SeriesResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import com.selrevel.refactor.model.data.api.dto.galrebex.YoutubeLinkDataResponse
import okhttp3.ResponseBody

/**
 * The series creation calls: episodes from an uploaded file or a link, their edits, series, and
 * the raw video upload. CreationRepositoryImpl implements it.
 */
interface GalreBexApi {

    suspend fun updateGalreBexVideo(
        episodeId: Int,
        number: Int,
        title: String,
        description: String,
        seriesId: Int,
    ): ApiResource<GalreBexResponse>

    /**
     * The video is passed as its uploaded url; the thumbnail as an Android Uri of a local file.
     */
    suspend fun publishGalreBexVideo(
        title: String,
        thumbnailUri: Uri,
        isFree: Boolean,
        description: String,
        category: String,
        isPlusOnly: Boolean
    ): ApiResource<GalreBexResponse>

    suspend fun getYoutubeLinkData(url: String): ApiResource<YoutubeLinkDataResponse>

    suspend fun createSeries(name: String, description: String): ApiResource<ResponseBody>

    /** Publishes an episode from a link: the platform ("youtube") and the video's id there. */
    suspend fun publishGalreBexVideoYTLink(
        name: String,
        description: String,
        mediaPlatform: String,
        mediaId: String
    ): ApiResource<ResponseBody>

    suspend fun uploadToEndavo(uri: Uri): ApiResource<EndavoResponse>

    suspend fun getUserSeries(userId: Int, page: Int, pageSize: Int): ApiResource<SeriesResponse.Success>
}
