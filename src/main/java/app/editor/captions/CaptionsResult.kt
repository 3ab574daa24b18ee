/*
 * States of a captions request: idle, loading, success with the API response, or failure with its
 * error.
 */
package app.editor.captions

import com.fenriro.sdk.veui.data.captions.CaptionsApiResponse

sealed class CaptionsResult {
    object Idle : CaptionsResult()

    object Loading : CaptionsResult()

    data class Success(
        val response: CaptionsApiResponse
    ) : CaptionsResult()

    data class Failure(val error: Throwable) : CaptionsResult()
}
