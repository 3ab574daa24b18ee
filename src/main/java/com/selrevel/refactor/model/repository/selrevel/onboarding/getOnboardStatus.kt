/*
 * Fetches onboarding status by delegating straight to the repository's api getOnboarding call.
 */
package com.selrevel.refactor.model.repository.selrevel.onboarding

import app.repo.onboarding.OnboardingRepository

suspend fun getOnboardStatus(dataSource: OnboardingRepository) =
    dataSource.api.getOnboarding()
