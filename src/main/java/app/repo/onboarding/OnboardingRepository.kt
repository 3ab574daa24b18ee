/*
 * Exposes the injected OnboardingApi as api and adds no methods of its own.
 */
package app.repo.onboarding

import api.endpoints.OnboardingApi
import com.selrevel.networking.base.BaseRepository

class OnboardingRepository(onboardingApiService: OnboardingApi) : BaseRepository() {
    val api = onboardingApiService


}
