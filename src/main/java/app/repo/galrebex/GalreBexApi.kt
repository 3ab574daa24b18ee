package app.repo.galrebex

import android.net.Uri
import com.selrevel.datasource.api.data.endavo.EndavoResponse
import com.selrevel.datasource.api.data.galrebex.episodes.series.SeriesResponse
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import com.selrevel.refactor.model.data.api.dto.galrebex.YoutubeLinkDataResponse
import okhttp3.ResponseBody

interface GalreBexApi {

    /**
     * Paged listing; the sort order is an Int and type is a String.
     */
    suspend fun getGalreBexList(
        page: Int,
        pageSize: Int,
        query: String,
        type: String,
        sort: Int
    ): ApiResource<GalreBexResponse>

    /**
     * The video is passed as an Android Uri, not as bytes.
     */
    suspend fun createGalreBex(
        title: String,
        videoUri: Uri, isPublic: Boolean,
        description: String,
        category: String,
        isPaid: Boolean
    ): ApiResource<GalreBexResponse>

    suspend fun getYoutubeLinkData(link: String): ApiResource<YoutubeLinkDataResponse>

    /**
     * Delete and update both return a raw ResponseBody, not a typed response.
     */
    suspend fun deleteGalreBex(id: String, reason: String): ApiResource<ResponseBody>


    suspend fun updateGalreBex(id: String, title: String, description: String, category: String): ApiResource<ResponseBody>

    suspend fun uploadToEndavo(videoUri: Uri): ApiResource<EndavoResponse>


    /**
     * Typed as SeriesResponse.Success only; other variants cannot appear here.
     */
    suspend fun getSeries(seriesId: Int, seasonId: Int, episodeId: Int): ApiResource<SeriesResponse.Success>
}
