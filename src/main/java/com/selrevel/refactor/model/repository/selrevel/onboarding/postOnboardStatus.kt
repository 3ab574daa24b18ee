/*
 * Sends onboarding status through the repository's api, passing the given OnboardingStatus
 * unchanged to updateOnboarding.
 */
package com.selrevel.refactor.model.repository.selrevel.onboarding

import app.repo.onboarding.OnboardingRepository
import com.selrevel.datasource.api.data.onboarding.OnboardingStatus

suspend fun postOnboardStatus(
    dataSource: OnboardingRepository,
    onboardData: OnboardingStatus
) = dataSource.api.updateOnboarding(onboardData)
