/*
 * Talks to the captions service in two steps. transcribe uploads a file and returns the id from
 * the x-transcribe-id response header. pollResult is then called with that id and returns Loading
 * while the service answers 204. Both steps first check that the API client and their URL are set,
 * and they report missing configuration, HTTP errors and caught exceptions as null or a Failure
 * result.
 */
package com.fenriro.sdk.veui.data.captions

import android.os.SystemClock
import android.util.Log
import app.editor.captions.CaptionsApi
import app.editor.captions.CaptionsResult
import app.editor.captions.CaptionsSource
import com.fenriro.sdk.veui.captions.CaptionsLanguage
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import java.io.File
import java.net.HttpURLConnection

internal class FenriroCaptionsLoader(captionsService: CaptionsApiService) : CaptionsSource {

	private val apiService: CaptionsApiService = captionsService

	/**
	 * Read once at construction. If it is null, every call logs and returns early.
	 */
	private val captionsApi: CaptionsApi? = captionsService.captionsApi

	override suspend fun transcribe(file: File, language: CaptionsLanguage, key: String): String? {
		val api = captionsApi
		if (api == null) {
			Log.w("CaptionsApi", "Cannot upload : API is not initialized")
			return null
		}

		// The URL and the API key are read from the service on each call. A null or empty upload
		// URL makes transcribe return null.
		val baseUrl = apiService.uploadUrl.orEmpty()

		if (baseUrl.isEmpty()) {
			Log.w("CaptionsApi", "Cannot upload: Upload API url is not set")
			return null
		}

		Log.d("CaptionsApi", "Upload to = $baseUrl, source = $file, key = $key")
		return try {
			// The file name is appended to the base URL, so base "up" with "clip.m4a" gives
			// "up/clip.m4a".
			val url = "$baseUrl/${file.name}"

			val body = file.asRequestBody()
			val uploadResponse =
				api.uploadCaptions(url, language.languageCode, apiService.apiKey.orEmpty(), body)
			if (uploadResponse.isSuccessful) {
				// A successful upload without this header also yields null, which the caller
				// cannot tell apart from a failed upload.
				uploadResponse.raw().headers["x-transcribe-id"]
			} else {
				Log.d(
					"CaptionsApi",
					"Uploading failed = ${uploadResponse.code()}"
				)

				null
			}
		} catch (e: Throwable) {
			Log.w("CaptionsApi", "Cannot upload audio file", e)
			null
		}
	}

	override suspend fun pollResult(transcribeId: String): CaptionsResult {
		val api = captionsApi
		if (api == null) {
			Log.w(
				"CaptionsApi",
				"Cannot transcribe : API is not initialized"
			)
			return CaptionsResult.Failure(IllegalStateException("Captions API is not initialized"))
		}

		val baseUrl = apiService.transcribeUrl.orEmpty()

		if (baseUrl.isEmpty()) {
			Log.w("CaptionsApi", "Cannot upload: Transcribe API url is not set")
			return CaptionsResult.Failure(IllegalStateException("Transcribe API url is not set"))
		}

		val requestTime = SystemClock.elapsedRealtime()
		return try {
			// The string "1" is sent as the plain-text flag on every poll.
			val returnPlainText = "1"
			val response =
				api.fetchCaptions(baseUrl, apiService.apiKey.orEmpty(), transcribeId, returnPlainText)
			// 204 means the transcription is still processing. Any other code returns Success only
			// when a body parsed. A missing body, as on an error response, becomes Failure.
			when (response.code()) {
				HttpURLConnection.HTTP_NO_CONTENT -> CaptionsResult.Loading // Still processing
				else -> response.body()?.let { captionsResponse ->
					CaptionsResult.Success(
						captionsResponse
					)
				} ?: CaptionsResult.Failure(IllegalStateException("Unknown state!"))
			}
		} catch (e: HttpException) {
			// Thrown HTTP errors use the same 204 mapping. 404 yields Idle rather than Failure.
			when (e.code()) {
				HttpURLConnection.HTTP_NO_CONTENT -> CaptionsResult.Loading // Still processing
				HttpURLConnection.HTTP_NOT_FOUND -> CaptionsResult.Idle
				else -> CaptionsResult.Failure(e)
			}
		} catch (e: Exception) {
			CaptionsResult.Failure(e)
		}.also {
			// Logs the elapsed time for every outcome, including the caught failures.
			Log.d(
				"CaptionsApi",
				"Transcribe request time = ${(SystemClock.elapsedRealtime() - requestTime)} ms"
			)
		}
	}
}
