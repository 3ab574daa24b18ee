/*
 * Refreshes a token by passing the source's refresh call to the inherited getResult and returning
 * what it yields as an ApiResource of TokenResponse.
 */
package com.selrevel.networking.refreshtoken.repository

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import unnamed.RefreshTokenRequest
import unnamed.RefreshTokenSource
import unnamed.TokenResponse

class AuthRepositoryImpl(
    val refreshTokenSource: RefreshTokenSource,
) : BaseRepository() {

    suspend fun refreshToken(
        request: RefreshTokenRequest
    ): ApiResource<TokenResponse> {
        // The call runs inside getResult's block, so turning its outcome into an ApiResource is
        // left to BaseRepository.
        return getResult {
            refreshTokenSource.refresh(request)
        }
    }
}
