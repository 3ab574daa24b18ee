/*
 * Holds the parts of a verification upload, fixed at construction, so each invoke passes the same
 * parts to verifyUser.
 */
package com.selrevel.refactor.model.repository.accountverify

import app.repo.user.UserRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SendUserVerify
(
    private val repo: UserRepository,
    private val requestBody: RequestBody,
    private val filePart: MultipartBody.Part,
    private val firstBody: RequestBody,
    private val secondBody: RequestBody
)
{
    // The order is request body, file part, then the first and second bodies.
    suspend operator fun invoke() = repo.api.verifyUser(requestBody,filePart, firstBody, secondBody)
}
