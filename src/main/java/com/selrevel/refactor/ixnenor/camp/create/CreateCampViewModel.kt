/*
 * Builds and sends the multipart request that creates a camp from the draft CreateCampRequest held
 * in _camp, and reports progress through uiState. createCamp sets Loading and attaches the given
 * invites to the draft. It then turns each field into a text part and the media path into an
 * optional file part, and maps the repository result to Success or Error. resetState puts uiState
 * back to Idle.
 */
package com.selrevel.refactor.ixnenor.camp.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.CampEventUseCase
import app.common.util.extensions.getErrorMessage
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CreateCampRequest
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class CreateCampViewModel(
    val createCampUseCase: CampEventUseCase,
) : ViewModel() {

    /**
     * Starts with a default request, so the fragment has a draft before its first save; the
     * fragment sets it to null when destroyed.
     */
    val _camp = MutableLiveData<CreateCampRequest?>(CreateCampRequest())
    /**
     * Holds no value until resetState or createCamp runs.
     */
    val uiState = MutableLiveData<UiState2>()

    sealed class UiState2 {
        object Loading : UiState2()
        object Idle : UiState2()
        data class Success(val response: Camp) : UiState2()
        data class Error(val message: String) : UiState2()
    }

    fun resetState() {
        uiState.value = UiState2.Idle
    }

    fun createCamp(invites: List<Int>) {
        viewModelScope.launch {
            uiState.value = UiState2.Loading
            val repository = createCampUseCase.campRepository
            // The draft must be non-null here, and the invites are written into that same shared
            // request object.
            val request = _camp.value!!
            request.invites = invites

            // The same media type is used for every text part and for the file part.
            val contentType = "multipart/form-data".toMediaTypeOrNull()

            // A blank media path sends no file part; otherwise the part named "media" carries the
            // file under its own file name.
            val filePart: MultipartBody.Part? = request.media.takeIf { it.isNotBlank() }?.let { mediaPath ->
                val file = File(mediaPath)
                val requestBody = file.asRequestBody(contentType)
                MultipartBody.Part.createFormData("media", file.name, requestBody)
            }

            // Id lists are sent as comma-separated values without the list brackets
            val response = repository.getResultWithError {
                repository.api.createCamp(
                    campTypeId = request.campTypeId.toString().toRequestBody(contentType),
                    name = request.name.toRequestBody(contentType),
                    description = request.description.toRequestBody(contentType),
                    image = filePart,
                    interests = request.interests.toString()
                        .replace("[", "")
                        .replace("]", "")
                        .toRequestBody(contentType),
                    adminInvites = request.adminInvites.takeIf { it.isNotEmpty() }
                        ?.toString()
                        ?.replace("[", "")
                        ?.replace("]", "")
                        ?.toRequestBody(contentType),
                    invites = request.invites.takeIf { it.isNotEmpty() }
                        ?.toString()
                        ?.replace("[", "")
                        ?.replace("]", "")
                        ?.toRequestBody(contentType),
                )
            }
            // Any status other than SUCCESS or ERROR leaves uiState at Loading.
            when (response.status) {
                Status.SUCCESS -> {
                    // Success expects data to be present and unwraps its camp.
                    uiState.value = UiState2.Success(response.data!!.camp)
                }

                Status.ERROR -> {
                    uiState.value =
                        UiState2.Error(response.getErrorMessage("name"))
                }

                else -> {}
            }
        }
    }
}
