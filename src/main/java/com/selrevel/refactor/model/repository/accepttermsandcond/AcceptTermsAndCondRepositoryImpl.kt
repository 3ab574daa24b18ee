/*
 * A repository that fetches the terms status through the service and returns the result as an
 * ApiResource.
 */
package com.selrevel.refactor.model.repository.accepttermsandcond

import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.AcceptTermsAndCondResponse
import api.endpoints.TermsApi

class AcceptTermsAndCondRepositoryImpl(val termsService: TermsApi) : BaseRepository() {
    /**
     * getResult comes from BaseRepository and runs the suspend service call inside it, so the
     * caller receives an ApiResource instead of the raw reply.
     */
    suspend fun fetchTermsStatus(): ApiResource<AcceptTermsAndCondResponse> = getResult {
        termsService.getAcceptedTerms()
    }
}
