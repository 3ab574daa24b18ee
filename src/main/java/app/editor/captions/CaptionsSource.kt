package app.editor.captions

import com.fenriro.sdk.veui.captions.CaptionsLanguage
import java.io.File

/**
 * The id returned by transcribe is the only handle to its result; keep it for the pollResult
 * calls.
 */
interface CaptionsSource {

    /**
     * Request captions transcription for the provided [file].
     *
     * @param file a file to transcribe
     * @param language language of the captions to be generated
     * @param url target URL of the request
     * @return request identifier to pass to [pollResult], or null when the upload failed
     */
    suspend fun transcribe(file: File, language: CaptionsLanguage, url: String): String?

    /**
     * Fetch captions data for the [requestId].
     *
     * @param requestId request identifier
     * @return the result of the request
     */
    suspend fun pollResult(requestId: String): CaptionsResult
}
