/*
 * Holds the verification form values. sendUserVerify uploads them with the photo as a multipart
 * request through the repository from AccountVerifyViewModelFactory, then posts the response data
 * to a LiveData the caller passes in and hides the loading state.
 */
package com.selrevel.refactor.accountverify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di.AccountVerifyViewModelFactory
import app.di2.BaseViewModel
import com.selrevel.refactor.model.repository.accountverify.SendUserVerify
import com.selrevel.datasource.api.data.profile.UserVerifyResponse
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import javax.inject.Inject

internal class AccountVerifyViewModel @Inject constructor(
    private val accountVerifyUseCase: AccountVerifyViewModelFactory,
) : BaseViewModel() {

    /**
     * These are read only when sendUserVerify runs, so set them before calling it.
     */
    var fullName = ""
    var documentType = ""
    var documentNumber = ""
    var mediaPath = ""

    fun sendUserVerify(resultLiveData: MutableLiveData<UserVerifyResponse>) {
        viewModelScope.launch {
            val accountVerifyRepository = accountVerifyUseCase.accountVerifyRepository

            val file = File(mediaPath)
            // OkHttp reads the file when the body is written, so the file must still exist when
            // the request is sent.
            val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val media: MultipartBody.Part = MultipartBody.Part.createFormData("media", file.name, requestFile)

            val fullNameRequest = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), fullName)
            val documentTypeRequest = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), documentType)
            val documentNumberRequest = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), documentNumber)

            accountVerifyRepository.getResult { SendUserVerify(accountVerifyRepository, fullNameRequest, media, documentTypeRequest, documentNumberRequest)() }
                .apply {
                    // postValue delivers the data to observers on the main thread. hideLoading
                    // runs only after this.
                    resultLiveData.postValue(data)
                }
            hideLoading()
        }
    }
}
