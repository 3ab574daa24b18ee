/*
 * Uploads one media file into a conversation as a multipart request and exposes upload state and
 * progress as LiveData. The fragment must first set conversationId, mediaPath and isVideo.
 * uploadMedia then launches a coroutine in viewModelScope that wraps the file in a
 * progress-reporting body and calls the video or image endpoint of the repository. On success it
 * posts the sent message to the LiveData it returned. cancelUpload cancels the most recent launch.
 */
package com.selrevel.chat.conversation

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.listeners.UploadProgressListener
import app.chat.usecase.ChatRepositoryActions
import app.network.ProgressRequestBody
import com.selrevel.chat.model.TextMessageModel
import java.io.File
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class ChatUploadMediaViewModel @Inject constructor(
	private val chatUseCase: ChatRepositoryActions
) : ViewModel() {
	/**
	 * Reassigned on each uploadMedia call, so cancelUpload reaches only the latest upload.
	 */
	lateinit var uploadJob: Job

	lateinit var conversationId: String
	lateinit var mediaPath: String

	val isUploading = MutableLiveData(false)

	val progress = MutableLiveData(0F)
	val progressText = MutableLiveData("0%")
	val speedText = MutableLiveData("0.0")

	val isVideo = MutableLiveData<Boolean>()

	/**
	 * Returns at once; the LiveData gets a value later only on success, and on error it stays
	 * empty.
	 */
	fun uploadMedia(): MutableLiveData<TextMessageModel> {
		val result = MutableLiveData<TextMessageModel>()
		uploadJob = viewModelScope.launch {
			Log.d("Upload", "VM Launch")
			isUploading.value = true

			val file = File(mediaPath)
			// File size in whole megabytes
			val sizeInMb = file.length() / 1000000
			// Fresh mutable int holders per upload, passed into the progress listener together
			// with this view model and the size.
			val progressHolder = Ref.IntRef()
			val speedHolder = Ref.IntRef()

			val resource = if (isVideo.value == true) {
				val requestBody = ProgressRequestBody(
					file,
					"video",
					UploadProgressListener(progressHolder, this@ChatUploadMediaViewModel, sizeInMb, speedHolder)
				)
				// Both branches differ only in the media type string and the repository call; the
				// form field name and file name are the same.
				val part = MultipartBody.Part.createFormData("message_file", file.name, requestBody)
				chatUseCase.repository.sendVideoInConversation(conversationId, part)
			} else {
				val requestBody = ProgressRequestBody(
					file,
					"image",
					UploadProgressListener(progressHolder, this@ChatUploadMediaViewModel, sizeInMb, speedHolder)
				)
				val part = MultipartBody.Part.createFormData("message_file", file.name, requestBody)
				chatUseCase.repository.sendImageInConversation(conversationId, part)
			}

			// Status ordinal 0 is a successful upload, 1 a failed one
			when (resource.status.ordinal) {
				0 -> {
					// The !! throws if a successful resource has no data. Setting isUploading
					// directly works because viewModelScope runs on the main dispatcher.
					result.postValue(resource.data!!)
					Log.d("Upload", "SUCCESS")
					isUploading.value = false
				}
				1 -> {
					Log.d("Upload", "ERROR ${resource.message}")
					isUploading.value = false
				}
			}
		}
		return result
	}

	// Cancels the running upload
	fun cancelUpload() {
		// Requires an earlier uploadMedia call, since uploadJob is lateinit.
		uploadJob.cancel()
		isUploading.postValue(false)
	}
}
