/*
 * Uploads a verification document as one multipart request. The file at filePath becomes the media
 * part, and userId, documentType and status each become plain text bodies. The finished call is
 * then run through getResult, which wraps the reply in an ApiResource.
 */
package com.selrevel.refactor.model.repository.accountverify

import com.selrevel.datasource.api.data.profile.UserVerifyResponse
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.services.UserVerifyApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AccountVerifyRepositoryImpl(val userVerifyApi: UserVerifyApi) : BaseRepository() {
    suspend fun sendUserVerify(
        userId: String,
        filePath: String,
        documentType: String,
        status: String
    ): ApiResource<UserVerifyResponse.Success> {

        // The file is not opened here, because asRequestBody reads it only when the request body
        // is written.
        val file = File(filePath)
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The part is named media and uses the file's own name, so the sent filename is the last
        // segment of filePath.
        val body = MultipartBody.Part.createFormData("media", file.name, requestBody)
        val toRequestBody = userId.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val toRequestBody2 = documentType.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val toRequestBody3 = status.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        return getResult {
            // The arguments go in this order: userId, the media part, documentType and then
            // status, which matches the parameter order of sendVerify.
            userVerifyApi.sendVerify(toRequestBody, body, toRequestBody2, toRequestBody3)
        }
    }
}
