/*
 * Exposes the injected FollowApi as api and adds no methods of its own.
 */
package app.repo.friends

import api.endpoints.FollowApi
import com.selrevel.networking.base.BaseRepository

class FriendsRepository(AddFriendsApiService: FollowApi) : BaseRepository() {
    val api = AddFriendsApiService


}
