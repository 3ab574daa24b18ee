/*
 * Follows a user through LantaRenRepositoryImpl and hands back its ApiResource of the raw response
 * body without reading it.
 */
package app.di

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.ixnenor.lantaren.LantaRenRepositoryImpl
import com.selrevel.refactor.model.repository.ixnenor.lantaren.followUser
import okhttp3.ResponseBody

class LantaRenFollowAction(
    val lantaRenRepositoryImpl: LantaRenRepositoryImpl
) {

    suspend fun followUser(userId: Int): ApiResource<ResponseBody> {

        // followUser is an imported extension on the repository, not a member.
        return lantaRenRepositoryImpl.followUser(userId)
    }
}
