/*
 * Exposes the injected InteractionsApi as api and adds no methods of its own.
 */
package app.repo.explore

import api.endpoints.InteractionsApi
import com.selrevel.networking.base.BaseRepository

class ExploreRepository(apiService: InteractionsApi) : BaseRepository() {
    val api = apiService


}
