package app.di

import app.repo.profile.ProfileRepository

/**
 * Holds the profile repository for injection and declares no methods.
 */
class ProfileMediator(
    val profileRepository: ProfileRepository
)
