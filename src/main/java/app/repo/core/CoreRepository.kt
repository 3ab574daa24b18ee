/*
 * Exposes the injected TermsApi as api and adds no methods of its own.
 */
package app.repo.core

import api.endpoints.TermsApi
import com.selrevel.networking.base.BaseRepository

class CoreRepository(apiService: TermsApi) : BaseRepository() {
    val api = apiService

}
