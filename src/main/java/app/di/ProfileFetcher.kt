/*
 * Fetches one user's profile by id from ProfileRepository and returns its ApiResource of
 * ProfileResponse.Success as it is received.
 */
package app.di

import app.data.profile.ProfileRepository
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.networking.model.ApiResource

class ProfileFetcher(
    val profileRepository: ProfileRepository
) {

    suspend fun fetchProfile(userId: Int): ApiResource<ProfileResponse.Success> {
        return profileRepository.getProfile(userId)
    }
}
