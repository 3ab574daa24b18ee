/*
 * Sends an edited camp to the repository as multipart form parts and reports progress through
 * uiState. updateCamp sets Loading, turns each field of a CreateCampRequest into a form part, and
 * calls repository.updateCamp. It then maps a SUCCESS or ERROR status to Success or Error.
 * campRequest holds the fragment's form draft between view recreations.
 */
package com.selrevel.refactor.ixnenor.camp.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.SimpleRepositoryHolder
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CreateCampRequest
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The repository is read from the holder on every updateCamp call, not once at construction.
 */
class EditCampViewModel(private val editCampUseCase: SimpleRepositoryHolder) : ViewModel() {
    sealed class UiState2 {
        object Idle : UiState2()
        object Loading : UiState2()
        object Success : UiState2()
        data class Error(val message: String) : UiState2()
    }

    /**
     * Starts as a default request; the fragment writes to it, reads it back, and sets it to null
     * on destroy.
     */
    val campRequest = MutableLiveData<CreateCampRequest?>(CreateCampRequest())

    /**
     * Has no value at first, and the fragment resets it to null, so observers must handle null.
     */
    val uiState = MutableLiveData<UiState2?>()

    fun updateCamp(campRequest: CreateCampRequest, campId: Int) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so observers see Loading before any request
            // parts are built.
            uiState.value = UiState2.Loading

            val repository = editCampUseCase.repository

            // Stays null when media is blank, and that null goes to the repository unchanged.
            var fileToUpload: MultipartBody.Part? = null

            if (campRequest.media.isNotBlank()) {
                campRequest.media.let {
                    // media is used as a local file path; the part is named "media" and carries
                    // the file's own name.
                    val file = File(it)
                    val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    fileToUpload = MultipartBody.Part.createFormData(
                        "media",
                        file.name,
                        body
                    )
                }

            }

            val name = campRequest.name.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val method = "PATCH".toRequestBody("multipart/form-data".toMediaTypeOrNull())
            val description = campRequest.description.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            // A list [3, 7] becomes "[3, 7]" and then "3, 7"; an empty list gives an empty string.
            val interests = campRequest.interests.toString().replace("[", "").replace("]", "").toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )

            val response = repository.updateCamp(
                campId,
                method,
                name,
                description,
                fileToUpload,
                interests
            )

            // Any status other than SUCCESS or ERROR leaves uiState at Loading.
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    uiState.value = UiState2.Success
                }

                ApiResource.Status.ERROR -> {
                    uiState.value = UiState2.Error(response.message!!)
                }
                else -> {
                    //ignore
                }
            }
        }
    }
}
