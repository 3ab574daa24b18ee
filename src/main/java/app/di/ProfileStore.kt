package app.di

import app.repo.profile.ProfileRepository

/**
 * Exposes the profile repository as a public property and stores nothing else.
 */
class ProfileStore(
    val profileRepository: ProfileRepository
)
