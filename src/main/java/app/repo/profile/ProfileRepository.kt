/*
 * Exposes the injected NotificationsApi as api and adds no methods of its own.
 */
package app.repo.profile

import api.endpoints.NotificationsApi
import com.selrevel.networking.base.BaseRepository

class ProfileRepository(apiService: NotificationsApi) : BaseRepository() {
    val api = apiService


}
