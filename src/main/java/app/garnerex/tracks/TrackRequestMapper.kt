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
     * a takes precedence over b; when both are null, the result is an Unknown failure.
     */
    override fun map(params: RequestTrackResponse): LoadResult<List<GenerateTrackTask>> =
        params.a?.let { response ->
            LoadResult.Data(
                response.a_4.map {
                    GenerateTrackTask(
                        taskId = it.a_4,
                        status = GenerateStatus.values().first { status ->  status.a == it.b },
                        url = it.d
                    )
                }
            )
        } ?: params.b?.let {
            // Reached only when a is null.
            LoadResult.Failure(apiExceptionParser.parseApiException(ApiException(it.a_4, it.b)))
        } ?: LoadResult.Failure(TrackLoadingException.Unknown())
}
