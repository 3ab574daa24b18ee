package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl

/**
 * Reads a room's preview for the preview screen through the repository it keeps.
 */
class LantaRenChatUseCase(private val lantaRenRepositoryImpl: LantaRenRepositoryImpl) {

    suspend fun getPreviewRoom(roomName: String) =
        lantaRenRepositoryImpl.run { getResult { lantaRenApiService.previewRoom(roomName) } }
}
