/*
 * Exposes an AuthApi service as a public property of this BaseRepository subclass.
 */
package app.network.remote.repo

import api.endpoints.AuthApi
import com.selrevel.networking.base.BaseRepository

class AuthRepository(
    val authApiService: AuthApi
) : BaseRepository()
