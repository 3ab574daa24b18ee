/*
 * Exposes the injected BlockApi as api and adds no methods of its own.
 */
package app.repo.block

import api.endpoints.BlockApi
import com.selrevel.networking.base.BaseRepository

class BlockedUsersRepository(BlockedUsersApiService: BlockApi) : BaseRepository() {
    val api = BlockedUsersApiService


}
