/*
 * Fetches a room's preview by id, wrapped in an ApiResource by getResult.
 */
package com.selrevel.refactor.model.repository.ixnenor.lantaren

suspend fun LantaRenRepositoryImpl.getPreviewRoom(roomId: String) =
    getResult { lantaRenApiService.previewRoom(roomId) }
