package app.repo.room.invite

import api.endpoints.IxneNorSearchApi
import com.selrevel.networking.base.BaseRepository

/**
 * Exposes the injected IxneNorSearchApi as api and adds no methods.
 */
class InviteFriendsRepository(inviteFriendsApiService: IxneNorSearchApi) : BaseRepository() {
    val api = inviteFriendsApiService


}
