package app.core.feature.domain.usecase

import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.accepttermandcond.AcceptTermsAndCondResponse
import com.selrevel.refactor.model.repository.accepttermsandcond.AcceptTermsAndCondRepositoryImpl

/**
 * Reads whether the signed-in user has accepted the current terms (GET users/me/tos).
 */
class GetStatusTermsAndCondUseCase(private val repository: AcceptTermsAndCondRepositoryImpl) {

    suspend operator fun invoke(): ApiResource<AcceptTermsAndCondResponse> =
        repository.fetchTermsStatus()
}
