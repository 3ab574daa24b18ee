/*
 * Calls demoteSelf for a room through the LantaRen repository's getResult and returns the wrapped
 * ResponseBody.
 */
package app.di

import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.networking.model.ApiResource
import okhttp3.ResponseBody

class ModeratorRemovalUseCase(private val lantaRenRepository: LantaRenRepositoryImpl) {

    /**
     * A null userId is forwarded unchanged to demoteSelf.
     */
    suspend fun removeModerator(roomId: String, userId: Int?): ApiResource<out ResponseBody> {
        return lantaRenRepository.getResult {
            lantaRenRepository.lantaRenApiService.demoteSelf(roomId, userId)
        }
    }
}
