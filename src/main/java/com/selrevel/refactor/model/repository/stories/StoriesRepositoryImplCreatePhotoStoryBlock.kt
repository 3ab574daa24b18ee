/*
 * Uploads a photo story as a multipart request: one file part plus two plain request bodies,
 * forwarded to uploadStory inside getResult.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

internal suspend inline fun createPhotoStoryBlock(repository: StoriesRepositoryImpl, filePart: okhttp3.MultipartBody.Part, bodyPart: okhttp3.RequestBody, captionBody: okhttp3.RequestBody) = repository.storiesApiService.uploadStory(filePart, bodyPart, captionBody)

/**
 * The caller builds all three parts; nothing here checks or changes them before they are sent.
 */
suspend fun StoriesRepositoryImpl.createPhotoStory(filePart: okhttp3.MultipartBody.Part, bodyPart: okhttp3.RequestBody, captionBody: okhttp3.RequestBody) = getResult { createPhotoStoryBlock(this, filePart, bodyPart, captionBody) }
