package app.core.feature.domain.usecase

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.AcceptTermsAndCondResponse
import com.selrevel.refactor.model.repository.accepttermsandcond.AcceptTermsAndCondRepositoryImpl

/**
 * Accepts the current terms (POST users/me/tos). The accept call answers with no terms body, so
 * on success the terms status is read again and returned.
 */
class AcceptTermsAndCondUseCase(private val repository: AcceptTermsAndCondRepositoryImpl) {

    suspend operator fun invoke(): ApiResource<AcceptTermsAndCondResponse> {
        val accepted = repository.getResult { repository.termsService.acceptTerms() }
        if (accepted.status != ApiResource.Status.SUCCESS) {
            return ApiResource(accepted.status, null, accepted.message, accepted.code)
        }
        return repository.fetchTermsStatus()
    }
}
