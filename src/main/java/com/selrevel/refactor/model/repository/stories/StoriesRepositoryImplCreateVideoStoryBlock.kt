/*
 * Uploads a video story with its thumbnail as two multipart file parts and two text bodies,
 * forwarded unchanged to uploadStoryWithThumbnail inside getResult.
 */
package com.selrevel.refactor.model.repository.stories

import app.data.stories.StoriesRepositoryImpl

internal suspend inline fun createVideoStoryBlock(repository: StoriesRepositoryImpl, videoPart: okhttp3.MultipartBody.Part, thumbnailPart: okhttp3.MultipartBody.Part, titleBody: okhttp3.RequestBody, descriptionBody: okhttp3.RequestBody) = repository.storiesApiService.uploadStoryWithThumbnail(videoPart, thumbnailPart, titleBody, descriptionBody)

/**
 * Argument order must match uploadStoryWithThumbnail (video, thumbnail, title, description), since
 * swapping the two file parts would put each in the other's slot.
 */
suspend fun StoriesRepositoryImpl.createVideoStory(videoPart: okhttp3.MultipartBody.Part, thumbnailPart: okhttp3.MultipartBody.Part, titleBody: okhttp3.RequestBody, descriptionBody: okhttp3.RequestBody) = getResult { createVideoStoryBlock(this, videoPart, thumbnailPart, titleBody, descriptionBody) }
