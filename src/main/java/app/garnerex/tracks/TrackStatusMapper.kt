/*
 * Converts a TrackStatusResponse into a LoadResult. Task data takes priority over an error, an
 * error is translated by ApiExceptionParser, and a response with neither becomes
 * TrackLoadingException.Unknown.
 */
package app.garnerex.tracks

import app.garnerex.mubert.GenerateTrackTask
import app.garnerex.state.LoadResult
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.mubert.ApiException
import com.fenriro.sdk.garnerex.mubert.GenerateStatus
import com.fenriro.sdk.garnerex.mubert.TrackStatusResponse

class TrackStatusMapper(private val apiExceptionParser: ApiExceptionParser) :
    ResponseMapper<TrackStatusResponse, List<GenerateTrackTask>> {
    override fun map(params: TrackStatusResponse): LoadResult<List<GenerateTrackTask>> {
        val statusData = params.data
        val error = params.error
        // When both data and error are present, the error is ignored.
        return if (statusData != null) {
            LoadResult.Data(statusData.tasks.map {
                GenerateTrackTask(
                    it.taskId,
                    GenerateStatus.values().first { value -> value.code == it.statusCode },
                    it.url
                )
            })
        } else if (error != null) {
            LoadResult.Failure(apiExceptionParser.parseApiException(ApiException(error.code, error.text)))
        } else {
            LoadResult.Failure(TrackLoadingException.Unknown())
        }
    }
}
