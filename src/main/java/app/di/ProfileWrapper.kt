package app.di

import app.repo.profile.ProfileRepository

/**
 * Exposes the profile repository as a public property and adds nothing else.
 */
class ProfileWrapper(
    val profileRepository: ProfileRepository
)
