/*
 * Drives a report screen that fetches the available report categories and submits a report with
 * optional images, and it publishes progress through one ReportUiState LiveData. Both network
 * operations set Loading right away on the calling thread. They then run in viewModelScope and
 * replace Loading with a success or Error state. report turns each field of ReportRequest into a
 * multipart RequestBody and each image into a part named images[] before passing them to the
 * repository. A separate boolean, optionsAreVisible, is set only through changeVisibilityOptions.
 */
package com.selrevel.refactor.selrevel.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ReportUseCase
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.selrevel.report.ReportRequest
import com.selrevel.refactor.model.data.api.dto.selrevel.report.ReportResponse
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ReportViewModel(private val reportUseCase: ReportUseCase) : ViewModel() {

    /**
     * Both operations share Loading and Error, so observers tell results apart by the success
     * subtype: SuccessReportCategories after getCategories, SuccessReport after report.
     */
    sealed class ReportUiState {
        object Loading : ReportUiState()
        data class SuccessReportCategories(val data: ReportResponse) : ReportUiState()
        data class SuccessReport(val data: ReportRequest) : ReportUiState()
        data class Error(val message: String) : ReportUiState()
    }

    /**
     * The mutable holder stays private and only a read-only LiveData is exposed, so states are set
     * only inside this ViewModel.
     */
    private val _uiState: MutableLiveData<ReportUiState> = MutableLiveData()
    val uiState: LiveData<ReportUiState> get() = _uiState

    private val _optionsAreVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val optionsAreVisible: LiveData<Boolean> get() = _optionsAreVisible

    fun changeVisibilityOptions(isVisibility: Boolean) {
        _optionsAreVisible.value = isVisibility
    }

    fun getCategories() {
        // Loading is set with value rather than postValue, so this must be called on the main
        // thread, and observers see Loading before the request starts.
        _uiState.value = ReportUiState.Loading
        viewModelScope.launch {
            val response = reportUseCase.reportRepository.getReportCategories()
            when (response.status) {
                // Error carries the repository's message, and any other status leaves Loading as
                // the current state.
                ApiResource.Status.ERROR -> _uiState.value = ReportUiState.Error(response.message!!)
                ApiResource.Status.SUCCESS -> _uiState.value =
                    ReportUiState.SuccessReportCategories(response.data!!)
                else -> Unit
            }
        }
    }

    fun report(reportRequest: ReportRequest) {
        _uiState.value = ReportUiState.Loading
        viewModelScope.launch {
            // An empty image list gives null instead of an empty list. Two files give two parts,
            // both under the field name images[], each with its own file name.
            val images: ArrayList<MultipartBody.Part>? =
                if (reportRequest.images.isNotEmpty()) {
                    val arrayList: ArrayList<MultipartBody.Part> = ArrayList()
                   for (file in reportRequest.images) {
                        // The whole file content becomes the part body, labelled with the
                        // multipart/form-data media type.
                        val reqFile =
                            RequestBody.create(
                                "multipart/form-data".toMediaTypeOrNull(),
                                file
                            )

                        val partImage =
                            MultipartBody.Part.createFormData("images[]", file.name, reqFile)
                        arrayList.add(partImage)
                    }
                    arrayList
                } else {
                    null
                }
            // Numeric ids are sent as decimal text, so category 3 becomes the body "3".
            val category_id =
                RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(),
                    reportRequest.report_category_id.toString()
                )

            // When message or userId is absent, null is passed to the repository instead of an
            // empty body.
            val message =
                reportRequest.message?.let {
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it)
                }

            val reportable_id =
                RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(),
                    reportRequest.reportable_id.toString()
                )

            val reportable_type =
                RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(),
                    reportRequest.reportable_type
                )

            val userId =
                reportRequest.userId?.let {
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it.toString())
                }

            val response = reportUseCase.reportRepository.report(
                categryId = category_id,
                message = message,
                reportTypeId = reportable_id,
                type = reportable_type,
                userId = userId,
                photos = images
            )
            when (response.status) {
                ApiResource.Status.ERROR -> _uiState.value = ReportUiState.Error(response.message!!)
                // On success the state wraps the data returned by the repository.
                ApiResource.Status.SUCCESS -> _uiState.value = response.data?.let { ReportUiState.SuccessReport(it) }
                else -> Unit
            }
        }

    }
}
