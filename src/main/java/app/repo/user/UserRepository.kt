/*
 * Exposes the injected UserApi as api and adds no methods of its own.
 */
package app.repo.user

import api.endpoints.UserApi
import com.selrevel.networking.base.BaseRepository

class UserRepository(userApiService: UserApi) : BaseRepository() {
    val api = userApiService


}
