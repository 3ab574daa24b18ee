/*
 * Maps a RequestTrackResponse into a list of GenerateTrackTask values, one per task in its data.
 * Otherwise it builds a failure from the error payload via ApiExceptionParser.
 */
package app.garnerex.tracks

import app.garnerex.mubert.GenerateTrackTask
import app.garnerex.state.LoadResult
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.mubert.ApiException
import com.fenriro.sdk.garnerex.mubert.GenerateStatus
import com.fenriro.sdk.garnerex.mubert.RequestTrackResponse

class TrackRequestMapper(
    private val apiExceptionParser: ApiExceptionParser
) : ResponseMapper<RequestTrackResponse, List<GenerateTrackTask>> {
    /**
     * data takes precedence over error; when both are null, the result is an Unknown failure.
     */
    override fun map(params: RequestTrackResponse): LoadResult<List<GenerateTrackTask>> =
        params.data?.let { response ->
            LoadResult.Data(
                response.tasks.map {
                    GenerateTrackTask(
                        id = it.taskId,
                        status = GenerateStatus.values().first { status ->  status.code == it.statusCode },
                        url = it.url
                    )
                }
            )
        } ?: params.error?.let {
            // Reached only when data is null.
            LoadResult.Failure(apiExceptionParser.parseApiException(ApiException(it.code, it.text)))
        } ?: LoadResult.Failure(TrackLoadingException.Unknown())
}
