/*
 * Wraps the onboarding endpoints of OnboardingApi as suspend calls, each passing its API call to
 * the inherited getResult so callers get an ApiResource.
 */
package com.selrevel.refactor.model.repository.selrevel.onboarding

import com.selrevel.datasource.api.data.onboarding.OnboardingResponse
import com.selrevel.datasource.api.data.onboarding.OnboardingStatus
import com.selrevel.datasource.api.data.onboarding.OnboardingVideoResponse
import com.selrevel.networking.base.BaseRepository
import com.selrevel.networking.model.ApiResource
import api.endpoints.OnboardingApi

class OnboardingRepositoryImpl(
    val api: OnboardingApi
) : BaseRepository() {

    suspend fun getOnboardStatus(): ApiResource<OnboardingResponse> {
        return getResult { api.getOnboardStatus() }
    }

    suspend fun getOnboardVideo(): ApiResource<OnboardingVideoResponse> {
        return getResult { api.getOnboardVideo() }
    }

    /**
     * Posting a status returns the same OnboardingResponse type as getOnboardStatus, so both
     * results can be handled alike.
     */
    suspend fun postOnboardStatus(status: OnboardingStatus): ApiResource<OnboardingResponse> {
        return getResult { api.postOnboardStatus(status) }
    }
}
