/*
 * Runs an API request on the IO dispatcher and turns any exception it throws into an
 * ApiResult.Error, so callers always get a result value back. Each failure is logged to Logcat and
 * also to AppLogHolder.logger when one is set.
 */
package com.fenriro.sdk.garnerex.ext

import android.util.Log
import com.fenriro.sdk.garnerex.data.ApiResult
import com.fenriro.sdk.garnerex.data.TrackLoadingException
import com.fenriro.sdk.garnerex.log.AppLogHolder
import java.net.ConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

private const val LogsTag = "GarneRexApi"

internal suspend inline fun <T> makeSafeApiCall(crossinline block: suspend () -> ApiResult<T>): ApiResult<T> = withContext(Dispatchers.IO) {
    // The first matching catch wins: Retrofit HTTP failures map to ClientError, a ConnectException
    // maps to ConnectionError, and any other Exception maps to Unknown.
    try {
        block()
    } catch (ex: HttpException) {
        Log.w(LogsTag, "Cannot execute api request: http", ex)
        AppLogHolder.logger?.log(LogsTag, "Cannot execute api request: http")
        ApiResult.Error(TrackLoadingException.ClientError())
    } catch (ex: ConnectException) {
        Log.w(LogsTag, "Cannot execute api request: connection", ex)
        AppLogHolder.logger?.log(LogsTag, "Cannot execute api request: connection")
        ApiResult.Error(TrackLoadingException.ConnectionError())
    } catch (ex: Exception) {
        Log.w(LogsTag, "Cannot execute api request", ex)
        AppLogHolder.logger?.log(LogsTag, "Cannot execute api request")
        ApiResult.Error(TrackLoadingException.Unknown())
    }
}
