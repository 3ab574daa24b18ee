/*
 * Turns Retrofit responses into ApiResource values for repositories. getResult and
 * getResultWithError both run a suspend block. They return SUCCESS with code 0 when the response
 * is successful and has a body, and otherwise ERROR with the HTTP code. getResult builds a
 * prefixed summary of the code, status text and error body, while getResultWithError passes only
 * the raw error body. A thrown exception becomes ERROR with code 0 and its message, or its
 * toString when the message is null.
 */
package com.selrevel.networking.base

import com.selrevel.networking.model.ApiResource
import retrofit2.Response

abstract class BaseRepository {

    /**
     * Builds an error [ApiResource] whose message is prefixed with the network failure text.
     */

    fun <T> createNetworkError(
        message: String,
        errorCode: Int? = null
    ) = ApiResource<T>(
        status = ApiResource.Status.ERROR,
        data = null,
        message = "Network call has failed for a following reason: $message",
        code = errorCode
    )

    fun <T> createError(message: String, errorCode: Int?) = ApiResource<T>(
        status = ApiResource.Status.ERROR,
        data = null,
        message = message,
        code = errorCode
    )

    /**
     * Runs [block] and wraps its response, or any exception it throws, into an [ApiResource].
     */

    suspend fun <T> getResult(block: suspend () -> Response<T>): ApiResource<T> {
        try {
            return block().let { res ->
                if (res.isSuccessful() && res.body() != null) {
                    // A successful status with a null body, such as a 204, goes to the error
                    // branch instead of this one.
                    ApiResource(
                        status = ApiResource.Status.SUCCESS,
                        data = res.body() as T,
                        code = 0
                    )
                } else {
                    // Example: a 404 with status text Not Found and error body x gives " 404 Not
                    // Found x". A missing error body prints as null.
                    val messageBuilder =
                        " ${res.code()} ${res.message()} ${res.errorBody()?.string()}"
                    createNetworkError(
                        message = messageBuilder,
                        errorCode = res.code()
                    )
                }
            }
        } catch (exception: Exception) {
            return createNetworkError(errorCode = 0, message = exception.message ?: exception.toString())
        }
    }

    suspend fun <T> getResultWithError(block: suspend () -> Response<T>): ApiResource<T> {
        try {
            return block().let { res ->
                if (res.isSuccessful() && res.body() != null) {
                    ApiResource(
                        status = ApiResource.Status.SUCCESS,
                        data = res.body() as T,
                        code = 0
                    )
                } else {
                    // A missing error body yields an empty message rather than null.
                    val messageBuilder =
                        res.errorBody()?.string() ?: ""
                    createError(
                        message = messageBuilder,
                        errorCode = res.code()
                    )
                }
            }
        } catch (exception: Exception) {
            return createError(errorCode = 0, message = exception.message ?: exception.toString())
        }
    }
}
