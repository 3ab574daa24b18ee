package app.di

import app.repo.profile.ProfileRepository

/**
 * This plain holder gives injected access to the profile repository.
 */
class ProfileHolder(
    val profileRepository: ProfileRepository
)
