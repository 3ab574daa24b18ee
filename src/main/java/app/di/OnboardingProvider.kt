/*
 * Exposes an OnboardingRepository as a public property for injection.
 */
package app.di

import app.repo.onboarding.OnboardingRepository

class OnboardingProvider(
    val onboardingRepositoryImpl: OnboardingRepository
) {

}
